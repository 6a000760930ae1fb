/*
 * Logs Facebook banner loads and reloads the banner after a limited number of failures.
 */
package app.ads;

final class FacebookBannerListener implements AdBannerListener {
    FacebookBannerListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Facebook banner load Success", "banner_check ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        // adRetryCount is compared before incrementing, so the first three failures are handled
        // and later ones are ignored silently. Only codes 1000, 2000 and 2001 trigger a reload;
        // any other code is just logged.
        if (AdController.adRetryCount++ < 3) {
            if (error != null) {
                if (error.errorCode == 1000 || error.errorCode == 2000 || error.errorCode == 2001) {
                    if (AdController.facebookBanner != null) {
                        AdController.facebookBanner.loadAd();
                    }
                }
                AdLogger.log("Facebook Banner Receive Ad Error! errorCode=" + error.errorCode, "banner_check   ");
                return;
            }
            AdLogger.log("Facebook Banner Receive Ad Error! errorCode is Null", " banner_check ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
    }
}
