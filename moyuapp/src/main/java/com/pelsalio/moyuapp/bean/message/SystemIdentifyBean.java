/*
 * Defines the RongCloud content for tag VC:VERYFY_OK_TIP, which the SDK persists. It holds a
 * single tip string in ExtInfo plus optional user info. encode writes JSON with keys ext_info
 * (containing sys_tip) and user, and the byte[] constructor parses the same layout back.
 * Parcelling carries only the ExtInfo and its one string.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VC:VERYFY_OK_TIP", flag = MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class SystemIdentifyBean extends MessageContent {
    /**
     * Null until set or parsed. It stays null when the byte[] constructor fails, and
     * SystemIdentifyMessage then draws nothing.
     */
    private ExtInfo ext_info;

    //构造函数
    public SystemIdentifyBean() {
    }

    /**
     * Reads sys_tip from the object it is given, the message's "ext_info". A missing key
     * gives "", not null.
     */
    private ExtInfo parseJsonToExtInfoBean(JSONObject auditObject) {

        ExtInfo extInfo = new ExtInfo();
        extInfo.setSys_tip(auditObject.optString("sys_tip"));
        return extInfo;
    }

    @Override
    public byte[] encode() {
        // The keys ext_info and user mirror what the byte[] constructor reads. An ext_info that
        // was never set is simply left out.
        JSONObject jsonObj = new JSONObject();
        try {

            if (getExtInfo() != null) {
                jsonObj.putOpt("ext_info", getExtInfo().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        Logger.d("SystemIdentifyBean = ", "encode: " + jsonObj.toString());
        return jsonObj.toString().getBytes();
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ext_info is parcelled, which matches what the Parcel constructor reads back.
        ParcelUtils.writeToParcel(dest, getExtInfo());
    }

    //给消息赋值。
    public SystemIdentifyBean(byte[] data) {
        try {
            // A missing or non-object ext_info throws into the catch below. Both ext_info and user
            // then stay unset, because the user step comes later.
            JSONObject jsonObject = new JSONObject(new String(data));
            setExtInfo(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (Exception e) {
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    public SystemIdentifyBean(Parcel in) {
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }

    public static final Creator<SystemIdentifyBean> CREATOR = new Creator<SystemIdentifyBean>() {
        @Override
        public SystemIdentifyBean createFromParcel(Parcel source) {
            return new SystemIdentifyBean(source);
        }

        @Override
        public SystemIdentifyBean[] newArray(int size) {
            return new SystemIdentifyBean[size];
        }
    };

    public static class ExtInfo implements Parcelable {
        private String sys_tip;

        public String getSys_tip() {
            return sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        public JSONObject toJson() {
            JSONObject result = new JSONObject();

            try {
                // A null sys_tip removes the key, so ext_info encodes as an empty object {}.
                result.put("sys_tip", getSys_tip());
            } catch (Exception e) {
                Logger.d("Exception = " + e.getMessage());
            }

            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Single field; ExtInfo(Parcel) reads exactly this one value back.
            ParcelUtils.writeToParcel(dest, getSys_tip());
        }

        public ExtInfo() {

        }

        public ExtInfo(Parcel in) {
            setSys_tip(ParcelUtils.readFromParcel(in));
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
    }
}
