package app.ads;

final class ChartboostFullListener implements AdBannerListener {
    ChartboostFullListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Chartboost Full Ad Load Success!", " Chartboost ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        if (AdManager.splashIndex++ < 2 && AdManager.chartboostAd != null) {
            AdManager.chartboostAd.load();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdManager.handler.sendEmptyMessage(119);
    }
}
