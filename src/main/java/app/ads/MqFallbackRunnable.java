/*
 * Background task that waits 300 ms, then posts message 124 to AdController's handler; an
 * interrupted sleep still sends it.
 */
package app.ads;

final class MqFallbackRunnable implements Runnable {
    MqFallbackRunnable() {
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
