/*
 * Static hub that connects ad networks to an Android activity. It records the current activity,
 * builds banner and icon overlays on the window's decor view, loads interstitials, banners and
 * videos, and picks which one to show from remote config. Nearly all state is static, so one
 * activity is served at a time and later calls read objects that earlier calls created. init must
 * run first, because it sets currentActivity, which most methods dereference, and it starts banner
 * loading. Config comes from UMGameAgent parameters parsed by ConfigParser into key-value maps,
 * with defaults when a key is missing or unparseable.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.common.plugin.MCAdMobPlugin;
import com.ironsource.mobilcore.MobileCore;
import com.evnetia.star.BaseApplication;
import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

public class AdController {
	public static Activity currentActivity = null;
	public static boolean isStarted = false;
	public static boolean chartboostLoading=false;
	/**
	 * Starts at -1 as a "no ad yet" marker.
	 */
	public static long lastAdTime = -1;
	/**
	 * Name of the network whose view is in bannerContainer, or "self". The show*View methods
	 * compare against it so a banner already showing is not removed and re-added. clearAds resets
	 * it to null.
	 */
	static String currentBannerName = null;
	
	/**
	 * Holds the network banner view. Kept separate from selfBannerContainer so one can be hidden
	 * while the other is shown.
	 */
	public static RelativeLayout bannerContainer = null;  //admob | facebook | inmobi | mq views
	public static RelativeLayout selfBannerContainer=null; //self advertisement
	/**
	 * Full-window layer on the decor view that holds both banner containers. showBanner and
	 * hideBanner toggle it as a whole.
	 */
	public static RelativeLayout bannerRoot = null; 
	
	/**
	 * Created once by addStickee and then reused. A non-null value is what showIcons checks before
	 * it does anything.
	 */
	public static RelativeLayout iconLayer=null;
	public static RelativeLayout iconContainer=null;
	/**
	 * Kept so a later addStickee can cancel the previous refresh timer before starting a new one.
	 */
	private static Timer iconTimer = null;
	
	static RelativeLayout splashLayout=null;
	public static AdMobBanner admobBanner = null;
	public static FacebookBanner facebookBanner = null;
	public static MqBanner mqBanner = null;
	public static InmobiBanner inmobiBanner = null;
	public static PromoBanner selfBanner = null;
	public static Handler handler = new MainHandler();
	/**
	 * Read and written through isAdShowing and setAdShowing.
	 */
	private static boolean adShowing=false;
	static int adCount = 0;
	static int adRetryCount = 0;
	static int adOrderIndex = 0;
	static int adTypeIndex = 0;
	

	static ExitAnimation splashView=null;
	
	static int bannerIndex=0;
	static int videoIndex=0;
	static int iconIndex=0;
	static int exitIndex=0;
	static int splashIndex=0;
	

	/**
	 * Last name returned by currentGameAd. If that call throws, the previous value stays in place.
	 */
	private static String gameAdName = null;
	/**
	 * Counts showGameAd calls with order 1. getAdOrder compares it with the "before" count in the
	 * config.
	 */
	private static int showCount = 0;
	
	public static boolean adLoadStarted = false;
	public static boolean bannerInitialized = false;

	/**
	 * Re-requests any interstitial that is missing or not loaded, then posts a banner check to the
	 * UI thread. Needs currentActivity, so init must have run.
	 */
	public static void refreshAds() {

		loadInterstitials(currentActivity);
		
		refreshUi(currentActivity);

	}

	/**
	 * Positions 1 to 6 step through the corners and sides. Any other value, including 0 or
	 * more than 6, falls back to top-left.
	 */
	public static void setStickeezPosition(int stickeezPosition) {
		if (AppUtils.isNetworkEnabled("mobilecore")) {
			MobileCore.EStickeezPosition position = null;
			switch (stickeezPosition) {
			case 1:
				position = MobileCore.EStickeezPosition.TOP_LEFT;
				break;
			case 2:
				position = MobileCore.EStickeezPosition.TOP_RIGHT;
				break;
			case 3:
				position = MobileCore.EStickeezPosition.MIDDLE_LEFT;
				break;
			case 4:
				position = MobileCore.EStickeezPosition.MIDDLE_RIGHT;
				break;
			case 5:
				position = MobileCore.EStickeezPosition.BOTTOM_LEFT;
				break;
			case 6:
				position = MobileCore.EStickeezPosition.BOTTOM_RIGHT;
				break;
			default:
				position = MobileCore.EStickeezPosition.TOP_LEFT;
			}
			MobileCore.setStickeezPosition(position);
		}
	}

	/**
	 * currentActivity and ScreenAdConfig are refreshed on every call, even when setup has already
	 * run.
	 */
	public static void init(Activity act) {
		currentActivity = act;
		ScreenAdConfig.initialize(act);

		// The one-time setup below runs again only after onDestroy or onKillProcess clears
		// AdConfig.initialized.
		if (AdConfig.initialized)
			return;
		else 
			AdConfig.initialized = true;

		UMGameAgent.setSessionContinueMillis(60000);
		UMGameAgent.updateOnlineConfig(act);

		
		AppTracker.init(act);
		// The shown flag is reset to 0 at start-up, so the first order-1 showGameAd call is not
		// skipped.
		BaseApplication.getInstance().getConfiguration().load();
		BaseApplication.getInstance().getConfiguration().setShownFlag(0);

		if (AppUtils.isNetworkEnabled("mobilecore")) {
			MCAdMobPlugin.init(act, "YOUR_MOBILECORE_DEV_HASH",
					MobileCore.LOG_TYPE.PRODUCTION,
					MobileCore.AD_UNITS.INTERSTITIAL,
					MobileCore.AD_UNITS.STICKEEZ);
		}

		if (AppUtils.isNetworkEnabled("chartboost")) {
			// 初始化 Chartboost Ad
			initChartboost(act);
		}

		// startBannerLoad reads "banner_ctrl" through currentActivity, which is why
		// currentActivity is assigned at the top.
		startBannerLoad();
		handler.sendEmptyMessage(121);

	}

	/**
	 * Clears focus from the banner so it does not keep focus when the activity resumes. Exceptions
	 * from SdkLifecycle are swallowed, so a failing network does not stop the resume.
	 */
	public static void onResume(final Activity activity, int stickeezPosition) {
		if (bannerContainer != null) {
			bannerContainer.clearFocus();
			AdLogger.log("foucus", "SDK");
		}
		UMGameAgent.onResume(activity);
		try{
			SdkLifecycle.onResume(activity);
		}catch(Exception e){
		}
		if (AppUtils.isNetworkEnabled("mobilecore")) {
			AdController.setStickeezPosition(stickeezPosition);
		}
	}

	/*
	 * Icons
	 */
	public static void addStickee(Activity activity, int baseRight,
			int baseBottom) {
        // The layer is created and attached once, on the decor view of the first activity passed
        // in. Later calls add only a new icon container to it.
        if(iconLayer==null){
		iconLayer = new RelativeLayout(activity);
		android.widget.RelativeLayout.LayoutParams layerParams = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		((ViewGroup)activity.getWindow().getDecorView()).addView(iconLayer, layerParams);
        }
		
		// Each call adds a fresh container and does not remove the old one. The timer below is
		// then bound to the activity passed in this time.
		iconContainer = new RelativeLayout(activity);

		/* 添加按键容器 */
		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
				(int) (68 * ScreenAdConfig.getDensity()),
				(int) (92 * ScreenAdConfig.getDensity()));
		params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// Margins are given in dp and scaled by density. On phones the bottom margin is 50 dp
		// less. Example with density 2, baseBottom 80 and baseRight 10: on a tablet bottomMargin
		// is 160 px, on a phone (80-50)*2 = 60 px, and rightMargin is 20 px either way.
		if(ScreenAdConfig.isTablet){
			params.bottomMargin=(int) (baseBottom * ScreenAdConfig.getDensity());
			params.rightMargin=(int) (baseRight* ScreenAdConfig.getDensity());
		}else{
			params.bottomMargin=(int) ((baseBottom-50)* ScreenAdConfig.getDensity());
			params.rightMargin=(int) (baseRight* ScreenAdConfig.getDensity());

		}
		
		iconLayer.addView(iconContainer, params);
		// Each call replaces the previous timer. It runs immediately and then every 10 seconds.
		if (iconTimer != null)
			iconTimer.cancel();
		iconTimer = new Timer();
		iconTimer.scheduleAtFixedRate(new IconRefreshTask(activity), 0, 10000);

	}

	/**
	 * Init Banners
	 */
	@SuppressWarnings("deprecation")
	public static void createBannerLayout(Activity act, AdBannerType direction) {
		// After the first build, a later call only re-attaches the existing bannerRoot to the
		// given activity's window. Any exception, such as the view still having a parent, is
		// swallowed, and the containers keep the position of the first call.
		if (AdConfig.bannerLayoutCreated) {
			try {
				android.widget.RelativeLayout.LayoutParams rootParams = new android.widget.RelativeLayout.LayoutParams(
						android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
						android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
				((ViewGroup) act.getWindow().getDecorView()).addView(bannerRoot, rootParams);

			} catch (Exception e) {
			}
			return;
		} else
			AdConfig.bannerLayoutCreated = true;

		// create banner base container
		if (bannerRoot == null) {
			bannerRoot = new RelativeLayout(act);
			android.widget.RelativeLayout.LayoutParams rootParams = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);

			((ViewGroup) act.getWindow().getDecorView()).addView(bannerRoot, rootParams);
		}

		bannerContainer = new RelativeLayout(act);
		selfBannerContainer = new RelativeLayout(act);

		LayoutParams selfParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (direction == AdBannerType.CENTER_BOTTOM) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			selfParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (direction == AdBannerType.CENTER_TOP) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			selfParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (direction == AdBannerType.LEFT_BOTTOM) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (direction == AdBannerType.LEFT_TOP) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (direction == AdBannerType.RIGHT_BOTTOM) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (direction == AdBannerType.RIGHT_TOP) {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			selfParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			selfParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (direction == AdBannerType.CENTER_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (direction == AdBannerType.CENTER_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (direction == AdBannerType.LEFT_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (direction == AdBannerType.LEFT_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (direction == AdBannerType.RIGHT_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (direction == AdBannerType.RIGHT_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		bannerRoot.addView(bannerContainer, params);
		bannerRoot.addView(selfBannerContainer, selfParams);

	}

	/**
	 * Re-adding the container with new params is how it gets repositioned inside bannerRoot. This
	 * depends on createBannerLayout having built bannerContainer and bannerRoot.
	 */
	public static void setBannerLayoutParams(RelativeLayout.LayoutParams params) {
		synchronized (bannerContainer) {
			try {
				bannerRoot.removeView(bannerContainer);
				bannerRoot.addView(bannerContainer, params);
			} catch (Exception e) {
			}
		}
	}


	/***************interstitials*************************/
	public static AdmobInterstitial admobInterstitial = null;
	public static FacebookInterstitial facebookInterstitial = null;
	public static InmobiInterstitial inmobiInterstitial = null;
	public static MqInterstitial mqInterstitial = null;
	public static ChartboostAd chartboostAd = null;

	/***************interstitials ends*************************/
	
	
	
	/***************Self interstitial*************************/
	
	
	public static SplashAd currentSplash=null;
	
	/***************Self interstitial ends*************************/

	static boolean exitDialogShown = false;
	
	/**
	 * Once a dialog has been shown, later calls return at once until something clears
	 * exitDialogShown.
	 */
	public static void showExitDialog(Context context, final OnExitListener exitListener) {

		if (exitDialogShown)
			return;

		new ExitDialog(context, AdConfig.exitType, exitListener,
				new ContextMoreListener(context), new CancelListener()).show();
		exitDialogShown = true;
	}

	/**
	 * Does nothing until addStickee has created iconLayer. The view work is posted to
	 * currentActivity's UI thread, not to the act argument.
	 */
	public static void showIcons(Activity act) {
		AdLogger.log("showSelfIcons start ... ", "icons");

		if (iconLayer == null)
			return;
		
		currentActivity.runOnUiThread(new ShowViewRunnable());

	}


	/**
	 * Reads "ngsorder" from "ad_ctrl" in the form "before:N|rate0:rate1". Example
	 * "before:2|30:70": while showCount is below 2 the result is 0, because the prefix is "before"
	 * (any other prefix gives 1). After that, a random value below 100 gives 0 when it is under
	 * 30, so about 30% of calls. Missing or malformed parts, and both rates being 0 (nextInt(0)
	 * throws), fall through the catch to 0.
	 */
	public static int getAdOrder(Context context){
		Map<String, String> map = ConfigParser.parse(UMGameAgent
				.getConfigParams(context, "ad_ctrl"));

		int order = 0;
		if (map != null && map.size() > 0) {
			String str = map.get("ngsorder");

			if (!TextUtils.isEmpty(str)) {
				try {
					String[] strs = str.split("\\|");
					order = 0;
					int firstCount = 0;
					int order0Rate = 0;
					if (strs.length > 0) {
						String[] pair = strs[0].split(":");
						if (pair.length > 1) {
							firstCount = Integer.parseInt(pair[1]);

							if (showCount < firstCount) {
								return "before".equalsIgnoreCase(pair[0])?0:1;
							} else if (strs.length > 1) {
								pair = strs[1].split(":");// others
									order0Rate = Integer
											.parseInt(pair[0]);
									int order1Rate = Integer
											.parseInt(pair[1]);
									int rate = new Random()
											.nextInt(order1Rate
													+ order0Rate);
									return rate < order0Rate ? 0 : 1;
							}

						}
					}
				} catch (Exception e) {
				}
			}

		}
		return order;
	}

	
	/**
	 * Parses "rate0|rate1" into a weighted 0 or 1. Empty, short or unparseable input gives 1, a
	 * zero rate0 gives 1, and a zero rate1 gives 0. Example "1|3": the roll is taken over a total
	 * of 4 and only a roll below 1 yields 0.
	 */
	private static int roll(String rate){//return 1 | 0
		
		int order=1;
		if (!TextUtils.isEmpty(rate)) {
			
				try {
					String[] strs = rate.split("\\|");
					
					if (strs.length >=2) {
						
						int order0Rate = Integer.parseInt(strs[0]);
						int order1Rate = Integer.parseInt(strs[1]);
						
						if(order0Rate==0){
							return order;
						}
						
						if (order1Rate==0) {
							return 0;
						}
						
						int totalRate=order0Rate+order1Rate;
						int rollRate = RandomUtil.nextInt(totalRate);

						order = rollRate < order0Rate ? 0 : 1;
					}
				} catch (Exception e) {
				}
		}
		return order;
	}
	
	
	
	public static GameApplication getGameApp(){
		return GameApplication.getInstance();
	}

	/**
	 * Returns the name with the highest positive weight among adWeights that is also in keys. On a
	 * tie the earlier entry wins. If no weight above 0 matches, including when keys is empty, the
	 * result is "self", so only a null set returns null.
	 */
	private static String pickGameAd(Set<String> keys){
		if(keys==null) return null;
		String name="self";
		int maxRate=0;
		for(AdWeight weight:AdConfig.adWeights){
			if(keys.contains(weight.name)){
				if(weight.weight>maxRate){
					name=weight.name;
					maxRate=weight.weight;
				}
			}
		}
		return name;
	}
	
	
	/**
	 * On the Chinese platform only order 0 shows anything, and the alternation flag is not
	 * touched.
	 */
	public static void showGameAd(Activity act, int order) {
		
		if(PlatformInfo.getInstance().isChinese()){
			if(order==0){
				AdController.showNextGameAd(act);
			}
			return;
		}
		
		
		if (order > 1 || order < 0) {
			AdLogger.log("order is error! order=" + order, "GameAd");
			return;
		}
		
	
		
		AdSettings config=BaseApplication.getInstance().configuration;
		
		// The shown flag links a pair of calls. If the order-0 call shows an ad it sets the flag
		// to 1, so the next order-1 call skips and clears it. If getAdOrder returns 1, the order-0
		// call sets the flag to 0 and leaves the showing to the order-1 call.
		if(order==0){
			if(getAdOrder(act)==0){
				
				AdController.showNextGameAd(act);
				config.setShownFlag(1);
				
			}else{
				config.setShownFlag(0);
			}
			
		}else{
		
			if(config.getShownFlag()==0){
				AdController.showNextGameAd(act);
			}else{
				config.setShownFlag(0);
			}
			
			// counted calls with order 1, read by getAdOrder
			showCount++;
		}
	}
	
	
	public static void showNextGameAd(Activity act){
		// The counter is raised before the lookup, so the first call reads the sequence entry for
		// 1.
		AdConfig.gameAdTimes++;
		AdLogger.log("Times="+AdConfig.gameAdTimes,"Ngs Ad:");
		
		String str=AdConfig.adSequence.get(AdConfig.gameAdTimes);
		
		// A "vungle" entry plays a video in place of an interstitial only when isVideoAvailable
		// agrees. Otherwise the normal network choice below runs.
		if("vungle".equals(str)){
			if(isVideoAvailable()){
				showVideoAd(act, false);
				
				return;
			}
		}
		
		try {
			gameAdName = BaseApplication.getInstance().currentGameAd();
		} catch (Exception e) {
		}

		AdLogger.log("gameAdName=" + gameAdName, "GameAd Check");
		AdLogger.log("star show " + gameAdName, "GameAd");
		
		// A null name, for example when currentGameAd throws on the first call, means no ad is
		// shown.
		if(gameAdName==null) return;

		if("self".equals(gameAdName)){
			showSelfAd();
			loadInterstitials(act);
			return;
		}
		
		// The fallback set holds every weighted network except the one just chosen, so the
		// fallback never retries the network that was not ready.
		Set<String> fallbacks=new HashSet<String>(AdConfig.adWeights.size());
		for(AdWeight weight:AdConfig.adWeights){
			if (gameAdName.equals(weight.name))
				continue;
			fallbacks.add(weight.name);
			
		}
		
		if (gameAdName.equalsIgnoreCase("admob")) {
			if (admobInterstitial != null && admobInterstitial.isAdLoaded()) {
				admobInterstitial.show();
			} else {
				showGameAdFallback(act, fallbacks);
			}
		} else if (gameAdName.equalsIgnoreCase("mq")) {
			if(mqInterstitial != null && mqInterstitial.isAdLoaded()){
				new Thread(new PauseAndSendRunnable()).start();
			} else {
				showGameAdFallback(act, fallbacks);
			}
		} else if (gameAdName.equalsIgnoreCase("inmobi")) {
			if (AppUtils.isNetworkEnabled("inmobi")) {
				if(
					inmobiInterstitial != null && inmobiInterstitial.isAdLoaded()){
					inmobiInterstitial.show();
				} else {
					showGameAdFallback(act, fallbacks);
				}
			} else {
				showGameAdFallback(act, fallbacks);
			}
		} else if (gameAdName.equalsIgnoreCase("chartboost")) {
			if (AppUtils.isNetworkEnabled("chartboost")) {
				if(chartboostAd != null && chartboostAd.isAdLoaded()){
					chartboostAd.showInterstitial();
				} else {
					showGameAdFallback(act, fallbacks);
				}
			} else {
				showGameAdFallback(act, fallbacks);
			}
		} else if (gameAdName.equalsIgnoreCase("facebook")) {
			if (AppUtils.isNetworkEnabled("facebook")) {
				if(facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
					facebookInterstitial.show();
				} else {
					showGameAdFallback(act, fallbacks);
				}
			} else {
				showGameAdFallback(act, fallbacks);
			}
		} else if (gameAdName.equalsIgnoreCase("self")) {
			// Show Self
			showSelfAd();
		}
		
	}
	
	
	/**
	 * Walks the fallbacks by weight and removes each name that cannot be shown before picking
	 * again. Once the set is empty, pickGameAd returns "self", so the loop ends either on a shown
	 * ad or on showSelfAd. Names that match no branch are removed as well.
	 */
	private static void showGameAdFallback(Activity act, Set<String> fallbacks){
		
		String fallback=pickGameAd(fallbacks);
		
		AdLogger.log("adName=" + fallback, "GameAdName check");	
		
		while(fallback!=null){
			
			if (fallback.equalsIgnoreCase("admob")) {
				if (admobInterstitial != null && admobInterstitial.isAdLoaded()) {
					admobInterstitial.show();			
					return;
				}
			} else if (fallback.equalsIgnoreCase("mq")) {
				// Unlike the other branches, the mq branch starts its thread without checking
				// whether an mq ad is loaded, and it ends the search.
				new Thread(new MqFallbackRunnable()).start();
				return;
			} else if (fallback.equalsIgnoreCase("inmobi")) {
				if (AppUtils.isNetworkEnabled("inmobi")) {
					if(
						inmobiInterstitial != null && inmobiInterstitial.isAdLoaded()){
						
						inmobiInterstitial.show();
					
						return;
					}
				}
				
			} else if (fallback.equalsIgnoreCase("chartboost")) {
				if(
					chartboostAd != null && chartboostAd.isAdLoaded()){
					
					chartboostAd.showInterstitial();
					return;
				}
				
			} else if (fallback.equalsIgnoreCase("facebook")) {
				if(
					facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
					
					facebookInterstitial.show();
					return;
				}
			} else if (fallback.equalsIgnoreCase("self")) {
				// Show Self
				showSelfAd();
				
				return;
			}
			
			//选择fallback
			fallbacks.remove(fallback);
			fallback=pickGameAd(fallbacks);
			
			AdLogger.log("adName=" + fallback, "GameAdName back check");	
		}
	}
	
	public static void showSelfAd() {
		AdLogger.log("Star show Self!", "GameAd");
		
		// AdConfig.selfEnabled gates every self ad shown through this method.
		if(!AdConfig.selfEnabled){
			AdLogger.log("Self is Close!", "GameAd");
			return;
		}
		
		AdLogger.log("Self Show!", "GameAd");

		Map<String, String> ngsConfig = ConfigParser.parse(UMGameAgent.getConfigParams(
				currentActivity, "ngs_ctrl"));
		// Defaults to style 1 (the G7Ad path below) when "ngs_ctrl" is missing or empty.
		// "selfstyle" goes through roll, so, for example, "0|1" always picks style 0.
		int style = 1;
		if (ngsConfig != null && ngsConfig.size() > 0) {
			style = roll(ngsConfig.get("selfstyle"));

		}

		// full screen
		if (style == 0) {
			try {
				currentSplash = GameApplication.getInstance().currentSplash();
			} catch (Exception e) {
			}
			
			// Style 0 with no current splash shows nothing. A splash with an empty url falls
			// through to the G7Ad below.
			if(currentSplash==null) return;
				
			if (!TextUtils.isEmpty(currentSplash.url)) {
				G7Ad.showAlertDialog(currentActivity, currentSplash);
				// Cleared after use, so the next style-0 call fetches a fresh splash.
				currentSplash=null;
				
				return;
			}
		}

		G7Ad fscreen = new G7Ad(
				currentActivity, "2", new MoreGamesListener(), null, null);
		// The listener receives the ad instance before loadAd, so it can act on that instance once
		// the ad is ready.
		fscreen.setAdListener(new AdReadyListener(fscreen));
		fscreen.loadAd();
	}

	public static boolean isAdShowing() {
		return adShowing;
	}

	public static void setAdShowing(boolean adShowing) {
		AdController.adShowing = adShowing;
	}

	/**
	 * Runs only after getStartTime is positive and more than AdConfig.bannerRefreshInterval
	 * milliseconds have passed, and only once the banner layout exists. The chosen name routes to
	 * a per-network show method. An empty or unrecognised name leaves the banner unchanged.
	 */
	public static void checkBannerRefresh(Activity act) {
		long lastTime = GameApplication.getInstance().getConfiguration()
				.getStartTime();
		if (lastTime > 0) {
			long current = System.currentTimeMillis();
			if (current - lastTime > AdConfig.bannerRefreshInterval) {
				if (bannerRoot != null && bannerContainer != null) {
					BaseApplication app = BaseApplication.getInstance();
					String name = null;
					try {
						name = app.currentBannerAd();
					} catch (Exception e) {
					}
					AdLogger.log("Banner Name = " + name, "Check Banner");

					if (!TextUtils.isEmpty(name)) {

						if ("admob".equalsIgnoreCase(name)) {
							checkBanner(act);

						} else if ("inmobi".equalsIgnoreCase(name)) {
							showInmobiBanner(act);
						} else if ("self".equalsIgnoreCase(name)) {
							showSelfBannerView(act);
						} else if ("mq".equalsIgnoreCase(name)) {
							
							showMqBanner(act);
						
						} else if ("facebook".equalsIgnoreCase(name)) {
							showFacebookBanner(act);
						
						} 

						
					}
				}
			}

		}

	}
	
	/**
	 * Priority is admob, facebook, inmobi, then mq, taking the first one already loaded. When none
	 * is ready, the self banner is shown and admob and facebook are asked to load again for a
	 * later check.
	 */
	private static void checkBanner(Activity act){//Initial check
		AdLogger.log("start admob banner", "Check Banner");
		if (admobBanner != null && admobBanner.isAdLoaded()) {
			
			showAdmobBanner(act);

		}else if(facebookBanner!=null && facebookBanner.isAdLoaded()){
			
			showFacebookBannerView(act);
			
		}else if(inmobiBanner!=null && inmobiBanner.isAdLoaded()){
			
			showInmobiBannerView(act);
			
		}else if(mqBanner!=null && mqBanner.isAdLoaded()){
			showMqBannerView(act);
			
		}else {
			AdLogger.log("admob is not ready", "Check Banner");
			// Self is loaded just like a placeholder
			showSelfBannerView(act);
			
			
			if ( admobBanner != null
					&& !admobBanner.isAdLoaded()) {
				admobBanner.loadAd();
				
			}
			if ( facebookBanner != null
					&& !facebookBanner.isAdLoaded()) {
				facebookBanner.loadAd();
				
			}
		}
	}

	
	/**
	 * True only when "banner_ctrl" has "exe" set to "on", "true" or "1", ignoring case. A missing
	 * map or key gives false.
	 */
	public static boolean isSelfBannerEnabled(){
		Map<String, String> map = null;

		map = ConfigParser.parse(UMGameAgent.getConfigParams(
				currentActivity, "banner_ctrl"));
		
		if(map!=null && map.size()>0){
			if (!TextUtils.isEmpty(map.get("exe"))) {
				String exe=map.get("exe");
				return "on".equalsIgnoreCase(exe)||"true".equalsIgnoreCase(exe)||"1".equalsIgnoreCase(exe);
			}
		}
	
		return false;
		
	}

	/****************** Self star banner **********************/
	private static void showSelfBanner(Activity act) {
		// Starts closed, so a missing config map keeps the self banner off. When the map exists,
		// only a "self" value of "-1" closes it, so an absent "self" key opens it.
		boolean isSelfClosed=true;

		if(PlatformInfo.getInstance().isChinese()){
			Map<String, String> map = null;

			map = ConfigParser.parse(UMGameAgent.getConfigParams(
					currentActivity, "cn_b_ctrl"));
			
			if (map != null) {
				isSelfClosed ="-1".equals(map.get("self"));
			}
		
		}else{
			Map<String, String> map = null;

			map = ConfigParser.parse(UMGameAgent.getConfigParams(
					currentActivity, "banner_ctrl"));
			
			if (map != null) {
				isSelfClosed ="-1".equals(map.get("self"));
			}
		}
		

		if(!isSelfClosed){
			// A new PromoBanner replaces the previous one on each call. Clearing
			// selfBannerContainer first keeps only the newest view in it.
			selfBanner = new PromoBanner(
					act);
			selfBanner.setAdListener(new SelfBannerListener());
			
			selfBanner.loadAd();
			
			selfBannerContainer.removeAllViews();
			selfBannerContainer.addView(selfBanner);
			selfBannerContainer.setVisibility(View.VISIBLE);
			
			bannerContainer.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Sets currentBannerName to "self" even when showSelfBanner finds the self banner closed.
	 */
	private static void showSelfBannerView(Activity act) {
		bannerContainer.setVisibility(View.GONE);
		selfBannerContainer.setVisibility(View.VISIBLE);
		showSelfBanner(act);
		currentBannerName = "self";
	}

	/****************** Admob banner **********************/

	static void initAdmobBanner(Activity act) {
		admobBanner = new AdMobBanner(
				act);
		admobBanner.setAdListener(new AdmobBannerListener());
		admobBanner.loadAd();
	}

	private static void showAdmobBanner(Activity act) {
		
		// The name check stops a banner that is already showing from being removed and re-added on
		// every refresh.
		if(!"admob".equals(
				currentBannerName)){
			bannerContainer.removeAllViews();
			bannerContainer.addView(admobBanner);
			bannerContainer.setVisibility(View.VISIBLE);
			
			selfBannerContainer.setVisibility(View.GONE);
			
			currentBannerName = "admob";
		}
		
		
	}

	/****************** Facebook banner **********************/

	static void initFacebookBanner(Activity act) {
		if (!AppUtils.isNetworkEnabled("facebook")) {
			return;

		}
		facebookBanner = new FacebookBanner(
				act);
		facebookBanner
				.setAdListener(new FacebookBannerListener());
		facebookBanner.loadAd();
	}

	/**
	 * When facebook is not loaded, checkBanner picks whichever network is ready, ending at the
	 * self banner. showMqBanner and showInmobiBanner use the same fallback.
	 */
	private static void showFacebookBanner(Activity act) {
		if (facebookBanner != null && facebookBanner.isAdLoaded()) {
			showFacebookBannerView(act);
		} else {
			checkBanner(act);
		}
	}

	private static void showFacebookBannerView(Activity act) {
		if(!"facebook".equals(
				currentBannerName)){
			bannerContainer.removeAllViews();
			bannerContainer.addView(facebookBanner);
			bannerContainer.setVisibility(View.VISIBLE);
			
			selfBannerContainer.setVisibility(View.GONE);
			
			currentBannerName = "facebook";
		}
		
		
	}

	/****************** Mq banner **********************/

	static void initMqBanner(Activity act) {

		mqBanner = new MqBanner(act);
		mqBanner.setAdListener(new MqBannerListener());
		mqBanner.loadAd();

	}

	private static void showMqBanner(Activity act) {
		if (mqBanner != null && mqBanner.isAdLoaded()) {
			showMqBannerView(act);
		} else {
			checkBanner(act);
		}
	}

	private static void showMqBannerView(Activity act) {
		if(!"mq".equals(
				currentBannerName)){
			bannerContainer.removeAllViews();
			bannerContainer.addView(mqBanner);
			bannerContainer.setVisibility(View.VISIBLE);
			
			selfBannerContainer.setVisibility(View.GONE);
			
			currentBannerName = "mq";
		}
		
	}

	/****************** Inmobi banner **********************/

	static void initInmobiBanner(Activity act) {
		// Skipped on QVGA screens as well as when inmobi is disabled, so inmobiBanner can stay
		// null and checkBanner then passes over it.
		if (!AppUtils.isNetworkEnabled("inmobi") || ScreenAdConfig.isQvgaScreen())
			return;

		inmobiBanner = new InmobiBanner(
				act);
		inmobiBanner.setAdListener(new InmobiBannerAdListener());
		inmobiBanner.loadAd();
	}

	private static void showInmobiBanner(Activity act) {
		if (inmobiBanner != null && inmobiBanner.isAdLoaded()) {
			showInmobiBannerView(act);
		} else {
			checkBanner(act);
		}
	}

	private static void showInmobiBannerView(Activity act) {
		if(!"inmobi".equals(
				currentBannerName)){
			bannerContainer.removeAllViews();
			bannerContainer.addView(inmobiBanner);
			bannerContainer.setVisibility(View.VISIBLE);
			
			selfBannerContainer.setVisibility(View.GONE);
			
			currentBannerName = "inmobi";
		}
	
	}
/************** Refresh ************************/	
	/**
	 * show next banner
	 */
	static void startRefreshTimer() {
		

		// Config comes from "cn_b_ctrl" on the Chinese platform and from "banner_ctrl" otherwise.
		// Unlike startBannerLoad, only the exact value "on" (any case) for "exe" enables
		// refreshing.
		boolean refresh=false;
		long time=30000;
		int order=1;
		String refreshStr = null;
		if(PlatformInfo.getInstance().isChinese()){
			Map<String, String> bannerConfig = null;

			bannerConfig = ConfigParser.parse(UMGameAgent
					.getConfigParams(currentActivity, "cn_b_ctrl"));
			
			if (bannerConfig != null) {
				refreshStr = bannerConfig.get("refresh");
				refresh = "on".equalsIgnoreCase(bannerConfig.get("exe"));
			
				String str = bannerConfig.get("type");
				if(!TextUtils.isEmpty(str)){
					try{
						order=Integer.parseInt(str);
					}catch(Exception e){
						
					}
				}
			}
		}else{
			Map<String, String> bannerConfig = null;

			bannerConfig = ConfigParser.parse(UMGameAgent
					.getConfigParams(currentActivity, "banner_ctrl"));
			
			if (bannerConfig != null) {
				refreshStr = bannerConfig.get("refresh");
				refresh = "on".equalsIgnoreCase(bannerConfig.get("exe"));
			
				String str = bannerConfig.get("type");
				if(!TextUtils.isEmpty(str)){
					try{
						order=Integer.parseInt(str);
					}catch(Exception e){
						
					}
				}
			}	
		}
		

		if (!refresh) return;
			
		// "refresh" is given in seconds and defaults to 30, giving 30000 ms. The value must be
		// positive, since Timer rejects a period of zero or less.
		int timeSec = 30;
		try {
			timeSec = Integer.parseInt(refreshStr);
			
		} catch (Exception e) {
		}
				time = timeSec * 1000;

		// A new Timer is made on each call and handed to the task, which holds the only reference
		// to it. The first run comes 5 seconds after scheduling, and "type" (default 1) is passed
		// to it as the order.
		Timer t = new Timer();
		
		t.scheduleAtFixedRate(new BannerCheckTimerTask(order, t), 5000, time);
	}

	static void refreshUi(Activity act){
		// Posted to currentActivity's UI thread because it changes views. act is passed on to the
		// runnable.
		currentActivity.runOnUiThread(new BannerAdCheckRunnable(act));	
	}

	static void startCheckTimer() {
		// The task runs immediately and then every 20 seconds. It receives its own Timer.
		Timer timer = new Timer();
		timer.schedule(new AdStartTimerTask(timer), 0, 20000);
	}
	
	public static void showDialog(Context context) {
		if (MoreGamesHelper.isAvailable()) {
			new SelfDialog(context).show();
		}
	}
	
	/****************** InterstitialAds starts ******************************************************/
	private static void initAdmobInterstitial(Activity act) {
		admobInterstitial = new AdmobInterstitial(
				act);
		admobInterstitial.setAdListener(new AdmobFullListener());	
		admobInterstitial.loadAd();
	}

	private static void initFacebookInterstitial(Activity act) {
		// No placement ID means no instance is created. The interstitial stays null, and
		// loadInterstitials retries on its next call.
		if(TextUtils.isEmpty(AdConfig.facebookPlacementId)) return;
		
		facebookInterstitial = new FacebookInterstitial(
				act);
		facebookInterstitial
				.setAdListener(new FacebookFullListener());
		facebookInterstitial.loadAd();

	}

	private static void initMqInterstitial(Activity act) {
		if(TextUtils.isEmpty(AdConfig.mqAppId)) return;
		
		mqInterstitial = new MqInterstitial(
				act);
		mqInterstitial.setAdListener(new MqFullListener());
		mqInterstitial.loadAd();
	}

	private static void initInmobiInterstitial(Activity act) {
		if (!AppUtils.isNetworkEnabled("inmobi")) {
			return;
		}
		if(TextUtils.isEmpty(AdConfig.inmobiPlacementId)) return;
		
		inmobiInterstitial = new InmobiInterstitial(
				act);
		inmobiInterstitial.setAdListener(new InmobiFullListener());
		inmobiInterstitial.loadAd();

	}


	/**
	 * Shares the class lock with initChartboost. Existing ads reload only when not loaded, and
	 * missing ones are created. Admob and mq are not gated by network switches. The init helpers
	 * return early without an ID, so every call retries them.
	 */
	static synchronized void loadInterstitials(Activity act) {

		if (admobInterstitial != null) {
			if(!admobInterstitial.isAdLoaded())
				admobInterstitial.loadAd();
		} else {
			initAdmobInterstitial(act);
		}

		if (AppUtils.isNetworkEnabled("facebook")) {
			if (facebookInterstitial != null) {
				if(!facebookInterstitial.isAdLoaded())
					facebookInterstitial.loadAd();
			} else {
				initFacebookInterstitial(act);
			}
		}

		if (AppUtils.isNetworkEnabled("inmobi")) {
			if (inmobiInterstitial != null) {
				if(!inmobiInterstitial.isAdLoaded())
					inmobiInterstitial.loadAd();
			} else {
				initInmobiInterstitial(act);
			}
		}

		if (mqInterstitial != null) {
			if(!mqInterstitial.isAdLoaded())
				mqInterstitial.loadAd();
		} else {
			initMqInterstitial(act);
		}

		if (AppUtils.isNetworkEnabled("chartboost")) {
			if (chartboostAd != null) {
				if(!chartboostAd.isAdLoaded())
					chartboostAd.loadAd();
			} else {
				initChartboost(act);
			}

		}

	}
	
	public static void showInterstitialOnUi(){
		currentActivity.runOnUiThread(new ShowGameAdTask(currentActivity));

	}

	/**
	 * Shares the class lock with loadInterstitials, so two callers cannot both create an instance.
	 * chartboostLoading is set here and cleared elsewhere.
	 */
	public static synchronized void initChartboost(Activity act) {
		if (chartboostAd == null) {
			chartboostAd=new ChartboostAd(act);
			chartboostLoading=true;
			chartboostAd
					.setAdListener(new ChartboostFullListener());
			chartboostAd.loadAd();
		}
		
	}
	
	/****************** InterstitialAds ends **********************/
	

	public static void showVideoAd(Context context, boolean isLoading) {

		// Passing true also sets bannerInitialized, which no other method here sets.
		if(isLoading) bannerInitialized=true;
		
		
		// With both networks enabled, a network that alone is ready is shown. When both or neither
		// are ready, a weighted roll from "video_ctrl" decides. Unity is chosen when the roll
		// reaches the vungle weight. A missing map or unparseable weights go to Unity through the
		// catch.
		if (AppUtils.isNetworkEnabled("vungle") && AppUtils.isNetworkEnabled("unity")) {
			
			if(!VungleVideoAd.getInstance().isReady() && UnityVideoAd.isReady()){
				UnityVideoAd.show();
			}
			else if(VungleVideoAd.getInstance().isReady() && !UnityVideoAd.isReady()){
				VungleVideoAd.getInstance().play();
			}
			else{
				Map<String, String> videoConfig = ConfigParser.parse(UMGameAgent
						.getConfigParams(context, "video_ctrl"));
				try {
					int vungleRate = Integer.parseInt(videoConfig.get("vungle"));
					int totalRate = vungleRate
							+ Integer.parseInt(videoConfig.get("unity"));
					// Example with vungle 30 and unity 70: the roll is taken over a total of 100,
					// and values of 30 and up play Unity, so Unity gets about 70%.
					int r = RandomUtil.nextInt(totalRate);

					if (r >= vungleRate)
						UnityVideoAd.show();
					else
						VungleVideoAd.getInstance().play();

				} catch (Exception e) {
					UnityVideoAd.show();
				}
			}
			
		} else if (AppUtils.isNetworkEnabled("vungle")) {
			VungleVideoAd.getInstance().play();
		} else if (AppUtils.isNetworkEnabled("unity")) {
			UnityVideoAd.show();
		}

	}

	public static void setVideoListener(SdkMarker listener) {

		// The same listener is registered with each enabled video network, so one callback serves
		// both.
		if (AppUtils.isNetworkEnabled("unity")) {
			UnityVideoAd.setListener(
					listener);

		}

		if (AppUtils.isNetworkEnabled("vungle")) {
			VungleVideoAd.getInstance().setListener(listener);
		}

	}

	
	public static boolean hasAdData(Activity act){
		if (MoreGamesHelper.isAvailable()) {
			Map<String, String> map = ConfigParser.parse(UMGameAgent
					.getConfigParams(act, "op_ctrl"));

			// A "selficon" value of "0" in "op_ctrl" hides the self data even when apps exist.
			if (map != null && "0".equalsIgnoreCase(map.get("selficon"))) {
				return false;
			}

			// Adds up the apps across all lists, counting a null list as 0, so the result is true
			// only when at least one app entry exists.
			int dataCount = 0;
			for (List<AppInfo> list : GameApplication.getInstance()
					.getAppData().values()) {
				dataCount += list != null ? list.size() : 0;
			}
			
			return dataCount != 0;
		}
		
		return false;
	}
	

	public static void showSplash(Activity act) {// 显示开屏

		// Blocks the calling thread for up to 1000 ms until AdConfig.configReady, so the "op_ctrl"
		// lookup below can read loaded config.
		waitUntilReady(1000);
		
		String img = currentActivity.getIntent().getStringExtra(
				"img");
		String action = currentActivity.getIntent().getStringExtra(
				"action");

		// No "img" extra takes the configured splash path. An intent with an image builds the
		// welcome overlay in the else branch.
		if (TextUtils.isEmpty(currentActivity.getIntent().getStringExtra(
				"img"))) {

			Map<String, String> opConfig = ConfigParser.parse(UMGameAgent
					.getConfigParams(currentActivity, "op_ctrl"));

			int style = 1;

			if (opConfig != null && opConfig.size() > 0) {
				// Same choice as showSelfAd, but read from "op_ctrl". Style 0 with a non-empty url
				// shows the full-screen dialog, and anything else loads a G7Ad of
				// AdConfig.splashType.
				style = roll(opConfig.get("selfstyle"));

			}

			if (style == 0) {
				try {
					currentSplash = GameApplication.getInstance()
							.currentSplash();
				} catch (Exception e) {
				}

				if (currentSplash == null)
					return;

				if (!TextUtils.isEmpty(currentSplash.url)) {
					G7Ad.showAlertDialog(currentActivity, currentSplash);
					currentSplash = null;

					return;
				}

			}
			final G7Ad fscreen = new G7Ad(
					act, AdConfig.splashType, new MoreGamesActivityListener(act), img, action);
			fscreen.setAdListener(new SplashShowListener(fscreen));
			fscreen.loadAd();

		} else {

			android.widget.RelativeLayout.LayoutParams rparams = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
					(int) (50 * ScreenAdConfig.getDensity()));
			
			// Overlay 50 dp tall across the width, attached straight to the decor view, with the
			// welcome logo centred in it.
			splashLayout = new RelativeLayout(act);
			splashLayout.setBackgroundColor(0xd5ffffff);
			ImageView logo=new ImageView(act);
			logo.setBackgroundResource(AppUtils
							.getResourceId(act, "evnetia_title_welcome"));
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			splashLayout.addView(logo, params);
			((ViewGroup)act.getWindow().getDecorView()).addView(splashLayout, rparams);
			
			final G7Ad fscreen = new G7Ad(
					act, "2", new WelcomeAdListener(act), img, action);
			// The ad is loaded behind the overlay with no ready callback. SplashAnimListener
			// receives the same instance so it can use it when the animation ends.
			fscreen.setAdListener(new NullAdListener());
			fscreen.loadAd();

			splashView = new ExitAnimation();
			splashView.setAnimationListener(new SplashAnimListener(fscreen));
			//wait animation
			new Thread(new SplashWaitRunnable()).start();
			
		}

	}

	/**
	 * Spins without sleeping, checking the flag and the clock until either is satisfied. It
	 * returns silently on timeout, so callers must cope with config not being ready.
	 */
	private static void waitUntilReady(int maxDuration) {
		long start=System.currentTimeMillis();
		while(true){
			if(AdConfig.configReady)
				return;
			
			if(System.currentTimeMillis()-start>maxDuration){
				return;
			}
			
			
		}
		
	}

	public static void onPause(Activity activity) {
		UMGameAgent.onPause(activity);
		try{
			SdkLifecycle.onPause(activity);
		}catch(Exception e){
			
		}
	}
	public static void onStart(Activity activity) {
		try{
			SdkLifecycle.onStart(activity);
		}catch(Exception e){
			AdLogger.log("onStart", e.getMessage());
		}
	}
	public static void onStop(Activity activity) {
		try{
			SdkLifecycle.onStop(activity);
		}catch(Exception e){
			
		}
	}
	public static void onDestroy(Activity activity) {
		// Clearing the flag lets the next init run its one-time setup again.
		AdConfig.initialized = false;
		try{
			SdkLifecycle.onDestroy(activity);
		}catch(Exception e){
			
		}
	}
	/**
	 * Uses currentActivity because no activity is passed in. Analytics is told the process is
	 * ending before the SDK teardown.
	 */
	public static void onKillProcess() {
		AdConfig.initialized = false;
		UMGameAgent.onKillProcess(currentActivity);
		try{
			SdkLifecycle.onDestroy(currentActivity);
		}catch(Exception e){
			
		}
	}

	/**
	 * Checks only the vungle network. Unity readiness is not considered here, unlike
	 * isVideoAvailable.
	 */
	public static boolean isVideoReady(){
		if (AppUtils.isNetworkEnabled("vungle")) {
			return VungleVideoAd.getInstance().isReady();

		}
		return false;
	}

	public static void playVideo(){
		if (AppUtils.isNetworkEnabled("vungle")) {
			VungleVideoAd.getInstance().play();
		}
	}

	/**
	 * Dropping the references makes loadInterstitials and the banner init methods create new
	 * instances next time. AdConfig.bannerLayoutCreated is left set, so createBannerLayout later
	 * re-attaches the same bannerRoot.
	 */
	public static void clearAds(Activity activity) {
		try {
			admobInterstitial = null;
			facebookInterstitial = null;
			inmobiInterstitial = null;
			mqInterstitial = null;
			chartboostAd = null;
			gameAdName = null;
			admobBanner = null;
			facebookBanner = null;
			mqBanner = null;
			inmobiBanner = null;
			selfBanner = null;
			currentBannerName = null;
			
			((ViewGroup)activity.getWindow().getDecorView()).removeView(bannerRoot);
		}catch(Exception e){
			
		}
	}

	public static boolean checkSdkState(){
		if (bannerContainer != null) {
			bannerContainer.clearFocus();
			AdLogger.log("foucus", "SDK");
		}
		// Defaults to true when SdkLifecycle throws, so a failure never blocks the caller.
		boolean allow = true;
		try {
			allow = SdkLifecycle.isAllowed();
		} catch (Exception e) {
		}
		return allow;
	}
	
	public static boolean isSmallScreen(){
		return ScreenAdConfig.isQvgaScreen();
	}


	public static boolean isVideoAvailable(){
		
		Map<String, String> videoConfig = ConfigParser.parse(UMGameAgent
				.getConfigParams(currentActivity, "video_ctrl"));
		// -1 marks a rate that was not parsed. Because vungle is parsed first, a bad vungle value
		// leaves both at -1 and no video counts as available. A network qualifies only when it is
		// enabled, its rate parsed, and it is ready.
		int vungleRate=-1;
		int unityRate=-1;
		try {
			vungleRate = Integer.parseInt(videoConfig.get("vungle"));
			unityRate = Integer.parseInt(videoConfig.get("unity"));
			
		} catch (Exception e) {
		}

		return (AppUtils.isNetworkEnabled("unity")&&unityRate>-1&&UnityVideoAd.isReady())
				||
				(AppUtils.isNetworkEnabled("vungle")&&vungleRate>-1&&VungleVideoAd.getInstance().isReady());
	}

	public static void showBanner() {
		if(bannerRoot!=null)
			bannerRoot.setVisibility(View.VISIBLE);
	}

	public static void hideBanner() {
		if(bannerRoot!=null)
			bannerRoot.setVisibility(View.GONE);
	}

	private static void startBannerLoad(){
		Map<String, String> bannerConfig = null;
		
		
		bannerConfig = ConfigParser.parse(UMGameAgent
				.getConfigParams(currentActivity, "banner_ctrl"));

		boolean exe=false;
		// "exe" must be "on", "true" or "1" in any case. Otherwise no banner loading starts here.
		if(bannerConfig!=null && bannerConfig.size()>0){
			if (!TextUtils.isEmpty(bannerConfig.get("exe"))) {
				exe = "on".equalsIgnoreCase(bannerConfig.get("exe"))
						||"true".equalsIgnoreCase(bannerConfig.get("exe"))
						||"1".equalsIgnoreCase(bannerConfig.get("exe"));
			}
		}

		if(exe){
			// Set before the thread starts so setMobileCoreListenerInit sees it and does not start
			// a second loader.
			adLoadStarted=true;
			new Thread(new WaitForConfigRunnable()).start();
		}
	
	}
	
	static void setMobileCoreListenerInit() {
		BaseApplication application=BaseApplication.getInstance();
		// initUmeng runs on every call. Only the first call, when no loading has started, starts
		// the delayed retry thread.
		application.initUmeng(application);	
		if(!adLoadStarted){
			adLoadStarted=true;
			new Thread(new DelayedRetryRunnable()).start();
		}
	}

	public static void setMobileCoreListener(Activity act) {
		// Needs both the mobilecore network switch and AdConfig.mobileCoreListenerEnabled. Each
		// call replaces the listener with one bound to act.
		if (!AppUtils.isNetworkEnabled("mobilecore")
				|| !AdConfig.mobileCoreListenerEnabled)
			return;
		
		MobileCore.setAdUnitEventListener(new ActivityEventListener(act));
	}
	
}
