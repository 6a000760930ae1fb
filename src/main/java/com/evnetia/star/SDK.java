/*
 * Static facade the game calls into: lifecycle methods forward to AdController and log a tag
 * through AdLogger, level and payment events forward to UMGameAgent, and banner, exit,
 * full-screen, game-ad and more-games requests are wrapped in task objects run on the activity's
 * UI thread. Most lifecycle and query wrappers catch and discard exceptions, returning false or
 * null as a default. The analytics, share, UI-task, video and StickeeZ wrappers have no catch, so
 * their exceptions reach the caller.
 */
package com.evnetia.star;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

import app.ads.AdController;
import app.ads.AdLogger;
import app.ads.AdRequestBannerTask;
import app.ads.ChangePositionTask;
import app.ads.ExitAdTask;
import app.ads.HideBannerTask;
import app.ads.MoreGamesHelper;
import app.ads.ScreenAdConfig;
import app.ads.SdkMarker;
import app.ads.ShareHelper;
import app.ads.ShowBannerTask;
import app.ads.ShowFullScreenTask;
import app.ads.ShowGameAdTask;
import app.ads.ShowMoreGamesTask;
import app.ads.StartShowGameAdTask;

public class SDK {

	public SDK() {
		
	}
	
	/**
	 * Calls AdController.onKillProcess; a failure is ignored and nothing is logged beyond the tag.
	 */
	public static void exitExtra(){
		try{
			AdLogger.log("exitExtra", "SDK");
			AdController.onKillProcess();
		}catch(Exception e){ 
			
		}
	}
	
	/**
	 * Returns null if AdController throws.
	 */
	public static GameApplication getApplication(){
		GameApplication app = null;
		try{
			AdLogger.log("getApplication", "SDK");
			app = AdController.getGameApp();
		}catch(Exception e){
		}
		return app;
	}
	
	/**
	 * Returns false when the AdController check throws.
	 */
	public static boolean getBannerSwitch(){
		boolean result = false;
		try{
			AdLogger.log("getBannerSwitch", "SDK");
			result = AdController.isSelfBannerEnabled();
		}catch(Exception e){
		}
		return result;
	}

	/**
	 * Ads are refreshed before logging, so the log line is skipped when the refresh throws.
	 */
	public static void initForActivitys() {
		try{
			AdController.refreshAds();
			AdLogger.log("init", "SDK");
		}catch(Exception e){
		}
	}

	/**
	 * The result comes from AdController.checkSdkState and is false on any exception.
	 */
	public static boolean onBackPressed() {
		boolean result = false;
		try{
			AdLogger.log("onBackPressed", "SDK");
			result = AdController.checkSdkState();
		}catch(Exception e){
		}
		return result;
	}
	
	/**
	 * AdController.init runs before the log call, so the tag is only logged after init succeeds.
	 */
	public static void onCreate(Activity act){
		try{
			AdController.init(act);
			AdLogger.log("onCreate", "SDK");
		}catch(Exception e){
		}
	}
	
	/**
	 * 在Activity onDestroy中调用
	 * @param act
	 */
	public static void onDestroy(Activity act){
		try{
			AdController.onDestroy(act);
			AdLogger.log("onDestroy", "SDK");
		}catch(Exception e){
		}
	}
	/**
	 * 清楚当前Activity相关资源
	 * @param activity
	 */
	public static void onDestroyForActivitys(Activity activity){
		// Unlike the other lifecycle wrappers this has no try, so an exception from clearAds
		// propagates to the caller.
		AdController.clearAds(activity);
		AdLogger.log("onDestroyForActivitys", "SDK");
	}

	public static void onPause(Activity act){
		try{
			AdController.onPause(act);
			AdLogger.log("onPause", "SDK");
		}catch(Exception e){
		}
	}
	
	public static void onResume(Activity act){
		try{
			// The single-argument overload always passes 3 as stickeezPosition.
			AdController.onResume(act, 3);
			AdLogger.log("onResume", "SDK");
		}catch(Exception e){
		}
	}
	
	/**
	 * Passes the caller's position straight through, where the one-argument overload fixes it at
	 * 3.
	 */
	public static void onResume(Activity act, int stickeezPosition){
		try{
			AdController.onResume(act, stickeezPosition);
			AdLogger.log("onResume", "SDK");
		}catch(Exception e){
		}
	}
	
