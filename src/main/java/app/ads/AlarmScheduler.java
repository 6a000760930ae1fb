package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evnetia.star.MonitorReceiver;

/**
 * The hourly alarm that wakes MonitorReceiver.
 */
public class AlarmScheduler {

	/** Sets (or sets anew) an inexact hourly alarm, the first an hour from now. */
	public static void schedule(Context context) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, MonitorReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		manager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, intent);
	}

	public static void log(String msg) {
		AdLogger.log(msg, "Alarm");
	}
}
