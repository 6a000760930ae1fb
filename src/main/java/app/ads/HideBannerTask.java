/*
 * Runnable that logs, then hides the banner through AdController, swallowing any exception.
 */
package app.ads;

public final class HideBannerTask implements Runnable {

    public HideBannerTask() {
    }

    @Override
    public void run() {
        try {
            AdLogger.log("hideBanner", "SDK");
            AdController.hideBanner();
        } catch (Exception ignore) {
        }
    }
}
