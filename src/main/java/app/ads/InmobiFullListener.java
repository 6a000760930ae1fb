package app.ads;

final class InmobiFullListener implements AdBannerListener {
    InmobiFullListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Inmobi Full Ad Load Success!", " Inmobi ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        if (AdManager.exitIndex++ < 2 && AdManager.inmobiInterstitial != null) {
            AdManager.inmobiInterstitial.load();
        }
        if (error != null) {
            AdLogger.log("error:" + error.message, "Inmobi ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdManager.handler.sendEmptyMessage(119);
    }
}
