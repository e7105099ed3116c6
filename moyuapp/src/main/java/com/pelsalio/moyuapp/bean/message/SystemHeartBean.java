/*
 * Defines the RongCloud message content for tag VC:CLOSE_TIP, which the SDK persists. It carries
 * an ExtInfo of four strings (icon, close_level, close_tip, close_type) plus optional user info.
 * encode writes JSON with keys ext_info and user, and the byte[] constructor reads the same keys
 * back through parseJsonToExtInfoBean. Parcelling carries only the ExtInfo, which writes its four
 * strings in a fixed order. ExtInfo.toJson and the parser share the same four key names, so
 * renaming one side breaks the round trip.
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

@MessageTag(value = "VC:CLOSE_TIP", flag = MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class SystemHeartBean extends MessageContent {
    /**
     * Null until set or parsed. encode leaves out the ext_info key while it is null.
     */
    private ExtInfo ext_info;

    //构造函数
    public SystemHeartBean() {
    }

    /**
     * Reads the four keys from the object it is given; the byte[] constructor passes its "ext_info"
     * object. optString turns a missing key into "", so parsed fields are not null.
     */
    private ExtInfo parseJsonToExtInfoBean(JSONObject auditObject) {

        ExtInfo extInfo = new ExtInfo();
        extInfo.setIcon(auditObject.optString("icon"));
        extInfo.setClose_level(auditObject.optString("close_level"));
        extInfo.setClose_tip(auditObject.optString("close_tip"));
        extInfo.setClose_type(auditObject.optString("close_type"));
        Logger.d("parseJsonToExtInfoBean -->> ");
        return extInfo;
    }

    @Override
    public byte[] encode() {
        // If a JSONException is thrown, the keys put before it are kept and encoding still returns
        // bytes. getBytes uses the default charset, as does new String(data) in the byte[]
        // constructor.
        JSONObject jsonObj = new JSONObject();
        try {

            if (getExtInfo() != null) {
                jsonObj.putOpt("ext_info", getExtInfo().toJson());
            }
            // getJSONUserInfo comes from MessageContent. The user key is added only when it
            // returns non-null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        Logger.d("SystemHeartBean = ", "encode: " + jsonObj.toString());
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
        // Only the ExtInfo goes into the parcel, so user info set on this content does not travel
        // through this path.
        ParcelUtils.writeToParcel(dest, getExtInfo());
    }

    //给消息赋值。
    public SystemHeartBean(byte[] data) {
        try {
            // getJSONObject throws when ext_info is missing or is not an object. The catch then
            // leaves ext_info null and skips the user step, so SystemHeartMessage draws nothing
            // for it.
            JSONObject jsonObject = new JSONObject(new String(data));
            Logger.d("SystemHeartBean = ", jsonObject.toString());
            setExtInfo(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            // user is optional, and the has() check keeps getJSONObject from throwing when it is
            // absent.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (Exception e) {
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    public SystemHeartBean(Parcel in) {
        // Reads back exactly the single ExtInfo that writeToParcel wrote.
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }

    public static final Creator<SystemHeartBean> CREATOR = new Creator<SystemHeartBean>() {
        @Override
        public SystemHeartBean createFromParcel(Parcel source) {
            return new SystemHeartBean(source);
        }

        @Override
        public SystemHeartBean[] newArray(int size) {
            return new SystemHeartBean[size];
        }
    };

    /**
     * close_type picks the button mode in SystemHeartMessage: "0" means calls, and any other
     * non-empty value means sending media.
     */
    public static class ExtInfo implements Parcelable {
        private String icon; //icon
        private String close_level;//等级
        private String close_tip;  //文案
        private String close_type;

        public String getClose_level() {
            return close_level;
        }

        public String getClose_tip() {
            return close_tip;
        }

        public String getClose_type() {
            return close_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setClose_level(String close_level) {
            this.close_level = close_level;
        }

        public void setClose_tip(String close_tip) {
            this.close_tip = close_tip;
        }

        public void setClose_type(String close_type) {
            this.close_type = close_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * In org.json, put with a null value removes the key, so fields never set are left out
         * rather than written as null. Parsing that JSON again then gives "" for them.
         */
        public JSONObject toJson() {
            JSONObject result = new JSONObject();

            try {
                result.put("icon", getIcon());
                result.put("close_level", getClose_level());
                result.put("close_tip", getClose_tip());
                result.put("close_type", getClose_type());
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
            // Write order is icon, close_level, close_tip, close_type. ExtInfo(Parcel) must read
            // in the same order, or values land in the wrong fields.
            ParcelUtils.writeToParcel(dest, getIcon());
            ParcelUtils.writeToParcel(dest, getClose_level());
            ParcelUtils.writeToParcel(dest, getClose_tip());
            ParcelUtils.writeToParcel(dest, getClose_type());
        }

        public ExtInfo() {

        }

        public ExtInfo(Parcel in) {
            setIcon(ParcelUtils.readFromParcel(in));
            setClose_level(ParcelUtils.readFromParcel(in));
            setClose_tip(ParcelUtils.readFromParcel(in));
            setClose_type(ParcelUtils.readFromParcel(in));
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
