/*
 * Tells whether more-games content exists by scanning GameApplication's category lists; null or
 * empty lists count as nothing.
 */
package app.ads;

import com.evnetia.star.GameApplication;

import java.util.List;

public class MoreGamesHelper {

	/** Whether the app data holds any app. */
	public static boolean isAvailable() {
		for (List<AppInfo> list : GameApplication.getInstance().getAppData().values()) {
			if (list != null && !list.isEmpty())
				return true;
		}
		return false;
	}
}
