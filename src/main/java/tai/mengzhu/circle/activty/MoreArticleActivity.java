/*
 * Shows articles of one category in a three-column grid with banner ads. The category string comes
 * from the "type" extra and also serves as the title. Data is queried from LocalDatabase on a
 * worker thread and handed back to the UI thread through list1.post. A tap opens the detail screen
 * for that item.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ArticleAdapter;
import tai.mengzhu.circle.data.LocalDatabase;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DataModel;

public class MoreArticleActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArticleAdapter adapter;
    /**
     * Category name; it is used both as the title and as the query key, so it must be set before
     * loadDataBack runs.
     */
    private String type;
    /**
     * Holds the most recently tapped item passed to the detail screen.
     */
    private DataModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Three columns; the decoration below receives the same count so its spacing matches.
        list1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 10)));
        adapter = new ArticleAdapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // 页面创建完成后， 加载广告
        showBanners(bannerView, findViewById(R.id.bannerView2));

        // 页面创建完成后， 加载数据
        postLoadData();

    }

    private void postLoadData() {
        // Posting defers the load until the message queue reaches it, after initView and the
        // banner setup have finished.
        list1.post(this::loadData);
    }

    private void loadData() {
        // 在子线程中读取数据
        new Thread(this::loadDataBack).start();

    }

    private void loadDataBack() {
        // 把数据查询出来
        List<DataModel> datas = LocalDatabase.queryVideosByType(type);
        // 切换到ui线程， 更新ui
        list1.post(() ->showData(datas));
    }

    private void showData(List<DataModel> datas) {
        // 把数据加载到RecyclerView中
        adapter.setNewInstance(datas);
    }

    private void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
        // The item is taken from the adapter's current data at the tapped position.
        model = adapter.getItem(position);
        ArticleDetailActivity.start(mActivity, model);
    }

    /**
     * Entry point for other screens: it puts the category into the "type" extra that initView
     * reads back.
     */
    public static void start2(Context context, String type) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

}
