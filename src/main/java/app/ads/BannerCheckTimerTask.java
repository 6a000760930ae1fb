/*
 * Timer task that posts a BannerCheckRunnable to the current activity's UI thread each time it
 * fires. Its tick is fixed per task and read by that runnable.
 */
package app.ads;

import java.util.Timer;
import java.util.TimerTask;

final class BannerCheckTimerTask extends TimerTask {
    final int tick;
    final Timer timer;

    BannerCheckTimerTask(int tick, Timer timer) {
        this.tick = tick;
        this.timer = timer;
    }

    @Override
    public void run() {
        AdController.currentActivity.runOnUiThread(new BannerCheckRunnable(this));
    }
}
