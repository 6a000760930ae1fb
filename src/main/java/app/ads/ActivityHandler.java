/*
 * Routes every message posted to this handler to the static MainActivity.handleMessage.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.valroren.buzzle.MainActivity;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {

    public ActivityHandler(MainActivity mainactivity) {
        // Held weakly so that queued messages do not keep the activity alive; once the activity is
        // collected, null is passed on instead.
        activityRef = new WeakReference(mainactivity);
    }

    @Override
    public void handleMessage(Message message) {
        MainActivity.handleMessage((MainActivity)activityRef.get(), message);
    }

    WeakReference activityRef;
}
