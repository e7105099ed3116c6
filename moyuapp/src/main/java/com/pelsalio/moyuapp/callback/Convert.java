/*
 * Serialises and parses JSON through one shared Gson instance, which every toJson and fromJson
 * overload calls through create(). The two formatJson methods re-indent JSON for display using
 * chuck's JsonConvertor and never throw: on failure they return the input or the error text.
 */
package com.pelsalio.moyuapp.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * Holder idiom: the Gson instance is built when create() first touches GsonHolder, and the
     * JVM's class initialisation makes that creation happen once even across threads.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {

        return GsonHolder.gson;
    }

    /**
     * Parses and re-formats the string; if parsing or formatting fails, the original string is
     * returned unchanged, so bad JSON passes through as is.
     */
    public static String formatJson(String Json) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement je = jsonParser.parse(Json);
            Json = JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {

        }
        return Json;
    }

    /**
     * Serialises target with the shared Gson, re-parses it and re-formats it; on failure it
     * returns the exception message in place of JSON, so the result cannot tell success from
     * failure.
     */
    public static String formatJson(Object target) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement je = jsonParser.parse(Convert.toJson(target));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            return e.getMessage();
        }
    }


    /**
     * Gson returns null for null input and throws JsonSyntaxException for malformed text; both
     * pass straight to the caller.
     */
    public static <T> T fromJson(String json, Class<T> classOfT)
            throws com.google.gson.JsonIOException, com.google.gson.JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

}
