// Replacement for the realtime database client's node: a value of the tree.
package c.c.d.m.u;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    /** The value; a map is a HashMap. */
    public Object getValue() {
        return value;
    }

    /** A deep copy of a value, its maps and JSON objects made HashMaps. */
    public static Object copy(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, copy(json.opt(key)));
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
        } else {
            return value;
        }
        return map;
    }
}
