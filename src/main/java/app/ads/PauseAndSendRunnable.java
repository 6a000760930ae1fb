/*
 * Waits 300 ms on the thread it runs on, then sends message 124 so MainHandler shows the MQ
 * interstitial or the self ad.
 */
package app.ads;

final class PauseAndSendRunnable implements Runnable {
    PauseAndSendRunnable() {
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (Exception ex) {
        }
        AdController.handler.sendEmptyMessage(124);
    }
}
