/*
 * Plays one local video: start packs the name and path into the intent, and initView shows the
 * name as the title and hands the path to a VideoView with the platform MediaController attached.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Plays one video file under its name.
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Context context, String name, String path) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("name"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.video);
        // The controller supplies the play, pause and seek controls over the video.
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("path"));
        // Calling start before the video is prepared is allowed; VideoView begins playback once
        // preparation finishes.
        video.start();
    }
}
