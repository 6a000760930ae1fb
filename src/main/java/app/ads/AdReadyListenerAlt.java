package app.ads;

final class AdReadyListenerAlt implements AdBannerListener {
    final AdTarget target;

    AdReadyListenerAlt(AdTarget target) {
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
