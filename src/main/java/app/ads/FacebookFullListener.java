/*
 * Logs Facebook interstitial loads and reloads after failures. A dismissal sends message 119 so
 * MainHandler loads interstitials again.
 */
package app.ads;

final class FacebookFullListener implements AdBannerListener {
    FacebookFullListener() {
    }

    @Override
    public void onReceiveAd(AdBanner ad) {
        AdLogger.log("Facebook Full Ad Load Success!", " Facebook ");
    }

    @Override
    public void onFailedToReceiveAd(AdBanner ad, AdError error) {
        // Only the first two failures pass the videoIndex check. Of those, codes 1000, 2000 and
        // 2001 reload the interstitial, and any other non-null code is only logged.
        if (AdController.videoIndex++ < 2) {
            if (error != null) {
                if (error.errorCode == 1000 || error.errorCode == 2000 || error.errorCode == 2001) {
                    if (AdController.facebookInterstitial != null) {
                        AdController.facebookInterstitial.loadAd();
                    }
                }
                AdLogger.log("Facebook Full Receive Ad Error! errorCode=" + error.errorCode, "initGameAd_FB   ");
                return;
            }
            AdLogger.log("Facebook Full Receive Ad Error! errorCode is Null", "initGameAd_FB   ");
        }
    }

    @Override
    public void onDismissScreen(AdBanner ad) {
        AdController.handler.sendEmptyMessage(119);
    }
}
