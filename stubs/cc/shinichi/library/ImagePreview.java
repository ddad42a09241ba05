// Stand-in for the image preview library that no registry serves: opens ImagePreviewActivity on
// one image or a list at an index.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;
    boolean showIndex;
    boolean closeOnClick;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** One image to show. */
    public ImagePreview setImage(String image) {
        images = Collections.singletonList(image);
        index = 0;
        return this;
    }

    /** The images to show; setIndex chooses the first one shown. */
    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Shows the position, as "3/100", over the image. */
    public ImagePreview setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
        return this;
    }

    /** A tap on the image closes the preview. */
    public ImagePreview setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    /** Opens the preview. */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(images))
                .putExtra("index", index)
                .putExtra("showIndex", showIndex)
                .putExtra("closeOnClick", closeOnClick);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
