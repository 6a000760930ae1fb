package app.ads;

final class NullAdListenerAlt implements AdBannerListener {
    NullAdListenerAlt() {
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
