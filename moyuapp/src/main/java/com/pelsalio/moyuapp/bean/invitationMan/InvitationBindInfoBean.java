/*
 * Invite code plus an integer expired flag, expiry text and rules text; because it implements
 * Serializable and every field is a String or int, the whole object can pass through Java
 * serialization.
 */
package com.pelsalio.moyuapp.bean.invitationMan;

import java.io.Serializable;

public class InvitationBindInfoBean implements Serializable {
    private String invite_code;
    private int expired;
    private String expired_text;
    private String rules;
    public String getInvite_code() { return invite_code; }
    public int getExpired() { return expired; }
    public String getExpired_text() { return expired_text; }
    public String getRules() { return rules; }
}
