/*
 * Runnable that logs, then has AdController show the next game ad for the captured activity,
 * swallowing any exception.
 */
package app.ads;

import android.app.Activity;

public final class ShowGameAdTask implements Runnable {

    final Activity activity;

    public ShowGameAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("showGameAd", "SDK");
            AdController.showNextGameAd(activity);
        } catch (Exception ignore) {
        }
    }
}
