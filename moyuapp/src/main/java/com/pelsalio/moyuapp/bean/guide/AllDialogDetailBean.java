/*
 * Groups one detail object per dialog, namely host_invite, host_new, new_recharge, new_call and
 * user_avatar, each with its own bean type and a getter only.
 */
package com.pelsalio.moyuapp.bean.guide;

public class AllDialogDetailBean {
    private DialogAuchorInviteBean host_invite;
    private DialogGuideNewBean host_new;
    private DialogNewRechargeBean new_recharge;
    private DialogNewCallDetailBean new_call;
    private DialogCompleteHeadBean user_avatar;
    public DialogAuchorInviteBean getHost_invite() { return host_invite; }
    public DialogGuideNewBean getHost_new() { return host_new; }
    public DialogNewRechargeBean getNew_recharge() { return new_recharge; }
    public DialogNewCallDetailBean getNew_call() { return new_call; }
    public DialogCompleteHeadBean getUser_avatar() { return user_avatar; }
}
