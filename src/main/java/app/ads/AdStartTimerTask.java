/*
 * Timer task that posts an AdStartRunnable to the current activity's UI thread on each firing. It
 * passes itself along so that runnable can cancel the timer.
 */
package app.ads;

import java.util.Timer;
import java.util.TimerTask;

final class AdStartTimerTask extends TimerTask {
    final Timer timer;

    AdStartTimerTask(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        AdController.currentActivity.runOnUiThread(new AdStartRunnable(this));
    }
}
