/*
 * Logs InMobi interstitial loads, reloads the ad for the first two failures counted by exitIndex,
 * and sends message 119 on dismissal.
 */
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
        if (AdController.exitIndex++ < 2 && AdController.inmobiInterstitial != null) {
            AdController.inmobiInterstitial.loadAd();
        }
        // The error message is logged on every failure, even after reloads have stopped.
        if (error != null) {
            AdLogger.log("error:" + error.message, "Inmobi ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdController.handler.sendEmptyMessage(119);
    }
}
