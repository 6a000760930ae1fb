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
        if (AdManager.videoIndex++ < 2) {
            if (error != null) {
                if (error.errorCode == 1000 || error.errorCode == 2000 || error.errorCode == 2001) {
                    if (AdManager.facebookInterstitial != null) {
                        AdManager.facebookInterstitial.load();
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
        AdManager.handler.sendEmptyMessage(119);
    }
}
