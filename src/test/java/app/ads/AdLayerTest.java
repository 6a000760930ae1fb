/*
 * Robolectric tests of the ad layers the SDK facade lays over an activity: banner placement and
 * refresh, game-ad rotation and fallback across networks, the cached full-screen splash and its
 * expiry, the welcome bar from the start intent, and the ad_ctrl and op_ctrl rules. Each test
 * starts from TestSupport.reset with a fresh activity set as AdController.currentActivity. The
 * helpers write app data as a zip that the application rereads, push parameter lines into
 * AdConfig, and read back the latest showing dialog after draining the main looper.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.star.GameApplication;
import com.evnetia.star.SDK;
import com.evnetia.star.ads.AdBannerType;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
	/** Outweighs the others so that it is the pick (all but one time in 10^8). */
	static final String PICKED = "=1000000000;";

	Activity act;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		act = Robolectric.buildActivity(Activity.class).setup().get();
		// Set after the reset so that controller calls reading currentActivity find this test's
		// activity.
		AdController.currentActivity = act;
	}

	/** App data: an installed app, one not installed, and a splash whose image is cached. */
	void appData() throws Exception {
		GameApplication app = GameApplication.getInstance();
		// The cache file name is the hash of "s.png", the last segment of the splash imageUrl
		// below, so the splash finds its image already on disk.
		try (FileOutputStream out = new FileOutputStream(GameApplication.BITMAPCACHE + "/img-" + "s.png".hashCode())) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try (ZipOutputStream zip = new ZipOutputStream(app.openFileOutput("zipdata.zip", 0))) {
			zip.putNextEntry(new ZipEntry("data.json"));
			// The first app is this test's own package, which counts as installed, so only "Promo"
			// remains to promote.
			zip.write(("{\"apps\":{\"Puzzle\":[{\"packageName\":\"" + act.getPackageName() + "\",\"title\":\"Mine\"},"
					+ "{\"packageName\":\"p.one\",\"title\":\"Promo\"}]},\"splash\":[{\"title\":\"Hi\","
					+ "\"imageUrl\":\"http://localhost/img/s.png\",\"url\":\"u\",\"duration\":0}]}").getBytes());
		}
		app.onCreate(); // reads the data anew, as the next start would
		// Waits up to about 5 s (500 tries of 10 ms plus idling) for the reload to expose the
		// splash. It stops early once currentSplash is set and does not fail if it never is.
		for (int i = 0; i < 500 && app.currentSplash() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Unlike TestSupport.params alone, applies the lines at once through AdConfig.update.
	 */
	static void params(String... lines) throws Exception {
		TestSupport.params(lines);
		AdConfig.update(GameApplication.getInstance());
	}

	/** The dialog showing last, once the main thread has run what was posted. */
	static Dialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A latest dialog that is already dismissed counts as none, so after a dismiss this
		// returns null until another dialog shows.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * A TextView answers for itself by exact text, a ViewGroup is searched child by child depth
	 * first, and any other view gives false.
	 */
	static boolean has(View view, String text) {
		if (view instanceof TextView)
			return text.contentEquals(((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (has(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}

	@Test
	public void bannerLayerSitsAtTheAskedCornerAndMoves() {
		// RIGHT_TOP must become ALIGN_PARENT_TOP plus ALIGN_PARENT_RIGHT on both the network and
		// the self-promo containers, with no bottom rule left over.
		SDK.adRequestBanner(act, AdBannerType.RIGHT_TOP);
		assertSame(act.getWindow().getDecorView(), AdController.bannerRoot.getParent());
		for (View container : new View[] { AdController.bannerContainer, AdController.selfBannerContainer }) {
			assertSame(AdController.bannerRoot, container.getParent());
			int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
			assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		}

		// -2 is WRAP_CONTENT for both sides. setBannerPosition must install these very params on
		// the network container and keep it under bannerRoot.
		RelativeLayout.LayoutParams moved = new RelativeLayout.LayoutParams(-2, -2);
		moved.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		SDK.setBannerPosition(act, moved);
		assertSame(moved, AdController.bannerContainer.getLayoutParams());
		assertSame(AdController.bannerRoot, AdController.bannerContainer.getParent());
	}

	@Test
	public void bannerShowsTheSelfPromoUntilANetworkBannerLoads() throws Exception {
		appData();
		params("banner_ad=admob=1");
		GameApplication.getInstance().getConfiguration().load(); // the start time
		SDK.adRequestBanner(act, AdBannerType.CENTER_BOTTOM);
		for (long start = System.currentTimeMillis(); System.currentTimeMillis() == start;)
			Thread.yield(); // the refresh wants time past the start
		SDK.initForActivitys();
		for (int i = 0; i < 10; i++) { // one app of the two is installed: never shown
			AdController.checkBannerRefresh(act);
			assertTrue(has(AdController.selfBanner, "Promo"));
		}
		assertSame(AdController.selfBanner, AdController.selfBannerContainer.getChildAt(0));
		assertEquals(View.VISIBLE, AdController.selfBannerContainer.getVisibility());

		// Adding an admob banner id lets the network banner load. It then takes over: its
		// container shows and the self-promo container goes GONE.
		params("banner_ad=admob=1", "ad_ids=admob_banner=b");
		SDK.initForActivitys();
		AdController.checkBannerRefresh(act);
		assertSame(AdController.admobBanner, AdController.bannerContainer.getChildAt(0));
		assertEquals(View.VISIBLE, AdController.bannerContainer.getVisibility());
		assertEquals(View.GONE, AdController.selfBannerContainer.getVisibility());
	}

	@Test
	public void gameAdShowsOnePerPairFromThePickedNetworkOrTheSelfAd() throws Exception {
		appData();
		params("game_ad=admob=1", "ad_ids=admob_full=x");
		SDK.initForActivitys();
		// Kept to watch its loaded flag across the shows below.
		AdmobInterstitial admob = AdController.admobInterstitial;
		AdSettings settings = GameApplication.getInstance().getConfiguration();
		// Across the next three shows the ad is used, kept, then used again, while the shown flag
		// goes 1 then 0, so every other call shows an ad.
		SDK.showGameAd(act, 0);
		assertFalse(admob.isAdLoaded()); // shown: the stand-in used it up
		assertEquals(1, settings.getShownFlag());
		shadowOf(Looper.getMainLooper()).idle(); // its close loads the next
		assertTrue(admob.isAdLoaded());
		SDK.showGameAd(act, 1);
		assertTrue(admob.isAdLoaded());
		assertEquals(0, settings.getShownFlag());
		SDK.showGameAd(act, 1);
		assertFalse(admob.isAdLoaded());

		// Lets admob reload, so the next show has an ad to use.
		shadowOf(Looper.getMainLooper()).idle();
		// Facebook is the weighted pick almost every time, yet the assertion shows the ad served
		// from admob as the fallback.
		params("game_ad=facebook" + PICKED + "admob=1", "ad_ids=admob_full=x");
		SDK.showGameAd(act, 0);
		assertFalse(admob.isAdLoaded());

		// With only self weighted, the game ad is the splash dialog.
		params("game_ad=self=1");
		SDK.showGameAd(act, 0);
		assertTrue(shown() instanceof SplashDialog);
	}

	@Test
	public void fullScreenShowsTheCachedSplashUntilItsExpireDay() throws Exception {
		appData();
		SimpleDateFormat day = new SimpleDateFormat("yyMMdd");
		// Expiry days are yyMMdd strings. Yesterday's (now minus 86400000 ms, one day) means
		// expired, so nothing shows. Today's still counts, so the splash shows and logs
		// op_launch0.
		AdConfig.expireDate = day.format(new Date(System.currentTimeMillis() - 86400000L));
		SDK.showFullScreen(act);
		assertNull(shown());

		AdConfig.expireDate = day.format(new Date());
		SDK.showFullScreen(act);
		assertTrue(shown() instanceof SplashDialog);
		assertTrue(MobclickAgent.recorded.contains("onEvent:op_launch0"));
	}

	@Test
	public void welcomeBarOfTheStartIntentGoesOutThenItsAdShows() throws Exception {
		appData();
		// The img and action extras make showFullScreen lay the welcome bar over the decor view
		// first, with no dialog yet.
		act.getIntent().putExtra("img", "http://localhost/img/s.png").putExtra("action", "u");
		SDK.showFullScreen(act);
		assertSame(act.getWindow().getDecorView(), AdController.splashLayout.getParent());
		assertNull(shown());
		// Polls up to 200 times, sleeping 50 ms and advancing the looper clock by the same step,
		// until the bar has left its parent.
		for (int i = 0; i < 200 && AdController.splashLayout.getParent() != null; i++) {
			Thread.sleep(50); // the bar stands a few seconds, then its animation runs
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertNull(AdController.splashLayout.getParent());
		assertTrue(shown() instanceof SplashDialog);
	}

	@Test
	public void adOrderFollowsNgsorderAndSelfstyleRollsTheSplashStyle() throws Exception {
		// Trace: with before:2|0:1 the order is 0 until two game ads are counted, then 1.
		// Switching to after:3|1:0 keeps that count of two, giving 1, and 0 after the third. A
		// non-numeric count or order, or missing parts, falls back to 0.
		params("ad_ctrl=ngsorder=before:2|0:1");
		assertEquals(0, AdController.getAdOrder(act));
		AdController.showGameAd(act, 1);
		AdController.showGameAd(act, 1);
		assertEquals(1, AdController.getAdOrder(act));
		params("ad_ctrl=ngsorder=after:3|1:0");
		assertEquals(1, AdController.getAdOrder(act));
		AdController.showGameAd(act, 1);
		assertEquals(0, AdController.getAdOrder(act));
		for (String bad : new String[] { "after:x", "after:1|y:1", "after" }) {
			params("ad_ctrl=ngsorder=" + bad);
			assertEquals(bad, 0, AdController.getAdOrder(act));
		}

		appData();
		// selfstyle 1|0 turns the full screen into an AlertDialog, while 0|1 or an unparsable
		// value gives the SplashDialog.
		params("op_ctrl=selfstyle=1|0");
		SDK.showFullScreen(act);
		assertTrue(shown() instanceof AlertDialog);
		for (String style : new String[] { "0|1", "x" }) {
			// Dismissed first so that shown() can only report the new dialog.
			shown().dismiss();
			params("op_ctrl=selfstyle=" + style);
			SDK.showFullScreen(act);
			assertTrue(style, shown() instanceof SplashDialog);
		}
	}

	@Test
	public void fallbackTriesHigherWeightsFirstSkipsUnloadedAndEndsAtSelf() throws Exception {
		appData();
		// Weights rank the fallbacks as inmobi 5, facebook 3, admob 2. Facebook has its switch and
		// id, so it serves the first show, and admob the second. No idle runs between the shows,
		// so neither reloads and the third ends at the self splash.
		params("game_ad=chartboost" + PICKED + "admob=2;facebook=3;inmobi=5", "sdk_ctrl=facebook=on",
				"ad_ids=admob_full=x;facebook_full=y");
		SDK.initForActivitys();
		SDK.showGameAd(act, 0); // chartboost is off, inmobi has no ad
		assertFalse(AdController.facebookInterstitial.isAdLoaded());
		assertTrue(AdController.admobInterstitial.isAdLoaded());
		SDK.showGameAd(act, 0);
		assertFalse(AdController.admobInterstitial.isAdLoaded());
		SDK.showGameAd(act, 0);
		assertTrue(shown() instanceof SplashDialog);
	}
}
