/*
 * Sleeps one second, then sends message 120 so MainHandler starts the check timer. An interrupted
 * sleep just sends the message early.
 */
package app.ads;

final class DelayedRetryRunnable implements Runnable {
    DelayedRetryRunnable() {
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception ex) {
        }
        AdController.handler.sendEmptyMessage(120);
    }
}
