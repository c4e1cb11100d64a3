/*
 * Wraps the app's default SharedPreferences in static getters and setters that all share one
 * field.
 */
package braberio.youshon.com.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用的默认SharedPreferences，init(Context)后使用
 */
public class SharedPrefs {
    /**
     * This field is null until init runs, and every accessor dereferences it, so init must be
     * called first.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Using the application context keeps a short-lived context, such as an activity, from
        // being held by the static field.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(String key) {
        // A missing key reads as null.
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply() makes the value visible to later reads at once and writes it to disk in the
        // background.
        prefs.edit().putString(key, value).apply();
    }

    public static String loadString(String key) {
        return getString(key);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
