/*
 * Carries the received greeting gift as a custom io.rong message content under the tag
 * VC:GIFT_MSG_RECEIVE. It follows the same scheme as CustomGiftBean. encode writes ext_info and an
 * optional user object as JSON bytes, and the byte[] constructor reads them back. Parcelling
 * writes only the nested CustomGift. This CustomGift holds nine values, without new_tip or
 * gift_type, and its writeToParcel and Parcel constructor must keep the same order.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 自定义消息类（打招呼，扫礼物，接受别人赠送的虚拟icon）
 */
@MessageTag(value = "VC:GIFT_MSG_RECEIVE", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomGiftReceiveBean extends MessageContent {

    /**
     * Null until setExt_info, decoding or the Parcel constructor fills it. encode skips the
     * ext_info key while it is null.
     */
    private CustomGiftReceiveBean.CustomGift ext_info;

    public CustomGiftReceiveBean() {

    }

    /**
     * 从 JSON 中解析礼物信息
     */
    private CustomGiftReceiveBean.CustomGift parseJsonToExtInfoBean(JSONObject jsonObj) {
        // Absent keys give defaults instead of errors: optString returns an empty string and
        // optInt returns 0. A new_tip or gift_type key in the JSON is ignored here.
        CustomGiftReceiveBean.CustomGift customGift = new CustomGiftReceiveBean.CustomGift();
        customGift.setGift_icon(jsonObj.optString("gift_icon"));
        customGift.setGift_show(jsonObj.optString("gift_show"));
        customGift.setGift_id(jsonObj.optInt("gift_id"));
        customGift.setGift_coin(jsonObj.optString("gift_coin"));
        // The JSON key gift_status goes through setNeed_fetch, and toJson reads it back with
        // getNeed_fetch under the same key.
        customGift.setNeed_fetch(jsonObj.optInt("gift_status"));
        customGift.setGift_tip(jsonObj.optString("gift_tip"));
        customGift.setGift_name(jsonObj.optString("gift_name"));
        customGift.setGift_num(jsonObj.optString("gift_num"));
        customGift.setGift_status_text(jsonObj.optString("gift_status_text"));
        return customGift;

    }

    /**
     * Parcelable creator for the outer message; createFromParcel delegates to the Parcel
     * constructor, which reads the one CustomGift that writeToParcel wrote.
     */
    public static final Creator<CustomGiftReceiveBean> CREATOR = new Creator<CustomGiftReceiveBean>() {
        @Override
        public CustomGiftReceiveBean createFromParcel(Parcel source) {
            return new CustomGiftReceiveBean(source);
        }

        @Override
        public CustomGiftReceiveBean[] newArray(int size) {
            return new CustomGiftReceiveBean[size];
        }
    };

    /**
     * Emits {"ext_info":{...},"user":{...}}, adding each key only when its value is non-null; a
     * JSONException is caught and the bytes built so far are returned. The platform default
     * charset is used here and by new String in the byte[] constructor.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getExt_info() != null)
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        return jsonObj.toString().getBytes();
    }

    public CustomGiftReceiveBean.CustomGift getExt_info() {
        return ext_info;
    }

    public void setExt_info(CustomGiftReceiveBean.CustomGift ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Only ext_info is parcelled, so the Parcel constructor reads back one value; user info does
     * not travel in the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExt_info());
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * 因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够正确地将数据读取出来，字段的读取顺序应该是与writeToParcel()方法中一致;
     */
    public CustomGiftReceiveBean(Parcel in) {
        setExt_info(ParcelUtils.readFromParcel(in, CustomGiftReceiveBean.CustomGift.class));
    }

    /**
     * The ext_info object is required. If it is missing or not an object, getJSONObject throws and
     * the error is logged with the raw text, ext_info stays null, and user is skipped. Otherwise
     * user is read only when its key is present.
     */
    public CustomGiftReceiveBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObject = new JSONObject(jsonStr);
            setExt_info(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            Log.e("CustomGiftReceiveBean", "Failed to parse gift message: " + jsonStr, e);
        }
        return;
    }

    /**
     * Nothing in the parcel is a file descriptor, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /***
     * 定制内容（自定礼物）
     */
    public static class CustomGift implements Parcelable {


        private String gift_icon;//礼物icon url
        private String gift_show;//礼物 播放特效
        private int gift_id; // 礼物id
        private String gift_coin;//扫礼物 花费的金币
        /**
         * The int status slot, written and read through getNeed_fetch and setNeed_fetch, and also
         * settable with setGift_status. It defaults to 0 when the JSON key is absent.
         */
        private int gift_status;//打招呼 是否需要扫礼物
        private String gift_tip;//打招呼 扫礼物 弹窗提示
        private String gift_name;//扫礼物获取 的礼物名称
        private String gift_num;//礼物数量
        private String gift_status_text;//扫礼物按钮的文字描述


        public CustomGift() {

        }


        public String getGift_coin() {
            return gift_coin;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public String getGift_show() {
            return gift_show;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        public String getGift_tip() {
            return gift_tip;
        }


        public int getNeed_fetch() {
            return gift_status;
        }


        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public void setGift_show(String gift_show) {
            this.gift_show = gift_show;
        }

        /**
         * Writes the same field as setNeed_fetch; the JSON and parcel readers in this class both
         * go through setNeed_fetch.
         */
        public void setGift_status(int gift_status) {
            this.gift_status = gift_status;
        }

        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }

        public void setGift_tip(String gift_tip) {
            this.gift_tip = gift_tip;
        }


        public void setNeed_fetch(int need_rich) {
            this.gift_status = need_rich;
        }

        /**
         * Builds the ext_info object with the nine keys that parseJsonToExtInfoBean reads. put
         * with a null string drops that key, so an unset field comes back as an empty string after
         * decoding.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gift_icon", getGift_icon());
                obj.put("gift_show", getGift_show());
                obj.put("gift_id", getGift_id());
                obj.put("gift_coin", getGift_coin());
                obj.put("gift_status", getNeed_fetch());
                obj.put("gift_tip", getGift_tip());
                obj.put("gift_name", getGift_name());
                obj.put("gift_num", getGift_num());
                obj.put("gift_status_text", getGift_status_text());

            } catch (JSONException e) {
            }
            return obj;
        }


        /**
         * The parcel order is icon, show, id, coin, status, tip, name, num, status text, and the
         * Parcel constructor must read in exactly this order. Any field change must be made in
         * both methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

            ParcelUtils.writeToParcel(parcel, getGift_icon());
            ParcelUtils.writeToParcel(parcel, getGift_show());
            ParcelUtils.writeToParcel(parcel, getGift_id());
            ParcelUtils.writeToParcel(parcel, getGift_coin());
            ParcelUtils.writeToParcel(parcel, getNeed_fetch());
            ParcelUtils.writeToParcel(parcel, getGift_tip());
            ParcelUtils.writeToParcel(parcel, getGift_name());
            ParcelUtils.writeToParcel(parcel, getGift_num());
            ParcelUtils.writeToParcel(parcel, getGift_status_text());
        }

        /**
         * Parcelable creator for the nested gift; it builds each instance through the Parcel
         * constructor below.
         */
        public static final Creator<CustomGift> CREATOR = new Creator<CustomGift>() {
            @Override
            public CustomGift createFromParcel(Parcel parcel) {
                return new CustomGiftReceiveBean.CustomGift(parcel);
            }

            @Override
            public CustomGift[] newArray(int i) {
                return new CustomGiftReceiveBean.CustomGift[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads back in writeToParcel's order. id and status use readIntFromParcel, and the
         * remaining seven are strings.
         */
        public CustomGift(Parcel in) {
            setGift_icon(ParcelUtils.readFromParcel(in));
            setGift_show(ParcelUtils.readFromParcel(in));
            setGift_id(ParcelUtils.readIntFromParcel(in));
            setGift_coin(ParcelUtils.readFromParcel(in));
            setNeed_fetch(ParcelUtils.readIntFromParcel(in));
            setGift_tip(ParcelUtils.readFromParcel(in));
            setGift_name(ParcelUtils.readFromParcel(in));
            setGift_num(ParcelUtils.readFromParcel(in));
            setGift_status_text(ParcelUtils.readFromParcel(in));

        }
    }
}
