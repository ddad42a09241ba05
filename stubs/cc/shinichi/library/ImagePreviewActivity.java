// Stand-in (see ImagePreview): shows one image of the list, full screen, with its position.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra("images");
        int index = getIntent().getIntExtra("index", 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra("closeOnClick", false)) {
            image.setOnClickListener(v -> finish());
        }
        if (getIntent().getBooleanExtra("showIndex", false)) {
            TextView position = new TextView(this);
            position.setTextColor(Color.WHITE);
            position.setText((index + 1) + "/" + images.size());
            root.addView(position, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
        // Only the image at index is shown, with no paging through the list, unlike the library's
        // own preview, which swipes between images.
        Glide.with(this).load(images.get(index)).into(image);
    }
}
