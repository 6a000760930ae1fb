/*
 * Drives two AdMob mediation adapters and records every listener callback into the events list,
 * checking which callbacks arrive and in what order. The InMobi banner reports failure while no
 * InMobi app id is configured, and hands over an InmobiBanner view once the online parameter
 * supplies one. The MobileCore interstitial listener hears nothing until init is given a hash; it
 * then hears received, and showing reports present then dismiss.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.common.event.ImBanner;
import com.common.plugin.MCAdMobPlugin;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdConfig;
import app.ads.InmobiBanner;
import app.ads.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {

	/**
	 * JUnit makes a new instance for each test method, so each test starts with an empty list; the
	 * assertions compare whole lists, so an extra or repeated callback fails them.
	 */
	private final List<Object> events = new ArrayList<Object>();

	@Test
	public void inmobiBannerResultReachesTheMediationListener() throws Exception {
		TestSupport.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomEventBannerListener listener = new CustomEventBannerListener() {
			public void onReceivedAd(View view) {
				events.add(view);
			}

			public void onFailedToReceiveAd() {
				events.add("failed");
			}

			public void onDismissScreen() {
				events.add("dismissed");
			}
		};

		// After reset there is no inmobi_app id, so the request fails before returning, giving
		// exactly one failed event.
		new ImBanner().requestBannerAd(listener, activity, null, null, null, null, null);
		assertEquals(Arrays.asList("failed"), events);

		// Cleared so the second request is checked on its own.
		events.clear();
		TestSupport.params("ad_ids=inmobi_app=app1");
		// AdConfig.update rereads the parameters that params just served, before the second
		// request is made.
		AdConfig.update(RuntimeEnvironment.getApplication());
		new ImBanner().requestBannerAd(listener, activity, null, null, null, null, null);
		assertEquals(1, events.size());
		assertTrue(events.get(0) instanceof InmobiBanner);
	}

	@Test
	public void mobileCoreInterstitialIsReportedReadyShownAndDismissed() {
		// This test does not call TestSupport.reset; the leftover MobileCore offer is dropped on
		// the next line instead.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MobileCore.showInterstitial(activity, type -> { }); // drops an offer an earlier test left
		// init with a null hash leaves no offer ready, so the request below gets no callback at
		// all.
		MCAdMobPlugin.init(activity, null, LOG_TYPE.PRODUCTION, AD_UNITS.INTERSTITIAL, AD_UNITS.STICKEEZ);
		MCAdMobPlugin plugin = new MCAdMobPlugin();
		plugin.requestInterstitialAd(new CustomEventInterstitialListener() {
			public void onReceivedAd() {
				events.add("received");
			}

			public void onFailedToReceiveAd() {
				events.add("failed");
			}

			public void onPresentScreen() {
				events.add("present");
			}

			public void onDismissScreen() {
				events.add("dismiss");
			}
		}, activity, null, null, null, null);
		assertEquals(Arrays.asList(), events);

		// A second init, this time with a hash, makes the offer ready, and the pending request
		// hears received before init returns.
		MCAdMobPlugin.init(activity, "hash", LOG_TYPE.PRODUCTION, AD_UNITS.INTERSTITIAL, AD_UNITS.STICKEEZ);
		assertEquals(Arrays.asList("received"), events);
		// Showing uses up the offer and reports present and then dismiss, both before
		// showInterstitial returns.
		plugin.showInterstitial();
		assertEquals(Arrays.asList("received", "present", "dismiss"), events);
	}
}
