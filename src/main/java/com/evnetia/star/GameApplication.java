/*
 * Adds the game's data to BaseApplication. onCreate creates the config and bitmap cache folders
 * under the files directory, refreshes the online parameters, schedules the alarm and starts a
 * background thread running loadAppData. That thread reads the bundle, then assigns the three
 * volatile fields, so other threads see either the empty defaults or fully built lists. The pick
 * helpers choose uniformly at random.
 */
package com.evnetia.star;

import android.text.TextUtils;

import com.umeng.analytics.game.UMGameAgent;

import app.ads.AdLogger;
import app.ads.AdServerManager;
import app.ads.AlarmScheduler;
import app.ads.AppInfo;
import app.ads.JsonKeyComparator;
import app.ads.PushItem;
import app.ads.SplashAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The manifest's application: the folders, the monitor alarm and the app data (the more-games
 * apps by category, the splash ads and the push items) read from the data bundle.
 */
public class GameApplication extends BaseApplication {

	public static String CONFIG;

	public static String BITMAPCACHE;

	/** Image downloads in progress, by "img-" + the URL's hash. */
	public static Map<String, Boolean> queueMap = new ConcurrentHashMap<String, Boolean>();

	private static final Random random = new Random();

	/**
	 * Replaced as a whole rather than changed in place, so a reader's reference never shows a
	 * half-built map.
	 */
	private volatile Map<String, List<AppInfo>> appData = Collections.emptyMap();

	private volatile List<SplashAd> splashes = Collections.emptyList();

	private volatile List<PushItem> pushItems = Collections.emptyList();

	public static GameApplication getInstance() {
		return (GameApplication) BaseApplication.getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set after super.onCreate, so anything run inside BaseApplication.onCreate still sees
		// these paths as null.
		CONFIG = getFilesDir() + File.separator + "config";
		BITMAPCACHE = getFilesDir() + File.separator + "bitmapcache";
		new File(CONFIG).mkdirs();
		new File(BITMAPCACHE).mkdirs();
		UMGameAgent.updateOnlineConfig(this);
		AlarmScheduler.schedule(this);
		// Runs off the main thread because it may download and unzip; until it finishes, the
		// getters return empty collections.
		new Thread(this::loadAppData).start();
	}

	/** Category -> apps, in the data's order; empty until the data is read. */
	public Map<String, List<AppInfo>> getAppData() {
		return appData;
	}

	public List<String> getAppCategoryList() {
		return new ArrayList<String>(appData.keySet());
	}

	/** Every app once (by package name), in the data's order. */
	public List<AppInfo> getDistinctAppDataList() {
		Map<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
		for (List<AppInfo> list : appData.values())
			for (AppInfo app : list)
				apps.putIfAbsent(app.packageName, app);
		return new ArrayList<AppInfo>(apps.values());
	}

	public List<PushItem> getPushItems() {
		return pushItems;
	}

	public SplashAd currentSplash() {
		return pick(splashes);
	}

	public PushItem currentNotification() {
		return pick(pushItems);
	}

	/** A push item among those with one of the names; null when none has. */
	public PushItem currentNotification(List<String> names) {
		List<PushItem> items = new ArrayList<PushItem>();
		for (PushItem item : pushItems)
			if (names.contains(item.name))
				items.add(item);
		return pick(items);
	}

	private static <T> T pick(List<T> list) {
		// An empty list gives null, since nextInt(0) would throw.
		return list.isEmpty() ? null : list.get(random.nextInt(list.size()));
	}

