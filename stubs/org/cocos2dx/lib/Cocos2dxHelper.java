// Stand-in for the cocos2d-x engine's Cocos2dxHelper: the writable path is the activity's files folder.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static String writablePath;

	static void init(Activity activity) {
		writablePath = activity.getFilesDir().getAbsolutePath();
	}

	public static String getCocos2dxWritablePath() {
		return writablePath;
	}
}
