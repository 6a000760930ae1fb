/*
 * Three share overloads build the text (info alone, item plus info, or a level line plus info),
 * and all of them end in send, which opens the system chooser.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valroren.core.GameEnvHandler;

import java.io.File;

/**
 * Shares a text through the system chooser, with the game's capture attached when there is one.
 */
public class ShareHelper {

	public static void share(Activity activity, String info) {
		send(activity, info);
	}

	public static void share(Activity activity, String item, String info) {
		send(activity, item + "\n" + info);
	}

	public static void share(Activity activity, String level, String score, String info) {
		// Example: level "3", score "120" and info "Play now" give "Level 3: 120", a newline, then
		// "Play now".
		send(activity, "Level " + level + ": " + score + "\n" + info);
	}

	private static void send(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (new File(GameEnvHandler.getCaptureImgPath()).exists()) {
			// The capture lies in the app's own storage; CaptureProvider hands it to the target.
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + activity.getPackageName() + CaptureProvider.AUTHORITY_SUFFIX + "/share.jpg"));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
