/*
 * Stores values in shared preferences through two files. Booleans, strings and serialised objects
 * go to the "pujianghunew" file, which the first caller opens into the static sp, and they are
 * written with commit. Floats and longs go to the default preferences with apply. Objects, lists
 * and maps are Java-serialised, Base64-encoded by put and saved as a string, and get reverses
 * this. Each public wrapper catches a failure, prints it, and then returns null or does nothing.
 */
package com.velvodex.shop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 使用SharedPreferences来保存数据
 */
public class SharedPrefrenceUtils {

    /**
     * Cached handle to the "pujianghunew" file; the first Context passed opens it, and later calls
     * reuse it and ignore their own Context.
     */
    private static SharedPreferences sp = null;

    public static void saveBoolean(Context ctx, String tag, boolean value) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        // commit blocks until the value is written, unlike the apply used for floats and longs.
        sp.edit().putBoolean(tag, value).commit();
    }

    public static boolean getBoolean(Context ctx, String tag, boolean defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        return sp.getBoolean(tag, defaultValue);
    }

    public static boolean getBoolean(Context ctx, String tag) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        return sp.getBoolean(tag, false);
    }

    public static void saveString(Context ctx, String tag, String value) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        sp.edit().putString(tag, value).commit();
    }

    public static String getString(Context ctx, String tag, String defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        return sp.getString(tag, defaultValue);
    }

    public static String getString(Context ctx, String tag) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        // A missing key reads as an empty string, which get treats as no stored object.
        return sp.getString(tag, "");
    }


    public static <T extends Serializable> void putObject(Context context, String key, T object) {
        try {
            put(context, key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getObject(Context context, String key) {
        T b = null;
        try {
            // The cast only checks that the value is Serializable, so a value of the wrong type is
            // not caught here and fails where the caller uses the result.
            b = (T) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }


    /**
     * 使用默认SharedPreferences保存的数据
     */
    public static void setFloat(Context context, String key, float value) {
        // Uses the default preferences file, not sp, so clear cannot remove these keys.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }


    // List<String>
    // 使用方法：
    // SharedPrefrenceUtils.putStringList(ctx, "key", list);
    public static void putStringList(Context ctx, String key,
                                     List<String> list) {
        try {
            put(ctx, key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<String> getStringList(Context ctx, String key) {
        List<String> list = null;
        try {
            // A stored object that is not a List makes the cast fail, which is caught and gives
            // null. Elements are not checked, so a list of another type is returned as it is.
            list = (List<String>) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    // List<? extends Serializale>
    // 使用方法：
    // SharedPrefrenceUtils.putSerializableList(ctx, "key", list);
    // 注意：保存List<TestInfo>读取的时候也要使用List<TestInfo>
    // 而不能使用List<T>转型
    public static void putSerializableList(Context ctx, String key,
                                           List<? extends Serializable> list) {
        try {
            put(ctx, key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 使用方法：
    // List<TestInfo> list = SharedPrefrenceUtils.getSerializableList(ctx, "key");
    // 注意：获取List<TestInfo>时要使用List<TestInfo>
    public static <E extends Serializable> List<E> getSerializableList(
            Context ctx, String key) {
        List<E> list = null;
        try {
            // Read the list back with the element type it was saved with; E is erased, so a
            // mismatch fails only when an element is used.
            list = (List<E>) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    // Map<? extends Serializale, ? extends Serializale>
    // 使用方法：
    // SharedPrefrenceUtils.putMap(ctx, "key", map);
    public static <K extends Serializable, V extends Serializable> void putMap(
            Context ctx, String key, Map<K, V> map) {
        try {
            put(ctx, key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 使用方法：
    // Map<String, String> map = SharedPrefrenceUtils.getMap(ctx, "key");
    // Map<Integer, Float> map = SharedPrefrenceUtils.getMap(ctx, "key");
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(
            Context ctx, String key) {
        Map<K, V> map = null;
        try {
            // A missing or empty stored value gives null, not an empty map.
            map = (Map<K, V>) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    // *********************************************
    // -- List 和 Map 方法的真正实现
    // *********************************************
    private static void put(Context ctx, String key, Object object)
            throws IOException {
        // A null object is skipped, so any value already stored under the key stays in place.
        if (object == null) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // The Base64 text is a plain string in the same key space as saveString, so storing an
        // object replaces any string under that key, and getString would return the encoded text.
        String objectValue = new String(Base64.encode(baos.toByteArray(),
                Base64.DEFAULT));
        baos.close();
        oos.close();
        saveString(ctx, key, objectValue);
    }


    private static Object get(Context ctx, String key)
            throws IOException, ClassNotFoundException {

        String wordBase64 = getString(ctx, key);
        // Covers both a missing key and an empty stored string.
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }

        byte[] objectBytes = Base64
                .decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objectBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // If the stored object's class cannot be found, the ClassNotFoundException reaches the
        // public wrapper, which prints it and returns null.
        Object object = ois.readObject();
        bais.close();
        ois.close();
        return object;

    }


    /**
     * Removes the key only from the "pujianghunew" file, whether it held a plain value or an
     * encoded object.
     */
    public static void clear(Context ctx, String tag) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("pujianghunew",
                    Context.MODE_MULTI_PROCESS);
        }
        sp.edit().remove(tag).commit();
    }
}
