/*
 * Lists the video files kept in App.getPrivateDir(), newest modification first, plays one on tap,
 * and imports picked videos by copying them into that directory. The initial load and each import
 * run on new threads while a loading dialog is shown. The background work only posts its results:
 * first the swap of the contents of videos, then hideLoading and notifyDataSetChanged. Both posts
 * come from the same worker thread, so they run on the UI thread in that order.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.data.MediaPickerResult;
import com.melrivel.pickmedialib.model.MediaModel;
import com.melrivel.pickmedialib.model.MediaPickerParameter;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.AlbumAdapter;
import tai.mengzhu.circle.data.FileDownloader;
import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumPrivateActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private AlbumAdapter adapter;
    /**
     * The adapter is built around this exact list, so it must be changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private List<LocalVideoInfo> videos;
    private ActivityResultLauncher<MediaPickerParameter> mediaLauncher;

    @Override
    protected void initView() {
        topBar.setTitle("视频私密箱");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topBar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(v -> onAddClicked(v));

        list.setLayoutManager(new LinearLayoutManager(this));
        if (videos == null) {
            videos = new ArrayList<>();
        }
        adapter = new AlbumAdapter(videos);
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        // Registered in initView because AndroidX requires launchers to exist before the activity
        // reaches STARTED.
        mediaLauncher = registerForActivityResult(
                new MediaPickerContract(),
                result -> onMediaPicked(result)
        );

        startLoading();

        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        showBanners(bannerView, bannerView2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_private;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onAddClicked(View v) {
        MediaPickerParameter parameter = new MediaPickerParameter();
        // Allows up to 9 videos and sets flags to 0 in place of the default.
        parameter.setMaxSelectCount(9);
        parameter.pickVideo();
        parameter.setFlags(0);
        mediaLauncher.launch(parameter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocalVideoInfo item = this.adapter.getItem(position);
        SimplePlayer.start(mContext, item.getName(), item.getUrl());
    }

    private void onMediaPicked(MediaPickerResult result) {
        // An import needs both a success result and code 0. Anything else is ignored, and no
        // loading dialog appears.
        if (result.isSuccess() && result.getCode() == 0) {
            showLoading("正在导入...");
            new Thread(() -> importFiles(result))
                    .start();
        }
    }

    /**
     * Each copy is named as the private directory plus the current milliseconds plus the source's
     * extension, so App.getPrivateDir() must end with a path separator. For example, "/x/clip.mp4"
     * copied at time 12345 becomes getPrivateDir() + "12345.mp4".
     */
    private void importFiles(MediaPickerResult result) {
        for (MediaModel mediaItem : result.getMediaList()) {
            String path = mediaItem.getPath();
            FileDownloader.copyFile(path, App.getPrivateDir() + System.currentTimeMillis() + "." + FileDownloader.getExtension(path));
        }
        // The files are read on this worker thread. The list and the adapter change only on the
        // UI thread.
        loadLocalVideos();
        runOnUiThread(() -> refreshAfterImport());
    }

    private void refreshAfterImport() {
        hideLoading();
        adapter.notifyDataSetChanged();
    }

    private void startLoading() {
        showLoading("加载中...");
        // The directory listing and file stats run off the UI thread, and refreshAfterLoad is
        // posted when they finish.
        new Thread(() -> loadInBackground())
                .start();
    }

    private void loadInBackground() {
        loadLocalVideos();
        runOnUiThread(() -> refreshAfterLoad());
    }

    private void refreshAfterLoad() {
        hideLoading();
        adapter.notifyDataSetChanged();
    }

    /**
     * The private directory must exist, because listFiles returns null for a missing directory and
     * the loop would then throw.
     */
    private void loadLocalVideos() {
        File dir = new File(App.getPrivateDir());
        File files[] = dir.listFiles();
        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            fileList.add(file);
        }

        // 按修改时间倒序
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Returning 1 when o1 is older puts newer files first: files modified at 5 and 9
                // sort as 9, then 5. Equal times keep their relative order, because
                // Collections.sort is stable.
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        List<LocalVideoInfo> loaded = new ArrayList<>();

        for (File value : fileList) {
            LocalVideoInfo info = new LocalVideoInfo();
            info.setShowCreateTime(true);
            info.setUrl(value.getPath());
            info.setName(value.getName());
            info.setSize(value.length());
            info.setDuration(value.lastModified());
            loaded.add(info);
        }
        // The adapter's list changes only on the UI thread, before the refresh that the caller posts.
        runOnUiThread(() -> {
            videos.clear();
            videos.addAll(loaded);
        });
    }
}
