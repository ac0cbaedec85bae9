/*
 * Stores and reads single values in one private preferences file. get and put both choose the
 * SharedPreferences call by the runtime type of the value, checking Boolean, Integer, Long and
 * Float in that order and treating everything else as a string. Writes use apply, so they return
 * at once and are saved in the background.
 */
package com.velvodex.shop.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the app's shared preferences: get returns the stored value, or the default
 * (whose type tells how the value is read).
 */
public class AppPreferences {
    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        // The default must match the stored type: reading a key saved as int with a String default
        // throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Example: a Double default of 2.5 reads the key as a string with default "2.5" and
        // returns a String, not a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles, Strings and other objects are stored as their toString text; a null value
            // stores null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
