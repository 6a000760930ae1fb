/*
 * Logs AdMob interstitial loads, reloads after failures a limited number of times, and asks
 * MainHandler to load interstitials again when one is dismissed.
 */
package app.ads;

final class AdmobFullListener implements AdBannerListener {
    AdmobFullListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Admob Full Ad Load Success!", " Admob ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        // Because bannerIndex is read before incrementing, only the first two failures get
        // through. Of those, only codes 0 and 2 reload; other non-null codes are just logged.
        if (AdController.bannerIndex++ < 2) {
            if (error != null) {
                if (error.errorCode == 0 || error.errorCode == 2) {
                    if (AdController.admobInterstitial != null) {
                        AdController.admobInterstitial.loadAd();
                    }
                }
                AdLogger.log("Admob Full Receive Ad Error! errorCode=" + error.errorCode, "initGameAd_AM   ");
                return;
            }
            AdLogger.log("Admob Full Receive Ad Error! errorCode is Null", "initGameAd_AM   ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        // Message 119 makes MainHandler call loadInterstitials on the current activity.
        AdController.handler.sendEmptyMessage(119);
    }
}
