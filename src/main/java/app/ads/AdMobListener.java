/*
 * Passes AdMob load events on to the app's AdBannerListener and keeps the banner's adLoaded flag
 * in step: true after a load, false after a failure, unchanged on close.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * 애드몹 광고 리스너 처리
 */
class AdMobListener extends AdListener {

    final AdMobBanner banner;

    final AdBannerListener listener;

    AdMobListener(AdMobBanner banner, AdBannerListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        listener.onDismissScreen(banner);
        AdLogger.log("Admob Closed", "Banner");
    }

    @Override
    public void onAdFailedToLoad(int error) {
        banner.adLoaded = false;
        // Wraps the numeric AdMob code in an AdError with a null first argument before handing it
        // on.
        AdError adError = new AdError(null, error);
        listener.onFailedToReceiveAd(banner, adError);
        AdLogger.log("Admob Load error=" + error, "Banner");
    }

    @Override
    public void onAdLoaded() {
        banner.adLoaded = true;
        listener.onReceiveAd(banner);
        AdLogger.log("Admob onAdLoaded", "Banner");
    }
}
