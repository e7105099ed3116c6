// Stand-in for TUIKit 4.x modules.chat.ChatLayout: the messages of one conversation of the in-memory IM with a text
// input; shown messages count as read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import java.util.ArrayList;
import java.util.List;
import local.stubs.im.ImStandIn;

public class ChatLayout extends LinearLayout {
    private ChatInfo info;
    private ListView list;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private final Runnable reload = this::load;

    public ChatLayout(Context context) { this(context, null); }

    public ChatLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    /** Builds the message list and the input row. */
    public void initDefault() {
        // Only a plain text list and a text row with a send button are built here, while the kit's
        // ChatLayout also carries a title bar, a notice area and a fuller input bar.
        if (list != null) return;
        list = new ListView(getContext());
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(getContext());
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendText(input.getText().toString()));
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        info = chatInfo;
        initDefault();
        ImStandIn.addListener(reload);
        load();
    }

    public ChatInfo getChatInfo() { return info; }

    /** Sends text from the logged-in user to this conversation. */
    public void sendText(String text) {
        String me = ImStandIn.loginUser();
        if (info == null || me == null || text == null || text.trim().isEmpty()) return;
        ImStandIn.send(me, info.getId(), group(), text.trim());
        if (input != null) input.setText("");
    }

    public void exitChat() { ImStandIn.removeListener(reload); }

    private boolean group() { return info.getType() == TIMConversationType.Group; }

    private void load() {
        if (info == null || adapter == null) return;
        List<String> rows = new ArrayList<>();
        String me = ImStandIn.loginUser();
        for (ImStandIn.Message m : ImStandIn.messages(info.getId(), group()))
            rows.add((m.sender.equals(me) ? "我" : m.sender) + ": " + m.text);
        adapter.clear();
        adapter.addAll(rows);
        if (isAttachedToWindow()) ImStandIn.markRead(info.getId(), group());
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); if (info != null) { ImStandIn.addListener(reload); load(); } }

    @Override protected void onDetachedFromWindow() { exitChat(); super.onDetachedFromWindow(); }
}
