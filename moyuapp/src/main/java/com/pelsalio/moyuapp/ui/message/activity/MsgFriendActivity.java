/*
 * Hosts a single MsgFriendFragment inside the flcontent container, under the simple title bar that
 * enableSimpleBar turns on. The title text comes from onBindBarTitleText.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import com.blankj.utilcode.util.FragmentUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ActivityMsgFriendLayoutBinding;
import com.pelsalio.moyuapp.ui.message.fragment.MsgFriendFragment;
import com.garnevik.wchat.mvvm.view.BaseActivity;

public class MsgFriendActivity extends BaseActivity<ActivityMsgFriendLayoutBinding> {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_msg_friend_layout;
    }

    @Override
    protected String onBindBarTitleText() {
        return "我的密友";
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected void initView() {
        MsgFriendFragment msgFriendFragment = MsgFriendFragment.getInstance();
        // Adds the fragment with a plain add and no tag. Whatever this screen shows comes from
        // that fragment.
        FragmentUtils.add(getSupportFragmentManager(), msgFriendFragment, R.id.flcontent);
    }

    @Override
    public void initData() {

    }
}
