/*
 * Supplies one shared Gson that formats dates as yyyy-MM-dd HH:mm:ss and leaves out fields marked
 * with Ignore.
 */
package com.velvodex.shop.client.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.util.Collection;

public class GsonFactory {
    private static final Gson sGson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setExclusionStrategies(new PoliceExclusionStrategy())
            .create();

    public static Gson getDefault() {
        return sGson;
    }

    private static final class PoliceExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            Collection<Annotation> annotations = f.getAnnotations();
            // Matches the annotation type exactly; a field that carries Ignore is skipped both
            // when serializing and when parsing.
            for(Annotation annotation : annotations){
                if(annotation.annotationType() == Ignore.class){
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is excluded; only field-level Ignore marks apply.
            return false;
        }
    }
}