	/**
	 * Fetches the bundle named by data_url (zipdata.zip), reads the JSON in it (an earlier bundle
	 * when the fetch is skipped or fails) and fetches the images not cached yet.
	 */
	private void loadAppData() {
		String url = UMGameAgent.getConfigParams(this, "data_url");
		// With no data_url the fetch is skipped and the bundle already on disk is read.
		if (!TextUtils.isEmpty(url))
			AdServerManager.getInstance().downloadFile(url, null);
		try {
			String json = readBundle();
			JSONObject root = new JSONObject(json);
			List<String> images = new ArrayList<String>();

			@SuppressWarnings("unchecked")
			Map<String, List<AppInfo>> data = new TreeMap<String, List<AppInfo>>(new JsonKeyComparator(this, json));
			// A missing apps object leaves the category map empty; a category whose value is not
			// an array throws and ends the whole load.
			JSONObject categories = root.optJSONObject("apps");
			if (categories != null) {
				for (Iterator<String> keys = categories.keys(); keys.hasNext();) {
					String category = keys.next();
					JSONArray array = categories.getJSONArray(category);
					List<AppInfo> list = new ArrayList<AppInfo>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = array.getJSONObject(i);
						AppInfo app = new AppInfo();
						// optString with a null fallback leaves absent fields null.
						app.packageName = o.optString("packageName", null);
						app.url = o.optString("url", null);
						app.iconUrl = o.optString("iconUrl", null);
						app.imageUrl = o.optString("imageUrl", null);
						app.title = o.optString("title", null);
						app.description = o.optString("description", null);
						list.add(app);
						// Both image URLs are added even when null; the download loop skips empty
						// ones.
						images.add(app.iconUrl);
						images.add(app.imageUrl);
					}
					data.put(category, list);
				}
			}

			List<SplashAd> splashList = new ArrayList<SplashAd>();
			JSONArray array = root.optJSONArray("splash");
			// The null check in the loop condition turns a missing splash array into an empty
			// list.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				SplashAd splash = new SplashAd();
				splash.name = o.optString("name", null);
				splash.title = o.optString("title", null);
				splash.message = o.optString("message", null);
				splash.imageUrl = o.optString("imageUrl", null);
				splash.clickUrl = o.optString("clickUrl", null);
				splash.url = o.optString("url", null);
				splash.duration = o.optInt("duration", 8);
				splashList.add(splash);
				images.add(splash.imageUrl);
			}

			List<PushItem> pushList = new ArrayList<PushItem>();
			array = root.optJSONArray("push");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				PushItem item = new PushItem();
				item.name = o.optString("name", null);
				item.title = o.optString("title", null);
				item.message = o.optString("message", null);
				item.url = o.optString("url", null);
				// -1 never equals an hour of the day, so PushScheduler never marks an item without
				// an hour as due.
				item.hour = o.optInt("hour", -1);
				pushList.add(item);
			}

			// These assignments run only after all parsing succeeded, so a parse failure keeps the
			// earlier collections.
			appData = data;
			splashes = splashList;
			pushItems = pushList;

			for (String image : images) {
				if (TextUtils.isEmpty(image))
					continue;
				// the readers' name: "img-" + hash of the part after the last '/'
				String path = BITMAPCACHE + File.separator + "img-" + image.substring(image.lastIndexOf('/') + 1).hashCode();
				// Example: ".../a/icon.png" is cached as BITMAPCACHE/img- followed by the String
				// hash of "icon.png"; a URL without '/' hashes the whole string, and an existing
				// file skips the download.
				if (!new File(path).exists())
					AdServerManager.getInstance().downloadFile(image, path);
			}
		} catch (Exception e) {
			// Failures from the bundle, the JSON or the image downloads all end up here and are
			// only logged.
			AdLogger.log("no app data: " + e, "AppData");
		}
	}

	/** The text of the first .json entry of zipdata.zip. */
	private String readBundle() throws Exception {
		// getFileStreamPath resolves the name inside the app's files directory; try-with-resources
		// closes the zip even on the early return.
		try (ZipFile zip = new ZipFile(getFileStreamPath("zipdata.zip"))) {
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				if (entry.getName().endsWith(".json"))
					return new Scanner(zip.getInputStream(entry), "UTF-8").useDelimiter("\\A").next();
			}
		}
		throw new Exception("no .json in zipdata.zip");
	}
}
