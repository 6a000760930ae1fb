/*
 * An AdBannerListener that ignores every event, for callers that need a listener but no reaction.
 */
package app.ads;

final class SelfBannerListener implements AdBannerListener {
    SelfBannerListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
