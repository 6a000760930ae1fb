package app.ads;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an online parameter's text, "key=value" pairs separated by ';', into a map in the text's
 * order. Values keep their own ':' and '|'. Empty or missing text gives an empty map, never null.
 */
public class ConfigParser {

	public static Map<String, String> parse(String text) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (TextUtils.isEmpty(text))
			return map;
		for (String pair : text.split(";")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
		}
		return map;
	}
}
