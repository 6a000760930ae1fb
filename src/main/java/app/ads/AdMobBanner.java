/*
 * Puts an AdMob AdView inside a RelativeLayout behind the AdBanner interface. The AdView is
 * created only when the configured API level is at least Gingerbread; otherwise the layout stays
 * empty, and loadAd at once reports failure to the listener with a null error. setAdListener must
 * come before loadAd, because results arrive through an AdMobListener that sets adLoaded and
 * forwards them.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evnetia.star.BaseApplication;

public class AdMobBanner extends RelativeLayout implements AdBanner {

    private AdView adView = null;

    /**
     * Package-private so AdMobListener can write it; cleared at the start of each load and true
     * only after a success.
     */
    boolean adLoaded = false;

    private AdBannerListener listener = null;

    public AdMobBanner(Activity activity) {
        super(activity);

        // 레벨 9 이상일 때만 AdView를 초기화한다.
        if (BaseApplication.getInstance().getConfiguration().getApiLevel() >= Build.VERSION_CODES.GINGERBREAD) {
            adView = new AdView(activity);
            adView.setAdUnitId(AdConfig.admobBannerId);
            if (AdConfig.useSmartBanner) {
                adView.setAdSize(AdSize.SMART_BANNER);
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
            addView(adView);
        }
    }

    public void loadAd() {
        AdLogger.log("Admob loadAd", "Banner");
        if (adView != null) {
            adLoaded = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            if (listener != null) {
                listener.onFailedToReceiveAd(this, null);
            }
        }
    }

    public void destroy(Activity activity) {
        if (adView != null) {
            adView.destroy();
        }
        removeAllViews();
    }

    public void setAdListener(AdBannerListener listener) {
        // A null listener is ignored and any earlier one is kept.
        if (listener != null) {
            this.listener = listener;

            if (adView != null) {
                adView.setAdListener(new AdMobListener(this, listener));
            }
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
