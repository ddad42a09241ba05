/*
 * Drives AlbumActivity and PlayerAdapter under Robolectric. The first test installs two temporary
 * image files as the device's media through TestMedia, grants the image permission, and then walks
 * one album through adding, persisting, previewing and deleting. Its steps share the same
 * activity, list and adapter, so they must stay in this order. The test object itself subscribes
 * to EventBus to count RefreshEvent posts during deletion. The second test binds one MediaModel to
 * a PlayerAdapter row and checks the title text.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.model.MediaModel;
import com.melrivel.pickmedialib.model.MediaPickerParameter;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.ImagePreviewActivity;
import tai.mengzhu.circle.activty.AlbumActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.PlayerAdapter;
import tai.mengzhu.circle.entity.AlbumModel;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.Tab2Model;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Gives each test fresh files that are deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit builds a new instance per test, so this count starts at zero in each.
     */
    private int refreshEvents;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshEvents++;
    }

    @Test
    public void albumAddsPreviewsAndDeletesImages() throws Exception {
        File first = folder.newFile("first.jpg");
        File second = folder.newFile("second.jpg");
        TestMedia.install(Arrays.asList(first, second), Collections.emptyList());
        // Matches the permission MediaPickerActivity asks for images on API 33 and up;
        // pre-granting lets its request answer at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("model", new AlbumModel("旅行", "7"));
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView list = album.findViewById(R.id.list);
        BaseQuickAdapter<Tab2Model, ?> adapter = (BaseQuickAdapter<Tab2Model, ?>) list.getAdapter();
        assertTrue(adapter.getData().isEmpty());
        // With no data the list still lays out one child; once items arrive, child indices match
        // adapter positions, which the preview and delete steps rely on.
        assertEquals(1, list.getChildCount());

        // 添加 opens the picker for 1 to 99 images; both picks are saved under the album.
        album.findViewById(R.id.topbar_right_btn).performClick();
        // peekNextStartedActivity leaves the intent queued.
        MediaPickerParameter parameter = shadowOf(album).peekNextStartedActivity().getParcelableExtra(MediaPickerContract.EXTRA_PARAMETER);
        // Type 1 means images; the picker queries videos only for type 2.
        assertEquals(1, parameter.getMediaType());
        assertEquals(99, parameter.getMaxSelectCount());
        TestMedia.pick(album, 0, 1);
        // The expected order puts second before first after picking indices 0 and 1.
        assertEquals(Arrays.asList(second.getPath(), first.getPath()), Arrays.asList(adapter.getItem(0).img, adapter.getItem(1).img));
        // A row under another parent ID, saved straight to storage.
        Tab2Model other = new Tab2Model();
        other.chridId = "8";
        other.save();
        AlbumActivity reopened = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // A fresh activity on the same intent lists 2, not 3, so rows come from storage and are
        // filtered by parID.
        assertEquals(2, ((RecyclerView) reopened.findViewById(R.id.list)).getAdapter().getItemCount());

        // A tap previews that image.
        list.getChildAt(1).performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview carries only the tapped image's path, not the whole album.
        assertEquals(Collections.singletonList(first.getPath()), preview.getStringArrayListExtra("images"));

        // A long press asks; 取消 keeps the image, 删除 removes it and tells the others.
        EventBus.getDefault().register(this);
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestMedia.clickText(dialog.getWindow().getDecorView(), "取消"));
        assertFalse(dialog.isShowing());
        // Cancelling leaves both rows in place.
        assertEquals(2, adapter.getData().size());
        list.getChildAt(0).performLongClick();
        assertTrue(TestMedia.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getData().size());
        assertEquals(first.getPath(), adapter.getItem(0).img);
        // Exactly one event: cancelling posted none, deleting posted one.
        assertEquals(1, refreshEvents);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void playerRowShowsMediaName() {
        // The launcher serves only as a host activity for the list.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PlayerAdapter adapter = new PlayerAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list must be attached to the activity's content so a layout pass creates its
        // children.
        activity.setContentView(list);
        adapter.setNewInstance(Arrays.asList(new MediaModel("/sdcard/a.mp4", "a.mp4")));
        // Rows are bound only during layout, which must happen before the child is read below.
        TestMedia.idle();
        assertEquals("a.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
