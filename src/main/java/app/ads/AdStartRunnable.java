package app.ads;

class AdStartRunnable implements Runnable {
    final AdStartTimerTask task;

    AdStartRunnable(AdStartTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkAvailable(AdManager.currentActivity)) {
            AdLogger.log("AD_START", "Start Ad");
            AdManager.loadInterstitials(AdManager.currentActivity);
            AdManager.refreshUi(AdManager.currentActivity);
            AdManager.startRefreshTimer();
            if (AppUtils.isNetworkEnabled("vungle")) {
                VungleManager.getInstance().start(AdManager.currentActivity);
            }
            if (AppUtils.isNetworkEnabled("unity")) {
                UnityManager.start(AdManager.currentActivity);
            }
            task.timer.cancel();
            return;
        }
        AdLogger.log("NetWork is Not available", "Start Ad");
    }
}
