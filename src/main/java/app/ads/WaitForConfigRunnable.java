/*
 * Polls every 200 ms until the Facebook banner id is set or more than 2.5 s have passed. Either
 * way it then sends message 120, and it blocks its thread for the whole wait.
 */
package app.ads;

import android.text.TextUtils;

final class WaitForConfigRunnable implements Runnable {
    WaitForConfigRunnable() {
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        while (TextUtils.isEmpty(AdConfig.facebookBannerId)) {
            try {
                Thread.sleep(200);
            } catch (Exception ex) {
            }
            if (System.currentTimeMillis() - startTime > 2500) {
                break;
            }
        }
        AdController.handler.sendEmptyMessage(120);
    }
}
