package com.pelsalio.moyuapp.utils;

import android.text.TextUtils;

import g.l.a.b;
import g.l.a.f.d_2;
import g.l.a.m.f_2;
import g.p.b.a;

import java.io.File;

public class DownLoadUtils {

    /**
     * A null or empty url returns without any callback. callBack is used without a null check, so
     * it must be non-null.
     */
    public static void downFile(String url, onCallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            a.d(" url = null ");
            return;
        }
        b.<File>get(url)
                .execute(new d_2() {

                    @Override
                    public void onError(f_2<File> response) {
                        // The superclass handler runs before the caller is told of the error.
                        super.onError(response);
                        callBack.onError(response);
                        a.d(" onError-->>  " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(f_2<File> response) {
                        a.d(" onSuccess-->>  ");
                        File file = response.body();
                        a.d(" file .path =  " + file.getPath());
                        a.d(" file .name =  " + file.getName());
                        callBack.onSuccess(file);
                    }
                });
    }

    public interface onCallBack {

        void onSuccess(File path);

        void onError(f_2<File> response);

    }

}
