/*
 * Receives RongCloud IM callbacks (new messages, recalls, connection status changes,
 * blocked-message reports and SDK log lines) and turns them into app-level notifications. One
 * lazily created instance registers itself with RongIMClient in its constructor. It then fans
 * results out in two ways: through a private Observable subclass to Observers added with
 * addObserver, and through the default EventBus. Incoming messages are reposted to a Handler and
 * sorted there. Online "RC:CmdMsg" command messages carry a JSON payload whose "msg_type" picks a
 * branch that sends an EventBean, posts an EventBus event or shows a popup on the top activity.
 * Other online messages go to PushUtil and the observers, and each offline batch is announced
 * once. The video invitation popup can start a video call through an HTTP request whose error
 * codes map to dialogs.
 */
package com.pelsalio.moyuapp.bean.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.hjq.xtoast.OnClickListener;
import com.hjq.xtoast.XToast;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.VideoInvitationPayPopBean;
import com.pelsalio.moyuapp.bean.VideoInvitationPopBean;
import com.pelsalio.moyuapp.bean.YellowTipBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.gift.ReWardBean;
import com.pelsalio.moyuapp.bean.guide.ClearMsgBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.me.AccostAutoBean;
import com.pelsalio.moyuapp.bean.me.AccostAutoEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.CallToPayBean;
import com.pelsalio.moyuapp.bean.message.MaleOnline;
import com.pelsalio.moyuapp.bean.rongpush.DailyTaskDoBean;
import com.pelsalio.moyuapp.bean.rongpush.DailyTaskFinishBean;
import com.pelsalio.moyuapp.bean.rongpush.ImproveInfoBean;
import com.pelsalio.moyuapp.bean.rongpush.ImproveInfoSuccessBean;
import com.pelsalio.moyuapp.bean.rongpush.WithDrawCanBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.ChatGuideAccostDialog;
import com.pelsalio.moyuapp.dialog.VideoInvitationPayPop;
import com.pelsalio.moyuapp.dialog.VideoInvitationPop;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.dialog.RechargeTipDialog;
import com.pelsalio.moyuapp.dialog.pushPop.CashOutTipPop;
import com.pelsalio.moyuapp.dialog.pushPop.RedPackDoTipPop;
import com.pelsalio.moyuapp.dialog.pushPop.RedPackFinishTipPop;
import com.pelsalio.moyuapp.dialog.pushPop.TaskCandoTipPop;
import com.pelsalio.moyuapp.dialog.pushPop.TaskSuccessTipPop;
import com.pelsalio.moyuapp.event.CommentNotifyEvent;
import com.pelsalio.moyuapp.event.FirstCallPayEvent;
import com.pelsalio.moyuapp.event.GetUserInfoEvent;
import com.pelsalio.moyuapp.event.GuideWomanCallEvent;
import com.pelsalio.moyuapp.event.ReWardGiftEvent;
import com.pelsalio.moyuapp.event.VideoCallGiftEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.PushUtil;
import com.pelsalio.moyuapp.utils.RxTimerUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云消息回调
 */
