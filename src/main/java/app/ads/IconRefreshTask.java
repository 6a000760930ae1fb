package app.ads;

import android.app.Activity;

import com.evnetia.star.GameApplication;

import java.util.List;
import java.util.TimerTask;

/**
 * Puts a random app of the app data into AdController's icon container, on the UI thread.
 */
class IconRefreshTask extends TimerTask {
	final Activity activity;

	IconRefreshTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<AppInfo> apps = GameApplication.getInstance().getDistinctAppDataList();
		if (apps.isEmpty())
			return;
		activity.runOnUiThread(new IconShowRunnable(activity, apps.get(RandomUtil.nextInt(apps.size()))));
	}
}
