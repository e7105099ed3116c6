/*
 * Collects store-profile edits through setters and sends them as one multipart change request.
 * Callers set whichever fields changed and then call change. storeId is always put, each text
 * field is sent only when non-empty, and the image path, if set, is uploaded as a file part. The
 * view's loading indicator is shown before the request and hidden on success, on completion and on
 * error, and the returned StoreImgBean goes to view.model. Staged values are never cleared, so a
 * second change resends everything set earlier.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.peldazo.diaoyu.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChgStorePresenter extends BasePresenter<EntityView<StoreImgBean>> {
    private Context context;
    /**
     * Pending edits: null or empty means leave unchanged. For store_img only null skips the
     * upload.
     */
    private String store_name;
    private String trueName;
    private String express;
    private String address;
    private String area;
    private String store_img;
    private String send_area;
    private String tel;
    private String storeId;


    public ChgStorePresenter(Context context) {
        this.context = context;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void change(View loadingView) {
        Map<String, Object> param = new HashMap<>();
        // storeId is put even when null, unlike every other field, which is skipped when empty.
        param.put("storeId", storeId);
        if (!TextUtils.isEmpty(store_name)){
            param.put("store_name", store_name);
        }
        if (!TextUtils.isEmpty(express)){
            param.put("express", express);
        }
        if (!TextUtils.isEmpty(area)) {
            param.put("area", area);
        }
        if (!TextUtils.isEmpty(send_area)){
            param.put("send_area", send_area);
        }
        if (!TextUtils.isEmpty(tel)) {
            param.put("tel", tel);
        }
        if (!TextUtils.isEmpty(address)) {
            param.put("address", address);
        }
        if (!TextUtils.isEmpty(trueName)) {
            param.put("trueName", trueName);
        }
        // The encrypted text is wrapped by ToolsUtils.getBody as a RequestBody so it can travel
        // next to the image part.
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        // If encryption yields empty text, no parameter part is sent at all.
        if (!TextUtils.isEmpty(encryptParams)) {
            String string = encryptParams;
            RequestBody body = ToolsUtils.getBody(string);
            request.put("parameter", body);
        }
        if (store_img != null) {
            File image = new File(store_img);
            RequestBody requestFile = ToolsUtils.getBody(image);
            // Worked key: the path /sdcard/shop.png gives store_img"; filename="shop.png, so the
            // file's name travels inside the key after the field name.
            request.put("store_img" + "\"; filename=\"" + image.getName(), requestFile);
        }
        // This show is matched by the hide calls in onSuccess, completeDialog and onError below.
        view.showLoading();
        HttpUtils.changeStore(new SubscriberRes<StoreImgBean>(loadingView) {
            @Override
            public void onSuccess(StoreImgBean data) {
                view.hideLoading();
                view.model(data);
            }

            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the indicator is hidden.
                super.onError(e);
                view.hideLoading();
            }
        }, (HashMap<String, Object>) request);
    }
}
