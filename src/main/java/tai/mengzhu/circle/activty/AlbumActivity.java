/*
 * Shows the pictures of one album in a three-column grid, lets the user add images through the
 * media picker and delete one after a long press. initView takes the album from the "model" intent
 * extra. Each picture is a Tab2Model row stored with LitePal, linked to the album by chridId equal
 * to album.parID. loadData re-queries those rows and hands them to the adapter after every add or
 * delete. A delete also posts a RefreshEvent on EventBus so subscribers elsewhere can reload.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.melrivel.pickmedialib.data.MediaPickerResult;
import com.melrivel.pickmedialib.model.MediaModel;
import com.melrivel.pickmedialib.model.MediaPickerParameter;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2AlbumAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.AlbumModel;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.Tab2Model;

public class AlbumActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Set once in initView. loadData, onMediaPicked and the add button all read its title or
     * parID, so they are only wired up once it is known to be non-null.
     */
    private AlbumModel album;

    private Tab2AlbumAdapter adapter;
    private ActivityResultLauncher<MediaPickerParameter> mediaLauncher;

    @Override
    protected void initView() {
        // The back button is added before the album check, so the user can still leave when the
        // extra is missing.
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));

        album = getIntent().getParcelableExtra("model");
        if (album == null) {
            // Without an album, the list, the picker launcher and the add button are never set up,
            // and the screen stays empty.
            return;
        }
        topbar.setTitle(album.title);
        setupList();
        ViewGroup bannerView = findViewById(R.id.bannerView);
        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        showBanners(bannerView, bannerView2);

        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this cannot move into onAddClicked.
        mediaLauncher = registerForActivityResult(
                new MediaPickerContract(),
                result -> onMediaPicked(result)
        );

        topbar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(v -> onAddClicked(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    private void setupList() {
        adapter = new Tab2AlbumAdapter();
        // The column count 3 must equal the count passed to GridSpaceItemDecoration below.
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The column count 3 must equal the GridLayoutManager span. Both gaps use
        // QMUIDisplayHelper.dp2px(mContext, 12).
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12)));
        list.setAdapter(adapter);

        // The lambda parameter named adapter shadows the field, so the handlers reach the data
        // through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        loadData();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * For each picked item, a row is saved with the item's path as img, the album title, and parID
     * as chridId. loadData runs inside the loop, so picking 3 images saves 3 rows and reloads the
     * grid 3 times.
     */
    private void onMediaPicked(MediaPickerResult result) {
        if (result.isSuccess()) {
            for (MediaModel mediaItem : result.getMediaList()) {
                Tab2Model model = new Tab2Model();
                model.img = mediaItem.getPath();
                model.title = album.title;
                model.chridId = album.parID;
                model.save();
                loadData();
            }
        }
    }

    /**
     * Asks the picker for images only, between 1 and 99 of them, and leaves every other setting at
     * its default.
     */
    private void onAddClicked(View v) {
        MediaPickerParameter parameter = new MediaPickerParameter();
        parameter.pickImage();
        parameter.setMinSelectCount(1);
        parameter.setMaxSelectCount(99);
        mediaLauncher.launch(parameter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImagePreview instance = ImagePreview.getInstance();
        instance.setContext(mContext);
        // Only the tapped picture is passed to the preview, not the rest of the album.
        instance.setImage(this.adapter.getItem(position).img);
        instance.setShowIndex(true);
        instance.setCloseOnClick(false);
        instance.start();
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Tab2Model model = this.adapter.getItem(position);
        showDeleteDialog(model);
        return true;
    }

    /**
     * Deletes by primary key, then reloads before dismissing the dialog. The which argument is
     * unused.
     */
    private void deleteModel(Tab2Model model, QMUIDialog dialog, int which) {
        LitePal.delete(Tab2Model.class, model.id);
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        loadData();
        EventBus.getDefault().post(new RefreshEvent());
        dialog.dismiss();
    }


    private void loadData() {
        // The filter limits the rows to this album, and ordering by id descending puts the highest
        // id first.
        List<Tab2Model> all = LitePal.order("id desc").where("chridId=?", album.parID).find(Tab2Model.class);
        // setNewInstance replaces the adapter's whole data set. The empty layout is shown when the
        // query returns no rows.
        adapter.setNewInstance(all);
        adapter.setEmptyView(R.layout.home_empty_ui);
    }


    private void showDeleteDialog(Tab2Model model) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle("标题");
        builder.setMessage("确定要删除吗？");
        // Cancel only closes the dialog. The delete action is styled as negative and hands the
        // model and dialog to deleteModel.
        builder.addAction("取消", (dialog, which) -> dialog.dismiss()).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> deleteModel(model, dialog, which));
        builder.show();
    }
}
