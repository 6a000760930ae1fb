package com.valroren.core;

import com.google.android.gms.games.Games;

import app.ads.GameScoreCache;

/**
 * Base Activity, disk cache for submitted score
 * 
 *
 */
public abstract class CachedBaseGameActivity extends BaseGameActivity {
	private GameScoreCache reporter;

	final int signInRequestCode = 5000;
	final int leaderboardRequestCode = 5001;

	/**
	 * Constructor
	 */
	public CachedBaseGameActivity() {
		super();
	}

	/**
	 * Get GameScoreCache instance
	 * @return GameScoreCache
	 */
	private GameScoreCache getReporter() {
		if (reporter == null) {
			reporter = new GameScoreCache(this, this);
		}
		return reporter;
	}

	/**
	 * Update Google Leaderboard
	 * @param leaderboardId
	 * @param score
	 */
	public void submitScore(String leaderboardId, int score) {
		// Both calls go to the same lazily created cache instance, with the score recorded before
		// submit is called.
		getReporter().updateScore(leaderboardId, score);
		getReporter().submit();
	}

	/**
	 * Show Google Leaderboard
	 * @param signInMessage
	 * @param leaderboardId
	 */
	public void showLeaderboards(String signInMessage, String leaderboardId) {
		if (isSignedIn()) {
			// A null id opens the list of all leaderboards; otherwise only the named board opens.
			// Both use leaderboardRequestCode.
			if (leaderboardId == null) {
				this.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
						leaderboardRequestCode);				
			} else {
				this.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), leaderboardId),
						leaderboardRequestCode);
			}
		} else {
			// When not signed in, only the message is shown; no sign-in is started from here.
			showSimpleDialog(signInMessage);
		}
	}
}
