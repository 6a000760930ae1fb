/*
 * Drives MainActivity through GameEnvHandler's native command and event entry points, checking the
 * replies, dialogs, stored scores and started activities. setUp resets the ad layer, clears the
 * Leaderboards best map and starts a fresh activity for each test. event and click idle the main
 * looper after acting, so work posted there has run before the assertions. The crash test fires
 * the installed default handler on a thread of its own group, waits for the warning dialog, and
 * then ends that dialog's looper thread.
 */
package com.valroren.buzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.Games;
import com.valroren.core.GameEnvHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.SettingsStore;
import app.ads.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GameEventsTest {
	MainActivity a;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// best holds the scores that Leaderboards accepted. It is cleared so that
		// scoresWaitForSignIn starts with none.
		Games.Leaderboards.best.clear();
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void event(String evt, String arg) {
		GameEnvHandler.onJNIEvent(evt, arg);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void nativeCommandsAndEvents() {
		assertEquals("no", GameEnvHandler.onJNICommand("isGoogleServiceSignedIn", null));
		// The config reply must end with s=string: followed by 32 lowercase hex digits.
		assertTrue(GameEnvHandler.onJNICommand("getConfig", null).matches(".*;s=string:[0-9a-f]{32}"));
		assertEquals("en", GameEnvHandler.onJNICommand("getLanguage", null));
		// Changing the locale to China changes the answer to cn, so getLanguage follows the
		// current configuration on each call.
		a.getResources().getConfiguration().setLocale(Locale.CHINA);
		assertEquals("cn", GameEnvHandler.onJNICommand("getLanguage", null));
		assertEquals("NA", GameEnvHandler.onJNICommand("other", null));

		event("clearData", null);
		// The clear-data question is open, so the result stays pending until a button is clicked.
		assertEquals("pending", GameEnvHandler.getClearGameDataResult());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("yes", GameEnvHandler.getClearGameDataResult());
		// Reading the result once puts it back to pending.
		assertEquals("pending", GameEnvHandler.getClearGameDataResult());
		event("clearData", null);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("no", GameEnvHandler.getClearGameDataResult());

		List<String> seen = new ArrayList<>();
		// The listener is called without idling the looper. A ui event whose argument is
		// screenshot=x is not passed on, while one with argument x arrives as uix.
		GameEnvHandler.intialize(a, (e, g) -> seen.add(e + g));
		GameEnvHandler.onJNIEvent("ui", "screenshot=x");
		GameEnvHandler.onJNIEvent("ui", "x");
		assertEquals(List.of("uix"), seen);
	}

	@Test
	public void scoresWaitForSignIn() {
		event("leaderboard", "b1");
		// Without sign-in, the leaderboard event only shows the sign-in message.
		assertEquals(a.getString(R.string.leaderboard_sign_in), shadowOf(dialog()).getMessage());
		event("submitScore", "b1:120");
		// The score is not submitted; it is saved under the board id in the scores map of
		// SettingsStore.
		assertTrue(Games.Leaderboards.best.isEmpty());
		assertEquals(120, (int) new SettingsStore(a).loadMap("scores").get("b1"));

		event("signIn", null);
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		// Sign-in starts an activity for result with request code 5000. The test builds
		// GRSignInActivity from that same intent and feeds its result back to MainActivity.
		assertEquals(5000, r.requestCode);
		GRSignInActivity s = Robolectric.buildActivity(GRSignInActivity.class, r.intent).setup().get();
		s.findViewById(R.id.sign_in).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
		// The OK result signs in and submits the saved score of 120.
		assertEquals(120, (int) Games.Leaderboards.best.get("b1"));
		assertEquals("yes", GameEnvHandler.onJNICommand("isGoogleServiceSignedIn", null));

		event("leaderboard", "b1");
		Intent board = shadowOf(a).getNextStartedActivity();
		// Once signed in, the leaderboard event starts the show-leaderboards intent for board b1.
		assertEquals(Games.ACTION_SHOW_LEADERBOARDS, board.getAction());
		assertEquals("b1", board.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void uncaughtExceptionShowsWarning() throws Exception {
		// reset cleared the default handler, so this is the one installed while setUp started the
		// activity.
		Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
		// The dialog's thread joins this group, so its own errors do not reach the handler again.
		ThreadGroup group = new ThreadGroup("crash") {
			public void uncaughtException(Thread t, Throwable e) {
			}
		};
		new Thread(group, () -> h.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"))).start();
		Dialog d;
		// Polls every 20 ms, for up to ten seconds, for an alert titled Warning. If that time runs
		// out, d is not such a dialog and the next line fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (!((d = ShadowDialog.getLatestDialog()) instanceof AlertDialog
				&& "Warning".equals(shadowOf((AlertDialog) d).getTitle())) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// The dialog's message ends with the exception's message.
		assertTrue(shadowOf((AlertDialog) d).getMessage().toString().endsWith("boom"));
		// Ends the dialog's thread, so it cannot show anything in a later test.
		Field handler = Dialog.class.getDeclaredField("mHandler");
		handler.setAccessible(true);
		((Handler) handler.get(d)).getLooper().quit();
		// enumerate copies up to eight of the group's threads and returns how many it copied; each
		// of them is given up to ten seconds to end.
		Thread[] threads = new Thread[8];
		for (int i = group.enumerate(threads) - 1; i >= 0; i--)
			threads[i].join(10000);
	}
}
