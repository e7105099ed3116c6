/*
 * Turns an OkHttp response into a typed object, for callers that pass either a Class or a full
 * generic Type. The body is streamed through Gson. When the target's raw type is LzyResponse, its
 * ret code is checked, so a server failure surfaces as an exception carrying the parsed data.
 */
package com.pelsalio.moyuapp.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Parses a response body into T with Gson; an LzyResponse whose ret is not RET_OK becomes a MyServerException. */
public class JsonConvert<T> {
    public static final int RET_OK = 1;
    private static final Gson GSON = new Gson();

    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A response with no body gives null rather than an error.
        if (body == null) return null;
        T result;
        try (JsonReader reader = new JsonReader(body.charStream())) {
            result = GSON.fromJson(reader, type);
        }
        if (result == null) throw new JsonParseException("empty body from " + response.request().url());
        // LzyResponse<Foo> reduces to LzyResponse here; other types skip the ret check.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (raw == LzyResponse.class) {
            LzyResponse<?> r = (LzyResponse<?>) result;
            if (r.ret != RET_OK) throw new MyServerException(r.ret, r.res_info, r.data);
        }
        return result;
    }
}
