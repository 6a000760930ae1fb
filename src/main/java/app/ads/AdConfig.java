package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static ad settings. The ids, weights and switches come from the online parameters (see README)
 * once update has read them; configReady marks that.
 */
public class AdConfig {
	public static boolean initialized = false;
	public static boolean configReady = false;
	public static boolean bannerLayoutCreated = false;
	public static boolean mobileCoreListenerEnabled = false;
	public static boolean useSmartBanner = false;
	public static boolean selfEnabled = true;

	public static int gameAdTimes = 0;
	public static int mqRefresh = 30;
	/** Least time between two posted notifications, from ad_ctrl's ad_delay (seconds). */
	public static long adDelayMs = 8 * 3600 * 1000;
	/** Time after the start before the banner refresh shows a banner. */
	public static long bannerRefreshInterval = 0;

	/** "0" no self banner, "1" animated, "3" always a single app, others plain. */
	public static String bannerMode = "1";
	public static String exitType = "0";
	public static String splashType = "1";
	/** yyMMdd; the self splash stops showing after this day. Empty: no expiry. */
	public static String expireDate = null;

	public static String admobBannerId = null;
	public static String admobUnitId = null;
	public static String facebookBannerId = null;
	public static String facebookPlacementId = null;
	public static String inmobiAppId = null;
	public static String inmobiPlacementId = null;
	public static String mqAppId = null;
	public static String mqPosId = null;
	public static String mqInterstitialPosId = null;
	public static String vungleAppId = null;
	public static String unityGameId = null;
	/** Chartboost app id and signature. */
	public static String[] chartboostIds = null;

	/** Game-ad networks and their weights, in the parameter's order. */
	public static List<AdWeight> adWeights = new ArrayList<AdWeight>();
	/** Which network the n-th game ad must come from, e.g. 3 -> "vungle". */
	public static Map<Integer, String> adSequence = new HashMap<Integer, String>();

	public static void update(Context context) {
		Map<String, String> ids = params(context, "ad_ids");
		admobBannerId = ids.get("admob_banner");
		admobUnitId = ids.get("admob_full");
		facebookBannerId = ids.get("facebook_banner");
		facebookPlacementId = ids.get("facebook_full");
		inmobiAppId = ids.get("inmobi_app");
		inmobiPlacementId = ids.get("inmobi_full");
		mqAppId = ids.get("mq_app");
		mqPosId = ids.get("mq_banner");
		mqInterstitialPosId = ids.get("mq_full");
		vungleAppId = ids.get("vungle");
		unityGameId = ids.get("unity");
		String chartboost = ids.get("chartboost");
		chartboostIds = TextUtils.isEmpty(chartboost) ? null : chartboost.split("\\|");

		adWeights = weights(params(context, "game_ad"));
		Map<Integer, String> sequence = new HashMap<Integer, String>();
		for (Map.Entry<String, String> slot : params(context, "ad_seq").entrySet()) {
			try {
				sequence.put(Integer.parseInt(slot.getKey()), slot.getValue());
			} catch (NumberFormatException e) {
			}
		}
		adSequence = sequence;

		Map<String, String> conf = params(context, "ad_conf");
		bannerMode = valueOf(conf, "banner_mode", bannerMode);
		exitType = valueOf(conf, "exit_type", exitType);
		splashType = valueOf(conf, "splash_type", splashType);
		expireDate = valueOf(conf, "expire", expireDate);
		selfEnabled = !"off".equalsIgnoreCase(conf.get("self"));
		useSmartBanner = "on".equalsIgnoreCase(conf.get("smart_banner"));
		mobileCoreListenerEnabled = "on".equalsIgnoreCase(conf.get("stickeez"));
		try {
			bannerRefreshInterval = Long.parseLong(valueOf(conf, "banner_delay", "0")) * 1000;
			mqRefresh = Integer.parseInt(valueOf(conf, "mq_refresh", "" + mqRefresh));
		} catch (NumberFormatException e) {
		}
		AppConfig.getInstance().exitUrl = conf.get("exit_url");
		AppConfig.getInstance().exitAppId = conf.get("exit_app");
		configReady = true;
	}

	/** "name=weight" pairs as weights; entries without a whole-number weight are left out. */
	public static List<AdWeight> weights(Map<String, String> map) {
		List<AdWeight> list = new ArrayList<AdWeight>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			try {
				list.add(new AdWeight(entry.getKey(), Integer.parseInt(entry.getValue())));
			} catch (NumberFormatException e) {
			}
		}
		return list;
	}

	static Map<String, String> params(Context context, String key) {
		return ConfigParser.parse(UMGameAgent.getConfigParams(context, key));
	}

	private static String valueOf(Map<String, String> map, String key, String fallback) {
		String value = map.get(key);
		return TextUtils.isEmpty(value) ? fallback : value;
	}
}
