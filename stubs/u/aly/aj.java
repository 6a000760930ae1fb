// Stand-in for Umeng's internal logger u.aly.aj.
package u.aly;

import android.util.Log;

public class aj {

	public static void b(String tag, String msg, Exception e) {
		Log.e(tag, msg, e);
	}
}
