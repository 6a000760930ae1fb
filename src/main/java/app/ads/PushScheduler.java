/*
 * On each call it reads the push items from GameApplication, keeps those whose hour equals the
 * current local hour and stores them as a properties file in the CONFIG folder.
 */
package app.ads;

import android.content.Context;

import com.evnetia.star.GameApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Properties;

/**
 * Marks the push items due now for MonitorReceiver.loadRecentNotifications.
 */
public class PushScheduler {

	private final GameApplication application;

	public PushScheduler(Context context) {
		application = (GameApplication) context.getApplicationContext();
	}

	/**
	 * Writes the items whose hour is this hour to CONFIG/cfg (key: a time in ms, value: the
	 * item's name); with none due, the file is left as it is and goes stale within a minute.
	 */
	public void schedule() {
		Properties due = new Properties();
		long now = System.currentTimeMillis();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		for (PushItem item : application.getPushItems())
			if (item.hour == hour)
				due.setProperty(String.valueOf(now - due.size()), item.name);
		if (due.isEmpty())
			return;
		// The file is overwritten as a whole; an IO failure is only logged.
		try (OutputStream out = new FileOutputStream(GameApplication.CONFIG + File.separator + "cfg")) {
			due.store(out, null);
		} catch (IOException e) {
			AlarmScheduler.log("cfg not written: " + e);
		}
	}
}
