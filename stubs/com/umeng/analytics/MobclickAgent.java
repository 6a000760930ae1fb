// Stand-in for Umeng analytics' MobclickAgent: records each call and serves the online parameters.
package com.umeng.analytics;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class MobclickAgent {
	/** Names the online parameters' source: a properties file path or an http:// URL. */
	public static final String CONFIG_PROPERTY = "umeng.online.config";

	/** Every analytics call as "name" or "name:arg,arg", in call order. */
	public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());

	private static volatile Properties params = new Properties();

	/**
	 * Every call here only appends to the list, whereas Umeng's agent tracks sessions and sends
	 * events to its servers.
	 */
	protected static void record(String name, Object... args) {
		StringBuilder sb = new StringBuilder(name);
		for (int i = 0; i < args.length; i++) {
			sb.append(i == 0 ? ':' : ',').append(args[i]);
		}
		recorded.add(sb.toString());
	}

	public static void setSessionContinueMillis(long millis) {
		record("setSessionContinueMillis", millis);
	}

	public static void onResume(Context context) {
		record("onResume");
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onKillProcess(Context context) {
		record("onKillProcess");
	}

	public static void onEvent(Context context, String event) {
		record("onEvent", event);
	}

	/** The online parameter stored for key, '' when none. */
	public static String getConfigParams(Context context, String key) {
		return params.getProperty(key, "");
	}

	/** Reloads the online parameters from the source the system property names; keeps them when unset or unreadable. */
	public static void updateOnlineConfig(Context context) {
		// Umeng downloads these parameters from its servers; this reads from no server unless the
		// property names one.
		String source = System.getProperty(CONFIG_PROPERTY);
		if (source == null)
			return;
		Properties loaded = new Properties();
		try (InputStream in = source.startsWith("http://") ? new URL(source).openStream() : new FileInputStream(source)) {
			loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			return;
		}
		params = loaded;
	}
}
