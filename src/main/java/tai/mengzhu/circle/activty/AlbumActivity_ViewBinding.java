/*
 * Fills the list and topbar fields of AlbumActivity by view id, and throws if either view is
 * missing or has the wrong type. unbind is empty, so the fields are never cleared.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AlbumActivity_ViewBinding implements Unbinder {

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity albumActivity, View view) {
        albumActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        albumActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
