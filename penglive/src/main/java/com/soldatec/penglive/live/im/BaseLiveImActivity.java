/*
 * Runs the live-room chat for the activities that extend it. IMRvList opens a websocket through
 * SocketMainManager, builds the input dialog, and sizes and fills the message list, so it must run
 * before showInputMsgDialog or any message can arrive. Socket text reaches onMessage, typed text
 * reaches onTextSend and system notices reach handleWarnMessage. Each of these builds a LiveImBean
 * and hands it to notifyMsg, the only method here that changes liveImBeanList and refreshes the
 * adapter. liveData registers the activity with EventBus, and onDestroy unregisters it, closes the
 * socket and clears the keep-screen-on flag.
 */
package com.soldatec.penglive.live.im;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kd.current.bean.LiveImBean;
import com.kd.current.bean.SocketMsgBean;
import com.kd.current.util.LiveImMsgLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.livework.livebase.RtcBaseActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveIMAdapter;
import com.soldatec.penglive.utlis.ScreenUtil;
import com.soldatec.penglive.utlis.SocketMainManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类直播IM聊天
 */
public abstract class BaseLiveImActivity extends RtcBaseActivity implements LiveImMsgLister, TCInputTextMsgDialog.OnTextSendListener, BaseQuickAdapter.OnItemClickListener {
    public LiveIMAdapter liveIMAdapter;
    /**
     * liveIMAdapter is built over this same list, so every change to it must be followed by an
     * adapter refresh, as notifyMsg does.
     */
    public List<LiveImBean> liveImBeanList;
    /**
     * Created with the activity, so posted work runs on the looper of the thread that built the
     * activity rather than on the thread of whichever callback delivered the message.
     */
    private Handler mHandler = new Handler();
    public TCInputTextMsgDialog mInputTextMsgDialog;

    public SocketMainManager socketMainManager;

    protected void liveData() {
        //注册订阅
        EventBus.getDefault().register(this);
    }

    /**
     * IM聊天
     *
     * @param rvImList IM消息列表
     */
    public void IMRvList(RecyclerView rvImList) {
        socketMainManager = new SocketMainManager("ws://chat.example:7272/", this);
        // The receiver is registered before joinWss connects, so incoming text goes to onMessage
        // from the first message.
        socketMainManager.msgReceive(this);
        socketMainManager.joinWss();


        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);

        // 动态修改列表宽高
        ViewGroup.LayoutParams layoutParams = rvImList.getLayoutParams();
        // Example: a 1080 by 1920 screen gives a list 648 wide and 633 high, because 0.33 times
        // 1920 is 633.6 and the int cast truncates it.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(this) * 0.6);
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(this) * 0.33);
        rvImList.setLayoutParams(layoutParams);

        // 创建列表
        liveImBeanList = new ArrayList<>();
        // The cast holds because the list was created as an ArrayList on the line above.
        liveIMAdapter = new LiveIMAdapter(R.layout.ry_live_im_list, (ArrayList<LiveImBean>) liveImBeanList, rvImList);
        // 创建 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest messages at the bottom of the list's area.
        linearLayoutManager.setStackFromEnd(true);
        rvImList.setLayoutManager(linearLayoutManager);
        rvImList.setAdapter(liveIMAdapter);
        // adapter 点击事件
        liveIMAdapter.setOnItemClickListener(this);

    }

    /**
     * IM消息更新
     *
     * @param entity 显示信息
     */
    private void notifyMsg(final LiveImBean entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //大于400条 移除多余的 保留300条
                if (liveImBeanList.size() > 400) {
                    while (liveImBeanList.size() > 300) {
                        liveImBeanList.remove(0);
                    }
                }
                liveImBeanList.add(entity);
                liveIMAdapter.notifyDataChanged();
            }
        });
    }

    /**
     * IM消息接受
     * @param data 接受的消息
     */
    @Override
    public void onMessage(String data) {
        SocketMsgBean socketMsgBean = new Gson().fromJson(data, SocketMsgBean.class);
        switch (socketMsgBean.type) {
            case "say":
                // 自己的消息不显示
                if (!SharedUtil.read("session_id", null).equals(socketMsgBean.session_id)) {
                    LiveImBean liveImBean = new LiveImBean();
                    liveImBean.type = 100072;
                    liveImBean.grpSendHead = socketMsgBean.avatar;
                    liveImBean.grpSendName = socketMsgBean.from_client_name;
                    liveImBean.content = socketMsgBean.content;
                    liveImBean.accountId = socketMsgBean.user_id;
                    notifyMsg(liveImBean);
                }
                break;
            // Ping and logout messages are read but change nothing in the list.
            case "ping": // 服务端ping给你 data = {type:ping}
                break;
            case "logout": // 服务端推送客户端退出 data = {type:logout,uid:1}
                break;
            default:
                break;
        }
    }

    /**
     * 发送IM消息
     * @param text 消息内容
     */
    @Override
    public void onTextSend(String text) {
        LiveImBean liveImBean = new LiveImBean();

        liveImBean.type = 100072;
        // The local copy uses the stored user id, avatar and nickname, and it is shown before the
        // socket send, whatever the outcome of that send.
        liveImBean.accountId = SharedUtil.read("userId", null);
        liveImBean.grpSendHead = SharedUtil.read("avatar", null);
        liveImBean.grpSendName = SharedUtil.read("nickname", null);
        liveImBean.content = text;
        notifyMsg(liveImBean);
        socketMainManager.sendImMsg(text);
    }

    /**
     * 添加系统信息到IM列表
     */
    public void handleWarnMessage(String str,int type) {
        LiveImBean liveImBean = new LiveImBean();
        liveImBean.type = type;
        // The pattern removes every whitespace character, so a rule with spaces or line breaks is
        // shown as one unbroken run of text.
        liveImBean.content = str.replaceAll("\\s*", "");
        notifyMsg(liveImBean);
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in liveData.
        EventBus.getDefault().unregister(this);
        if (socketMainManager != null){
            socketMainManager.closeConnect(true);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showInputMsgDialog() {
        // This uses the dialog created in IMRvList. The width spans the full screen, and the
        // resize mode lets the window shrink above the keyboard.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputTextMsgDialog.show();
    }

}
