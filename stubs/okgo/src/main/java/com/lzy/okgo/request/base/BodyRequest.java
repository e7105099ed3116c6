// Stand-in for OkGo 3.x request.base.BodyRequest: params as a form, multipart when a file is set, or a JSON body.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private String json;

    protected BodyRequest(String url) { super(url); }

    public R upJson(String json) { this.json = json; return (R) this; }

    protected abstract String method();

    @Override protected void build(okhttp3.Request.Builder b) {
        b.url(url).method(method(), body());
    }

    /**
     * Only upJson of OkGo's body setters exists and there is no isMultipart, so a form turns
     * multipart only when a file is set, and no upload progress is reported.
     */
    private RequestBody body() {
        if (json != null) return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (fileParams.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) f.add(e.getKey(), e.getValue());
            return f.build();
        }
        MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) m.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            m.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        return m.build();
    }
}
