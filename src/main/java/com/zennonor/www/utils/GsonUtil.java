package com.zennonor.www.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * The value of key in a JSON object as text (a nested object or array as its JSON); "" when
     * the key is missing or null, or the text is not a JSON object. Never null.
     */
    public static String getStringFromJson(String json, String key) {
        try {
            JsonElement value = new JsonParser().parse(json).getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
