/*
 * Shows a two-column grid of wallpaper image paths read from LocalDatabase for one category, then
 * opens a full-screen swipeable preview when a tile is tapped. initView loads a default category
 * first, then swaps in the category chosen by the integer "type" extra. The click listener checks
 * the storage permission, asks for it if needed, and starts ImagePreview only once it is granted.
 * The field paths is shared between loading and clicking and always ends up holding the adapter's
 * current list.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.util.permission.PermissionUtils;

import java.util.List;

import lib.permissions.core.PermissionChecker;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;
import tai.mengzhu.circle.data.LocalDatabase;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;

public class MoreActivity extends AdActivity {
    private MoreAdapter adapter;
    /**
     * Reassigned each time a category loads and again on every click, so the preview always gets
     * the list the adapter is showing.
     */
    private List<String> paths;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Two columns; the decoration is built with the same column count so its spacing lines up
        // with the layout manager's grid.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 12)));
        String tag = "体育";
        // subList(0, 100) keeps a view of the first 100 paths, so the query must return at least
        // 100 entries for the tag; this default list stays on screen when the extra matches no
        // case.
        paths = LocalDatabase.queryBigPictures(tag).subList(0, 100);
        adapter = new MoreAdapter(paths);

        rv.setAdapter(adapter);
        // A missing extra gives -1, which matches no case, so the default list stays and no title
        // is set.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                tag = "体育";
                topbar.setTitle("体育壁纸");
                paths = LocalDatabase.queryBigPictures(tag).subList(0, 100);
                // setNewInstance replaces the adapter's whole data set rather than appending to
                // it.
                adapter.setNewInstance(paths);
                break;
            case 2:
                tag = "动物";
                topbar.setTitle("动物壁纸");
                paths = LocalDatabase.queryBigPictures(tag).subList(0, 100);

                adapter.setNewInstance(paths);
                break;
            case 3:
                tag = "风景";
                topbar.setTitle("风景壁纸");
                paths = LocalDatabase.queryBigPictures(tag).subList(0, 100);

                adapter.setNewInstance(paths);
                break;
            case 4:
                tag = "动漫";
                topbar.setTitle("动漫壁纸");
                paths = LocalDatabase.queryBigPictures(tag).subList(0, 100);
                adapter.setNewInstance(paths);
                break;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Re-reads the list from the adapter so the preview opens on exactly what is
                // displayed.
                paths = adapter.getData();
                // The preview is started only when the storage permission is held; otherwise the
                // same preview is deferred to the grant callback below.
                if (PermissionChecker.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(mContext);
                    // The tapped position becomes the preview's starting index. For example,
                    // tapping the third tile opens image 2 of the 100 and shows its index.
                    preview.setIndex(position);
                    preview.setImageList(paths);
                    preview.setShowIndex(true);
                    preview.setCloseOnClick(true);
                    preview.start();
                } else {
                    PermissionUtils.requestPermissions(mActivity, "需要存储权限，用于下载保存壁纸", new PermissionUtils.PermissionCallback() {
                        // A refusal leaves the grid as it is and opens nothing.
                        @Override
                        public void onDenied() {

                        }

                        @Override
                        public void onGranted() {
                            ImagePreview preview = ImagePreview.getInstance();
                            preview.setContext(mContext);
                            preview.setIndex(position);
                            preview.setImageList(paths);
                            preview.setShowIndex(true);
                            preview.setCloseOnClick(true);
                            preview.start();
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");

                }

            }
        });
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    private void onBackClick(View view) {
        finish();
    }
}
