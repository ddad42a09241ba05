package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.giasnh.niiaip.imxj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds topBar, list and bannerView by id. The layout must declare bannerView as a FrameLayout.
 * bannerView2 is looked up in initView rather than here, and unbind clears nothing.
 */
public class AlbumPrivateActivity_ViewBinding implements Unbinder {

    @UiThread
    public AlbumPrivateActivity_ViewBinding(AlbumPrivateActivity albumPrivateActivity, View view) {
        albumPrivateActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        albumPrivateActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        albumPrivateActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
