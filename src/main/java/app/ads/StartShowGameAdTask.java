/*
 * Runnable that logs, then has AdController show the game ad at the index fixed at construction,
 * unlike ShowGameAdTask, which asks for the next one; exceptions are swallowed.
 */
package app.ads;

import android.app.Activity;

public final class StartShowGameAdTask implements Runnable {

    final Activity activity;

    final int gameAdIndex;

    public StartShowGameAdTask(Activity activity, int gameAdIndex) {
        this.activity = activity;
        this.gameAdIndex = gameAdIndex;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("Start Show Game Ad", "GameAd");
            AdController.showGameAd(activity, gameAdIndex);
        } catch (Exception ignore) {
        }
    }
}
