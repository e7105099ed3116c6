package com.peldazo.diaoyu.activity;

/**
 * The members that "memberId" follows; a row opens that member's profile.
 */
public class MyAttentionActivity extends MyFansActivity {
    @Override
    protected String provideTitle() {
        return "关注";
    }

    @Override
    protected String action() {
        return "User/focusList";
    }
}
