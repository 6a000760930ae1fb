/*
 * Runs a banner refresh check on the UI thread, then cancels the timer when the task's tick is 0
 * and the current banner is anything other than "self".
 */
package app.ads;

class BannerCheckRunnable implements Runnable {
    final BannerCheckTimerTask task;

    BannerCheckRunnable(BannerCheckTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdController.checkBannerRefresh(AdController.currentActivity);
        if (task.tick == 0 && !"self".equals(AdController.currentBannerName)) {
            AdLogger.log("Stop Timer for Banner", "Check Banner");
            task.timer.cancel();
        }
    }
}
