/*
 * Turns JSON text into an instance of a given class through one shared Gson.
 */
package com.peldazo.diaoyu.JsonUtil;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
