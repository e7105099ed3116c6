// Stand-in for TUIKit 4.x modules.conversation.ConversationManagerKit: the conversation list and unread total of the
// in-memory IM (local.stubs.im.ImStandIn); watchers hear the total on each change.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import local.stubs.im.ImStandIn;

public class ConversationManagerKit {
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();

    private ConversationManagerKit() {
        ImStandIn.addListener(() -> { int n = ImStandIn.unreadTotal(); for (MessageUnreadWatcher w : watchers) w.updateUnread(n); });
    }

    public static ConversationManagerKit getInstance() { return INSTANCE; }

    /** onSuccess gets the List<ConversationInfo> of the logged-in user; onError when nobody is logged in. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (ImStandIn.loginUser() == null) { if (callBack != null) callBack.onError("ConversationManagerKit", 6014, "not logged in"); return; }
        if (callBack != null) callBack.onSuccess(list());
    }

    List<ConversationInfo> list() {
        List<ConversationInfo> out = new ArrayList<>();
        for (ImStandIn.Conversation c : ImStandIn.conversations())
            out.add(new ConversationInfo(c.id, c.id, c.group, c.top, c.unread, c.last.text, c.last.time));
        return out;
    }

    /** The watcher hears the current total now and the new total after each change. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher == null || watchers.contains(watcher)) return;
        watchers.add(watcher);
        watcher.updateUnread(ImStandIn.unreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) { watchers.remove(watcher); }

    public int getUnreadTotal() { return ImStandIn.unreadTotal(); }

    public void setConversationTop(ConversationInfo info, boolean top) { ImStandIn.setTop(info.getId(), info.isGroup(), top); }

    public void deleteConversation(ConversationInfo info) { ImStandIn.delete(info.getId(), info.isGroup()); }

    /** Ends the session's list: watchers are dropped (after logout). */
    public void destroyConversation() { watchers.clear(); }
}
