/*
 * Logs successful banner loads and, on a failed load, asks the shared banner to load again while a
 * shared attempt counter allows it.
 */
package app.ads;

final class InmobiBannerAdListener implements AdBannerListener {
    InmobiBannerAdListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Inmobi banner load Success", "banner_check ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        // The counter is compared before it is incremented and rises on every failure, so retries
        // stop once it reaches 3.
        if (AdController.adTypeIndex++ < 3 && AdController.inmobiBanner != null) {
            AdController.inmobiBanner.loadAd();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
