/*
 * Shows the message list. init sets up the list, pull-to-refresh, a RongIM receive listener and
 * EventBus. onResume and each completed batch of incoming messages reload the list.
 * loadConversations reads the private conversations and sorts them, then joins each with its
 * cached profile from DbManager and redraws. After that it asks the server for profiles that are
 * not cached and reads the SYSTEM unread count for the header row. Single and bulk deletion, and
 * mark-all-read, go through RongIM and then reload. onDestroyView removes the listener and the
 * EventBus registration that init added.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.SendHelloDialog;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.message.NomalConversation;
import com.pelsalio.moyuapp.databinding.ItemConversationBinding;
import com.pelsalio.moyuapp.databinding.ItemMsgHeadNotifyBinding;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.event.MsgPopMoreEvent;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.notify.NotifyMsgActivity;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.NotificationUtils;
import com.pelsalio.moyuapp.view.reward.RewardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 聊天 → 消息: the private conversations from RongIM (top first, then newest), under a notices row. A row opens the
 * chat, a long press offers deletion; the "…" menu's 全部已读/全部删除 arrive as MsgPopMoreEvent. Views are bound by
 * MsgListFragment_ViewBinding.
 */
public class MsgListFragment extends BaseFragment {
    /** The cached profiles of the given IM accounts (im_accounts: comma-joined) → {list: [ConversationBean]}. */
    static final String IM_USERS = ApiUrls.HOST + "/chat/im_users";
    /**
     * These view fields are filled by the binding class; guards below check rv_message and
     * refreshLayout for null so late callbacks do nothing once the views are gone.
     */
    RecyclerView rv_message;
    RelativeLayout mLlOpenNotify;
    SmartRefreshLayout refreshLayout;
    RewardLayout mRewardLayout;
    LinearLayout llDiscount;
    TextView tvDisCountTitle;
    RelativeLayout llOneAccost;

