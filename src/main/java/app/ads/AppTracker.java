package app.ads;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

public class AppTracker {

	/** Starts the analytics session. */
	public static void init(Activity activity) {
		UMGameAgent.init(activity);
	}
}
