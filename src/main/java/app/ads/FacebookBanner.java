/*
 * Puts a Facebook AdView inside a RelativeLayout behind the AdBanner interface. The ad height is
 * picked once at construction from ScreenAdConfig, so its initialize must already have run.
 * Results come back through a FacebookListener that reads this banner's listener field and sets
 * adLoaded.
 */
package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBanner extends RelativeLayout implements AdBanner {

    private AdView adView;

    boolean adLoaded = false;

    AdBannerListener listener = null;

    public FacebookBanner(Activity activity) {
        super(activity);
        // Only the ADSIZE_UNIT_728 class gets the 90-high format; every other unit, including the
        // default before initialization, gets 50.
        if (ScreenAdConfig.getAdSizeUnit() == AdSizeUnit.ADSIZE_UNIT_728) {
            adView = new AdView(activity, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_90);
        } else {
            adView = new AdView(activity, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        }
        addView(adView);
    }

    public void loadAd() {
        AdLogger.log("FB loadAd", "Banner");
        if (adView != null) {
            adLoaded = false;
            // If loadAd throws, the error is swallowed with no failure callback, and adLoaded
            // stays false.
            try {
                adView.loadAd();
            } catch (Exception e) {

            }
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
    }

    public void setAdListener(AdBannerListener listener) {
        if (listener != null) {
            // Stored before the FacebookListener is attached, because that listener reads this
            // field on every event.
            this.listener = listener;

            if (adView != null) {
                adView.setAdListener(new FacebookListener(this));
            }
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }
}
