/*
 * Logs MQ banner loads. For the first three failures counted by adOrderIndex, it reloads the
 * banner if it exists; failures are never logged.
 */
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
        if (AdController.adOrderIndex++ < 3 && AdController.mqBanner != null) {
            AdController.mqBanner.loadAd();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
