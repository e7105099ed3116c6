/*
 * Sends HTTP requests through OkGo from one lazily created shared instance. Each request adds the
 * stored apiToken as the Authorization header, is tagged with this instance and reports to the
 * given callback. Besides form requests, it can post one file, post a raw JSON body, and start
 * SVGA downloads for gifts whose file is not yet on disk.
 */
package com.kd.current.net;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.GiftBean;
import com.kd.current.util.ApiData;
import com.kd.current.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.util.HashMap;
import java.util.List;

//okGo管理

public class OkGoManager {


    public static OkGoManager okGoManager;
    public static OkGoManager getOkManager() {
        // The instance is created on the first call and kept in a public static field.
        if (okGoManager == null) {
            okGoManager = new OkGoManager();
        }
        return okGoManager;
    }

    public <T> void requestType(String url, HashMap<String, String> params, String reType, Callback<T> cal){
        HttpHeaders headers = new HttpHeaders();
        // The header is added only when the token is non-null and not blank, and the token is read
        // from storage twice.
        if(!StringUtils.isSpace(SharedUtil.read("apiToken",null))){
            headers.put("Authorization", SharedUtil.read("apiToken",null));
        }

        // Only the exact lowercase strings get, post, patch and delete send a request. Any other
        // value sends nothing and the callback never fires, and a null reType throws
        // NullPointerException.
        switch (reType) {
            case "get":
                OkGo.<T>get(url).tag(this)
                        .params(params)
                        .headers(headers)
                        .execute(cal);
                break;
            case "post":
                OkGo.<T>post(url).tag(this)
                        .headers(headers)
                        .params(params)
                        .execute(cal);
                break;
            case "patch":
                OkGo.<T>patch(url).tag(this)
                        .params(params)
                        .headers(headers)
                        .execute(cal);
                break;
            case "delete":
                OkGo.<T>delete(url).tag(this)
                        .params(params)
                        .headers(headers)
                        .execute(cal);
                break;
        }
    }

    //图片上传
    public <T> void requestTypeImage(String url,String path,Callback<T> cal){
        HttpHeaders headers = new HttpHeaders();
        if(!StringUtils.isSpace(SharedUtil.read("apiToken",null))){
            headers.put("Authorization", SharedUtil.read("apiToken",null));
        }
        // The file is sent as a multipart part named file.
        OkGo.<T>post(url).tag(this)
                .headers(headers)
                .params("file",new File(path))
                .execute(cal);
    }

    //请求Json
    public <T> void requestJson(String url, String json,Callback<T> cal){
        HttpHeaders headers = new HttpHeaders();
        if(!StringUtils.isSpace(SharedUtil.read("apiToken",null))){
            headers.put("Authorization", SharedUtil.read("apiToken",null));
        }
        // upJson sends the string as the request body instead of as form params.
        OkGo.<T>post(url).tag(this)
                .upJson(json)
                .headers(headers)
                .execute(cal);
    }

    //请求下载SVG
    public <T> void requestDownSvg(List<GiftBean> giftBeanList, DownloadSvgListener downloadSvgListener){
        for(GiftBean giftBean:giftBeanList){
            //如果文件存在跳过
            String spath=giftBean.gift_id+".svga";
            // A gift is skipped when its id.svga file exists under ApiData.sdPath. Otherwise a
            // download task keyed by the svga URL is saved, given the shared listener and started.
            if(!FileUtils.isFileExists(ApiData.sdPath+"/"+spath)){
                GetRequest<File> request = OkGo.<File>get(giftBean.svga);
                OkDownload.request(giftBean.svga, request)
                        .fileName(giftBean.gift_id+".svga")
                        .save()
                        .register(downloadSvgListener)
                        .start();
            }
        }
    }

}
