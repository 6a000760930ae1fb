package com.valroren.core;

import android.content.Intent;
import android.os.Bundle;

import com.common.gameutils.GameHelper;
import com.common.gameutils.GameHelperListener;
import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base Activity that handles Google game service sign-in
 *
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements GameHelperListener {
	protected GameHelper gameHelper;
	protected int clientMode = 1;
	protected boolean debugLogEnabled = false;
	
	protected BaseGameActivity() {
	}

	/**
	 * Constructor
	 * @param clientMode
	 */
	protected BaseGameActivity(int clientMode) {
		// Must run before getGameHelper or onCreate, because clientMode is only read when the
		// helper is first built.
		setClientMode(clientMode);
	}
	
	/**
	 * Get GameHelper, creating it on first use
	 * @return GameHelper
	 */
	public GameHelper getGameHelper() {
		// Created only once; the client mode and debug flag are read here, so changing them after
		// the first call has no effect on the existing helper.
		if (gameHelper == null) {
			gameHelper = new GameHelper(this, clientMode);
			gameHelper.enableDebugLog(debugLogEnabled);
		}
		return gameHelper;
	}

	/**
	 * Get GoogleApiClient
	 * @return
	 */
	public GoogleApiClient getApiClient() {
		// Like the other helper delegates below, this dereferences gameHelper directly, so it must
		// not be called before onCreate or getGameHelper.
		return gameHelper.getApiClient();
	}

	/**
	 * Show a simple dialog with the given message
	 * @param msg
	 */	
	protected void showSimpleDialog(String msg) {
		gameHelper.makeSimpleDialog(msg).show();
	}
	
	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}
	
	/**
	 * Set client mode
	 * @param clientMode
	 */
	protected void setClientMode(int clientMode) {
		this.clientMode = clientMode;
	}

	/**
	 * Login Google Service
	 */
	public void signIn() {
		gameHelper.beginUserInitiatedSignIn();
	}
	
	/**
	 * Logout Google Service
	 */
	public void signOut() {
		gameHelper.signOut();
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		gameHelper.onActivityResult(requestCode, responseCode, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the helper first if a subclass has not already done so, because setup and every
		// later lifecycle call need it to be non-null.
		if (gameHelper == null)
			getGameHelper();
		gameHelper.setup(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}
}
