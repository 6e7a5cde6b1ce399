package com.crashlytics.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Crashlytics crash-report service, which is not served: it only keeps the
 * custom keys that the app sets, as the real one attaches them to crash reports.
 */
public class Crashlytics {

    private static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

    public static void setString(String key, String value) {
        KEYS.put(key, value == null ? "" : value);
    }

    public static void setBool(String key, boolean value) {
        KEYS.put(key, value);
    }

    public static void setLong(String key, long value) {
        KEYS.put(key, value);
    }
}
