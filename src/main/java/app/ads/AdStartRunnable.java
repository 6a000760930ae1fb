/*
 * Starts ad loading on the UI thread once the network is available. It loads interstitials,
 * refreshes the UI, starts the refresh timer and starts Vungle and Unity video ads when they are
 * enabled. Then it cancels the owning task's timer.
 */
package app.ads;

class AdStartRunnable implements Runnable {
    final AdStartTimerTask task;

    AdStartRunnable(AdStartTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkAvailable(AdController.currentActivity)) {
            AdLogger.log("AD_START", "Start Ad");
            AdController.loadInterstitials(AdController.currentActivity);
            AdController.refreshUi(AdController.currentActivity);
            AdController.startRefreshTimer();
            if (AppUtils.isNetworkEnabled("vungle")) {
                VungleVideoAd.getInstance().start(AdController.currentActivity);
            }
            if (AppUtils.isNetworkEnabled("unity")) {
                UnityVideoAd.start(AdController.currentActivity);
            }
            task.timer.cancel();
            return;
        }
        // Without network it only logs and leaves the timer running, so the next firing tries
        // again.
        AdLogger.log("NetWork is Not available", "Start Ad");
    }
}
