package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The application's settings kept in SharedPreferences: the start time, the shown flag of the
 * game ads, the last notify time and the start of the player's silence.
 */
public class AdSettings {

	private static final String START_TIME = "start_time";
	private static final String SHOWN_FLAG = "shown_flag";
	private static final String LAST_NOTIFY_TIME = "last_notify_time";
	private static final String SILENCE_START = "silence_start";

	private final SharedPreferences prefs;

	public AdSettings(Context context) {
		prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
	}

	/**
	 * Records this game start: its time, and the start of the silence (the player just played).
	 * With no notify time ever recorded, it records now, so the first notification waits ad_delay.
	 */
	public void load() {
		long now = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit().putLong(START_TIME, now).putLong(SILENCE_START, now);
		if (getLastNotifyTime() == 0)
			editor.putLong(LAST_NOTIFY_TIME, now);
		editor.apply();
	}

	public int getShownFlag() {
		return prefs.getInt(SHOWN_FLAG, 0);
	}

	public void setShownFlag(int flag) {
		prefs.edit().putInt(SHOWN_FLAG, flag).apply();
	}

	public int getApiLevel() {
		return Build.VERSION.SDK_INT;
	}

	/** The time of the last game start; 0 before the first. */
	public long getStartTime() {
		return prefs.getLong(START_TIME, 0);
	}

	public long getLastNotifyTime() {
		return prefs.getLong(LAST_NOTIFY_TIME, 0);
	}

	public void setLastNotifyTime(long time) {
		prefs.edit().putLong(LAST_NOTIFY_TIME, time).apply();
	}

	/** When the player's silence started; -1 when none is recorded. */
	public long getSilenceStart() {
		return prefs.getLong(SILENCE_START, -1);
	}

	/** Starts the silence anew from now. */
	public void resetSilenceStart() {
		prefs.edit().putLong(SILENCE_START, System.currentTimeMillis()).apply();
	}
}
