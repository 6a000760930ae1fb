/*
 * Runnable that logs, then shows the banner through AdController, swallowing any exception.
 */
package app.ads;

public final class ShowBannerTask implements Runnable {

    public ShowBannerTask() {
    }

    @Override
    public void run() {
        try {
            AdLogger.log("showBanner", "SDK");
            AdController.showBanner();
        } catch (Exception ignore) {
        }
    }
}
