/*
 * Logs MQ interstitial loads and reloads the ad for the first two failures counted by iconIndex. A
 * dismissal sends message 119 so interstitials load again.
 */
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
        if (AdController.iconIndex++ < 2 && AdController.mqInterstitial != null) {
            AdController.mqInterstitial.loadAd();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdController.handler.sendEmptyMessage(119);
    }
}
