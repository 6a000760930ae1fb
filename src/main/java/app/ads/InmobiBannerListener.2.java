package app.ads;

final class InmobiBannerListener implements AdBannerListener {
    InmobiBannerListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Inmobi banner load Success", "banner_check ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        if (AdManager.adTypeIndex++ < 3 && AdManager.inmobiBanner != null) {
            AdManager.inmobiBanner.load();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
