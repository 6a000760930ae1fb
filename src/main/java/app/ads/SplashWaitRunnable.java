/*
 * Blocks its thread for 3000 ms, so it must run off the main thread; an interruption still sends
 * the message.
 */
package app.ads;

/**
 * Lets the welcome bar stand for 3 seconds, then has the main handler start its exit (message 109).
 */
class SplashWaitRunnable implements Runnable {

	@Override
	public void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		AdController.handler.sendEmptyMessage(109);
	}
}
