/*
 * Turns the numeric messages sent by the ad runnables and listeners into AdController calls. They
 * run on the thread whose looper this handler was created on.
 */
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
                AdController.splashLayout.startAnimation(AdController.splashView);
                return;
            case 119:
                AdController.loadInterstitials(AdController.currentActivity);
                return;
            case 120:
                AdController.startCheckTimer();
                return;
            case 121:
                AdController.setMobileCoreListenerInit();
                return;
            // Shows the MQ interstitial if it has loaded and otherwise falls back to the self ad.
            // PauseAndSendRunnable sends this code after a 300 ms pause.
            case 124:
                if (AdController.mqInterstitial.isReady()) {
                    AdController.mqInterstitial.show();
                    return;
                } else {
                    AdController.showSelfAd();
                    return;
                }
            // Any other code is ignored.
            default:
                return;
        }
    }
}
