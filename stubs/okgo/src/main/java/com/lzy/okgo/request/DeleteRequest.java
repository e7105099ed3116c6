// Stand-in for OkGo 3.x request.DeleteRequest: a DELETE with a form, multipart or JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) { super(url); }

    @Override protected String method() { return "DELETE"; }
}
