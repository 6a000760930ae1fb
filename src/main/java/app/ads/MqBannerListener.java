package app.ads;

final class MqBannerListener implements AdBannerListener {
    MqBannerListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("MQ banner load Success", "banner_check ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        if (AdManager.adOrderIndex++ < 3 && AdManager.mqBanner != null) {
            AdManager.mqBanner.load();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
