/*
 * Robolectric checks of the launcher: the film category and video lists have the expected counts,
 * an entry button and a category row start the expected screens with the expected extras, and a
 * missing video asset yields an empty list instead of an error.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.giasnh.niiaip.imxj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.MoreArticleActivity;
import tai.mengzhu.circle.data.AssetVideoLoader;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherListsCategoriesAndVideosAndOpensThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView btnList = main.findViewById(R.id.btnList);
        // Six film categories from BtnModel.getData, three videos from video.json.
        assertEquals(6, btnList.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.videoList)).getAdapter().getItemCount());

        ((GridLayout) main.findViewById(R.id.entries)).getChildAt(2).performClick();
        Intent wallpapers = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), wallpapers.getComponent().getClassName());
        assertEquals(3, wallpapers.getIntExtra("type", -1));

        // The third category row, whose title2 becomes the "type" extra.
        btnList.getChildAt(2).performClick();
        Intent films = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreArticleActivity.class.getName(), films.getComponent().getClassName());
        assertEquals("悬疑", films.getStringExtra("type"));
    }

    @Test
    public void missingVideoAssetGivesEmptyList() {
        // A missing asset must give an empty list rather than throw.
        assertEquals(0, AssetVideoLoader.loadVideoList(Robolectric.setupActivity(MainActivity.class), "missing.json").size());
    }
}
