package tai.mengzhu.circle.ad;

import android.view.ViewGroup;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Base of the screens that carry banner ads.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Stand-in for the ad service, which is not part of this build: the banner containers stay
     * empty.
     */
    protected void showBanners(ViewGroup bannerView, ViewGroup bannerView2) {
    }
}
