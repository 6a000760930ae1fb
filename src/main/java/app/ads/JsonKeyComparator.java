/*
 * Both keys are found with indexOf on the stored text, taking the first match anywhere, nested
 * objects included.
 */
package app.ads;

import com.evnetia.star.GameApplication;

import java.util.Comparator;

/**
 * Orders keys by the position at which they first appear in the JSON text.
 */
public class JsonKeyComparator implements Comparator {

    final GameApplication application;

    final String json;

    public JsonKeyComparator(GameApplication application, String json) {
        this.application = application;
        this.json = json;
    }

    public int compareKeyPositions(final String key1, final String key2) {
        final String searchKey1 = "\"" + key1 + "\":";
        final int posKey1 = json.indexOf(searchKey1);

        final String searchKey2 = "\"" + key2 + "\":";
        final int posKey2 = json.indexOf(searchKey2);

        // In {"b":1,"a":2}, b is at 1 and a is at 7, so compare(a, b) is 6 and b sorts first. A
        // missing key, or one with a space before its colon, gets -1 and sorts before all found
        // keys.
        return posKey1 - posKey2;
    }

    @Override
    public int compare(Object firstObj, Object secondObj) {
        return compareKeyPositions((String)firstObj, (String)secondObj);
    }
}
