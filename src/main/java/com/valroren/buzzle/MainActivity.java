/*
 * Hosts the game and forwards its lifecycle calls to the ad SDK through SdkBridge and SDK. Native
 * game events can arrive through onEvent on any thread. Each one is packed as a two-string array
 * into a message for ActivityHandler, and handleMessage, given the activity and that message,
 * dispatches on the event name. The sign-in screen is launched for a result, and a true "result"
 * extra starts signIn. A successful sign-in flushes the scores cached while signed out.
 */
package com.valroren.buzzle;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.AdBannerType;
import com.valroren.core.CachedBaseGameActivity;
import com.valroren.core.GameEnvHandler;

import app.ads.ActivityHandler;
import app.ads.ClearDataClickListener;
import app.ads.CrashHandler;
import app.ads.GameScoreCache;
import app.ads.SdkBridge;

/**
 * The game's activity. Events from the native game arrive through GameEnvHandler and are handed
 * to the main thread as messages: "clearData", "leaderboard" (arg: board id, none for all),
 * "submitScore" (arg: "id:score") and "signIn".
 */
public class MainActivity extends CachedBaseGameActivity implements GameEnvHandler.GameEventListener {
	/** Request code of the sign-in screen (the same value as CachedBaseGameActivity's). */
	static final int SIGN_IN_REQUEST_CODE = 5000;

	/**
	 * Assigned in onCreate before GameEnvHandler is set up, so every event onEvent receives has a
	 * handler to post through.
	 */
	private ActivityHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed before GameEnvHandler and the ad SDK are set up, so uncaught exceptions from
		// their setup reach it too.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		handler = new ActivityHandler(this);
		// Registers this activity as the event listener; onEvent may be called from here on, which
		// is why handler is created on the line before.
		GameEnvHandler.intialize(this, this);
		GameEnvHandler.setGoogleService(this);
		SdkBridge.create(this);
		SdkBridge.requestBanner(this, AdBannerType.CENTER_BOTTOM);
	}

	@Override
	public void onStart() {
		super.onStart();
		SdkBridge.start(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkBridge.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkBridge.pause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDK.onStop(this);
	}

	@Override
	protected void onDestroy() {
		SdkBridge.destroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Exits through SdkBridge only when SDK.onBackPressed returns true. Otherwise the press is
		// swallowed. super is never called, so back never finishes the activity by default.
		if (SDK.onBackPressed())
			SdkBridge.exit(this);
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// The intent is read only after RESULT_OK, so a cancel with no data is never dereferenced.
		// The close button's plain finish arrives as RESULT_CANCELED and is ignored.
		if (requestCode == SIGN_IN_REQUEST_CODE && responseCode == RESULT_OK
				&& intent.getBooleanExtra("result", false))
			signIn();
	}

	@Override
	public void onEvent(String evt, String arg) {
		// Safe to call from any thread: the event and its argument travel as a String[2] in
		// msg.obj, which handleMessage reads back at index 0 and 1.
		handler.obtainMessage(0, new String[] { evt, arg }).sendToTarget();
	}

	/**
	 * Opens what an event asks for; msg.obj holds the event name and its argument.
	 */
	public static void handleMessage(MainActivity activity, Message msg) {
		// A message with no activity is dropped without reading msg.obj.
		if (activity == null)
			return;
		String evt = ((String[]) msg.obj)[0];
		String arg = ((String[]) msg.obj)[1];
		if ("clearData".equals(evt)) {
			// Tells the game the dialog has begun. The No button reports false and
			// ClearDataClickListener handles Yes. The dialog can't be cancelled, so one of the two
			// answers always reaches the game.
			GameEnvHandler.beginCearGameDataDialog();
			new AlertDialog.Builder(activity)
					.setMessage(R.string.clear_data_question)
					.setCancelable(false)
					.setPositiveButton(R.string.yes, new ClearDataClickListener(activity))
					.setNegativeButton(R.string.no, (dialog, which) -> GameEnvHandler.setClearGameDataResult(false))
					.show();
		} else if ("leaderboard".equals(evt)) {
			// An empty or null argument becomes null, which asks for all boards rather than one.
			activity.showLeaderboards(activity.getString(R.string.leaderboard_sign_in),
					TextUtils.isEmpty(arg) ? null : arg);
		} else if ("submitScore".equals(evt)) {
			// Splits at the last colon, so the id may hold colons: "a:b:120" gives id "a:b" and
			// score 120. Without a colon, substring(0, -1) throws; a non-numeric tail makes
			// parseInt throw.
			int colon = arg.lastIndexOf(':');
			activity.submitScore(arg.substring(0, colon), Integer.parseInt(arg.substring(colon + 1)));
		} else if ("signIn".equals(evt)) {
			// The result comes back in onActivityResult under SIGN_IN_REQUEST_CODE.
			activity.startActivityForResult(new Intent(activity, GRSignInActivity.class), SIGN_IN_REQUEST_CODE);
		}
	}

	@Override
	public void onSignInSucceeded() {
		// Sends the scores cached while signed out.
		new GameScoreCache(this, this).submit();
	}

	@Override
	public void onSignInFailed() {
	}
}
