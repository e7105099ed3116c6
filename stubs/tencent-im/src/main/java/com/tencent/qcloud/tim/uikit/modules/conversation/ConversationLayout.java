// Stand-in for TUIKit 4.x modules.conversation.ConversationLayout: the conversation list of the in-memory IM, kept
// current while attached; long-press actions pin or delete.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import local.stubs.im.ImStandIn;

public class ConversationLayout extends LinearLayout {
    private ConversationListLayout list;
    private final Runnable reload = this::onRefresh;

    public ConversationLayout(Context context) { this(context, null); }

    public ConversationLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    /** Builds the list and loads it. */
    public void initDefault() {
        if (list == null) {
            list = new ConversationListLayout(getContext());
            addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImStandIn.addListener(reload);
        }
        onRefresh();
    }

    public ConversationListLayout getConversationList() { return list; }

    /** Reloads the list from the IM. */
    public void onRefresh() { if (list != null) list.setData(ConversationManagerKit.getInstance().list()); }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(int position, ConversationInfo info) { ConversationManagerKit.getInstance().setConversationTop(info, !info.isTop()); }

    public void deleteConversation(int position, ConversationInfo info) { ConversationManagerKit.getInstance().deleteConversation(info); }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); if (list != null) { ImStandIn.addListener(reload); onRefresh(); } }

    @Override protected void onDetachedFromWindow() { ImStandIn.removeListener(reload); super.onDetachedFromWindow(); }
}
