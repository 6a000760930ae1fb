/*
 * Runnable that logs, then has AdController show the exit dialog for the captured activity,
 * passing the OnExitListener through unchanged; any exception is swallowed.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.ads.dialog.listener.OnExitListener;

public final class ExitAdTask implements Runnable {

    final Activity activity;

    final OnExitListener listener;

    public ExitAdTask(Activity activity, OnExitListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("exit", "SDK");
            AdController.showExitDialog(activity, listener);
        } catch (Exception ignore) {
        }
    }
}
