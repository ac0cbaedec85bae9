package com.velvodex.shop.client.gson;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Reads JSON files shipped in assets and turns JSON text into beans.
 */
public class GsonUtil {

    /**
     * The text of assets/fileName, or "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A JSON array as a list of cls; null for empty text.
     */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        return GsonFactory.getDefault().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return GsonFactory.getDefault().fromJson(json, cls);
    }
}
