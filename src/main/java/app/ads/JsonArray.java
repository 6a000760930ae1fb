package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JsonArray in JSON(Java Script Object Notation).
 */
public class JsonArray extends ArrayList implements JsonSerializable, List {

    /**
     * Encode a List into JSON text.
     */
    public static String listToJsonString(final List list) {
        // A null list gives the JSON literal null, not an empty array.
        if (list == null) {
            return "null";
        }
        boolean first = true;
        Iterator iter = list.iterator();
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        while (iter.hasNext()) {
            // Commas go before every element but the first, so an empty list gives [].
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            Object value = iter.next();
            // Null elements are written as null. Everything else goes through JsonWriter.
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(JsonWriter.toJsonString(value));
            }
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Convert this list to JSON text. The result is a JSON array.
     */
    @Override
    public String toJsonString() {
        return listToJsonString(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }

}
