/*
 * Runs MainActivity through its lifecycle under Robolectric, then checks that AdController points
 * at it, that the banner layer is attached directly to the window's decor view with two children,
 * and that MobclickAgent's recorded calls include onResume.
 */
package com.valroren.buzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdController;
import app.ads.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs before each test; the AdController fields checked below are static, so they outlive any
	 * one activity.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void startBringsUpTheGameViewTheBannerLayerAndTheSdk() {
		// setup() drives the activity through create, start and resume, so resume-time work has
		// already run.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertSame(activity, AdController.currentActivity);
		assertNotNull(activity.findViewById(android.R.id.content));
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The banner layer's parent is the decor view itself, not the content view.
		assertSame(decor, AdController.bannerRoot.getParent());
		// An exact count, so adding any view to the banner layer breaks this check.
		assertEquals(2, AdController.bannerRoot.getChildCount());
		assertTrue(MobclickAgent.recorded.contains("onResume"));
	}
}
