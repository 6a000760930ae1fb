package app.ads;

final class MqFullListener implements AdBannerListener {
    MqFullListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("MQ Full Ad Load Success!", " MQ ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        if (AdManager.iconIndex++ < 2 && AdManager.mqInterstitial != null) {
            AdManager.mqInterstitial.load();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdManager.handler.sendEmptyMessage(119);
    }
}
