package app.ads;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    MainHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 109:
                AdManager.splashLayout.startAnimation(AdManager.splashView);
                return;
            case 119:
                AdManager.loadInterstitials(AdManager.currentActivity);
                return;
            case 120:
                AdManager.startTimer();
                return;
            case 121:
                AdManager.initUmeng();
                return;
            case 124:
                if (AdManager.mqInterstitial.isReady()) {
                    AdManager.mqInterstitial.show();
                    return;
                } else {
                    AdManager.showSelfAd();
                    return;
                }
            default:
                return;
        }
    }
}