    /**
     * Rebuilt from scratch by each loadConversations; adapter position p shows element p - 1,
     * because position 0 is the notices row.
     */
    private final List<NomalConversation> conversations = new ArrayList<>();
    /** Unread notices (the SYSTEM channels of the notices screen), shown on the notices row. */
    private int noticeUnread;
    private final Adapter adapter = new Adapter();
    /**
     * left is how many messages of the current batch are still coming, so reloading only at 0
     * gives one reload per batch instead of one per message. post runs the reload on the list's UI
     * thread.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (left == 0 && rv_message != null) rv_message.post(MsgListFragment.this::loadConversations);
            return false;
        }
    };

    public static MsgListFragment getInstance() {
        return new MsgListFragment();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_msg_list, null);
    }

    @Override
    public void init() {
        // The discount bar is always hidden on this screen.
        llDiscount.setVisibility(View.GONE);
        // 一键搭讪 is the hosts' (women's) quick greeting to recommended men.
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        // If there is no cached user info, or gender is anything but 0, the quick-greeting entry
        // stays hidden.
        llOneAccost.setVisibility(me != null && me.getGender() == 0 ? View.VISIBLE : View.GONE);
        rv_message.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_message.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> loadConversations());
        // Added here and removed in onDestroyView; the two must stay paired, or the listener would
        // keep this fragment after its view is gone.
        RongIMClient.addOnReceiveMessageListener(receiver);
        // EventBus throws if an object registers twice, so the check keeps a repeated init from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume because the user may have changed notification permission
        // in system settings in the meantime.
        if (mLlOpenNotify != null)
            mLlOpenNotify.setVisibility(NotificationManagerCompat.from(mActivity).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        // Reloads on every return to the screen, so unread counts changed in a chat screen are
        // shown.
        if (rv_message != null) loadConversations();
    }

    /**
     * Any id not listed here is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_open_notify) {
            NotificationUtils.openPermissionSetting(mActivity);
        } else if (id == R.id.tv_discount_to_pay) {
            startActivity(new Intent(mActivity, TopUpMoneyActivity.class));
        } else if (id == R.id.tv_accost) {
            quickGreeting();
        }
    }

    /** Greets the recommended users at once (CHAT_QUICK) with the text the user confirms. */
    private void quickGreeting() {
        // Three steps: fetch the recommended users, show SendHelloDialog, then post every user id
        // with the text the user picked. For example, users 12 and 34 are sent as chat_userids
        // "12,34".
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.RECOMMEND_LIST).tag(this).execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                RecListBean bean = response.body() == null ? null : response.body().data;
                // A missing body, a missing list or an empty list all end with a toast, and no
                // dialog is shown.
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    ToastUtil.showToast("暂时没有可以搭讪的人");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (RecListBean.ListBean u : bean.getList()) ids.add(String.valueOf(u.getUser_id()));
                SendHelloDialog dialog = new SendHelloDialog(mActivity);
                dialog.setOnItemClickLis(content -> OkGo.<LzyResponse<Object>>post(ApiUrls.CHAT_QUICK).tag(MsgListFragment.this)
                        .params("chat_userids", TextUtils.join(",", ids)).params("content", content)
                        .execute(new JsonCallback<LzyResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<Object>> r) {
                                // The count is the number of ids sent, not a number returned by
                                // the server.
                                ToastUtil.showToast("已向" + ids.size() + "人打招呼");
                            }
                        }));
                dialog.show();
            }
        });
    }

    /** Asks the server for the profiles of peers not cached yet, caches them and redraws their rows. */
    private void loadMissingProfiles(List<String> ims) {
        // Nothing to look up means no request is sent.
        if (ims.isEmpty()) return;
        OkGo.<LzyResponse<ImUsers>>post(IM_USERS).params("im_accounts", TextUtils.join(",", ims)).tag(this)
                .execute(new JsonCallback<LzyResponse<ImUsers>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ImUsers>> response) {
                        ImUsers users = response.body() == null ? null : response.body().data;
                        if (users == null || users.list == null || rv_message == null) return;
                        // Each returned profile is written to the local DAO first, so the query
                        // below and later loads find it.
                        for (ConversationBean u : users.list) DbManager.getInstance().getConversationDataDao().update(u);
                        // Every row is queried again, not only the ones that were missing, so
                        // profiles changed by the update show as well.
                        for (NomalConversation nc : conversations) {
                            ConversationBean info = DbManager.getInstance().getConversationDataDao().queryOne(nc.getConversation().getTargetId());
                            if (info != null) nc.setConversationBean(info);
                        }
                        // A redraw of everything is needed because the updated rows could be at
                        // any position.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shape of the IM_USERS response data; the JSON parser fills the public list field.
     */
    public static class ImUsers {
        public List<ConversationBean> list;
    }

    private void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // The list is emptied before being refilled; the adapter is told only after the
                // whole rebuild.
                conversations.clear();
                List<String> unknown = new ArrayList<>();
                if (list != null) {
                    List<Conversation> sorted = new ArrayList<>(list);
                    // Top conversations come first, and within each group newer ones come first.
                    // For example, a top conversation sent at 100 comes before a normal one at
                    // 500, and among normal ones 500 comes before 100.
                    sorted.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
                    for (Conversation c : sorted) {
                        NomalConversation nc = new NomalConversation();
                        nc.setConversation(c);
                        // A cached profile fills the row's name and avatar; a target id without
                        // one is collected for the server lookup.
                        ConversationBean info = DbManager.getInstance().getConversationDataDao().queryOne(c.getTargetId());
                        if (info != null) nc.setConversationBean(info);
                        else unknown.add(c.getTargetId());
                        conversations.add(nc);
                    }
                }
                // Rows without a profile show their target id until loadMissingProfiles fills them
                // in.
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) refreshLayout.finishRefresh();
                loadMissingProfiles(unknown);
                // The header badge counts the unread messages of SYSTEM conversations; only row 0
                // is redrawn for it.
                RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer n) {
                        noticeUnread = n == null ? 0 : n;
                        adapter.notifyItemChanged(0);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                }, Conversation.ConversationType.SYSTEM);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On failure only the refresh spinner stops, and the list keeps what it showed
                // before.
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgPopMoreEvent(MsgPopMoreEvent event) {
        // Any event type other than TYPE_DEL is handled as mark-all-read.
        boolean delete = MsgPopMoreEvent.TYPE_DEL.equals(event.getType());
        // Loops over a copy, so a reload that rebuilds conversations cannot change the list while
        // it is being iterated. The calls pass no callback.
        for (NomalConversation nc : new ArrayList<>(conversations)) {
            String target = nc.getConversation().getTargetId();
            if (delete) RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, target, null);
            else RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, target, null);
        }
        loadConversations();
    }

    private void confirmDelete(NomalConversation nc) {
        ConfirmDialog dialog = new ConfirmDialog(mActivity, "删除会话");
        dialog.setShowHint("删除后将清空与该用户的聊天记录");
        dialog.setOkText("删除");
        dialog.setCancelText("取消");
        // The list is reloaded only after RongIM confirms the removal; an error leaves the list as
        // it is.
        dialog.setOnSureListener(() -> RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                nc.getConversation().getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        loadConversations();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                }));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // The IM listener is removed first, so a message that arrives during teardown does not
        // post a reload.
        RongIMClient.removeOnReceiveMessageListener(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 150 gives "99+" and 0 gives "0"; callers hide the badge when the count is 0.
     */
    private static String badge(int n) {
        return n > 99 ? "99+" : String.valueOf(n);
    }

    /** Row 0: the notices entry; then one row per conversation. */
    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // View type 0 is the notices header and 1 is a conversation row.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // The extra row is the notices header, so an empty list still shows one row.
            return conversations.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                // The header's texts and click action are fixed, so they are set once when the
                // holder is created; only its badge changes on bind.
                ItemMsgHeadNotifyBinding b = ItemMsgHeadNotifyBinding.inflate(inflater, parent, false);
                b.tvtitle.setText("系统消息");
                b.tvNote.setText("官方通知与活动消息");
                b.tvMessageCount.setVisibility(View.GONE);
                b.getRoot().setOnClickListener(v -> startActivity(new Intent(mActivity, NotifyMsgActivity.class)));
                // The binding is stored as the view's tag, and onBindViewHolder reads it back with
                // the cast that matches the view type.
                b.getRoot().setTag(b);
                return new RecyclerView.ViewHolder(b.getRoot()) { };
            }
            ItemConversationBinding b = ItemConversationBinding.inflate(inflater, parent, false);
            b.getRoot().setTag(b);
            return new RecyclerView.ViewHolder(b.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ItemMsgHeadNotifyBinding h = (ItemMsgHeadNotifyBinding) holder.itemView.getTag();
                h.tvMessageCount.setVisibility(noticeUnread > 0 ? View.VISIBLE : View.GONE);
                h.tvMessageCount.setText(badge(noticeUnread));
                return;
            }
            NomalConversation nc = conversations.get(position - 1);
            Conversation c = nc.getConversation();
            ItemConversationBinding b = (ItemConversationBinding) holder.itemView.getTag();
            // A conversation without a loaded profile shows its target id as the name.
            b.tvName.setText(nc.getNick_name() != null ? nc.getNick_name() : c.getTargetId());
            ImageLoadeUtils.loadImage(nc.getAvatar(), b.ivHead);
            b.tvContent.setText(nc.getLastMessageSummary());
            // A sent time of 0 or less shows no time.
            b.tvTime.setText(c.getSentTime() > 0 ? IMUtil.getDate(c.getSentTime()) : "");
            int unread = nc.getUnreadNum();
            b.tvMessageCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            b.tvMessageCount.setText(badge(unread));
            b.tvIsTop.setVisibility(c.isTop() ? View.VISIBLE : View.GONE);
            // The age is shown only when it is positive; otherwise the view is hidden.
            b.tvSex.setText(nc.getAge() > 0 ? String.valueOf(nc.getAge()) : "");
            b.tvSex.setVisibility(nc.getAge() > 0 ? View.VISIBLE : View.GONE);
            // The gift icon is always hidden here.
            b.ivCustomGift.setVisibility(View.GONE);
            // Set on every bind so a reused holder opens and deletes the conversation now in its
            // position.
            b.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("im_account", c.getTargetId());
                startActivity(intent);
            });
            b.getRoot().setOnLongClickListener(v -> {
                confirmDelete(nc);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            });
        }
    }
}