	public static void onStart(Activity act){
		try{
			AdController.onStart(act);
			AdLogger.log("onStart", "SDK");
		}catch(Exception e){
		}
	}
	
	public static void onStop(Activity act){
		try{
			AdController.onStop(act);
			AdLogger.log("onStop", "SDK");
		}catch(Exception e){
		}
	}
	
	
	/**
	 * 完成某一关卡时调用
	 * @param level 关卡描述字串
	 */
	public static void finishLevel(String level) {
		// The level and payment wrappers forward to UMGameAgent unchanged and without catching
		// exceptions.
		UMGameAgent.finishLevel(level);
	}
	
	/**
	 * 未完成某一关卡时调用
	 * @param level 关卡描述字串
	 */
	public static void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}
	
	/**
	 * 开始某一关卡(level)时调用
	 * @param level 关卡描述字串
	 */
	public static void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	/**
	 * 统计支付
	 * @param coin	（数值）
	 * @param imp	（数值）
	 * @param designator （数值）
	 */
	public static void pay(double coin, double imp, int designator) {
		// Arguments are passed to the UMGameAgent overload of the same shape unchanged.
		UMGameAgent.pay(coin, imp, designator);
	}
	
	/**
	 * 统计支付
	 * @param cash 现金（数值）
	 * @param item 道具（字符串）
	 * @param amount 数量（数值）
	 * @param price 单价（数值）
	 * @param designator （数值）
	 */
	public static void pay(double cash, String item, int amount, double price, int designator) {
		UMGameAgent.pay(cash, item, amount, price, designator);
	}

	/**
	 * 统计奖励
	 * @param coin	金币数量	数值
	 * @param trigger_id	数值
	 */
	public static void bonus(double coin, int trigger_id) {
			UMGameAgent.bonus(coin, trigger_id);
	}

	/**
	 * 统计购买
	 * @param item 交易项目唯一Id        字符串
	 * @param amount 叠加数量             数值
	 * @param price 交易单价             数值
	 */
	public static void buy(String item, int amount, double price) {
		UMGameAgent.buy(item, amount, price);
	}

	/**
	 * 统计消耗
	 * @param item 交易项目唯一Id        字符串
	 * @param amount 叠加数量             数值
	 * @param price 交易单价             数值
	 */
	public static void use(String item, int amount, double price) {
		UMGameAgent.use(item, amount, price);
	}

	/**
	 * The three share methods differ only in which ShareHelper.share overload receives the
	 * arguments.
	 */
	public static void shareFinishGame(Activity activity, String info) {
		AdLogger.log("share", "SDK");
		ShareHelper.share(activity, info);
	}
	public static void shareScoreInLevel(Activity activity,String level,String score,String info){
		AdLogger.log("share", "SDK");
		ShareHelper.share(activity, level, score, info);
	}
	public static void share(Activity activity,String item, String info) {
		AdLogger.log("share", "SDK");
		ShareHelper.share(activity, item, info);
	}


	public static void setTraceSleepTimeEnable() {
		UMGameAgent.setTraceSleepTime(false);
	}
	
	public static void adRequestBanner(Activity activity, AdBannerType bannerType){
		// runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
		// to that thread's queue.
		activity.runOnUiThread(new AdRequestBannerTask(activity, bannerType));
	}
	
	public static void showBanner(Activity activity){
		activity.runOnUiThread(new ShowBannerTask());
	}
	
	public static void hideBanner(Activity activity){
		activity.runOnUiThread(new HideBannerTask());
	}
	
	public static void setBannerPosition(Activity activity,RelativeLayout.LayoutParams params){
		activity.runOnUiThread(new ChangePositionTask(params));
	}
	
	public static void setSmallBanner(boolean isSmallBanner){
		 // The flag is passed to AdController.setAdShowing, and the log shows its value.
		 AdController.setAdShowing(isSmallBanner);
		 AdLogger.log("setSmallBanner:" + isSmallBanner,"SDK");
	}
	
	/**
	 * 显示退出对话框
	 * @param act
	 * @param listener
	 */
	public static void exit(Activity act,OnExitListener listener){
		// The listener is handed to the ExitAdTask that shows the exit dialog on the UI thread.
		act.runOnUiThread(new ExitAdTask(act,listener));
	}
	
	public static void showFullScreen(Activity activity){
		activity.runOnUiThread(new ShowFullScreenTask(activity));
	}
	
	public static void showGameAd(Activity activity){
		// ScreenAdConfig.initialize runs on the calling thread and completes before the task is
		// handed to the UI thread.
		ScreenAdConfig.initialize(activity);
		activity.runOnUiThread(new ShowGameAdTask(activity));
	}
	
	public static void showGameAd(Activity activity,int arg){
		ScreenAdConfig.initialize(activity);
		// Passing an int selects StartShowGameAdTask with that argument instead of ShowGameAdTask.
		activity.runOnUiThread(new StartShowGameAdTask(activity, arg));
	}
	
	public static void showMoreGames(Activity activity){
		activity.runOnUiThread(new ShowMoreGamesTask(activity));
	}
	
	/**
	 * 显示gamehelper优化位图标
	 * @param act
	 */
	public static void showOptIcon(Activity act){
		try{
			AdController.showIcons(act);
		}catch(Exception e){
			// The failure is logged with its message and not rethrown.
			AdLogger.log("Error="+e.getMessage(), "showOptIcon");
		}
	}
	
	/**
	 * 在默认位置添加gamehelper优化位图标
	 * @param act
	 */
	public static void addOptIcon(Activity act){
		try{
			// Uses the fixed coordinates 20, 105 as the default position.
			AdController.addStickee(act,20,105);
		}catch(Exception e){
			// Both addOptIcon overloads log under the "showOptIcon" tag.
			AdLogger.log("Error="+e.getMessage(), "showOptIcon");
		}
	}
	
	/**
	 * 添加gamehelper优化位图标
	 * @param act
	 * @param x 横坐标
	 * @param y 纵坐标
	 */
	public static void addOptIcon(Activity act,int x,int y){
		try{
			AdController.addStickee(act,x,y);
		}catch(Exception e){
			AdLogger.log("Error="+e.getMessage(), "showOptIcon");
		}
	}
	
   /**
    * 在暂停页面上 显示StickeeZ 
    * @param activity
    */
   public static void showStickeeZ(Activity activity){
		 // Showing StickeeZ is done by registering the activity through
		 // AdController.setMobileCoreListener.
		 AdController.setMobileCoreListener(activity);
   } 
	
	/**
	 * 隐藏显示gamehelper优化位图标
	 */
	public static void hiddenOptIcon(){
		try{
			// The visibility change is posted to the view's thread; if iconLayer is null, the
			// resulting NullPointerException is caught and logged.
			AdController.iconLayer.post(() -> AdController.iconLayer.setVisibility(View.GONE));
		}catch(Exception e){
			AdLogger.log("Error="+e.getMessage(), "hiddenOptIcon");
		}
	}
	
	/**
	 * 判断是否有数据进行填充显示图标
	 * @param act
	 * @return
	 */
	public static boolean isShowOptIcon(Activity act){
		boolean res = false;
		try{
			// Returns false when hasAdData throws.
			res = AdController.hasAdData(act);
		}catch(Exception e){
		}
		return res;
	}
	
	/**
	 * 设置StickeeZ的位置
	 * @param position
	 */
	public static void setStickeeZPosition (int  position){
		AdController.setStickeezPosition(position);
	}

	/**
	 * 是否有视频可以播放
	 * @return
	 */
	public static boolean isVideoAdAvailable(){
		// This calls AdController.isVideoReady, while canPlayVideo calls the different
		// AdController.isVideoAvailable.
		return AdController.isVideoReady();
	}
	
	public static void playVideo(Context ctx) {
		// playVideo calls AdController.showVideoAd with true, while showVideoAd below calls
		// AdController.playVideo.
		AdController.showVideoAd(ctx, true);
	}
	
	/**
	 * 设置视频奖励监听器
	 * @param listener
     */
	public static void setRewardListener(SdkMarker listener) {
		AdController.setVideoListener(listener);
	}
	
	public static void showVideoAd(){
		AdController.playVideo();
	}
	
	public static boolean isSmallScreen(){
		return AdController.isSmallScreen();
	}
	
	public static boolean canPlayVideo(){
		return AdController.isVideoAvailable();
	}
	
	public static boolean canShowMoreGames(){
		// Availability comes from MoreGamesHelper, not AdController.
		return MoreGamesHelper.isAvailable();
	}
	
}
