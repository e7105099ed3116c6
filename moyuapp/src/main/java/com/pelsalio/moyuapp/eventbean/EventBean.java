/*
 * Holds one notification's worth of state as a serializable bag of boolean flags, plus a chat user
 * id, a MaleOnline payload and an extra boolean named index. The class has no logic: each field is
 * only read and written through its own getter and setter, and every flag starts false until a
 * sender sets it. Receivers read the flags they care about and ignore the rest, so one instance
 * can carry several signals at once. Java serialization of an instance with a non-null MaleOnline
 * also requires that object's class to be serializable.
 */
package com.pelsalio.moyuapp.eventbean;

import com.pelsalio.moyuapp.bean.message.MaleOnline;

import java.io.Serializable;

/**
 * Field values survive Java serialization only for non-transient fields; all fields here are
 * instance fields, so every flag, the id and the MaleOnline reference are written.
 */
public class EventBean implements Serializable {
    private boolean pay_success;
    private boolean msg_new_notice;
    private boolean msg_leave;
    private boolean msg_call_over;
    private boolean isOutLineMessage;
    private boolean call_over_notif;
    private boolean new_user_msg_call_over;
    private boolean isMaleOnline;
    private boolean change_host_for_new;
    private boolean msg_change_host_for_quick;
    private boolean msg_keep_waiting;
    private boolean msg_chat_limit;
    private boolean msg_enough_coin;
    private boolean msg_lack_coin;
    private boolean isHandUpdate;
    private boolean msg_user_coin_change;
    private boolean is_ref_dynamic;
    private boolean update_user_info;

    private boolean one_key_hi_finish;
    /**
     * Primitive int, so it reads 0 when no sender set it; a receiver cannot tell "unset" from an
     * id of 0.
     */
    private int chat_user_id;

    /**
     * Stays null until setMaleOnline(MaleOnline) is called, so getMaleOnline() can return null.
     */
    private MaleOnline mMaleOnline;

    /**
     * Read through getIndex() rather than an is-prefixed getter, unlike the other boolean fields.
     */
    private boolean index;

    public int getChat_user_id() {
        return chat_user_id;
    }

    public boolean getIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    public boolean isUpdate_user_info() {
        return update_user_info;
    }

    public void setUpdate_user_info(boolean update_user_info) {
        this.update_user_info = update_user_info;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    public boolean isOne_key_hi_finish() {
        return one_key_hi_finish;
    }

    public void setOne_key_hi_finish(boolean one_key_hi_finish) {
        this.one_key_hi_finish = one_key_hi_finish;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public boolean isHandUpdate() {
        return isHandUpdate;
    }

    public void setHandUpdate(boolean handUpdate) {
        isHandUpdate = handUpdate;
    }

    public boolean isMsg_lack_coin() {
        return msg_lack_coin;
    }

    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    public boolean isMsg_keep_waiting() {
        return msg_keep_waiting;
    }

    public boolean isMsg_chat_limit() {
        return msg_chat_limit;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public boolean isMsg_enough_coin() {
        return msg_enough_coin;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public boolean isMsg_change_host_for_quick() {
        return msg_change_host_for_quick;
    }

    public void setMsg_change_host_for_quick(boolean msg_change_host_for_quick) {
        this.msg_change_host_for_quick = msg_change_host_for_quick;
    }

    public boolean isChange_host_for_new() {
        return change_host_for_new;
    }

    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    /**
     * Reads only the boolean flag; the MaleOnline object is read separately through
     * getMaleOnline().
     */
    public boolean isMaleOnline() {
        return isMaleOnline;
    }

    /**
     * Overloaded with setMaleOnline(MaleOnline): passing true or false sets the flag, while
     * passing an object sets mMaleOnline, and neither overload touches the other field.
     */
    public void setMaleOnline(boolean maleOnline) {
        isMaleOnline = maleOnline;
    }

    /**
     * Returns null when no MaleOnline object was stored, even if the isMaleOnline flag is true.
     */
    public MaleOnline getMaleOnline() {
        return mMaleOnline;
    }

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }



    public boolean isMsg_new_notice() {
        return msg_new_notice;
    }

    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    public boolean isMsg_leave() {
        return msg_leave;
    }

    public void setMsg_leave(boolean msg_leave) {
        this.msg_leave = msg_leave;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public boolean isOutLineMessage() {
        return isOutLineMessage;
    }

    public void setOutLineMessage(boolean outLineMessage) {
        isOutLineMessage = outLineMessage;
    }

    public boolean isCall_over_notif() {
        return call_over_notif;
    }

    public void setCall_over_notif(boolean call_over_notif) {
        this.call_over_notif = call_over_notif;
    }

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    /**
     * Stores the reference as given, so later changes to that object show through getMaleOnline().
     */
    public void setMaleOnline(MaleOnline maleOnline) {
        mMaleOnline = maleOnline;
    }

}
