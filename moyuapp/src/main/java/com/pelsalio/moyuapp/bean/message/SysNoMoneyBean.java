/*
 * Defines a Rong IM message content, tagged "VC:COIN_NOT_ENOUGH_TIP", that carries a tip text and
 * a list of buttons in ExtInfo, plus optional sender user info. encode writes ExtInfo.toJson under
 * "ext_info" and the user under "user". The byte[] constructor turns "ext_info" back into ExtInfo
 * with Gson. The Parcel methods carry only ExtInfo, whose buttons travel as a Parcelable list.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "VC:COIN_NOT_ENOUGH_TIP", flag = 3)
@SuppressLint("ParcelCreator")
public class SysNoMoneyBean extends MessageContent {


    private ExtInfo ext_info;

    /**
     * Gson fills sys_tip and button by matching the JSON keys to the field names. A key that is
     * absent leaves its field null, and malformed input throws an unchecked Gson exception.
     */
    private ExtInfo parseJsonBean(String data) {
        return new Gson().fromJson(data, ExtInfo.class);
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * 给对方发送消息时，需要将自定义消息属性封装成byte[]。
     */
    @Override
    public byte[] encode() {


        // Both entries are optional; with neither set, the payload is the empty object {}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (getExtInfo() != null) {
                jsonObject.putOpt("ext_info", getExtInfo().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        Logger.d("SystemIdentifyBean = ", "encode: " + jsonObject.toString());

        // Default-charset bytes; the byte[] constructor decodes with the same default through new
        // String(data).
        return jsonObject.toString().getBytes();
    }


    public SysNoMoneyBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ExtInfo crosses the Parcel; it must match the single read in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, getExtInfo());

    }


    public static final Creator<SysNoMoneyBean> CREATOR = new Creator<SysNoMoneyBean>() {

        @Override
        public SysNoMoneyBean createFromParcel(Parcel source) {
            return new SysNoMoneyBean(source);
        }

        @Override
        public SysNoMoneyBean[] newArray(int size) {
            return new SysNoMoneyBean[size];
        }
    };


    public SysNoMoneyBean(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data));
            // The "ext_info" object (as encode writes it) is mapped onto ExtInfo.
            if (jsonObj.has("ext_info")) {
                // The nested object is turned back into a JSON string because parseJsonBean hands
                // text to Gson rather than an org.json object.
                setExtInfo(parseJsonBean(jsonObj.getJSONObject("ext_info").toString()));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (Exception e) {
            // The catch is for Exception rather than JSONException so that Gson's unchecked parse
            // errors are absorbed too; fields set before the failure remain.
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    /**
     * 构造函数，封装消息实体，当接收消息时会调用，因为要在等号右边生成消息对象。
     *
     * @param in 初始化传入的 Parcel。
     */
    public SysNoMoneyBean(Parcel in) {

        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }


    /**
     * Tip text and buttons with public fields and accessors; Gson, toJson and the Parcel methods
     * all use the names sys_tip and button.
     */
    public static class ExtInfo implements Parcelable {
        public String sys_tip;
        public List<ButtonDTO> button;

        public List<ButtonDTO> getButton() {
            return button;
        }

        /**
         * Reads the string first and then the list, as writeToParcel writes them. button is
         * replaced by a new ArrayList before readList fills it, using ButtonDTO's class loader to
         * rebuild each entry.
         */
        protected ExtInfo(Parcel in) {
            sys_tip = in.readString();
            button = new ArrayList<>();
            in.readList(button, ButtonDTO.class.getClassLoader());
        }

        public void setButton(List<ButtonDTO> button) {
            this.button = button;
        }

        public String getSys_tip() {
            return sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One button with a nickname and a jump value, each written to a Parcel as a string in
         * that order.
         */
        public static class ButtonDTO implements Parcelable {
            public String nickname;
            public String jump;

            public ButtonDTO() {
            }

            /**
             * Refills an existing instance in the same order that writeToParcel wrote it, matching
             * the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                nickname = source.readString();
                jump = source.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(nickname);
                dest.writeString(jump);
            }

            protected ButtonDTO(Parcel in) {
                nickname = in.readString();
                jump = in.readString();
            }

            public static final Creator<ButtonDTO> CREATOR = new Creator<ButtonDTO>() {
                @Override
                public ButtonDTO createFromParcel(Parcel in) {
                    return new ButtonDTO(in);
                }

                @Override
                public ButtonDTO[] newArray(int size) {
                    return new ButtonDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }


        }

        /**
         * Same reads as the Parcel constructor, for refilling an existing instance; button is
         * always replaced, never appended to.
         */
        public void readFromParcel(Parcel source) {
            sys_tip = source.readString();
            button = new ArrayList<>();
            source.readList(button, ButtonDTO.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sys_tip);
            // writeList stores each Parcelable ButtonDTO together with its class name, which
            // readList resolves through the ButtonDTO class loader given on the read side.
            dest.writeList(button);
        }

        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
            @Override
            public ExtInfo createFromParcel(Parcel in) {
                return new ExtInfo(in);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };

        public ExtInfo() {
        }

        /**
         * Gson serializes the button list to text, and JSONArray parses it so that "button" nests
         * as an array. For example, one button with nickname "a" and jump "b" becomes
         * "button":[{"nickname":"a","jump":"b"}]. A null list or null sys_tip removes its key, and
         * any exception leaves the keys added so far.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sys_tip", getSys_tip());
                jsonObject.put("button", getButton() == null ? null : new org.json.JSONArray(new Gson().toJson(getButton())));
            } catch (Exception e) {
                Logger.d("Exception = " + e.getMessage());
            }
            return jsonObject;
        }
    }
}
