/*
 * Registers itself as the content provider for the "media" authority, so the app's MediaStore
 * queries return the files a test installed, and drives MediaPickerActivity the way a person
 * would. The file lists are static and shared between the provider instance Robolectric creates
 * and the static helpers; install must run before a screen queries. Each tap and pick idles the
 * main looper so the UI has caught up before the next step, while waitFor covers work done on real
 * background threads, which idling alone does not finish.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.MediaPickerActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The device's MediaStore for the tests, and the steps a person takes through the picker. */
public class TestMedia extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance; install fills these and query
     * reads them, so each install replaces what an earlier one served.
     */
    static final List<File> images = new ArrayList<>();
    static final List<File> videos = new ArrayList<>();

    /** Serves images and videos as MediaStore does, under its "media" authority. */
    public static void install(List<File> imageFiles, List<File> videoFiles) {
        images.clear();
        images.addAll(imageFiles);
        videos.clear();
        videos.addAll(videoFiles);
        // MediaStore URIs use the authority "media", so content resolver queries on them reach
        // this class once it is registered here.
        Robolectric.buildContentProvider(TestMedia.class).create("media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the _data path and _display_name columns exist; projection, selection and sort
        // order are ignored, so rows always come back in install order and any other column has
        // index -1.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name"});
        for (File file : uri.getPath().contains("video") ? videos : images) {
            cursor.addRow(new Object[]{file.getPath(), file.getName()});
        }
        return cursor;
    }

    /** Opens the picker that host launched, taps the items at positions, confirms, and hands the answer back. */
    public static MediaPickerActivity pick(Activity host, int... positions) {
        // The host must have just started the picker; its recorded intent is both the picker's
        // input and the request the result is matched to.
        Intent request = shadowOf(host).getNextStartedActivity();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        idle();
        for (int position : positions) {
            tap(picker, position);
        }
        picker.findViewById(R.id.topbar_right_btn).performClick();
        // receiveResult delivers the picker's code and intent to the host as a real return would;
        // the following idle lets the host act on them.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return picker;
    }

    /** Taps the picker's item at position, as a person would once the list is laid out again. */
    public static void tap(MediaPickerActivity picker, int position) {
        ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(position).performClick();
        // getChildAt counts laid-out children, so position equals an adapter position only while
        // every item fits on screen; the idle runs whatever the click posted.
        idle();
    }

    /**
     * Runs the tasks already queued on the main looper, including ones posted there from
     * background threads.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on the app's background threads to reach the screen. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, idling between checks so results posted from
        // background threads get applied; the final assertion fails the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks the view under root that shows text. */
    public static boolean clickText(View root, String text) {
        // Depth-first: a TextView whose text equals text exactly is clicked and its performClick
        // result returned, so a match without a click listener gives false and the search goes on
        // to later siblings; false when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * onCreate reports success so the provider can serve queries; insert, update, delete and
     * getType below change nothing and return null or 0.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
