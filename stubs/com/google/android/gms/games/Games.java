// Stand-in for Play Games' Games entry point: leaderboards and achievements kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

	private static void check(GoogleApiClient client) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	public static final class Leaderboards {
		/** The best score submitted per leaderboard id. */
		public static final Map<String, Integer> best = new HashMap<String, Integer>();

		/**
		 * Keeps the higher score in memory, whereas Play Games submits to its servers, and some
		 * boards rank lower scores first.
		 */
		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, int score) {
			check(client);
			Integer old = best.get(leaderboardId);
			if (old == null || score > old)
				best.put(leaderboardId, score);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			check(client);
			return new Intent(ACTION_SHOW_LEADERBOARDS);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return getAllLeaderboardsIntent(client).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}
	}

	public static final class Achievements {
		/** Ids of unlocked achievements. */
		public static final Set<String> unlocked = new HashSet<String>();
		/** Steps incremented so far per achievement id. */
		public static final Map<String, Integer> steps = new HashMap<String, Integer>();

		public static synchronized void unlock(GoogleApiClient client, String id) {
			check(client);
			unlocked.add(id);
		}

		/**
		 * Adds steps with no cap and no unlock, whereas Play Games unlocks once the total is
		 * reached.
		 */
		public static synchronized void increment(GoogleApiClient client, String id, int numSteps) {
			check(client);
			Integer old = steps.get(id);
			steps.put(id, (old == null ? 0 : old) + numSteps);
		}
	}
}
