// Stand-in for the Chuck HTTP inspector's JSON helper: one shared pretty-printing Gson.
package com.readystatesoftware.chuck.internal.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonConvertor {
    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
        return gson;
    }
}
