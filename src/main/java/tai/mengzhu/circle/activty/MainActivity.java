/*
 * Builds the home screen in initView. Buttons for the wallpaper categories, the album and the
 * private box are created in code and added to the entries grid, each holding a ready intent that
 * a tap only starts. A three-column grid of film categories comes from BtnModel.getData and opens
 * MoreArticleActivity with the tapped item's title2. A vertical list shows videos read from the
 * video.json asset.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.adapter.BtnAdapter;
import tai.mengzhu.circle.adapter.VideoAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.data.AssetVideoLoader;
import tai.mengzhu.circle.entity.AlbumModel;
import tai.mengzhu.circle.entity.BtnModel;

/**
 * The launcher: the wallpaper categories, the album, the private video box, the film categories
 * and the video list.
 */
public class MainActivity extends BaseActivity {
    /**
     * Array index plus one becomes the "type" extra: index 2 gives type 3, which LauncherTest
     * checks.
     */
    private static final String[] WALLPAPERS = {"体育壁纸", "动物壁纸", "风景壁纸", "动漫壁纸"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(R.string.app_name);
        GridLayout entries = findViewById(R.id.entries);
        // Call order fixes child indices in the grid: wallpapers 0 to 3, album 4, private box 5.
        for (int i = 0; i < WALLPAPERS.length; i++) {
            addEntry(entries, WALLPAPERS[i], new Intent(this, MoreActivity.class).putExtra("type", i + 1));
        }
        // Always opens the same album, with parID "1".
        addEntry(entries, "我的相册", new Intent(this, AlbumActivity.class).putExtra("model", new AlbumModel("我的相册", "1")));
        addEntry(entries, "视频私密箱", new Intent(this, AlbumPrivateActivity.class));

        BtnAdapter btnAdapter = new BtnAdapter(BtnModel.getData());
        // The tapped row's title2 becomes the category passed on; LauncherTest expects the third
        // row to give "悬疑".
        btnAdapter.setOnItemClickListener((adapter, view, position) -> MoreArticleActivity.start2(this, btnAdapter.getItem(position).title2));
        RecyclerView btnList = findViewById(R.id.btnList);
        btnList.setLayoutManager(new GridLayoutManager(this, 3));
        btnList.setAdapter(btnAdapter);

        RecyclerView videoList = findViewById(R.id.videoList);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        // The asset is read synchronously here; LauncherTest expects three entries from it, and a
        // missing asset gives an empty list.
        videoList.setAdapter(new VideoAdapter(AssetVideoLoader.loadVideoList(this, "video.json")));
    }

    /**
     * The intent is built once by the caller and reused on every click of this button.
     */
    private void addEntry(GridLayout entries, String text, Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(intent));
        entries.addView(button);
    }
}
