/*
 * Drives each job of the SDK facade against a fresh Robolectric activity: the exit and more-games
 * dialogs, the opt icon, video ads by weight, StickeeZ, MainActivity's back key and lifecycle,
 * Umeng analytics calls and share intents. Static state is cleared before each test by
 * TestSupport.reset. data() supplies app listings by writing a zip that the application rereads.
 * TestSupport.params sets the server switches; some take effect only once AdConfig.update runs.
 * Dialogs and texts are found by walking the view tree with views(), and clicks go through exact
 * text matches.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.star.GameApplication;
import com.evnetia.star.SDK;
import com.umeng.analytics.MobclickAgent;
import com.valroren.buzzle.MainActivity;
import com.valroren.core.GameEnvHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The SDK facade's jobs, one test each. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
	/** Categories in data order (not alphabetical); the game's own package counts as installed. */
	static final String DATA = "\"Puzzle\":[" + app("p.a") + "," + app("com.valroren.buzzle") + "],\"Arcade\":["
			+ app("p.b") + "],\"Own\":[" + app("com.valroren.buzzle") + "]";

	Activity act;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		act = Robolectric.setupActivity(Activity.class);
	}

	@Test
	public void exitDialogTellsExitClosesOnCancelAndOpensMoreGames() throws Exception {
		data();
		int[] exits = { 0 };
		// The listener counts exit callbacks, so clicking Exit must run it exactly once.
		SDK.exit(act, () -> exits[0]++);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
		click(dialog, "Exit");
		assertEquals(1, exits[0]);
		// A second call while the dialog is up reuses the same dialog. After Cancel dismisses it,
		// the next call builds a new one.
		SDK.exit(act, null);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		click(dialog, "Cancel");
		assertFalse(dialog.isShowing());
		SDK.exit(act, null);
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again != dialog && again.isShowing());
		// More closes the exit dialog and opens the more-games SelfDialog.
		click(again, "More");
		assertFalse(again.isShowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof SelfDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void moreGamesShowOneTabPerCategoryOfAppsNotInstalled() throws Exception {
		// With no app data there is nothing to show, so no dialog is created.
		assertFalse(SDK.canShowMoreGames());
		SDK.showMoreGames(act);
		assertNull(ShadowDialog.getLatestDialog());
		data();
		assertTrue(SDK.canShowMoreGames());
		SDK.showMoreGames(act);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SelfDialog && dialog.isShowing());
		List<String> tabs = new ArrayList<>();
		for (TabView tab : views(dialog.getWindow().getDecorView(), TabView.class))
			tabs.add(tab.getText().toString());
		// Tabs keep data order. Own is dropped because its only app is the game's own installed
		// package. Puzzle keeps just p.a, which is why the first list holds one item.
		assertEquals(Arrays.asList("Puzzle", "Arcade"), tabs);
		ListView first = views(dialog.getWindow().getDecorView(), ListView.class).get(0);
		assertEquals(1, first.getAdapter().getCount());
	}

	@Test
	public void optIconShowsAnAppFromTheDataHidesAndShowsAgainUnlessSwitchedOff() throws Exception {
		// Before the data arrives the icon can't show, though addOptIcon may still be called.
		SDK.onCreate(act);
		assertFalse(SDK.isShowOptIcon(act));
		SDK.addOptIcon(act);
		data();
		// Running the refresh task directly places one icon from the data in a layer over the
		// decor view.
		new IconRefreshTask(act).run();
		assertSame(act.getWindow().getDecorView(), AdController.iconLayer.getParent());
		assertEquals(1, AdController.iconContainer.getChildCount());
		SDK.hiddenOptIcon();
		// The hide is posted, so the looper is idled before checking; the show takes effect at
		// once.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, AdController.iconLayer.getVisibility());
		SDK.showOptIcon(act);
		assertEquals(View.VISIBLE, AdController.iconLayer.getVisibility());
		assertTrue(SDK.isShowOptIcon(act));
		// selficon=0 switches the icon off immediately, without AdConfig.update.
		TestSupport.params("op_ctrl=selficon=0");
		assertFalse(SDK.isShowOptIcon(act));
	}

	@Test
	public void videosPlayOnVungleAndUnityByTheirWeights() throws Exception {
		// Both networks are on with ids, and video_ctrl weights vungle 0 and unity 1.
		TestSupport.params("sdk_ctrl=vungle=on;unity=on", "ad_ids=vungle=v;unity=u", "video_ctrl=vungle=0;unity=1");
		AdConfig.update(act);
		VungleVideoAd.getInstance().start(act);
		UnityVideoAd.start(act);
		assertTrue(SDK.isVideoAdAvailable() && SDK.canPlayVideo());
		SDK.playVideo(act); // both ready: the weights (vungle 0) pick Unity
		assertFalse(UnityVideoAd.isReady());
		assertTrue(SDK.isVideoAdAvailable());
		SDK.playVideo(act); // Vungle alone is ready
		// Once Vungle has played as well, canPlayVideo is false until an ad is started again.
		assertFalse(SDK.canPlayVideo());
		VungleVideoAd.getInstance().start(act);
		// showVideoAd plays the restarted Vungle ad and leaves none available.
		SDK.showVideoAd();
		assertFalse(SDK.isVideoAdAvailable());
		UnityVideoAd.start(act);
		TestSupport.params("sdk_ctrl=unity=on"); // no video_ctrl weights
		assertFalse(SDK.canPlayVideo());
	}

	@Test
	public void stickeezShowsThroughMobileCoreWhenSwitchedOn() throws Exception {
		// Switched on in the parameters, StickeeZ shows only after AdConfig.update applies them.
		TestSupport.params("sdk_ctrl=mobilecore=on", "ad_conf=stickeez=on");
		SDK.onCreate(act);
		SDK.showStickeeZ(act);
		assertFalse(hasText(act, "StickeeZ"));
		AdConfig.update(act);
		SDK.showStickeeZ(act);
		assertTrue(hasText(act, "StickeeZ"));
	}

	@Test
	public void backKeyOpensTheExitDialogAndLifecycleReachesTheSdks() throws Exception {
		TestSupport.params("sdk_ctrl=chartboost=on");
		ActivityController<MainActivity> main = main();
		// Pressing back ends in the exit dialog rather than closing the activity.
		main.get().onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog && ShadowDialog.getLatestDialog().isShowing());
		// Pausing, stopping and destroying must reach Umeng's onPause and clear
		// AdConfig.initialized.
		main.pause().stop().destroy();
		assertTrue(MobclickAgent.recorded.containsAll(Arrays.asList("onResume", "onPause")));
		assertFalse(AdConfig.initialized);
	}

	@Test
	public void analyticsCallsReachUmengWithTheirArguments() {
		// Numbers reach Umeng in the facade's parameter types: pay(1.5, 2, 3) records 1.5,2.0,3,
		// and the int counts stay ints.
		SDK.startLevel("1");
		SDK.finishLevel("2");
		SDK.failLevel("3");
		SDK.pay(1.5, 2, 3);
		SDK.pay(4, "gem", 5, 0.5, 6);
		SDK.bonus(7, 8);
		SDK.buy("b", 9, 1.25);
		SDK.use("u", 10, 2.5);
		assertEquals(Arrays.asList("startLevel:1", "finishLevel:2", "failLevel:3", "pay:1.5,2.0,3", "pay:4.0,gem,5,0.5,6",
				"bonus:7.0,8", "buy:b,9,1.25", "use:u,10,2.5"), MobclickAgent.recorded);
	}

	@Test
	public void shareStartsAChooserWithTheTextAndTheCapture() throws Exception {
		MainActivity main = main().get();
		// No capture file exists yet, so the share carries text only, with no stream.
		SDK.shareFinishGame(main, "won");
		Intent send = sent(main);
		assertEquals("won", send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Creating the file at GameEnvHandler's capture path makes later shares attach it as
		// EXTRA_STREAM.
		assertTrue(new File(GameEnvHandler.getCaptureImgPath()).createNewFile());
		SDK.share(main, "gem", "got");
		send = sent(main);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*gem.*got.*"));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		SDK.shareScoreInLevel(main, "4", "120", "go");
		assertTrue(sent(main).getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*4.*120.*go.*"));
	}

	static String app(String pkg) {
		return "{\"packageName\":\"" + pkg + "\",\"iconUrl\":\"i.png\"}";
	}

	/** Writes DATA as the app's zipdata.zip and lets the application read it again. */
	static void data() throws Exception {
		GameApplication app = GameApplication.getInstance();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(app.getFileStreamPath("zipdata.zip")))) {
			zip.putNextEntry(new ZipEntry("data.json"));
			zip.write(("{\"apps\":{" + DATA + "}}").getBytes("UTF-8"));
		}
		// onCreate rereads the zip. The wait, up to about 10 s, ends once app data is non-empty
		// and does not fail otherwise.
		app.onCreate();
		for (int i = 0; i < 1000 && app.getAppData().isEmpty(); i++)
			Thread.sleep(10);
	}

	/** MainActivity started, without the ad load thread and its timers. */
	static ActivityController<MainActivity> main() {
		AdController.adLoadStarted = true;
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Takes the next started activity, checks that it is a chooser, and returns the ACTION_SEND
	 * intent inside; each call consumes one started activity.
	 */
	static Intent sent(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	/**
	 * Clicks every TextView whose text matches exactly; with no match nothing is clicked.
	 */
	static void click(Dialog dialog, String text) {
		for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class))
			if (text.contentEquals(view.getText()))
				view.performClick();
	}

	static boolean hasText(Activity activity, String text) {
		for (TextView view : views(activity.getWindow().getDecorView(), TextView.class))
			if (text.contentEquals(view.getText()))
				return true;
		return false;
	}

	/**
	 * Depth first with parents before children, and the root itself is included when it matches.
	 */
	static <T> List<T> views(View view, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(view))
			found.add(type.cast(view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			found.addAll(views(((ViewGroup) view).getChildAt(i), type));
		return found;
	}
}
