/*
 * Defines a custom Rong IM message whose payload is an ExtInfo, which holds one sys_tip string,
 * plus optional user info. The byte-array constructor parses the JSON that encode produces. The
 * Parcel constructor reads what writeToParcel writes, and CREATOR lets Android rebuild instances
 * from a Parcel. ExtInfo is itself Parcelable and turns itself into JSON through toJson.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation value is the message type name the SDK uses to map incoming content to this
 * class.
 */
@MessageTag(value = "VC:BREAK_THE_RULE", flag = 1) // 消息注解
@SuppressLint("ParcelCreator")
public class ClickHtmlBean extends MessageContent {

    private ExtInfo ext_info;

    /**
     * Parse failures are caught and logged, and the instance keeps whatever was set before the
     * failure. If ext_info is absent, getJSONObject throws before "user" is read, so both values
     * stay null.
     */
    public ClickHtmlBean(byte[] data) {
        String jsonStr = null;
        try {
            // new String(byte[]) uses the platform default charset, the same one getBytes() uses
            // in encode.
            jsonStr = new String(data);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Gson maps the keys under "ext_info" (as encode writes them) into ExtInfo.
            setExtInfo(parseJsonBean(jsonObject.getJSONObject("ext_info").toString()));
            // The user key is optional, so a payload without it still decodes.
            if (jsonObject.has("user")){
                JSONObject object = null;
                object = jsonObject.getJSONObject("user");
                UserInfo userInfo = parseJsonToUserInfo(object);
                setUserInfo(userInfo);
            }
        } catch (Exception e) {
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Creates a new Gson per call; a JSON object without sys_tip yields an ExtInfo whose sys_tip
     * is null.
     */
    private ExtInfo parseJsonBean(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, ExtInfo.class);
    }

    private ExtInfo parseJsonToExtInfoBean(JSONObject jsonObj) {
        ExtInfo extInfo = new ExtInfo();
        extInfo.setSys_tip(jsonObj.optString("sys_tip"));
        return extInfo;
    }

    public ClickHtmlBean() {
    }

    public static final Creator<ClickHtmlBean> CREATOR = new Creator<ClickHtmlBean>() {

        @Override
        public ClickHtmlBean createFromParcel(Parcel source) {
            return new ClickHtmlBean(source);
        }

        @Override
        public ClickHtmlBean[] newArray(int size) {
            return new ClickHtmlBean[size];
        }
    };

    /**
     * 读取接口，目前已内部调用，开发者不用管
     */
    public ClickHtmlBean(Parcel in) {
        // Reads ext info then user info and must stay in step with writeToParcel, which writes
        // them in that order.
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class ExtInfo implements Parcelable {

        private String sys_tip;

        public String getSys_tip() {
            return sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        /**
         * With a null sys_tip, JSONObject.put removes the key, so the result is {}, and parsing
         * that back gives an ExtInfo whose sys_tip is null.
         */
        public JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("sys_tip", getSys_tip());
            } catch (Exception e) {
                Logger.d("Exception = " + e.getMessage());
            }
            return jsonObj;
        }

        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {

            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };

        /**
         * 读取接口，目前已内部调用，开发者不用管
         */
        public ExtInfo(Parcel in) {
            // Reads the single string that writeToParcel writes, so the two methods must change
            // together.
            setSys_tip(ParcelUtils.readFromParcel(in));
        }

        public ExtInfo() {
        }
        /**
         * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
         * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 将类的数据写入外部提供的 Parcel 中。
         * @param dest 对象被写入的 Parcel。
         * @param flags 对象如何被写入的附加标志。
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, getSys_tip());
        }
    }

    public ExtInfo getExtInfo(){
        return ext_info;
    }
    public void setExtInfo(ExtInfo extInfo){
        this.ext_info = extInfo;
    }

    /**
     * 将对象的信息写入 Parcel。
     * @param dest 写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtInfo());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 将此消息类的数据封装为字节流。
     * @return 消息数据。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key is written only when its value is non-null. A message with no user
            // therefore encodes as {"ext_info":{"sys_tip":...}}, and the decoder's has("user")
            // check skips the user part.
            if (getExtInfo() != null){
                jsonObject.putOpt("ext_info",getExtInfo().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        Logger.d("ClickHtmlBean = ","encode: "+jsonObject.toString());
        return jsonObject.toString().getBytes();
    }
}
