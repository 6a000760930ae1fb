/*
 * Application subclass that keeps a static reference to itself, set in onCreate, owns the
 * AdSettings instance and picks ad networks by weight. currentGameAd uses AdConfig.adWeights,
 * while currentBannerAd reads the banner_ad online parameter on each call; both go through pick.
 */
package com.evnetia.star;

import android.app.Application;

import com.umeng.analytics.game.UMGameAgent;

import app.ads.AdConfig;
import app.ads.AdSettings;
import app.ads.AdWeight;
import app.ads.ConfigParser;

import java.util.List;
import java.util.Random;

/**
 * The application base: the persisted settings and the weighted choice of the ad networks.
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	private static final Random random = new Random();

	public AdSettings configuration;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null before this line runs.
		instance = this;
		configuration = new AdSettings(this);
	}

	public AdSettings getConfiguration() {
		return configuration;
	}

	/** The network for the next game ad, picked by the game_ad weights; null when none. */
	public String currentGameAd() {
		return pick(AdConfig.adWeights);
	}

	/** The banner networks and their weights, from the online parameter banner_ad. */
	public List<AdWeight> getBannerAdList() {
		// Parsed again on every call, so a refreshed online parameter takes effect at once.
		return AdConfig.weights(ConfigParser.parse(UMGameAgent.getConfigParams(this, "banner_ad")));
	}

	public String currentBannerAd() {
		return pick(getBannerAdList());
	}

	public void initUmeng(Application app) {
		UMGameAgent.init(app);
		// AdController.init refreshed the online parameters just before
		AdConfig.update(app);
	}

	/** A weighted random name among the entries of positive weight; null when there is none. */
	private static String pick(List<AdWeight> list) {
		int total = 0;
		for (AdWeight item : list)
			if (item.weight > 0)
				total += item.weight;
		if (total == 0)
			return null;
		// Example: weights a=2, b=0, c=3 give a total of 5; roll 3 minus 2 at a leaves 1, b is
		// skipped, then minus 3 at c leaves -2, so c is returned; rolls 0 and 1 pick a.
		int roll = random.nextInt(total);
		for (AdWeight item : list)
			if (item.weight > 0 && (roll -= item.weight) < 0)
				return item.name;
		return null;
	}
}
