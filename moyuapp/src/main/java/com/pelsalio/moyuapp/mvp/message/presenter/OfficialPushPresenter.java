/*
 * Pages through stored official notices and shows new ones live. A page request reverses the
 * store's newest-first list before handing it to the view. Between start() and stop() the
 * presenter observes MessageEvent. It keeps only SYSTEM messages for the system target and
 * forwards each on the main looper.
 */
package com.pelsalio.moyuapp.mvp.message.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.mvp.message.view.OfficialPushView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/** Official notices: the system channel's SYSTEM conversation, 20 per page, oldest first; new ones arrive while started. */
public class OfficialPushPresenter implements Observer {
    private static final String CHANNEL = "system";
    private static final int PAGE = 20;
    private final Context context;
    private final OfficialPushView view;
    /**
     * Lets update() reach the view on the UI thread, whatever thread notifies the observers.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public OfficialPushPresenter(Context context, OfficialPushView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Shortcut for the first load.
     */
    public void getMessage() { getMessage(null); }

    /** The page older than {@code first} (the newest page when null). */
    public void getMessage(Message first) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, CHANNEL,
                first == null ? -1 : first.getMessageId(), PAGE, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null list is passed on as null, not as an empty list.
                        if (messages != null) Collections.reverse(messages);
                        view.showMessage(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Errors reach the view as null, the same as a null success, so the view
                        // cannot tell them apart.
                        view.showMessage(null);
                    }
                });
    }

    public void setMsgReadStatus() {
        // The null callback means the result of clearing is not reported.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, CHANNEL, null);
    }

    /**
     * java.util.Observable ignores an observer that is already added, so calling start twice does
     * not double deliveries.
     */
    public void start() { MessageEvent.getInstance().addObserver(this); }

    /**
     * Notices that arrive after this call are not shown until start runs again.
     */
    public void stop() { MessageEvent.getInstance().deleteObserver(this); }

    @Override
    public void update(Observable o, Object arg) {
        // Other event payloads on the shared MessageEvent are skipped.
        if (!(arg instanceof Message)) return;
        final Message m = (Message) arg;
        if (m.getConversationType() != Conversation.ConversationType.SYSTEM || !CHANNEL.equals(m.getTargetId())) return;
        // m is final so the lambda can capture it for the deferred post.
        main.post(() -> view.showReceive(m));
    }
}
