/*
 * Logs Chartboost interstitial loads and reloads the ad for the first two failures, since
 * splashIndex is read before it is incremented. A dismissal sends message 119 so MainHandler loads
 * interstitials again.
 */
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
        if (AdController.splashIndex++ < 2 && AdController.chartboostAd != null) {
            AdController.chartboostAd.loadAd();
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdController.handler.sendEmptyMessage(119);
    }
}
