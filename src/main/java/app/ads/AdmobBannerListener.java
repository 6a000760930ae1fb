/*
 * Logs AdMob banner loads and reloads the banner after a limited number of failures.
 */
package app.ads;

final class AdmobBannerListener implements AdBannerListener {
    AdmobBannerListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("AdMob banner load Success", "banner_check ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        // The shared counter is compared before it is incremented, so only the first three
        // failures (counts 0, 1 and 2) are handled, and later ones are ignored without logging. A
        // reload happens only for error codes 0 and 2, and only when the banner exists.
        if (AdController.adCount++ < 3) {
            if (error != null) {
                if (error.errorCode == 0 || error.errorCode == 2) {
                    if (AdController.admobBanner != null) {
                        AdController.admobBanner.loadAd();
                    }
                }
                AdLogger.log("Admob banner Receive Ad Error! errorCode=" + error.errorCode, "  banner_check  ");
                return;
            }
            AdLogger.log("Admob banner Receive Ad Error! errorCode is Null", "banner_check   ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
