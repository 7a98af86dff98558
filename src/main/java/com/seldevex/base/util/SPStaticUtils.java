/*
 * Reads and writes the private preferences file "spUtils" of the BaseApplication instance through
 * static put, get and clear methods. Each call fetches the SharedPreferences again, so
 * BaseApplication.getInstance must return the application before the first use.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldevex.base.base.BaseApplication;

/**
 * Static access to the app's default preferences file.
 */
public final class SPStaticUtils {

    private static final String SP_NAME = "spUtils";

    private SPStaticUtils() {
    }

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * @return the value, or "" when there is none
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    /**
     * @return the value, or false when there is none
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void clear() {
        // Removes every key in the file, including keys written by other code.
        sp().edit().clear().apply();
    }
}
