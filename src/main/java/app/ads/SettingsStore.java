/*
 * Persists String-to-Integer maps. saveMap serializes the map to a JSON object string under the
 * given key, and loadMap parses it back.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Named String-to-int maps kept as JSON text in the SharedPreferences file "settings_store".
 */
public class SettingsStore {
	private final SharedPreferences prefs;

	public SettingsStore(Context context) {
		prefs = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
	}

	public void saveMap(String name, HashMap<String, Integer> map) {
		// apply writes to disk in the background, but the in-memory value is updated at once, so a
		// later loadMap in this process sees it.
		prefs.edit().putString(name, new JSONObject(map).toString()).apply();
	}

	/** The map saved under name; empty when none or unreadable. */
	public HashMap<String, Integer> loadMap(String name) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		try {
			JSONObject json = new JSONObject(prefs.getString(name, "{}"));
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				// getInt throws on a value that is not a number, which ends the loop; the entries
				// read before it are still returned.
				map.put(key, json.getInt(key));
			}
		} catch (JSONException e) {
		}
		return map;
	}
}
