/*
 * Runnable that logs, then applies the captured layout params to the banner through AdController;
 * any exception is swallowed and never reaches the caller.
 */
package app.ads;

import android.widget.RelativeLayout;

public final class ChangePositionTask implements Runnable {

    final RelativeLayout.LayoutParams layoutParams;

    public ChangePositionTask(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("changePosition", "SDK");
            AdController.setBannerLayoutParams(layoutParams);
        } catch (Exception ignore) {
        }
    }
}
