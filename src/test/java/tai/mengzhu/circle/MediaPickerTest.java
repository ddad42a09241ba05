/*
 * Drives MediaPickerActivity under Robolectric: each test opens it through MediaPickerContract's
 * own intent, with TestMedia serving temporary files as the device's media, then taps items,
 * confirms or backs out, and decodes the result with the same contract's parseResult. The first
 * test checks the minimum and maximum selection counts and that Back gives an unsuccessful, empty
 * result. The second checks that a missing read permission is asked for and that a denial closes
 * the picker.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.MediaPickerActivity;
import com.melrivel.pickmedialib.data.MediaPickerResult;
import com.melrivel.pickmedialib.model.MediaPickerParameter;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds the picker from the contract's intent, so the parameter reaches it as the app would
     * send it, and runs it through setup; idle then drains the main looper so work the picker
     * posted during start-up has run before the caller inspects or taps it.
     */
    private MediaPickerActivity open(MediaPickerParameter parameter) {
        Context context = RuntimeEnvironment.getApplication();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class,
                new MediaPickerContract().createIntent(context, parameter)).setup().get();
        TestMedia.idle();
        return picker;
    }

    @Test
    public void pickerKeepsMinimumAndMaximumAndBackIsNoSuccess() throws Exception {
        File image = folder.newFile("a.jpg");
        File video = folder.newFile("b.mp4");
        // One image and two videos are installed, so a video-only picker must list just the two
        // videos, which the item count below checks.
        TestMedia.install(Collections.singletonList(image), Arrays.asList(video, folder.newFile("c.mp4")));
        // With READ_MEDIA_VIDEO held, the picker loads without asking; the second test grants
        // nothing and covers the asking path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MediaPickerContract contract = new MediaPickerContract();

        // Minimum 2 with only one item tapped: confirming must show the minimum toast and leave
        // the picker open, with no result returned.
        MediaPickerActivity picker = open(new MediaPickerParameter().pickVideo().setMinSelectCount(2).setMaxSelectCount(2));
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.list)).getAdapter().getItemCount());
        TestMedia.tap(picker, 0);
        picker.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("至少选择2个", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Maximum 1: the second tap is refused with the maximum toast, so confirming returns only
        // item 0, which is b.mp4, the first video installed.
        picker = open(new MediaPickerParameter().pickVideo().setMaxSelectCount(1));
        TestMedia.tap(picker, 0);
        TestMedia.tap(picker, 1);
        assertEquals("最多只能选择1个", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.topbar_right_btn).performClick();
        // The result code and intent are read off the shadow and decoded by the contract, the same
        // way a registered launcher would receive them.
        MediaPickerResult result = contract.parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(result.isSuccess());
        assertEquals(1, result.getMediaList().size());
        assertEquals(video.getPath(), result.getMediaList().get(0).getPath());

        // Back after a tap must discard the tap: the result is not a success and carries no media.
        picker = open(new MediaPickerParameter().pickVideo());
        TestMedia.tap(picker, 0);
        picker.getOnBackPressedDispatcher().onBackPressed();
        result = contract.parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertFalse(result.isSuccess());
        assertTrue(result.getMediaList().isEmpty());
    }

    @Test
    public void pickerWithoutPermissionAsksAndClosesWhenDenied() {
        // No permission is granted in this test, so opening shows the rationale toast and records
        // a permission request whose code is reused below.
        MediaPickerActivity picker = open(new MediaPickerParameter().pickImage());
        assertEquals("需要读取相册权限，用于选择文件", ShadowToast.getTextOfLatestToast());
        int requestCode = shadowOf(picker).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED; on that answer the picker must finish instead of
        // loading.
        picker.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        assertTrue(picker.isFinishing());
    }
}
