/*
 * Runnable that logs, then has AdController show the splash for the activity captured at
 * construction; any exception is swallowed.
 */
package app.ads;

import android.app.Activity;

public final class ShowFullScreenTask implements Runnable {

    final Activity activity;

    public ShowFullScreenTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("showFullScreen", "SDK");
            AdController.showSplash(activity);
        } catch (Exception ignore) {
        }
    }
}
