/*
 * Wraps android.util.Log behind one static level, default 1: error needs level 1 or more, debug
 * needs 4 or more.
 */
package app.ads;

import android.util.Log;

public class GameLog {
    private static int level = 1;

    public static void setLevel(int v) {
        level = v;
    }

    public static void error(String tag, String msg) {
        if (level >= 1)
            Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (level >= 4)
            Log.d(tag, msg);
    }

}
