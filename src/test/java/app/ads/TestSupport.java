/*
 * Resets the static state that the ad layer keeps between Robolectric tests, and serves online
 * parameters through the analytics agent's config property. params writes its lines to a temporary
 * file, points MobclickAgent.CONFIG_PROPERTY at that file and then has UMGameAgent reload. reset
 * first calls params() with no lines, so the later AdConfig.update reads an empty parameter set.
 * The fields that reset assigns directly are ones visible from this package; the others go through
 * setStatic by reflection.
 */
package app.ads;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared by the tests. Robolectric keeps static fields from one test to the next, so each test
 * that goes through the ad layer starts with reset().
 */
public class TestSupport {

	/** Serves the lines ("key=k=v;k=v") as the online parameters, through the stand-in's setting. */
	public static void params(String... lines) throws IOException {
		// Each call makes a new temporary file, deleted when the JVM exits. With no lines the file
		// is written empty, and that is how reset clears the parameters.
		File file = File.createTempFile("online", ".properties");
		file.deleteOnExit();
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		// The property must be set before updateOnlineConfig so that the reload reads this file.
		// The lines are joined with newlines, one parameter per line.
		System.setProperty(MobclickAgent.CONFIG_PROPERTY, file.getPath());
		UMGameAgent.updateOnlineConfig(RuntimeEnvironment.getApplication());
	}

	/** Clears the ad layer's static state and the online parameters. */
	public static void reset() throws Exception {
		params();
		// The default handler is process-wide and outlives a test, so it is cleared here;
		// GameEventsTest then sees the handler that starting the activity installs.
		Thread.setDefaultUncaughtExceptionHandler(null);
		MobclickAgent.recorded.clear();
		AdConfig.initialized = false;
		AdConfig.configReady = false;
		AdConfig.bannerLayoutCreated = false;
		AdConfig.gameAdTimes = 0;
		AdConfig.bannerMode = "1";
		AdConfig.exitType = "0";
		AdConfig.splashType = "1";
		AdConfig.expireDate = null;
		AdConfig.adWeights = new ArrayList<AdWeight>();
		AdConfig.adSequence = new HashMap<Integer, String>();
		// This runs after the AdConfig fields are back to their defaults and after params()
		// emptied the parameters, so it rereads from a clean start.
		AdConfig.update(RuntimeEnvironment.getApplication());
		AdController.currentActivity = null;
		AdController.lastAdTime = -1;
		AdController.currentBannerName = null;
		AdController.bannerRoot = AdController.bannerContainer = AdController.selfBannerContainer = null;
		AdController.iconLayer = AdController.iconContainer = AdController.splashLayout = null;
		AdController.splashView = null;
		AdController.admobBanner = null;
		AdController.facebookBanner = null;
		AdController.mqBanner = null;
		AdController.inmobiBanner = null;
		AdController.selfBanner = null;
		AdController.admobInterstitial = null;
		AdController.facebookInterstitial = null;
		AdController.inmobiInterstitial = null;
		AdController.mqInterstitial = null;
		AdController.chartboostAd = null;
		AdController.currentSplash = null;
		AdController.adCount = AdController.adRetryCount = AdController.adOrderIndex = AdController.adTypeIndex = 0;
		AdController.bannerIndex = AdController.videoIndex = AdController.iconIndex = 0;
		AdController.exitIndex = AdController.splashIndex = 0;
		AdController.adLoadStarted = false;
		AdController.bannerInitialized = false;
		AdController.exitDialogShown = false;
		AdController.setAdShowing(false);
		// These fields are written with setStatic rather than by assignment. Nulling the
		// AdServerManager instance makes the next use build a new one.
		setStatic(AdController.class, "showCount", 0);
		setStatic(AdController.class, "gameAdName", null);
		setStatic(AdServerManager.class, "instance", null);
	}

	/**
	 * getDeclaredField finds only fields declared by this type, not inherited ones, and throws
	 * NoSuchFieldException for a wrong name. field.set takes a null target because the field is
	 * static, and a primitive int field accepts the boxed 0 by unboxing.
	 */
	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
