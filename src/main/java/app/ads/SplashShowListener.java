/*
 * Ad listener that calls the target's onReady when an ad arrives; failures and dismissals are
 * ignored, so the target is not told of them.
 */
package app.ads;

final class SplashShowListener implements AdBannerListener {
    final AdTarget target;

    SplashShowListener(AdTarget target) {
        this.target = target;
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        this.target.onReady();
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
