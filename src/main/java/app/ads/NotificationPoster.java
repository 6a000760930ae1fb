/*
 * Builds and posts system notifications. post turns a PushItem into a view intent for its url and
 * records the time in the shared AdSettings. The static notify is also used by NotificationSender
 * with its own id, and a new post with an id already shown replaces that notification.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.evnetia.star.BaseApplication;

/**
 * Posts a push item as a notification that opens its url.
 */
public class NotificationPoster {

	private static final String CHANNEL = "games";

	private final Context context;

	public NotificationPoster(Context context) {
		this.context = context;
	}

	/** Posts the item and records the notify time. */
	public void post(PushItem item) {
		// Every push item uses id 1, so each post replaces the push notification shown before it.
		notify(context, 1, item.title, item.message, new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
		BaseApplication.getInstance().getConfiguration().setLastNotifyTime(System.currentTimeMillis());
	}

	/** Posts notification id, which starts the activity of intent when tapped. */
	static void notify(Context context, int id, String title, String text, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O a notification needs a channel; creating one that already exists has
			// no effect, so this runs on every call.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Games", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		// Needed because the activity is started from a notification and not from another
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code is the notification id, so each id keeps its own PendingIntent;
		// FLAG_UPDATE_CURRENT puts this intent into a matching one.
		builder.setSmallIcon(android.R.drawable.stat_notify_more).setContentTitle(title).setContentText(text)
				.setAutoCancel(true).setContentIntent(PendingIntent.getActivity(context, id, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		manager.notify(id, builder.build());
	}
}
