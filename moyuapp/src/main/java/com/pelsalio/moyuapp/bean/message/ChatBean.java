/*
 * Holds the state of one chat session: the other user's id and ConversationBean, permission flags
 * for calls and video, two blocking flags, a closeness value with its maximum, message and picture
 * limits with their tips, charge and message counts, a top tip, lock functions, a call prompt and
 * a profile card. Fields are declared in between the accessors rather than grouped, so the full
 * set is spread across the class.
 */
package com.pelsalio.moyuapp.bean.message;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;

import java.util.List;

public class ChatBean {

    /**
     * chat_user_id and self_user_id are public. self_user_id has no accessors and is used as a
     * plain field.
     */
    public int chat_user_id;
    private int can_call;
    private int can_video;
    /**
     * is_blocking and is_blocked are two separate int flags, each read and written on its own.
     */
    private int is_blocking;
    private double close_value;
    private int is_blocked;
    private int show_card;
    private ConversationBean user_info;
    private int msg_limit;
    private String msg_limit_tip;
    private String tip_code;
    private int chat_msg_num;
    private int pic_limit;

    public int getCan_call() {
        return can_call;
    }

    public int getCan_video() {
        return can_video;
    }

    public int getChat_msg_num() {
        return chat_msg_num;
    }

    public ChatSaveInfoBean getTop_tip() {
        return top_tip;
    }

    /**
     * Read and written through getChatCharge and setChatCharge, whose names differ from the field.
     */
    private int chat_charge;
    private int msg_num;

    private ChatSaveInfoBean top_tip;

    public String getTip_code() {
        return tip_code;
    }

    /**
     * Stays null until it is set, so check it before iterating.
     */
    private List<ChatLockBean> functions;

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<ChatLockBean> functions) {
        this.functions = functions;
    }

    public void setTip_code(String tip_code) {
        this.tip_code = tip_code;
    }

    public String getPic_limit_tip() {
        return pic_limit_tip;
    }

    public int getPic_limit() {
        return pic_limit;
    }

    private String pic_limit_tip;

    public int getMsg_num() {
        return msg_num;
    }

    public String getMsg_limit_tip() {
        return msg_limit_tip;
    }

    public int getMsg_limit() {
        return msg_limit;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }

    public int getChatCharge() {
        return chat_charge;
    }

    public int self_user_id;

    public int getIs_blocked() {
        return is_blocked;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public double getClose_value() {
        return close_value;
    }

    public int getShow_card() {
        return show_card;
    }

    public double getMax_close_value() {
        return max_close_value;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    private double max_close_value;

    public void setCan_call(int can_call) {
        this.can_call = can_call;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public void setChat_msg_num(int chat_msg_num) {
        this.chat_msg_num = chat_msg_num;
    }

    public void setPic_limit_tip(String pic_limit_tip) {
        this.pic_limit_tip = pic_limit_tip;
    }

    public void setMsg_limit_tip(String msg_limit_tip) {
        this.msg_limit_tip = msg_limit_tip;
    }

    public void setMsg_limit(int msg_limit) {
        this.msg_limit = msg_limit;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    /**
     * The argument's name differs from the field, but the value goes straight into chat_charge.
     */
    public void setChatCharge(int deduction_num) {
        this.chat_charge = deduction_num;
    }

    public void setIs_blocked(int is_blocked) {
        this.is_blocked = is_blocked;
    }

    public void setIs_blocking(int is_blocking) {
        this.is_blocking = is_blocking;
    }

    public void setClose_value(double close_value) {
        this.close_value = close_value;
    }

    public void setShow_card(int show_card) {
        this.show_card = show_card;
    }

    /**
     * Takes an int, which Java widens to double for max_close_value; getMax_close_value returns
     * that double.
     */
    public void setMax_close_value(int max_close_value) {
        this.max_close_value = max_close_value;
    }

    public void setTop_tip(ChatSaveInfoBean top_tip) {
        this.top_tip = top_tip;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Stays null until it is set.
     */
    private DialogGuideWomanCallBean pop_host_call;

    public DialogGuideWomanCallBean getPop_host_call() {
        return pop_host_call;
    }

    public void setPop_host_call(DialogGuideWomanCallBean pop_host_call) {
        this.pop_host_call = pop_host_call;
    }

    private ChatCardBean profile_card;

    public void setProfile_card(ChatCardBean profile_card) {
        this.profile_card = profile_card;
    }

    public ChatCardBean getProfile_card() {
        return profile_card;
    }

    /**
     * An int flag kept apart from profile_card itself, so the card can be present while this reads
     * 0.
     */
    private int profile_card_show;

    public int getProfile_card_show() {
        return profile_card_show;
    }

    public void setProfile_card_show(int profile_card_show) {
        this.profile_card_show = profile_card_show;
    }
}
