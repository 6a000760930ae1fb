package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TextFormatTest {

	@Test
	@SuppressWarnings("unchecked")
	public void nestedMapsAndListsBecomeValidJson() throws Exception {
		String text = "q\" b\\ s/ n\n r\r t\t c\u0001 l\u2028 \u00e9";
		Map<String, Object> inner = new HashMap<String, Object>();
		inner.put("k", text);
		JsonArray list = new JsonArray();
		list.addAll(Arrays.asList(1, "x", null, false, inner, Arrays.asList(2.5, true)));
		JsonObject root = new JsonObject();
		root.put("s\"k", text);
		root.put("n", -42L);
		root.put("d", 1.5);
		root.put("b", true);
		root.put("nil", null);
		root.put("list", list);
		root.put("map", inner);

		JSONObject json = new JSONObject(root.toJsonString());
		assertEquals(text, json.getString("s\"k"));
		assertEquals(-42L, json.getLong("n"));
		assertEquals(1.5, json.getDouble("d"), 0);
		assertTrue(json.getBoolean("b"));
		assertTrue(json.isNull("nil"));
		assertEquals(text, json.getJSONObject("map").getString("k"));
		JSONArray array = new JSONArray(list.toString());
		assertEquals(6, array.length());
		assertEquals(1, array.getInt(0));
		assertTrue(array.isNull(2));
		assertEquals(false, array.getBoolean(3));
		assertEquals(text, array.getJSONObject(4).getString("k"));
		assertEquals(2.5, array.getJSONArray(5).getDouble(0), 0);
		assertEquals(array.toString(), json.getJSONArray("list").toString());
	}

	@Test
	public void configParserKeepsValuesAndDropsPairsWithoutKey() {
		assertEquals("{ngsorder=before:3|1:4, selfstyle=3|1, exe=on}",
				ConfigParser.parse("ngsorder=before:3|1:4;junk;selfstyle=3|1;=x; exe = on ;").toString());
		assertTrue(ConfigParser.parse("").isEmpty());
		assertTrue(ConfigParser.parse(null).isEmpty());
	}
}
