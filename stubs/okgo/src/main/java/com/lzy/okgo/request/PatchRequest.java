// Stand-in for OkGo 3.x request.PatchRequest: a PATCH with a form, multipart or JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) { super(url); }

    @Override protected String method() { return "PATCH"; }
}
