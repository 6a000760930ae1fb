/*
 * Wraps a GoogleApiClient whose connection stands for being signed in. onStart reconnects when a
 * saved flag says the user signed in before. beginUserInitiatedSignIn connects on demand,
 * onConnected saves the flag and signOut clears it. The flag lives in the private preferences file
 * named by TAG. setup must come before onStart, because the listener is called with no null check.
 */
package com.common.gameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The game's sign-in to the game services. A user who signed in once is signed in again on
 * every start until signing out; a fresh install starts signed out.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {
	private static final String TAG = "GameHelper";
	private static final String KEY_SIGNED_IN = "signed_in";

	private final Activity activity;
	private final GoogleApiClient client = new GoogleApiClient(this);
	private GameHelperListener listener;
	private boolean debugLog;

	/**
	 * @param clientMode the services asked for; the client here serves the games service only
	 */
	public GameHelper(Activity activity, int clientMode) {
		// This activity serves both the preferences and the dialogs.
		this.activity = activity;
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/**
	 * Reconnects when the user signed in before and did not sign out; otherwise reports a failed
	 * sign-in.
	 */
	public void onStart(Activity act) {
		if (prefs().getBoolean(KEY_SIGNED_IN, false)) {
			debug("onStart: reconnecting");
			client.connect();
		} else {
			debug("onStart: not signed in before");
			// With no saved sign-in, failure is reported right away from onStart, before any
			// connect attempt.
			listener.onSignInFailed();
		}
	}

	public void onStop() {
		// Disconnecting leaves the saved flag alone, so the next onStart reconnects.
		client.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		debug("beginUserInitiatedSignIn");
		client.connect();
	}

	public void signOut() {
		debug("signOut");
		// Clearing the flag before disconnecting means the next onStart will not reconnect.
		prefs().edit().putBoolean(KEY_SIGNED_IN, false).apply();
		client.disconnect();
	}

	public boolean isSignedIn() {
		// Follows the live connection, not the saved flag; after a restart it stays false until
		// the reconnect completes.
		return client.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	/**
	 * Sign-in opens no resolution screen here, so no result is awaited.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public Dialog makeSimpleDialog(String text) {
		return new AlertDialog.Builder(activity).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debug("onConnected");
		prefs().edit().putBoolean(KEY_SIGNED_IN, true).apply();
		listener.onSignInSucceeded();
	}

	private SharedPreferences prefs() {
		return activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
	}

	private void debug(String msg) {
		if (debugLog)
			Log.d(TAG, msg);
	}
}
