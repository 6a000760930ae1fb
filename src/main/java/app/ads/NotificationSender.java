/*
 * Posts the recall notification under id 2, apart from the push items' id 1, titled with the app's
 * label; a tap opens the launch intent the PackageManager gives.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evnetia.star.BaseApplication;

/**
 * The recall notification: asks a silent player back into the game.
 */
public class NotificationSender {

	private final Context context;

	public NotificationSender(Context context) {
		this.context = context;
	}

	/** Posts "come back and play", which opens this package's launcher activity, and starts the silence anew. */
	public void send() {
		PackageManager pm = context.getPackageManager();
		NotificationPoster.notify(context, 2, context.getApplicationInfo().loadLabel(pm).toString(),
				"Come back and play!", pm.getLaunchIntentForPackage(context.getPackageName()));
		// Resetting the silence start restarts the wait before the next recall.
		BaseApplication.getInstance().getConfiguration().resetSilenceStart();
	}
}
