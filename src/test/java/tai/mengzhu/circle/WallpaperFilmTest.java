/*
 * Tests the wallpaper and film screens: MoreActivity opened with a type extra lists a category's
 * wallpaper URLs and, once storage permission is held, opens ImagePreviewActivity at the tapped
 * index; MoreArticleActivity, started through start2 with a film type, lists the matching
 * DataModel films in a three-column grid and opens ArticleDetailActivity for a tapped one. A last
 * test checks the GIF URLs LocalDatabase returns. Each screen is built from the intent the
 * previous one recorded, so the launch and the screen are checked together.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cc.shinichi.library.ImagePreviewActivity;
import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.MoreArticleActivity;
import tai.mengzhu.circle.data.LocalDatabase;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFilmTest {

    /**
     * The activity runs through setup and the looper is idled, so the list is filled before any
     * assertion.
     */
    private MoreActivity wallpapers(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type);
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        TestMedia.idle();
        return activity;
    }

    /**
     * Checks the next started intent targets the preview at index and that its list carries that
     * URL; the 00N pattern holds only for indexes 0 to 8, where N = index + 1 is one digit, index
     * 1 giving 002.jpg.
     */
    private void assertPreviewAt(MoreActivity activity, int index) {
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(index, preview.getIntExtra("index", -1));
        assertEquals("https://img.example.com/wallpaper/scenery/00" + (index + 1) + ".jpg", preview.getStringArrayListExtra("images").get(index));
    }

    @Test
    public void wallpaperCategoryShowsItsFirstHundred() {
        MoreActivity activity = wallpapers(3);
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("风景壁纸", topbar.getTopBar().getTitleView().getText().toString());
        List<?> paths = ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter()).getData();
        // Exactly 100 paths, numbered from 001, so the one at index 99 ends in 100.jpg.
        assertEquals(100, paths.size());
        assertEquals("https://img.example.com/wallpaper/scenery/100.jpg", paths.get(99));
    }

    @Test
    public void wallpaperTapPreviewsWhenGrantedElseAsksFirst() {
        MoreActivity activity = wallpapers(3);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // No storage permission is held yet, so the tap shows the rationale toast and Robolectric
        // records the request as a started intent with the REQUEST_PERMISSIONS action instead of a
        // preview.
        rv.getChildAt(1).performClick();
        assertEquals("需要存储权限，用于下载保存壁纸", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Granting the permission and answering with 0, PERMISSION_GRANTED, must carry out the
        // pending tap and open the preview at index 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertPreviewAt(activity, 1);

        // With the permission now held, a tap previews at once, with no request in between.
        rv.getChildAt(2).performClick();
        assertPreviewAt(activity, 2);
    }

    @Test
    public void filmCategoryListsItsFilmsAndOpensTheTappedOne() throws Exception {
        MoreArticleActivity.start2(Robolectric.setupActivity(MainActivity.class), "悬疑");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MoreArticleActivity activity = Robolectric.buildActivity(MoreArticleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list1);
        BaseQuickAdapter<DataModel, ?> adapter = (BaseQuickAdapter<DataModel, ?>) list.getAdapter();
        // The films arrive asynchronously, so waitFor polls until the adapter has items; then
        // exactly two films, each with 悬疑 in its type, must be listed.
        TestMedia.waitFor(() -> adapter.getItemCount() > 0);
        assertEquals(2, adapter.getItemCount());
        for (DataModel film : adapter.getData()) {
            assertTrue(film.getType().contains("悬疑"));
        }
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Tapping the second film opens ArticleDetailActivity, whose title, content and miaoshu
        // views must show that film's fields.
        list.getChildAt(1).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, detailIntent).setup().get();
        DataModel film = adapter.getItem(1);
        assertEquals(film.getTitle(), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(film.getContent(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
        assertEquals(film.getMiaoshu(), ((TextView) detail.findViewById(R.id.miaoshu)).getText().toString());
    }

    @Test
    public void gifUrlsComeFromTheDatabase() {
        // The test inserts no rows, so the six URLs come from the data the app itself puts in the
        // database.
        List<String> gifs = LocalDatabase.queryGifUrls();
        assertEquals(6, gifs.size());
        assertEquals("https://img.example.com/gif/01.gif", gifs.get(0));
    }
}
