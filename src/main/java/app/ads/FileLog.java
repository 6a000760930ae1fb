/*
 * Formats log lines, sends each one to the Android error log through GameLog, and queues a
 * timestamped copy in the pending list. Access to the queue is guarded by lock, and threads
 * waiting on lock are woken after each add. logThrowable turns an exception into a text message
 * before passing it to log.
 */
package app.ads;

import android.content.Context;

import com.valroren.core.Logger;

import java.io.File;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;

public class FileLog {
	private static HashMap<Logger.ILoggerTarget, String> targets = new HashMap<Logger.ILoggerTarget, String>();

	private static int sequence = 0;

	private static int minLevelFile = 1;
	private static int minLevelConsole = 1;
	private static boolean enabled = false;
	private static boolean initialized = false;
	protected static Object lock = new Object();
	private static LinkedList<String> pending = new LinkedList<String>();
	private static Context context = null;
	private static File logFile = null;
    private static OutputStream logStream = null;

	/**
	 * Builds "MSG:" plus the throwable's toString, then a "STACKTRACE:" header, then one line per
	 * non-null frame; with a null or empty trace only the two header lines come back.
	 */
	private static String stackTraceOf(Throwable t) {
		String sTraces = "MSG:" + t.toString() + "\n";

		sTraces += "STACKTRACE:\n";
		StackTraceElement[] traces = t.getStackTrace();
		if (traces == null || traces.length <= 0)
			return sTraces;

		for (StackTraceElement tr : traces) {
			if (tr != null) {
				sTraces += tr.toString() + "\n";
			}
		}

		return sTraces;
	}

	// Queues a timestamped line and wakes whoever waits on the lock
	private static void append(int level, String tag, String string) {
		Calendar cur = Calendar.getInstance();
		// Calendar.MONTH counts from zero, hence the +1, and fields are not zero-padded, so nine
		// past the hour prints as ":9".
		String msg = String.format("%d-%d-%d %d:%d:%d",
				cur.get(Calendar.YEAR), cur.get(Calendar.MONTH) + 1, cur.get(Calendar.DAY_OF_MONTH),
				cur.get(Calendar.HOUR_OF_DAY), cur.get(Calendar.MINUTE), cur.get(Calendar.SECOND),
				cur.get(Calendar.MONTH));

		msg = String.format("%s %s %s", msg, tag, string);
		// notifyAll must be called while holding lock's monitor, otherwise it throws
		// IllegalMonitorStateException.
		synchronized (lock) {
			pending.add(msg);
			lock.notifyAll();
		}
	}

	/**
	 * Both thresholds start at 1, so every message goes to the console and the queue; GameLog then
	 * applies its own level check.
	 */
	public static void log(String tag, String msg) {
		if (minLevelConsole >= 1)
			GameLog.error(tag, msg);
		if (minLevelFile >= 1)
			append(1, tag, msg);
	}

	public static void logThrowable(Throwable t) {
		log("THROWABLE", stackTraceOf(t));
	}

}
