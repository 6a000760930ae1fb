/*
 * Splits each event at its first '=' into a name and an argument, passes it to
 * GameEnvHandler.onJNIEvent, and idles the main looper after each one. It then keeps idling every
 * 100 ms until the wait is over. Finally it prints the activity's view tree, every dialog still
 * showing, and each activity the main activity started.
 */
package com.valroren.buzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valroren.core.GameEnvHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game's activity, hands it the game events named by the system property "events"
 * ("evt=arg;evt;..."), as the native game would, lets the ad timers run for the seconds given by
 * "wait" (default 0), and prints what the window then shows.
 * Run: mvn -q test -Dtest=StartMain -Devents="clearData;leaderboard=board1;submitScore=board1:120"
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
	@Test
	public void start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no events property the split yields one empty piece, which is skipped, as is the
		// empty piece from ';;'.
		for (String event : System.getProperty("events", "").split(";")) {
			if (event.isEmpty())
				continue;
			int i = event.indexOf('=');
			// Only the first '=' splits, so leaderboard=a=b gives the argument a=b; an event with
			// no '=' gets a null argument.
			GameEnvHandler.onJNIEvent(i < 0 ? event : event.substring(0, i), i < 0 ? null : event.substring(i + 1));
			shadowOf(Looper.getMainLooper()).idle();
		}
		// wait is read in seconds and defaults to 0, and then the loop below does not run.
		long end = System.currentTimeMillis() + 1000 * Long.getLong("wait", 0);
		while (System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("activity " + activity.getClass().getSimpleName() + ":");
		print(activity.getWindow().getDecorView(), "  ");
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("dialog " + dialog.getClass().getSimpleName() + ":");
				print(dialog.getWindow().getDecorView(), "  ");
			}
		}
		Intent intent;
		// Each call takes the next started intent off the shadow's queue, so the loop prints every
		// one and empties the queue.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
			System.out.println("started activity: " + intent);
	}

	private static void print(View view, String indent) {
		String id = "";
		if (view.getId() != View.NO_ID) {
			try {
				// getResourceEntryName throws Resources.NotFoundException for an id that has no
				// resource entry, such as one from View.generateViewId; such an id is printed in
				// hex instead.
				id = " id/" + view.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				id = " id/" + Integer.toHexString(view.getId());
			}
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Anything that is neither VISIBLE nor INVISIBLE is printed as gone.
		String visibility = view.getVisibility() == View.VISIBLE ? "visible"
				: view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + visibility);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are printed depth first, two spaces deeper than their parent.
			for (int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i), indent + "  ");
		}
	}
}
