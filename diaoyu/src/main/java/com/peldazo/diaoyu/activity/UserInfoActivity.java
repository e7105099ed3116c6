/*
 * Fetches the profile for "memberId" and fills the header once it arrives, while the follow and
 * chat buttons already work before that. Follow state starts from the "is_focus" extra and flips
 * only after User/newsChange succeeds. Each flip is broadcast so the caller can update its own
 * copy. Chat opens a one-to-one conversation keyed by the member id.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.FocUserEvent;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.chat.ChatActivity;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Another member's profile ("memberId"): avatar, name, signature and counts, with follow/unfollow
 * (User/newsChange 11/12, announced as FocUserEvent "userTo") and a private chat.
 */
public class UserInfoActivity extends ToolBarColorActivity<BasePresenter> {
    /**
     * Taken from the intent and used by the follow request, the chat id and the profile fetch.
     */
    private String mMemberId;
    /**
     * Null until the profile arrives; until then the chat name falls back to the member id.
     */
    private MyBean mBean;
    /**
     * Current follow state, changed only in the success callback, so the label matches the last
     * accepted request.
     */
    private boolean mFollowed;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_user_info;
    }

    @Override
    protected String provideTitle() {
        return "个人主页";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        mMemberId = getIntent().getStringExtra("memberId");
        Button follow = findViewById(R.id.bt_user_follow);
        mFollowed = getIntent().getIntExtra("is_focus", 2) == 1;   // as the opening list knows it: 1 followed, 2 not
        follow.setText(mFollowed ? "已关注" : "关注");
        follow.setOnClickListener(v -> {
            HashMap<String, Object> map = ScreenApi.me();
            map.put("focusId", mMemberId);
            // Sends 12 when already followed and 11 when not; for example, with is_focus 1 a tap
            // sends 12 and, on success, the label turns to 关注.
            map.put("type", mFollowed ? 12 : 11);
            ScreenApi.post(this, "User/newsChange", map, data -> {
                mFollowed = !mFollowed;
                follow.setText(mFollowed ? "已关注" : "关注");
                EventBus.getDefault().post(new FocUserEvent("userTo", mFollowed ? 1 : 2));   // the feed that opened this page
            });
        });
        findViewById(R.id.bt_user_chat).setOnClickListener(v -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            // The conversation id is the member id with the fixed "weilian" prefix, so member 42
            // becomes weilian42.
            chatInfo.setId("weilian" + mMemberId);
            chatInfo.setChatName(mBean == null ? mMemberId : mBean.nickName);
            startActivity(new Intent(this, ChatActivity.class).putExtra("chatInfo", chatInfo));
        });
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", mMemberId);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.my(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean data) {
                // isFinishing() keeps a late reply from touching the views of a closing screen.
                if (data != null && !isFinishing()) show(data);
            }
        }, request);
    }

    private void show(MyBean bean) {
        mBean = bean;
        // Loads the avatar through the image-path helper into iv_user_head; the lines after it
        // fill the name, the signature and the follow, fan and works counts.
        GlideLoad.getInstance().glideLoad(this, GeneralUtil.getImagePath(bean.image_head), (ImageView) findViewById(R.id.iv_user_head), 2);
        ((TextView) findViewById(R.id.tv_user_name)).setText(bean.nickName);
        ((TextView) findViewById(R.id.tv_user_sign)).setText(bean.getSign());
        ((TextView) findViewById(R.id.tv_user_counts)).setText("关注 " + bean.focus + "   粉丝 " + bean.fensi + "   作品 " + bean.video_count);
    }
}
