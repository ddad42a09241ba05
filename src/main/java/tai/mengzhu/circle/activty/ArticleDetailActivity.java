/*
 * Opened through start with a Serializable DataModel under the "model" key. initView, which the
 * base activity calls after setting the layout, reads it back, fills the top bar, image and three
 * text views from it, and passes both banner containers to showBanners.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel;

/**
 * One film: its picture, title, content and description.
 */
public class ArticleDetailActivity extends AdActivity {

    /**
     * Use this instead of a bare intent: initView casts the "model" extra and dereferences it with
     * no null check.
     */
    public static void start(Activity activity, DataModel model) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.getTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The placeholder shows while the image loads.
        Glide.with(this).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.content)).setText(model.getContent());
        ((TextView) findViewById(R.id.miaoshu)).setText(model.getMiaoshu());
        // Both banner views must exist in the layout.
        showBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }
}
