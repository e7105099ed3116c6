/*
 * Shows the chat conversation list from the Tencent IM UI kit and adds two behaviours to it. A tap
 * builds a ChatInfo from the clicked conversation and opens ChatActivity with it; a long press
 * opens a small popup menu beside the item offering pin or unpin and delete. The menu actions are
 * built once in initPopMenuAction and reused by every popup, which relabels the pin action from
 * the conversation's top state before showing. onResume refreshes the list each time the fragment
 * comes back.
 */
package com.peldazo.diaoyu.fragment.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.chat.ChatActivity;
import com.peldazo.diaoyu.helper.ConversationLayoutHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息fragment
 */
public class ConversationFragment extends BaseFragment {

    private ConversationLayout mConversationLayout;
    /**
     * Menu entries in display order; a popup row's index selects the action at the same index.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;

    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message_conversation;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        //初始化ConversationLayout，完成默认UI的渲染
        mConversationLayout = view.findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();
        //为消息列表设置局部定制参数
        ConversationLayoutHelper.customizeConversation(mConversationLayout);

        // 会话列表点击事件监听器
        mConversationLayout.getConversationList().setOnItemClickListener((view1, position, messageInfo) -> {
            ChatInfo chatInfo = new ChatInfo();
            // Group conversations open as group chats and all others as one-to-one (C2C) chats.
            chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
            chatInfo.setId(messageInfo.getId());
            chatInfo.setChatName(messageInfo.getTitle());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        });

        // 会话列表长按点击事件监听器，长按后弹出置顶和删除弹窗
        mConversationLayout.getConversationList().setOnItemLongClickListener(((view1, position, messageInfo) -> {
            // 长按事件，弹出popmenu
            startPopShow(view1, position, messageInfo);
        }));

        initPopMenuAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made while another screen was in front.
        mConversationLayout.onRefresh();
    }

    //=====================长按过程弹窗操作=======================
    private void initPopMenuAction() {
        // 长按弹出自定义Pop
        List<PopMenuAction> conversationPopList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        // The listener gets the position and ConversationInfo captured when the popup was opened.
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopList.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName("删除聊天");
        conversationPopList.add(action);
        // Replacing the contents instead of appending keeps the list at two entries if this method
        // runs again.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopList);

    }

    private void showItemPopMenu(int position, ConversationInfo conversationInfo, float x, float y) {
        // With no actions there is nothing to show, so no popup is built.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        // A fresh layout and list are inflated for each long press; mConversationPopList holds
        // only the latest one.
        mConversationPopList = contentView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // The pin action object is shared across popups, so its label is switched both ways
            // each time: a pinned conversation sees 取消置顶, any other sees 置顶聊天. The lookup is by
            // label text, so these strings must match the one set in initPopMenuAction.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(contentView, getView(), (int) x, (int) y);
        //10秒消失
        PopupWindow popWindow = mConversationPopWindow;
        getView().postDelayed(() -> popWindow.dismiss(), 10 * 1000);
    }

    //长按点击
    public void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // Anchors the menu at the item's left edge and vertical middle; for an item at y 300 with
        // height 120 the popup goes to y 360.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }
}
