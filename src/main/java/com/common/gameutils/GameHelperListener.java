/*
 * Implementations are passed to GameHelper.setup before its onStart runs.
 */
package com.common.gameutils;

/**
 * Told how a sign-in attempt of GameHelper ended.
 */
public interface GameHelperListener {
	void onSignInFailed();

	void onSignInSucceeded();
}
