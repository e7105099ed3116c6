package com.pelsalio.moyuapp.ui.login;

/** Holds the profile-completion answers between its steps: gender (1 man, 0 woman) and the invitation code. */
public class InvitationManager {
    private static final InvitationManager INSTANCE = new InvitationManager();
    private int sex = 1;
    private String invitationCode;

    public static InvitationManager getInstance() {
        return INSTANCE;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setInvitationCode(String code) {
        invitationCode = code;
    }

    public void clearData() {
        sex = 1;
        invitationCode = null;
    }
}
