/*
 * Ad listener whose three callbacks do nothing, so an ad given this listener triggers no follow-up
 * action.
 */
package app.ads;

final class NullAdListener implements AdBannerListener {
    NullAdListener() {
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
