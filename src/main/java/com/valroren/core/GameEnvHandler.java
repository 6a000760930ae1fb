/*
 * Static bridge answering string-keyed commands and events from the game engine: onJNICommand
 * dispatches keys to getters that return strings, and onJNIEvent forwards events to the listener.
 * intialize must run before getConfig or getLanguage, which use appContext, and setGoogleService
 * must run before isGoogleServiceSignedIn. The clear-game-data flags form a one-shot handshake
 * between setClearGameDataResult and getClearGameDataResult.
 */
package com.valroren.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import app.ads.CodecUtil;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GameEnvHandler {
	private static volatile boolean clearGameDataReady = false;
	private static volatile boolean clearGameDataSuccess = false;
	private static CachedBaseGameActivity gameActivity = null;
	private static GameEventListener eventListener = null;
	private static Context appContext = null;
	
	public static void beginCearGameDataDialog() {
		clearGameDataReady = false;
	}
	
	public static String getCaptureImgPath() {
		Log.d("cocos2d-x", "1"); 
		String captureFilePath = Cocos2dxHelper.getCocos2dxWritablePath() + "/share.jpg";
		Log.d("cocos2d-x", "2 captured file:" + captureFilePath); 
		return captureFilePath;
	}
	
	/**
	 * Returns "pending" until a result is set; reading "yes" or "no" resets the ready flag, so the
	 * next call returns "pending" again.
	 */
	public static String getClearGameDataResult() {
		String result="pending";
		if (clearGameDataReady){
			clearGameDataReady = false;
			if (clearGameDataSuccess)
				result = "yes";
			else
				result = "no";
		} 
		return result; 
	}
	
	public static String getConfig() {
		// The hex form of an MD5 of the app signature bytes is appended after the "s=string:"
		// entry.
		String sig = CodecUtil.toHex(CodecUtil.md5(CodecUtil.getSignatureBytes(appContext)));
		return "ngl=bool:false;mg=bool:false;osexit=bool:true;s=string:" + sig;
	}
	
	public static String getLanguage() {
	    Configuration config = appContext.getResources().getConfiguration();
	    // Only an exact match with the zh_CN locale string gives "cn"; every other locale,
	    // including other Chinese ones, gives "en".
	    String lang = Locale.SIMPLIFIED_CHINESE.toString();
	    
	    if (config.locale.toString().equals(lang))
	    	return "cn";
	    else
	    	return "en";
	}
	
	public static void intialize(Context ctx, GameEventListener listener) {
		appContext = ctx;
		eventListener = listener;
	}

	public static String onJNICommand(String key, String arg) {
		Log.d("cocos2d-x", "onJNICommand(key=" + key + ",val=" + arg + ")"); 
		if ("isGoogleServiceSignedIn".equals(key)) 
			return isGoogleServiceSignedIn();
		if ("getConfig".equals(key))
			return getConfig();
		else if ("getLanguage".equals(key))
			return getLanguage();
		// Keys that match no branch return "NA".
		return "NA"; 
	}
	
	public static void onJNIEvent(String evt, String arg) {
		if (eventListener != null) {
			// Screenshot UI events are only logged, not forwarded, and with no listener every
			// event is dropped.
			if ("ui".equals(evt) && arg != null && arg.startsWith("screenshot=")) {
				// no implementation currently
				Log.d("cocos2d-x", "captured file:" + arg);
			} else
				eventListener.onEvent(evt, arg);
		}
	}
	
	public static void setClearGameDataResult(boolean success) {
		// Success is written before ready, and both are volatile, so a reader that sees ready as
		// true also sees the matching success value.
		clearGameDataSuccess = success;
		clearGameDataReady = true;
	}
	
	public static void setGoogleService(CachedBaseGameActivity baseAct) {
		gameActivity = baseAct;
	}
	
	/**
	 * Check whether google game service is login
	 * @return yes or no
	 */
	public static String isGoogleServiceSignedIn() {
		// Needs setGoogleService to have been called first, since gameActivity starts as null.
		if (gameActivity.isSignedIn())
			return "yes";
		else
			return "no";
	}

	public interface GameEventListener {
		public void onEvent(String evt, String arg);
	}
}
