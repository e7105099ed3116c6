/*
 * Describes a purchase screen: a list of subject options, the available payment channels, and two
 * text fields for a protocol and a tip. Each ListBean holds one option's coin amount, price,
 * selection marker and id. None of the getters guards against null, so callers must check the
 * lists and strings before using them.
 */
package com.pelsalio.moyuapp.bean.me;

import com.pelsalio.moyuapp.bean.pay.PayTypeBean;

import java.util.List;

public class SubjectsBean {

    private List<ListBean> list;
    private List<PayTypeBean> pay_channel;
    private String protocol;
    private String tip;

    public List<ListBean> getList() {
        return list;
    }

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getTip() {
        return tip;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPay_channel(List<PayTypeBean> pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * One purchasable option; the numeric fields read 0 when never set, while extra and
     * subject_name stay null.
     */
    public static class ListBean {


        private int coin;
        private String extra;
        /**
         * Stored as an int rather than a boolean, so callers compare it against a number.
         */
        private int isSelect;
        /**
         * Held as a double, so a price such as 6.5 keeps its fraction, unlike the int coin field.
         */
        private double rmb;
        private int subject_id;
        private String subject_name;

        public int getCoin() {
            return coin;
        }

        public String getExtra() {
            return extra;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public double getRmb() {
            return rmb;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }
    }


}