public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, IRongCoreListener.MessageBlockListener, RongIMClient.RCLogInfoListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly built instance.
     */
    private static volatile MessageEvent instance;
    /**
     * Observable whose notifications reach every Observer added through addObserver; the argument
     * may be a Message, an EventBean or a ConnectionStatus, so observers have to check its type.
     */
    private MyObservable mObservable;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the instance, so
     * the first getInstance call must come from a thread that has a Looper; every onReceived body
     * later runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Keeps the recharge tip dialog currently shown so showPopRechargeTip can dismiss it before
     * building a new one; only one such dialog is kept at a time.
     */
    private RechargeTipDialog myDialog15;
    /**
     * True while a yellow-tip countdown toast is running; showToast returns early while it is set,
     * and the countdown tick clears it once the remaining time passes -1.
     */
    private boolean showing = false;
    private VideoInvitationPop videoInvitationPop;
    /**
     * Current balance popup; videoInvitationPayPop dismisses it before replacing it, so a second
     * message replaces the first popup instead of stacking on it.
     */
    private VideoInvitationPayPop videoInvitationPayPop;
    /**
     * This field and the next three are assigned the popup most recently built by the matching
     * show method.
     */
    private RedPackDoTipPop showRedPackDoTipPop;
    private TaskCandoTipPop taskCandoTipPop;
    private TaskSuccessTipPop taskSuccessTipPop;
    private RedPackFinishTipPop redPackFinishTipPop;


    /**
     * Registers this one object as receive, recall, connection-status and log-info listener on
     * RongIMClient, and as message-block listener on its instance, before creating the observable.
     * Reached only through getInstance.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        RongIMClient.getInstance().setMessageBlockListener(this);
        mObservable = new MyObservable();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two instances.
     * After clear() a later call builds and registers a new instance.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Observers are notified synchronously on whatever thread calls notifyObservers, which is the
     * handler thread for received messages.
     */
    public void addObserver(Observer o) {
        mObservable.addObserver(o);
    }

    public void deleteObserver(Observer o) {
        mObservable.deleteObserver(o);
    }

    /**
     * 新消息通知
     *
     * @param message
     */
    public void onNewMessage(Message message) {
        // Lets callers push a Message to the observers by hand; setChanged must come first or
        // java.util.Observable ignores notifyObservers.
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);

    }

    /**
     * 消息撤回通知
     *
     * @param message
     * @param recallMessage
     * @return
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallMessage) {
        // Observers receive the original message, not the RecallNotificationMessage, so they have
        // to tell a recall apart by the message itself; the method returns false.
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        return false;
    }

    /**
     * 如果在消息接收时需要对消息进行特殊处理可实现此方法
     *
     * @param message    接收到的消息
     * @param left       每个数据包中还有多少条消息
     * @param hasPackage 是否还有后续的数据包
     * @param offline    消息是否离线消息
     * @return
     */
    @Override
    public boolean onReceived(final Message message, int left, boolean hasPackage, boolean offline) {
        // Receiving is moved onto mHandler's thread before any checks, so UI work such as dialogs
        // and toasts runs there; onReceived itself returns straight away.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Messages with no content or an empty object name are dropped with no
                // notification at all.
                if (message == null)
                    return;
                if (message.getContent() == null)
                    return;
                if (TextUtils.isEmpty(message.getObjectName()))
                    return;
                // Serializes the whole message with a fresh Gson for the debug log on each
                // received message.
                Logger.d(" onReceived ", "message = " + new Gson().toJson(message));
                // Only online command messages are parsed as JSON; an offline command message
                // falls through to the offline branch and is only counted toward the batch-end
                // notice.
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {//透传
                    CommandMessage commandMessage = null;
                    // If the content is not a CommandMessage, commandMessage stays null and the
                    // message is silently ignored.
                    if (message.getContent() instanceof CommandMessage && message != null && message.getContent() != null)
                        commandMessage = (CommandMessage) message.getContent();

                    if (commandMessage != null && !TextUtils.isEmpty(commandMessage.getData())) {
                        try {
                            // Parsing the payload and reading "msg_type" with getString both throw
                            // JSONException when the data is malformed or the key is missing; the
                            // catch below logs it and drops the message.
                            JSONObject jsonObject = new JSONObject(commandMessage.getData());
                            String type = jsonObject.getString("msg_type");
                            Logger.d("onReceived = ", "msg_type=" + type);
                            // Each msg_type string picks exactly one branch; a type that matches
                            // none of them is ignored without a log line.
                            if (type.equals("msg_lack_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_lack_coin(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_no_coin")) {
                                CallManager.getInstance().userLeaveChannel();
                                ToastUtil.showToast("您的账户没有余额了");
                                //服务端主动挂断
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_enough_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_enough_coin(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_hangup_call")) {
                                //服务端主动退出视频
                                Logger.d(" msg_type = 服务端主动挂断 ");
                                // Server hangup: leave the channel, then tell observers, then show
                                // the optional "tip" text from msg_obj if it has one.
                                CallManager.getInstance().userLeaveChannel();
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object.has("tip"))
                                        ToastUtil.showToast(object.getString("tip"));
                                }
                            } else if (type.equals("msg_hangup_called")) {
                                // Unlike msg_hangup_call, this only leaves the channel and shows
                                // the optional tip; observers are not told.
                                CallManager.getInstance().userLeaveChannel();
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object.has("tip"))
                                        ToastUtil.showToast(object.getString("tip"));
                                }
                            } else if (type.equals("msg_change_host_for_new")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setChange_host_for_new(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_change_host_for_quick")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_change_host_for_quick(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_chat_limit")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    // getInt throws JSONException when chat_user_id is missing or
                                    // not a number, so then no chat-limit event is sent.
                                    int chat_user_id = object.getInt("chat_user_id");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_chat_limit(true);
                                    eventBean.setChat_user_id(chat_user_id);
                                    sendEventBean(eventBean);
                                }
                            } else if (type.equals("msg_call_over")) {
                                // Nothing is sent when msg_obj is missing; a missing new_free key
                                // also throws, and then neither event goes out.
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    //1为新用户体验免费视频
                                    if (object.getInt("new_free") == 1) {
                                        EventBean eventBean = new EventBean();
                                        eventBean.setNew_user_msg_call_over(true);
                                        sendEventBean(eventBean);
                                    }
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_call_over(true);
                                    sendEventBean(eventBean);
                                }
                            } else if (type.equals("msg_keep_waiting")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_keep_waiting(true);
                                sendEventBean(eventBean);
                            } else if (type.equals("msg_online_tip")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object2 = jsonObject.getJSONObject("msg_obj");
                                    EventBean eventBean = new EventBean();
                                    // The boolean flag and the parsed MaleOnline object are set
                                    // through two overloads of setMaleOnline; the event is sent
                                    // only if Gson yields an object.
                                    eventBean.setMaleOnline(true);
                                    MaleOnline maleOnline = new Gson().fromJson(object2.toString(), MaleOnline.class);
                                    Logger.d(" 男用户上线 -->> ");
                                    if (maleOnline != null) {
                                        eventBean.setMaleOnline(maleOnline);
                                        sendEventBean(eventBean);
                                    }
                                }
                            } else if ("msg_new_notice".equals(type)) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_new_notice(true);
                                sendEventBean(eventBean);
                            } else if ("msg_auto_receive_gift".equals(type)) {
                                // These two types bypass the observers and post a message-package
                                // EventBean carrying a string tag on the default EventBus.
                                EventBus.getDefault().post(new com.pelsalio.moyuapp.bean.message.EventBean("refresh_message"));
                            } else if ("msg_auto_expire_gift".equals(type)) {
                                EventBus.getDefault().post(new com.pelsalio.moyuapp.bean.message.EventBean("refresh_out_time"));
                            } else if ("msg_pop_recharge_tip".equals(type)) {//充值提示弹窗
                                // Default texts used for any of tip1, tip2 or btn_text missing
                                // from msg_obj; the popup only appears when msg_obj itself is
                                // present.
                                String tip1 = "今日充值即可获得以下特权";
                                String tip2 = "今日无限发送私信";
                                String btn_text = "获得3分钟免费音视频通话优惠券";
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object.has("tip1")) {
                                        tip1 = object.getString("tip1");
                                    }
                                    if (object.has("tip2")) {
                                        tip2 = object.getString("tip2");
                                    }
                                    if (object.has("btn_text")) {
                                        btn_text = object.getString("btn_text");
                                    }
                                    showPopRechargeTip(tip1, tip2, btn_text);
                                }
                            } else if ("msg_user_coin_change".equals(type)) {
                                // Coin change both notifies the observers and posts
                                // GetUserInfoEvent so subscribers can reload user info.
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_user_coin_change(true);
                                sendEventBean(eventBean);
                                EventBus.getDefault().post(new GetUserInfoEvent());
                            } else if ("msg_moment_msg".equals(type)) {//动态评论
                                EventBus.getDefault().post(new CommentNotifyEvent());
                            } else if ("msg_call_video_to_pay".equals(type)) {
                                // Parses the whole payload, not just msg_obj, into CallToPayBean
                                // and posts only its msg_obj inside FirstCallPayEvent; the null
                                // test always passes here because the data was checked non-empty
                                // above.
                                if (commandMessage.getData() != null) {
                                    Logger.d(" getData =  " + commandMessage.getData());
                                    CallToPayBean callToPayBean = new Gson().fromJson(commandMessage.getData(), CallToPayBean.class);
                                    if (callToPayBean != null)
                                        EventBus.getDefault().post(new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                }

                            } else if ("msg_send_gift_tip".equals(type)) {
                                Logger.d(" 透传 MSG_SEND_GIFT_TIP ");
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null) {
                                        // msg_obj is mapped field by field onto ReWardBean by
                                        // Gson, and the bean is wrapped in ReWardGiftEvent for
                                        // EventBus subscribers.
                                        ReWardBean reWardBean = new Gson().fromJson(object.toString(), ReWardBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                        }
                                    }
                                }
                            } else if ("msg_host_call_video_tip".equals(type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null) {
                                        DialogGuideWomanCallBean reWardBean = new Gson().fromJson(object.toString(), DialogGuideWomanCallBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new GuideWomanCallEvent(reWardBean));
                                        }
                                    }
                                }
                            } else if ("msg_clear_msg_list".equals(type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null) {
                                        ClearMsgBean reWardBean = new Gson().fromJson(object.toString(), ClearMsgBean.class);
                                        if (reWardBean != null) {
                                            // The ClearMsgBean itself is the EventBus event, so
                                            // subscribers listen for that type directly.
                                            EventBus.getDefault().post(reWardBean);
                                        }
                                    }
                                }
                            }else if("msg_hit_loop".equals(type)){ //主动搭讪的消息
                                // Posts AccostAutoEvent with flag true and the parsed bean when
                                // parsing succeeds, otherwise flag false with a null bean; with no
                                // msg_obj at all no event is posted.
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                       AccostAutoBean accostAutoBean = new Gson().fromJson(object.toString(), AccostAutoBean.class);
                                       if (accostAutoBean != null){
                                           EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean,true));
                                       }else {
                                           EventBus.getDefault().post(new AccostAutoEvent(null,false));
                                       }
                                    }else {
                                        EventBus.getDefault().post(new AccostAutoEvent(null,false));
                                    }
                                }
                            }else if("msg_video_gift_tip".equals(type)){ //视频通话礼物消息
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        // msg_obj is parsed straight into the VideoCallGiftEvent
                                        // type, which is posted as it is.
                                        VideoCallGiftEvent videoCallGiftEvent = new Gson().fromJson(object.toString(), VideoCallGiftEvent.class);
                                        if (videoCallGiftEvent != null){
                                            EventBus.getDefault().post(videoCallGiftEvent);
                                        }
                                    }
                                }
                            }else if("msg_call_invitation_tip".equals(type)){ //视频通话邀请 弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        VideoInvitationPopBean videoInvitationPopBean = new Gson().fromJson(object.toString(), VideoInvitationPopBean.class);
                                        // The invitation popup is shown only when the parsed bean
                                        // has a non-empty title.
                                        if (videoInvitationPopBean != null && !TextUtils.isEmpty(videoInvitationPopBean.title)){
                                            videoInvitationPop(videoInvitationPopBean);
                                        }
                                    }
                                }
                            }else if("msg_account_balance_isinsufficient_tip".equals(type)){ //余额不足提示弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        VideoInvitationPayPopBean videoInvitationPopBean = new Gson().fromJson(object.toString(), VideoInvitationPayPopBean.class);
                                        // The balance popup likewise needs a non-empty title
                                        // before videoInvitationPayPop is called.
                                        if (videoInvitationPopBean != null && !TextUtils.isEmpty(videoInvitationPopBean.title)){
                                            videoInvitationPayPop(videoInvitationPopBean);
                                        }
                                    }
                                }
                            }else if("video_yellow_tip".equals(type)){ //视频通话中倒计时问题
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        YellowTipBean videoInvitationPopBean = new Gson().fromJson(object.toString(), YellowTipBean.class);
                                        // The countdown toast needs a non-empty tip; showToast
                                        // then also checks which activity is on top.
                                        if (videoInvitationPopBean != null && !TextUtils.isEmpty(videoInvitationPopBean.tip)){
                                            showToast(videoInvitationPopBean);
                                        }
                                    }
                                }
                            }else if("daily_task_tip".equals(type)){ //每日任务 - 任务提示弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        DailyTaskDoBean dailyTaskDoBean = new Gson().fromJson(object.toString(), DailyTaskDoBean.class);
                                        // Both daily task popups require a non-empty task_id in
                                        // the parsed bean.
                                        if (dailyTaskDoBean != null && !TextUtils.isEmpty(dailyTaskDoBean.task_id)){
                                            showTaskDoPop(dailyTaskDoBean);
                                        }
                                    }
                                }
                            }else if("daily_task_finish_tip".equals(type)){ //每日任务 - 任务完成提示弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        DailyTaskFinishBean dailyTaskFinishBean = new Gson().fromJson(object.toString(), DailyTaskFinishBean.class);
                                        if (dailyTaskFinishBean != null && !TextUtils.isEmpty(dailyTaskFinishBean.task_id)){
                                            showTaskFinishPop(dailyTaskFinishBean);
                                        }
                                    }
                                }
                            }else if("user_auto_msg".equals(type)){
                                // Shows the guide dialog on the current top activity; the payload
                                // of this type is not read.
                                new ChatGuideAccostDialog(ActivityUtils.getTopActivity()).show();
                            }else if("improve_info".equals(type)){ //新人引导 - 完善资料提示
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        ImproveInfoBean improveInfoBean = new Gson().fromJson(object.toString(), ImproveInfoBean.class);
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)){
                                            // The profile-guide popup is shown only when the
                                            // parsed ImproveInfoBean has a non-empty title.
                                            showRedPackDoTipPop(improveInfoBean);
                                        }
                                    }
                                }
                            }else if("improve_info_finish".equals(type)){ //新人引导 - 完善资料完成弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        ImproveInfoSuccessBean improveInfoBean = new Gson().fromJson(object.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)){
                                            //延迟1.5秒显示
                                            RxTimerUtil.timer(1500, new RxTimerUtil.IRxNext() {
                                                @Override
                                                public void doNext(long number) {
                                                    showRedPackFinishTipPop(improveInfoBean);
                                                    RxTimerUtil.cancel();
                                                }
                                            });
                                        }
                                    }
                                }
                            }else if("withdraw_can".equals(type)){ //提现提示
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        WithDrawCanBean improveInfoBean = new Gson().fromJson(object.toString(), WithDrawCanBean.class);
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)){
                                            // The cash-out popup is built and shown directly here
                                            // and is not kept in a field, unlike the other popups.
                                            new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                    .dismissOnTouchOutside(false).asCustom(new CashOutTipPop(ActivityUtils.getTopActivity(),improveInfoBean)).show();

                                        }
                                    }
                                }
                            }else if("real_avatar_pop".equals(type)) {//实名认证 -- 完成
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        // Same bean, delay and popup as improve_info_finish, keyed
                                        // by a different msg_type.
                                        ImproveInfoSuccessBean improveInfoBean = new Gson().fromJson(object.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)) {
                                            //延迟1.5秒显示
                                            RxTimerUtil.timer(1500, new RxTimerUtil.IRxNext() {
                                                @Override
                                                public void doNext(long number) {
                                                    showRedPackFinishTipPop(improveInfoBean);
                                                    RxTimerUtil.cancel();
                                                }
                                            });

                                        }
                                    }
                                }
                            }else if("new_girl_reply".equals(type)){ //新人收到回复
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject object = jsonObject.getJSONObject("msg_obj");
                                    if (object != null && !TextUtils.isEmpty(object.toString())) {
                                        ImproveInfoSuccessBean improveInfoBean = new Gson().fromJson(object.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)) {
                                            // Same popup as the two branches above, but shown at
                                            // once with no delay.
                                            showRedPackFinishTipPop(improveInfoBean);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here; it covers a missing key or
                            // malformed JSON in any branch, and the message is dropped after
                            // logging.
                            Logger.d(" JSONException e = " + e.toString());
                            e.printStackTrace();
                        }
                    }
                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
                    // Online "VC:PUSH_MSG" messages only go to PushUtil; observers are not
                    // notified.
                    PushUtil.getInstance().PushNotify(message);
                } else if (offline) {
                    // Offline messages are not forwarded one by one. A single outLineMessage
                    // EventBean is sent when the last message of the last package arrives. For
                    // example, a final package of three messages arrives with left = 2, 1, 0 and
                    // hasPackage false, and only the third triggers the notice.
                    if (!hasPackage && left == 0) {
                        Logger.d("main", "mObservable.doSetChanged()");
                        mObservable.doSetChanged();
                        EventBean eventBean = new EventBean();
                        eventBean.setOutLineMessage(true);
                        mObservable.notifyObservers(eventBean);
                    }
                } else {
                    // Every other online message goes both to PushUtil and, as the raw Message, to
                    // the observers.
                    PushUtil.getInstance().PushNotify(message);
                    mObservable.doSetChanged();
                    mObservable.notifyObservers(message);
                }
            }
        });
        // The handler work runs later, so this value is returned before the message is processed.
        return false;
    }

    /**
     * Does nothing when the bean is null or host_user_id is 0; otherwise posts host_user_id as a
     * string and tags the request with the application instance.
     */
    private void callVideo(VideoInvitationPopBean videoInvitationPopBean, Context mContext){
        if (videoInvitationPopBean != null && videoInvitationPopBean.host_user_id != 0){
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                    .params("host_user_id",videoInvitationPopBean.host_user_id+"")
                    .tag(MyApplication.getInstance())
                    .execute(new JsonCallback<LzyResponse<CallBean>>() {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            // The loading dialog is closed on both error and success paths before
                            // any dialog is shown.
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // Only MyServerException carries a server code. Code 100010 offers
                            // BindPhoneActivity; 100007, 100008 and 100009 give the same dialog
                            // that opens TopUpMoneyActivity; 100013 and 100014 show an information
                            // dialog; any other code goes to the JsonCallback default.
                            if (response.getException() instanceof MyServerException) {
                                MyServerException myServerException = (MyServerException) response.getException();
                                if (myServerException.getCode() == 100010) {
                                    //跳转绑定手机号
                                    ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                    dialog.setShowHint(myServerException.getMsg());
                                    dialog.setOkText("去绑定");
                                    dialog.setCancelText("取消");
                                    dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                        @Override
                                        public void onClickOk() {
                                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                } else if (myServerException.getCode() == 100007) {
                                    ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                    dialog.setShowHint(myServerException.getMsg());
                                    dialog.setOkText("去充值");
                                    dialog.setCancelText("取消");
                                    dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                        @Override
                                        public void onClickOk() {
                                            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                } else if (myServerException.getCode() == 100008) {
                                    //跳转充值页面
                                    ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                    dialog.setShowHint(myServerException.getMsg());
                                    dialog.setOkText("去充值");
                                    dialog.setCancelText("取消");
                                    dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                        @Override
                                        public void onClickOk() {
                                            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                } else if (myServerException.getCode() == 100013) {

                                    HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                    hintDialog.setShowHint(myServerException.getMsg());

                                    // Only the 100013 dialog sets its button text explicitly; the
                                    // 100014 dialog below keeps the HintDialog default.
                                    hintDialog.setCancalText("确定");
                                    hintDialog.show();

                                } else if (myServerException.getCode() == 100009) {
                                    ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                    dialog.setShowHint(myServerException.getMsg());
                                    dialog.setOkText("去充值");
                                    dialog.setCancelText("取消");
                                    dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                        @Override
                                        public void onClickOk() {
                                            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    dialog.show();

                                } else if (myServerException.getCode() == 100014) {
                                    HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                    hintDialog.setShowHint(myServerException.getMsg());
                                    hintDialog.show();
                                } else {
                                    // Server errors with an unlisted code, and failures that are
                                    // not MyServerException, fall back to the JsonCallback
                                    // handling.
                                    super.onError(response);
                                }
                            } else {
                                super.onError(response);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            // With no context the loading dialog is left open and no call is
                            // started.
                            if (mContext == null) {
                                return;
                            }
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // A call starts only when the body holds data with user_info.
                            // support_face equal to 1 becomes true and is stored before
                            // sendVideoCall, so the call already sees the flag when it begins.
                            if (response != null && response.body().data != null && response.body().data.getUser_info() != null) {
                                CallManager.getInstance().setSupportFace((response.body().data.getSupport_face()) == 1);
                                CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_TYPE_VIDEO, response.body().data.jHConfig);
                            }
                        }
                    });
        }
    }

    /**
     * 透传消息分发
     * @param eventBean
     */
    public void sendEventBean(EventBean eventBean) {
        // Each call marks the observable changed and notifies at once, so every EventBean reaches
        // all observers synchronously on the caller's thread.
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }

    /**
     * 连接状态监听
     *
     * @param connectionStatus
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Connection status changes are passed on as the raw ConnectionStatus value, logged first,
        // with no filtering.
        Logger.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        mObservable.notifyObservers(connectionStatus);
    }

    /**
     * setChanged is protected in java.util.Observable, and notifyObservers clears the changed flag
     * after each delivery, so every notification in this class calls doSetChanged first.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            setChanged();
        }
    }

    /**
     * Only drops the static reference. The next getInstance builds a new instance, whose
     * constructor registers it with RongIMClient again, and whose new observable starts with no
     * observers.
     */
    public void clear() {
        instance = null;
    }

    /**
     * 第三方黑名单回调
     *
     * @param blockedMessageInfo info
     */
    @Override
    public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {
        // Blocked-message reports go to EventBus as a MessageEventBus tagged "BLOCK_THIRD_EVENT"
        // that carries the SDK's BlockedMessageInfo.
        EventBus.getDefault().post(new MessageEventBus("BLOCK_THIRD_EVENT", blockedMessageInfo));
    }

    /**
     * SDK log lines are received and ignored.
     */
    @Override
    public void onRCLogInfoOccurred(String s) {

    }

    /**
     * Lets callers make observers refresh the conversation list with an EventBean whose handUpdate
     * flag is set.
     */
    public void handUpdateConversation() {
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }

    /**
     * 充值提示弹窗
     *
     * @param tip1
     * @param tip2
     * @param btn_text
     */
    private void showPopRechargeTip(String tip1, String tip2, String btn_text) {
        // The previous dialog is dismissed even when there is no top activity to show a new one
        // on.
        if (myDialog15 != null) myDialog15.dismiss();
        if (ActivityUtils.getTopActivity() == null) return;
        myDialog15 = new RechargeTipDialog(ActivityUtils.getTopActivity());
        // Not cancelable, so the dialog closes only through its button, which dismisses it and
        // then opens TopUpMoneyActivity.
        myDialog15.setCancelable(false);
        myDialog15.setContentText(tip1);
        myDialog15.setContentText2(tip2);
        myDialog15.setContentText3(btn_text);
        myDialog15.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog15.dismiss();
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });
        myDialog15.show();

    }

    private void videoInvitationPayPop(VideoInvitationPayPopBean payPopBean){
        // The old popup is dismissed first, so at most one balance popup from this class is on
        // screen.
        if (videoInvitationPayPop != null) videoInvitationPayPop.dismiss();
        if (ActivityUtils.getTopActivity() == null) return;
            videoInvitationPayPop = (VideoInvitationPayPop)new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false).asCustom(new VideoInvitationPayPop(ActivityUtils.getTopActivity(),payPopBean));

            videoInvitationPayPop.setOnItemClickLis(new VideoInvitationPayPop.PayPopClickListener() {
                @Override
                public void onCancel() {
                    // Cancel dismisses the popup, while confirm opens TopUpMoneyActivity and
                    // leaves the popup itself open.
                    videoInvitationPayPop.dismiss();
                }

                @Override
                public void onSure() {
                    ActivityUtils.startActivity(TopUpMoneyActivity.class);
                }

            });

        videoInvitationPayPop.show();
    }




    /**
     * 视频通话邀请 弹窗
     * @param videoInvitationPopBean
     */
    private void videoInvitationPop(VideoInvitationPopBean videoInvitationPopBean){
        // The popup lives in a local variable, so each invitation message shows a new popup and
        // none is dismissed first.
        if (ActivityUtils.getTopActivity() == null) return;
            VideoInvitationPop videoInvitationPop = (VideoInvitationPop)new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false).asCustom(new VideoInvitationPop(ActivityUtils.getTopActivity(),videoInvitationPopBean));

           videoInvitationPop.setOnItemClickLis(new VideoInvitationPop.InvitationPopClickListener() {
                @Override
                public void onCancel() {
                    videoInvitationPop.dismiss();
                }

                @Override
                public void onSure() {
                    // Confirm dismisses before starting the call flow, so the popup is gone before
                    // any permission prompt or error dialog.
                    videoInvitationPop.dismiss();
                    toCallVideo(videoInvitationPopBean);

                }

            });

                videoInvitationPop.show();

    }

    private void toCallVideo(VideoInvitationPopBean videoInvitationPopBean){
        // Asks CallManager whether a call is in progress and does nothing if one is; only then
        // checks video permission.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) {
                    return;
                }
                // The top activity is cast to FragmentActivity, so it must be one when the state
                // callback runs; a denied permission shows the standard tip instead.
                PermissionUtils.checkVideoPermission((FragmentActivity) ActivityUtils.getTopActivity(), (granted) -> {
                    if (granted) {
                        callVideo(videoInvitationPopBean,ActivityUtils.getTopActivity());

                    } else {
                        ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);

                    }
                });
            }
        });
    }

    /**
     * 每日任务  任务提示弹窗
     * @param dailyTaskDoBean
     */
    private void showTaskDoPop(DailyTaskDoBean dailyTaskDoBean){
        // Shows nothing when there is no top activity; otherwise builds the task popup on it, with
        // dragging and outside-touch dismissal turned off.
        if (ActivityUtils.getTopActivity() == null) return;
        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false).asCustom(taskCandoTipPop = new TaskCandoTipPop(ActivityUtils.getTopActivity(),dailyTaskDoBean)).show();

    }

    /**
     * 每日任务  任务完成提示弹窗
     * @param dailyTaskFinishBean
     */
    private void showTaskFinishPop(DailyTaskFinishBean dailyTaskFinishBean){
        if (ActivityUtils.getTopActivity() == null) return;
        // Same popup setup as the task tip, and the new popup is stored in taskSuccessTipPop.
        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false).asCustom(taskSuccessTipPop = new TaskSuccessTipPop(ActivityUtils.getTopActivity(),dailyTaskFinishBean)).show();

    }

    /**
     * 新人引导 完善资料弹窗
     * @param improveInfoBean
     */
    private void showRedPackDoTipPop(ImproveInfoBean improveInfoBean){
        if (ActivityUtils.getTopActivity() == null) return;
        // Builds the profile-guide popup on the top activity and keeps it in showRedPackDoTipPop.
        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false).asCustom(showRedPackDoTipPop = new RedPackDoTipPop(ActivityUtils.getTopActivity(),improveInfoBean)).show();

    }

    /**
     * 新人引导 完善资料完成弹窗
     * 实名认证 --- 完成
     * @param improveInfoSuccessBean
      */
    private void showRedPackFinishTipPop(ImproveInfoSuccessBean improveInfoSuccessBean){
        if (ActivityUtils.getTopActivity() == null) return;
        // Shared by the profile-finish, real-avatar and new-reply messages, each of which passes
        // an ImproveInfoSuccessBean.
        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false).asCustom(redPackFinishTipPop = new RedPackFinishTipPop(ActivityUtils.getTopActivity(),improveInfoSuccessBean)).show();

    }

    /**
     * 通话中倒计时问题
     * @param yellowTipBean
     */
    private void showToast(YellowTipBean yellowTipBean){
        // Counts down only when the top activity's simple class name is exactly
        // "VideoCallActivity", and only when no countdown is already running.
        LogUtils.json("AgoraProxy",yellowTipBean);
        if (ActivityUtils.getTopActivity() == null) return;
        LogUtils.i("AgoraProxy",ActivityUtils.getTopActivity().getClass().getSimpleName());
        if (!"VideoCallActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())){
            return;
        }
        if (showing){
            return;
        }
        XToast<?> mToast = new XToast<>(ActivityUtils.getTopActivity());
        // The toast lasts (time + 1) seconds and starts with the text tip + time + endtip. For
        // example, time 5 gives 6000 ms.
        mToast.setGravity(Gravity.CENTER)//设置位置
                .setView(R.layout.toast_layout)//设置布局
                .setDuration((yellowTipBean.time+1) * 1000)
                .setOutsideTouchable(true)
                .setText(R.id.tv_content,yellowTipBean.tip+yellowTipBean.time+yellowTipBean.endtip)
                .setOnClickListener(R.id.tv_content,new OnClickListener<View>(){
                    @Override
                    public void onClick(XToast<?> toast, View view) {

                    }
                }).show();//显示toast
        showing = true;
        // Each tick rewrites the text with time − number. The countdown ends on the tick where
        // that value reaches −1 or below, such as number 6 when time is 5: it clears showing,
        // posts YELLOW_BLOCK_TIME_DOWN_EVENT and cancels the timer.
        RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                LogUtils.i("AgoraProxy",yellowTipBean.time-number);
                if (mToast != null){
                    mToast.setText(R.id.tv_content,yellowTipBean.tip+(yellowTipBean.time-number)+yellowTipBean.endtip);
                }
                if (-1 >= yellowTipBean.time-number){
                    showing = false;
                    EventBus.getDefault().post(new MessageEventBus("YELLOW_BLOCK_TIME_DOWN_EVENT", "YELLOW_BLOCK_TIME_DOWN_EVENT"));
                    RxTimerUtil.cancel();
                }
            }
        });
    }


}
