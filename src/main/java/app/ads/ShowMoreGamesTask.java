/*
 * Runnable that logs, then has AdController show its dialog for the captured activity; any
 * exception is swallowed.
 */
package app.ads;

import android.app.Activity;

public final class ShowMoreGamesTask implements Runnable {

    final Activity activity;

    public ShowMoreGamesTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("showMoreGames", "SDK");
            AdController.showDialog(activity);
        } catch (Exception ignore) {
        }
    }
}
