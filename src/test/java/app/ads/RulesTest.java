/*
 * Checks small stores and helpers. GameScoreCache keeps the highest score per board in
 * SettingsStore's "scores" map and keeps it when a submit fails. AdSettings and SettingsStore
 * values survive new instances over the same context. PlatformInfo matches the default locale
 * against comma lists, and only China counts as Chinese.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.valroren.buzzle.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Reads board "b" through a new SettingsStore, so it sees what was saved rather than what a
	 * cache instance holds.
	 */
	Integer stored() {
		return new SettingsStore(ctx).loadMap("scores").get("b");
	}

	@Test
	public void scoreCacheKeepsTheBest() {
		Games.Leaderboards.best.clear();
		// Signed in, but the client is not connected: every submit fails.
		MainActivity act = new MainActivity() {
			public boolean isSignedIn() {
				return true;
			}

			public GoogleApiClient getApiClient() {
				return new GoogleApiClient(null);
			}
		};
		GameScoreCache cache = new GameScoreCache(act, ctx);
		// A lower score never replaces a higher one: 120 then 100 keeps 120.
		cache.updateScore("b", 120);
		cache.updateScore("b", 100);
		assertEquals(120, (int) stored());
		// After the stored map is wiped, the same 120 is written again, so an update equal to a
		// score the cache saw is not skipped.
		new SettingsStore(ctx).saveMap("scores", new HashMap<>());
		cache.updateScore("b", 120);
		assertEquals(120, (int) stored());
		// The submit fails on the unconnected client: no leaderboard records a score, and the
		// cached 120 stays for a later try.
		cache.submit();
		assertTrue(Games.Leaderboards.best.isEmpty());
		assertEquals(120, (int) stored());
	}

	@Test
	public void settingsPersist() {
		AdSettings s = new AdSettings(ctx);
		// -1 means no silence start was ever stored.
		assertEquals(-1, s.getSilenceStart());
		s.setShownFlag(3);
		s.resetSilenceStart();
		// A new instance reads back what the old one wrote.
		s = new AdSettings(ctx);
		assertEquals(3, s.getShownFlag());
		assertTrue(s.getSilenceStart() > 0);

		HashMap<String, Integer> map = new HashMap<>(Map.of("a", 1, "b", 2));
		new SettingsStore(ctx).saveMap("m", map);
		assertEquals(map, new SettingsStore(ctx).loadMap("m"));
		// An unknown key loads as an empty map, not null.
		assertTrue(new SettingsStore(ctx).loadMap("none").isEmpty());
	}

	@Test
	public void localeMatch() {
		Locale.setDefault(Locale.KOREA);
		PlatformInfo p = new PlatformInfo();
		// Under KOREA (ko_KR): an empty list matches with true and null fails with false. Entries
		// match case-insensitively as language_country or a bare country, and a list without KR
		// fails.
		assertTrue(p.matchesLocale("", true));
		assertFalse(p.matchesLocale(null, false));
		assertTrue(p.matchesLocale("ja_jp,ko_kr", false));
		assertTrue(p.matchesLocale("KR,JP", false));
		assertFalse(p.matchesLocale("US,JP", true));
		assertFalse(p.isChinese());
		Locale.setDefault(Locale.TAIWAN);
		// TAIWAN is zh_TW, which isChinese rejects; CHINA (zh_CN) passes.
		assertFalse(new PlatformInfo().isChinese());
		Locale.setDefault(Locale.CHINA);
		assertTrue(new PlatformInfo().isChinese());
	}
}
