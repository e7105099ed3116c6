/*
 * Opens one IM conversation from the "chatInfo" extra, finishing at once when it is missing. It
 * sets up the chat layout and leaves the chat when destroyed. An optional share text is sent once,
 * only on the first creation.
 */
package com.peldazo.diaoyu.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * One IM conversation ("chatInfo"). A "shareText" extra is sent as the first message (sharing to a friend).
 */
public class ChatActivity extends AppCompatActivity {
    private ChatLayout mChatLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no conversation to show, the screen ends before any layout is set.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.screen_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(chatInfo.getChatName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mChatLayout = findViewById(R.id.chat_layout);
        // initDefault runs before setChatInfo, so the conversation is bound to a layout that is
        // already set up.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        String share = getIntent().getStringExtra("shareText");
        // The savedInstanceState check keeps the shared text from being sent again when the
        // activity is recreated, for example after a rotation.
        if (share != null && savedInstanceState == null) mChatLayout.sendText(share);
    }

    @Override
    protected void onDestroy() {
        // mChatLayout is still null when onCreate finished early for a missing chatInfo, and
        // onDestroy runs even then.
        if (mChatLayout != null) mChatLayout.exitChat();
        super.onDestroy();
    }
}
