/*
 * Builds a new HashMap row of string pairs on each call. mapOf and of are aliases for the one-pair
 * create, and the two-pair form adds its second pair after the first.
 */
package factory;

import java.util.HashMap;

/**
 * Starts a list row: a map holding the given key/value pairs.
 */
public class EntryFactory {

    public static HashMap<String, String> create(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> create(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = create(key1, value1);
        // A second key equal to the first overwrites it, which leaves one entry holding value2.
        map.put(key2, value2);
        return map;
    }

    public static HashMap<String, String> mapOf(String key, String value) {
        return create(key, value);
    }

    public static HashMap<String, String> of(String key, String value) {
        return create(key, value);
    }
}
