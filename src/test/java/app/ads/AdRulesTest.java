/*
 * Checks two rules under Robolectric: how ScreenAdConfig sorts a screen into an ad size band and
 * sets its tablet, landscape and QVGA flags from the qualifiers, and how PagerScrollView snaps
 * after a drag. band sets the qualifiers, initializes ScreenAdConfig from a new activity and
 * compares all four results. swipe fakes a drag by scrolling between a down and an up event, with
 * the sleep setting the drag's duration.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: the screen's ad size bands and the pager's snapping. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

	@Test
	public void screenBandsGoByDpWidthAndTabletsAreOverSevenInches() throws Exception {
		band("w360dp-h640dp-xxhdpi", AdSizeUnit.ADSIZE_UNIT_320, false, false, false);
		band("w672dp-h896dp-mdpi", AdSizeUnit.ADSIZE_UNIT_468, false, false, false); // 7.0 in
		// 1024 by 768 dp at mdpi is 8 inches across and landscape, so it is a tablet on the 728
		// unit.
		band("w1024dp-h768dp-mdpi", AdSizeUnit.ADSIZE_UNIT_728, true, true, false);
		// 240 by 320 dp at mdpi is the QVGA screen, still on the 320 unit.
		band("w240dp-h320dp-mdpi", AdSizeUnit.ADSIZE_UNIT_320, false, false, true);
		// Clears the static flag the last band set, so it does not carry into other tests.
		TestSupport.setStatic(ScreenAdConfig.class, "isQvga", false);
	}

	@Test
	public void pagerSnapsToTheNearestPageOrTurnsOnAHalfPageDragOrAFlingWithinItsPages() throws Exception {
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-xhdpi"); // a wide page leaves a fling ~470 ms
		PagerScrollView pager = new PagerScrollView(RuntimeEnvironment.getApplication());
		int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; i < 3; i++)
			pager.addView(new View(pager.getContext()));
		// Laid out at exactly the screen width, the page width that the half-page and fling checks
		// are measured against.
		pager.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
		pager.layout(0, 0, width, 100);
		List<Integer> pages = new ArrayList<>();
		pager.setOnPageChangedListener(pages::add);
		int drag = width / 2 - 10; // under half a page
		swipe(pager, 0, drag, width); // slow: back
		swipe(pager, 0, drag + 20, width); // slow, over half a page: next
		swipe(pager, width, width + drag, 0); // fling: next
		swipe(pager, width - 20, width - 20 - drag, 0); // starts nearest page 1, flings back
		swipe(pager, 20, 0, 0); // flings back on the first page: stays
		swipe(pager, 2 * width - 20, 2 * width, 0); // flings on past the last page: stays
		// At 480 dp and xhdpi the width is 960 px, so the slow drags are 470 and 490 px against a
		// 480 px half page. The listener fires after every swipe, even when the page stays, hence
		// the repeated 0.
		assertEquals(Arrays.asList(0, 1, 2, 0, 0, 2), pages);
	}

	static void band(String qualifiers, AdSizeUnit unit, boolean tablet, boolean landscape, boolean qvga) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// The activity is built under the new qualifiers, and initialize reads its metrics from
		// it.
		ScreenAdConfig.initialize(Robolectric.setupActivity(Activity.class));
		assertEquals(qualifiers, unit, ScreenAdConfig.getAdSizeUnit());
		assertEquals(qualifiers, Arrays.asList(tablet, landscape, qvga),
				Arrays.asList(ScreenAdConfig.isTablet, ScreenAdConfig.isLandscape(), ScreenAdConfig.isQvgaScreen()));
	}

	/** Down at scroll x from, drag to x to, up after at least ms milliseconds. */
	static void swipe(PagerScrollView pager, int from, int to, long ms) throws InterruptedException {
		pager.scrollTo(from, 0);
		// Both events sit at 0,0, so only the scrollTo offsets and the time between the events
		// vary.
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		pager.scrollTo(to, 0);
		// A ms of 0 makes a fling; a page width in ms makes the drag slow.
		Thread.sleep(ms);
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
