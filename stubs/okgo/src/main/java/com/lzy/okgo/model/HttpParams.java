// Stand-in for OkGo 3.x model.HttpParams: the form values and files of one request.
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpParams implements Serializable {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) { if (key != null && value != null) urlParamsMap.put(key, value); }
    public void put(String key, File file) { if (key != null && file != null) fileParamsMap.put(key, file); }
    public void clear() { urlParamsMap.clear(); fileParamsMap.clear(); }
}
