/*
 * Tests the private video box: AlbumPrivateActivity lists the videos kept in App.getPrivateDir()
 * newest first, imports videos picked through MediaPickerActivity into that directory under
 * numeric names, and opens SimplePlayer on a tap. The first test places an old file straight into
 * the private directory, installs two picker videos with TestMedia, joins the background threads
 * the activity starts on create, and only then resumes it, because the loaded list reaches the
 * adapter on the UI thread. The second test pins the extension, size and duration formatting
 * helpers.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.MediaUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import tai.mengzhu.circle.activty.AlbumPrivateActivity;
import tai.mengzhu.circle.activty.SimplePlayer;
import tai.mengzhu.circle.data.FileDownloader;
import tai.mengzhu.circle.entity.LocalVideoInfo;

@RunWith(RobolectricTestRunner.class)
public class PrivateBoxTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file holds size zero bytes so the listed sizes are known: 2048 bytes shows as 2.00 KB, 3
     * * 1024 * 1024 as 3.00 MB.
     */
    private File video(String name, int size) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void importedVideosAreListedNewestFirstAndPlay() throws Exception {
        // UTC makes a file modified at 1000 ms print as 1970-01-01 00:00:01 whatever the machine's
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // old.mp4 goes directly into the private directory with the oldest timestamp, so once the
        // two imports arrive it must sort last, at position 2.
        File old = new File(App.getPrivateDir() + "old.mp4");
        Files.write(old.toPath(), new byte[10]);
        old.setLastModified(1000);
        TestMedia.install(Collections.emptyList(), Arrays.asList(video("a.mp4", 2048), video("b.3gp", 3 * 1024 * 1024)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Threads alive before create are remembered so that only new ones with Java's default
        // Thread-N name, as the loader gets, are joined, for up to 5 s each.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<AlbumPrivateActivity> controller = Robolectric.buildActivity(AlbumPrivateActivity.class).create();
        AlbumPrivateActivity box = controller.get();
        RecyclerView list = box.findViewById(R.id.list);
        BaseQuickAdapter<LocalVideoInfo, ?> adapter = (BaseQuickAdapter<LocalVideoInfo, ?>) list.getAdapter();
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(loader) && loader.getName().startsWith("Thread-")) {
                loader.join(5000);
            }
        }
        // The loaded list reaches the adapter only on the UI thread.
        assertEquals(0, adapter.getData().size());
        // Moving through start, post-create and resume lets the posted update run; waitFor then
        // idles the main looper until the one old file is listed.
        controller.start().postCreate(null).resume().visible();
        TestMedia.waitFor(() -> adapter.getData().size() == 1);
        // The row's duration view holds the file's last-modified time as a date: 1000 ms after the
        // epoch in UTC.
        assertEquals("1970-01-01 00:00:01", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText().toString());

        // The right top-bar button starts the picker; pick taps both videos, confirms and hands
        // the result back to the box, which then stores them.
        box.findViewById(R.id.topbar_right_btn).performClick();
        TestMedia.pick(box, 0, 1);
        TestMedia.waitFor(() -> adapter.getData().size() == 3);
        // Both imports are newer than old.mp4, whose timestamp is 1000, so it falls to the end.
        assertEquals("old.mp4", adapter.getItem(2).getName());
        // The two new rows are compared as a set because the test does not pin their order among
        // themselves.
        assertEquals(new HashSet<>(Arrays.asList("2.00 KB", "3.00 MB")), new HashSet<>(Arrays.asList(
                ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString(),
                ((TextView) list.getChildAt(1).findViewById(R.id.size)).getText().toString())));
        assertTrue(adapter.getItem(0).getUrl().startsWith(App.getPrivateDir()));
        // Imported copies get digit-only names that keep the source extension, so the names a and
        // b are not carried over.
        assertTrue(adapter.getItem(0).getName().matches("\\d+\\.(mp4|3gp)"));

        // Tapping the newest row starts SimplePlayer; the player built from that intent must load
        // the row's url into its VideoView and be playing once set up.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(box).getNextStartedActivity();
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        VideoView video = player.findViewById(R.id.video);
        assertEquals(adapter.getItem(0).getUrl(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void extensionSizeAndDurationRules() {
        assertEquals("mp4", FileDownloader.getExtension("/a.b/c.mp4"));
        assertEquals("", FileDownloader.getExtension("/a.b/c"));
        assertEquals("1023 B", MediaUtils.formatSize(1023));
        assertEquals("1.50 KB", MediaUtils.formatSize(1536));
        assertEquals("2.00 GB", MediaUtils.formatSize(2L << 30));
        assertEquals("0:59", MediaUtils.formatDuration(59_999));
        assertEquals("1:00:05", MediaUtils.formatDuration(3_605_000));
    }
}
