/*
 * Template for the app's screens: subclasses supply a layout id and an initView, and onCreate runs
 * them in a fixed order. It also owns at most one loading dialog, which showLoading replaces and
 * hideLoading dismisses.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds its views with ButterKnife, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout must be set before ButterKnife.bind so the bound views exist, and initView
        // runs last so subclasses can find and use them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void showLoading(String text) {
        // Dismisses any earlier dialog first, so a second showLoading never leaves one stranded on
        // screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field makes repeated hideLoading calls no-ops.
            loadingDialog = null;
        }
    }
}
