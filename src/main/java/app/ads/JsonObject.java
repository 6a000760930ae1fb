/*
 * Serializes a map to JSON object text. Keys go through String.valueOf and JsonWriter.escape
 * inside quotes, and values go through JsonWriter.toJsonString, with entries joined by commas.
 * Entry order is whatever the map's iterator yields, which for this HashMap is unspecified.
 * toString returns the same text, so string concatenation gives JSON.
 */
package app.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JsonObject in JSON(Java Script Object Notation).
 */
public class JsonObject extends HashMap implements JsonSerializable, Map {

    private static String appendEntry(String prefix, Object value, StringBuffer output) {
        output.append('"');
        // A null prefix still writes null between the quotes, as a string key rather than a JSON
        // null.
        if (prefix == null) {
            output.append("null");
        } else {
            JsonWriter.escape(prefix, output);
        }
        output.append('"').append(':');
        output.append(JsonWriter.toJsonString(value));
        return output.toString();
    }

    /**
     * Encode a map into JSON text.
     */
    public static String mapToJsonString(final Map map) {
        if (map == null) {
            // A null map encodes as the bare literal null, and an empty one as {}.
            return "null";
        }

        boolean first = true;
        Iterator iter;
        StringBuffer output = new StringBuffer();

        iter = map.entrySet().iterator();
        output.append('{');
        while (iter.hasNext()) {
            if (first) {
                first = false;
            } else {
                output.append(',');
            }

            Map.Entry entry = (Map.Entry) iter.next();
            appendEntry(String.valueOf(entry.getKey()), entry.getValue(), output);
        }
        output.append('}');

        return output.toString();
    }

    /**
     * Convert this map to JSON text. The result is a JSON object.
     */
    @Override
    public String toJsonString() {
        return mapToJsonString(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }

}
