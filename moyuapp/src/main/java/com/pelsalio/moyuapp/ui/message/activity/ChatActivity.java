/*
 * Runs the private chat screen for one conversation, whose target IM account comes from the
 * "im_account" intent extra. A ChatPresenter loads history and chat settings and sends every
 * outgoing message. It then reports back through the ChatView callbacks here, which add, replace
 * or remove items in the ChatAdapter and keep the list scrolled. Two cached beans gate most
 * actions. chatBean and the lock beans taken from it decide whether image, voice-call and
 * video-call controls are shown, locked or allowed. mConversationBean supplies the peer's user id
 * for calls, profile, heart detail, report and blacklist actions. Input also arrives from EventBus
 * subscribers and from a PanelSwitchHelper that switches between the keyboard, the emoji panel and
 * the voice button.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.accost.AccostExtraBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.bean.base.httpbean.GifButtionStateBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.guide.GuideAuthorCallCacheBean;
import com.pelsalio.moyuapp.bean.guide.GuideCallCacheBean;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.ChatCardBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftMessage;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveMessage;
import com.pelsalio.moyuapp.bean.message.CustomImageMessage;
import com.pelsalio.moyuapp.bean.message.CustomSVGAMessage;
import com.pelsalio.moyuapp.bean.message.EventBean;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.MessageFactory;
import com.pelsalio.moyuapp.bean.message.MsgTopBean;
import com.pelsalio.moyuapp.bean.message.MsgTopEvent;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.ActivityChatBinding;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.dialog.AuchorInviteCallDialog;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.GuideCompleteCallDialog;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.dialog.QuickTopicDialog;
import com.pelsalio.moyuapp.dialog.SelectMediaPop;
import com.pelsalio.moyuapp.dialog.UserMoreDialog;
import com.pelsalio.moyuapp.event.GuideWomanCallEvent;
import com.pelsalio.moyuapp.event.QuickTextEvent;
import com.pelsalio.moyuapp.event.ReWardGiftEvent;
import com.pelsalio.moyuapp.event.ReadMsgEvent;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.CouponCallback;
import com.pelsalio.moyuapp.mvp.chat.presenter.ChatPresenter;
import com.pelsalio.moyuapp.mvp.chat.view.ChatView;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.message.adapter.MsgTopAdapter;
import com.pelsalio.moyuapp.ui.message.fragment.EmojiFragment0;
import com.pelsalio.moyuapp.ui.message.topic.QuickTopicTextAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.DownLoadUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.ObjectAnimatorUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.PushUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.SpannableClickable;
import com.pelsalio.moyuapp.utils.SthViewShowCheckUtils;
import com.pelsalio.moyuapp.utils.SvgPlayUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.reward.adapter.GiftAdapter;
import com.pelsalio.moyuapp.widget.soundrecord.RecordButton;
import com.pelsalio.moyuapp.widget.soundrecord.VoiceRecordInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garnevik.wchat.mvvm.view.BaseActivity;

import com.pelsalio.moyuapp.utils.ToastUtil;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatActivity extends BaseActivity<ActivityChatBinding> implements ChatView, Observer {
    private static final int MSG_SHOW_CARD = 102;
    /**
     * Request code passed to requestPermissions by both requestAudio and requestStorage, so a
     * permission result cannot tell the two requests apart by code.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Request code for the image picker started in sendImage; onActivityResult uses it to route
     * the picked paths into compression or direct sending.
     */
    private static final int REQUEST_CODE_CHOOSE_MORE = 69;
    /**
     * Request code for the video picker started in choiceVideo; onActivityResult sends only the
     * first returned path.
     */
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 70;
    /**
     * Request code checked in onActivityResult for a preview result that carries a single "path"
     * and an "isOri" flag.
     */
    private static final int IMAGE_PREVIEW = 400;
    private ChatPresenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    private ChatAdapter mAdapter;

    private SelectMediaPop popupView;

    /**
     * Extra data serialised to JSON into the sender UserInfo of auto-sent text messages;
     * autoSendMessage sets its auto_msg value from the local user's gender before each send.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();
    private String im_account;
    /**
     * Peer user id copied from chatBean in getUserInfoSuccess; the gift dialog and the guide-call
     * cache check compare against it, so it stays 0 until chat info has arrived.
     */
    private int chat_user_id;
    private boolean isSendVisible;
    private GiftDialog mGiftDialog;

    /**
     * Per-feature lock settings picked out of chatBean.getFunctions() by setLockView; a locked
     * bean (getLocked() == 1) makes the matching button open a HeartNoteDialog instead of acting,
     * and null means no restriction is applied.
     */
    private ChatLockBean sendVideoBean, sendImageBean, callSoundBean, callVideoBean;
    private ChatBean chatBean;

    ImmersionBar mImmersionBar;
    /**
     * Pixels between the bottom of the last visible chat item and the list's inner bottom edge.
     * The content scroll measurer subtracts it, so a short conversation is pushed up less when the
     * keyboard or a panel opens.
     */
    private int unfilledHeight = 0;
    private ViewPager vp_emoji;

    /**
     * Toggled on each tap of the voice icon; true means the record button replaces the text input.
     */
    private boolean clickVoice = false;
    private PanelSwitchHelper mHelper;
    /**
     * Number of texts sent from the input box in this activity instance; the video-call guide is
     * considered only when it reaches exactly 3.
     */
    private int sendCount;
    QuickTextBean quickTextBean;

    private MsgTopAdapter mMsgTopAdapter;
    /**
     * Up to three pinned-message entries from MsgHelper.mList, rebuilt by showMsgTop and handed to
     * mMsgTopAdapter.
     */
    private List<MsgTopBean> beanList = new ArrayList<>();
    /**
     * Re-entry guard for showMsgTop; it is reset to false on every exit path shown, so it only
     * blocks a call made while it is true.
     */
    private boolean isAddTop;

    //自动回复音频时长
    private int mAutoTime;

    /**
     * Local conversation record for the peer, set by getUserInfoSuccess(ConversationBean). Calls,
     * profile and heart navigation, reporting and blacklist actions all return early or toast
     * while it is null.
     */
    private ConversationBean mConversationBean;

    /**
     * Thin wrapper that forwards DownLoadUtils.downFile's success and error straight to the
     * caller's callback; used by the quick voice reply path in setOneTab.
     */
    private void DownLoadFile(String url, DownLoadUtils.onCallBack callBack) {
        DownLoadUtils.downFile(url, new DownLoadUtils.onCallBack() {
            @Override
            public void onSuccess(File file) {
                callBack.onSuccess(file);
            }

            @Override
            public void onError(Response<File> response) {
                callBack.onError(response);
            }
        });
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Keeps unfilledHeight current as the list scrolls. Example: list height 1500, bottom
        // padding 20, last child bottom 1000 gives 1480 - 1000 = 480 pixels unfilled.
        mBinding.rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int childCount = recyclerView.getChildCount();
                    if (childCount > 0) {
                        View lastChild = recyclerView.getChildAt(childCount - 1);
                        int lastChildBottom = lastChild.getBottom();
                        // The inner bottom edge excludes the bottom padding, so items drawn inside
                        // the padding count as overflowing rather than filling.
                        int recyclerBottom = mBinding.rvChatList.getHeight() - mBinding.rvChatList.getPaddingBottom();
                        unfilledHeight = recyclerBottom - lastChildBottom;
                    }
                }
            }
        });

        initImmersionBar();

        AppUtil.setMargins(mBinding.includetitle.rlTitleBar, 0, BarUtils.getStatusBarHeight(), 0, 0);
        // The target's IM account may be absent. Later calls guard with null checks in some places
        // (readMessages) but pass it through unchecked in others.
        im_account = getIntent().getStringExtra("im_account");
        LogUtils.i(" im_account =   " + im_account);
        // The presenter is bound to this view and the IM account before start(); every send, load
        // and read-receipt call below goes through this instance.
        mPresenter = new ChatPresenter(mContext, this, im_account);

        mPresenter.start();

        mBinding.input.setEmojiSize(PUtil.dip2px(20));
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon turns active only for text that is non-empty after trimming,
                // matching the trim check in sendText that ignores whitespace-only input.
                isSendVisible = s != null && s.toString().trim().length() > 0;
                setSendBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mBinding.input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mBinding.btnAudio.setUseMP3(false);

        mBinding.btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // An empty path means no recording was produced, so nothing is sent; otherwise the
                // path and duration are wrapped with the current time before the length check.
                if (!TextUtils.isEmpty(audioPath)) {
                    VoiceRecordInfo mVoiceRecordInfo = new VoiceRecordInfo(
                            audioPath,
                            time,
                            System.currentTimeMillis());
                    LogUtils.d("onFinishedRecord", audioPath + ">>>" + time);
                    if (120 < mVoiceRecordInfo.getDuration()) {
                        // 音频超过两分钟了
                        ToastUtil.showToast("语音录制异常，请重试");
                    } else {
                        //发送语音消息
                        sendVoice(mVoiceRecordInfo.getPath(), mVoiceRecordInfo.getDuration());
                    }
                }
            }
        });

        mBinding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME "send" action or on a hardware Enter key; returning true
                // consumes the action so the editor does not also handle it.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendText();
                    return true;
                }
                return false;
            }
        });

        initAdapter();
        // Marks the conversation as read as soon as the screen opens; the same call repeats in
        // onPause, showMsgTop and finish.
        if (im_account != null)
            mPresenter.readMessages(im_account);
        // Loads the locally stored conversation record for this IM account and hands it to
        // getUserInfoSuccess, which fills mConversationBean and the title avatars before any
        // network data arrives.
        getUserInfoSuccess(DbManager.getInstance().getConversationDataDao().queryOne(im_account));

        initReward();
        // Tapping the overlay shown while the keyboard or a panel is open resets the panel helper,
        // closing whichever input surface is up.
        mBinding.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.resetState();
                }
            }
        });
    }

    private void initReward() {
        mBinding.layoutReward.setGiftAdapter(new GiftAdapter(mContext));
    }

    @Override
    public void initData() {
        // Registers with MessageEvent as a java.util.Observer; onDestroy removes the registration,
        // and update() does nothing with notifications.
        MessageEvent.getInstance().addObserver(this);

        mPresenter.getMessage(im_account);
        mPresenter.getChatInfo();
        // The "auto_bean" extra carries a list of ChatAutoBean entries that are sent on arrival,
        // one autoSendMessage call per entry, in list order.
        if (getIntent().hasExtra("auto_bean")) {
            Bundle bundle = getIntent().getExtras();
            List<ChatAutoBean> list = (List<ChatAutoBean>) bundle.get("auto_bean");
            if (list != null) {
                for (ChatAutoBean bean : list) {
                    // mAutoTime must be set before autoSendMessage because the voice branch reads
                    // it before its download starts. Each queued voice bean keeps its own
                    // duration.
                    if (bean.getMsg_type().equals("voice")){
                        mAutoTime = bean.getDuration();
                    }
                    autoSendMessage(bean.getMsg_type(), bean.getContent());
                }
            }
        }
        // Asks the server whether the gift button should be shown; the result arrives
        // asynchronously in the callback below.
        checkGifShowStates();
    }

    private void checkGifShowStates() {
        SthViewShowCheckUtils.getInstance().checkViewShow(new SthViewShowCheckUtils.RequestResultCallBack() {
            @Override
            public void success(GifButtionStateBean bean) {
                // gift_kg == 1 hides the gift button; any other value shows it. The error callback
                // leaves the current visibility untouched.
                if (mBinding.btnGifts != null) {
                    if (1 == bean.gift_kg) {
                        mBinding.btnGifts.setVisibility(View.GONE);
                    } else {
                        mBinding.btnGifts.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }

    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Status bar is drawn white with dark icons and content not fitted to system windows; the
        // title bar gets a top margin of the status-bar height in initView to compensate.
        mImmersionBar.fitsSystemWindows(false).statusBarColor(R.color.color_FFFFFF).keyboardEnable(true)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void initListener() {
        mBinding.btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A locked image feature opens the unlock dialog with mode 2; otherwise the
                // image/video chooser pop-up is shown. showSendMedioPop repeats the same rule for
                // event-driven requests.
                if (sendImageBean != null && sendImageBean.getLocked() == 1) {
                    //去解锁
                    HeartNoteDialog dialog = new HeartNoteDialog(mContext, 2, sendImageBean);
                    dialog.show();
                } else {
                    showSelectMediaPop();
                }
            }
        });
        //视频
        mBinding.ivCallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both call buttons need chatBean, because the permission flags (can_video /
                // can_call) and lock state are read from it.
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                // Lock check comes before the permission flag. A locked video call opens
                // HeartNoteDialog mode 1; otherwise can_video == 1 is required to start the call.
                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                    //解锁
                    HeartNoteDialog dialog = new HeartNoteDialog(mContext, 1, callVideoBean);
                    dialog.show();
                } else {
                    // Only the value 1 allows the call; 0 or any other value shows the
                    // no-permission toast.
                    if (chatBean.getCan_video() == 1) {
                        startVideoChat();
                    } else {
                        ToastUtil.showToast("当前用户没有拨打权限哦");
                    }
                }
            }
        });
        //语音call
        mBinding.ivSoundCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                // Same order as the video button, with HeartNoteDialog mode 0 for a locked voice
                // call and can_call as the permission flag.
                if (callSoundBean != null && callSoundBean.getLocked() == 1) {
                    //解锁
                    HeartNoteDialog dialog = new HeartNoteDialog(mContext, 0, callSoundBean);
                    dialog.show();
                } else {
                    if (chatBean.getCan_call() == 1) {
                        startVoiceChat();
                    } else {
                        ToastUtil.showToast("当前用户没有拨打权限哦");
                    }
                }
            }
        });

        mBinding.ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGIftsPop();
            }
        });

        mBinding.ivTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuickMessageDialog();
            }
        });

        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        mBinding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open panel or keyboard is closed first, so switching to the record button
                // does not leave the emoji panel or keyboard showing.
                if (mHelper != null) {
                    mHelper.resetState();
                }
                // The flag flips on every tap. The icon and record button follow it only when both
                // audio and storage permissions are already held; otherwise the requests are
                // raised and the views stay as they were.
                clickVoice = !clickVoice;
                if (requestAudio(activity) && requestStorage(activity)) {
                    if (clickVoice) {
                        mBinding.ivVoice.setImageResource(R.mipmap.iv_keybord);
                        mBinding.btnAudio.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivVoice.setImageResource(R.mipmap.chat_voice);
                        mBinding.btnAudio.setVisibility(View.GONE);
                    }
                }
            }
        });
        mBinding.includetitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.includetitle.ivtargethead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action proceeds only when ClickUtils.isFastClick() returns true, and only
                // once the conversation record is available.
                if (!ClickUtils.isFastClick()) return;
                if (mConversationBean != null) {
                    UmEvent.onEventObject("msg_chat_avatar", "消息详情-用户头像", "用户头像");
                    UserDetailNewActivity.toActivity(mContext, mConversationBean.getUser_id());
                }
            }
        });
        mBinding.includetitle.llHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                if (mConversationBean != null) {
                    HeartDetailActivity.toActivity(mConversationBean.getUser_id());
                }
            }
        });

        mBinding.includetitle.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mConversationBean == null) {
                    ToastUtil.showToast("获取用户信息失败~");
                    return;
                }

                // The dialog receives the current blocking state from the presenter's chat bean,
                // defaulting to 0 when chat info has not loaded yet, plus the peer's user id.
                UserMoreDialog dialog = new UserMoreDialog(mContext, mPresenter.getChatBean() != null ? mPresenter.getChatBean().getIs_blocking() : 0, new UserMoreDialog.OnBlockClickListener() {
                    @Override
                    public void onClickBlock(int blockType) {
                        // blockType 0 asks for confirmation before adding to the blacklist; any
                        // other value removes the peer from the blacklist immediately.
                        if (blockType == 0) {
                            //拉黑
                            ConfirmDialog dialog = new ConfirmDialog(mContext, "确定拉黑对方么？");
                            dialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音");
                            dialog.setOkText("放过他");
                            dialog.setCancelText("拉黑");
                            // The blacklist-add request is wired to the confirm dialog's cancel
                            // button, whose label is set to the block text above; the OK button
                            // only closes the dialog.
                            dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onClick() {
                                    if (mPresenter == null) return;
                                    mPresenter.user_black_add(mConversationBean.getUser_id());
                                }
                            });
                            dialog.show();
                        } else {
                            //取消拉黑
                            mPresenter.user_black_remove(mConversationBean.getUser_id());
                        }
                    }
                }, mConversationBean.getUser_id());
                dialog.show();
            }
        });
    }

    private void showMsgTop() {
        // showMsgTop runs from onResume and from MsgTopEvent; the flag is checked first so an
        // in-progress call is not repeated.
        if (isAddTop) return;
        if (MsgHelper.mList == null || MsgHelper.mList.size() == 0) {
            mBinding.rvMsgTop.setVisibility(View.GONE);
            isAddTop = false;
            return;
        }
        // beanList is rebuilt from scratch on each call so that entries removed from
        // MsgHelper.mList disappear from the strip.
        beanList.clear();
        // Finds this conversation's entry by target id and removes it from the shared list, so the
        // strip never offers the chat already open. Example: five entries with this chat at index
        // 1 leave four, of which the first three are shown.
        int index = -1;
        for (int i = 0; i < MsgHelper.mList.size(); i++) {
            MsgTopBean bean = MsgHelper.mList.get(i);
            if (bean != null) {
                if (TextUtils.isEmpty(im_account) || TextUtils.isEmpty(bean.getTargetId())) {
                    continue;
                }
                if (im_account.equals(bean.getTargetId())) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0 && index < MsgHelper.mList.size()) {
            MsgHelper.mList.remove(index);
        }
        // After its pinned entry is dropped, the conversation is marked read again so the shared
        // list and unread counts agree.
        if (im_account != null && mPresenter != null)
            mPresenter.readMessages(im_account);

        // Copies at most three entries, in list order.
        for (MsgTopBean bean : MsgHelper.mList) {
            beanList.add(bean);
            if (beanList.size() == 3) {
                break;
            }
        }

        // The strip becomes visible even if the removal above emptied the list, in which case it
        // shows no items; the adapter and horizontal layout manager are created only on the first
        // call.
        mBinding.rvMsgTop.setVisibility(View.VISIBLE);
        if (mMsgTopAdapter == null) {
            mMsgTopAdapter = new MsgTopAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            mBinding.rvMsgTop.setLayoutManager(manager);
            mBinding.rvMsgTop.setAdapter(mMsgTopAdapter);
        }
        mMsgTopAdapter.updateItems(beanList);
        isAddTop = false;
    }

    private void setLockView() {
        if (chatBean == null) return;
        if (chatBean.getFunctions() == null) return;

        // Each function entry is matched by its type string; null entries or empty types are
        // skipped. A later entry of the same type overwrites an earlier one.
        for (ChatLockBean bean : chatBean.getFunctions()) {
            if (bean == null || TextUtils.isEmpty(bean.getType())) continue;
            switch (bean.getType()) {
                // The "video" entry is only stored for later checks; unlike the other types it
                // changes no view.
                case "video":
                    sendVideoBean = bean;
                    break;
                // For each UI feature, getLocked() == 1 shows the lock badge and getShow() == 1
                // shows the button itself; both are read from the same bean.
                case "image":
                    sendImageBean = bean;
                    mBinding.ivSendImageLock.setVisibility(sendImageBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    mBinding.btnImage.setVisibility(sendImageBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    break;
                case "voice_call":
                    callSoundBean = bean;
                    mBinding.ivCallSoundLock.setVisibility(callSoundBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    mBinding.btnCallVoice.setVisibility(callSoundBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    break;
                case "video_call":
                    callVideoBean = bean;
                    mBinding.ivCallVideoLock.setVisibility(callVideoBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    mBinding.btnCallVideo.setVisibility(callVideoBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * The hint row is shown only when the chat bean has a top_tip with non-empty text. The text
     * itself is not used: the row always gets the fixed clickable rules text from
     * buildClickableText.
     */
    private void showSaveTipInfo(ChatBean chatBean) {
        if (chatBean == null || chatBean.getTop_tip() == null || TextUtils.isEmpty(chatBean.getTop_tip().getText())) {
            mBinding.tvChatHint.setVisibility(View.GONE);
        } else {
            mBinding.tvChatHint.setVisibility(View.VISIBLE);
            buildClickableText(mBinding.tvChatHint);
        }
    }

    private void getCouponNum(CouponCallback callback) {
        ((PostRequest) OkGo.post(ApiUrls.CALL_COUPON).tag(this)).execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                // A null response or missing data counts as an error, so startVideoChat falls back
                // to a call without a coupon.
                if (response == null || response.body().data == null) {
                    if (callback != null) callback.onError();
                    return;
                }
                // Results are dropped if the activity is finishing, so neither callback method
                // fires and no call starts.
                if (mContext != null && !mContext.isFinishing()) {
                    int num = response.body().data.getFree_call_coupon();
                    if (callback != null) callback.onSuccess(num);
                }
            }

            @Override
            public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                super.onError(response);
                if (mContext != null && !mContext.isFinishing()) {
                    if (callback != null) callback.onError();
                }
            }
        });
    }

    /**
     * Runtime permission checks exist only from Android 6.0 (API 23); on earlier versions both
     * request helpers report the permission as held.
     */
    private boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean requestAudio(Activity activity) {
        if (!afterM()) {
            return true;
        }
        // When the permission is missing, the request is raised and false is returned at once; the
        // grant result arrives later through the activity callback, not through this return value.
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    public boolean requestStorage(Activity activity) {
        if (!afterM()) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    public String getIm_account() {
        return im_account;
    }

    @Override
    public void getUserInfoSuccess(ChatBean chatBean) {
        if (isDestroyed() || isFinishing()) return;
        this.chatBean = chatBean;
        this.chat_user_id = chatBean.chat_user_id;
        setLockView();
        showSaveTipInfo(chatBean);

        initTitleView(chatBean);
        initCardView(chatBean);
    }

    @Override
    public void getMessageCount(int count) {

    }

    private void initCardView(ChatBean chatBean) {
        // The card is inserted only when profile_card_show is non-zero and a card object is
        // present; the list then scrolls to its last item so the card is visible.
        if (chatBean.getProfile_card_show() == 0) return;
        if (chatBean.getProfile_card() == null) return;
        ChatCardBean chatCardBean = chatBean.getProfile_card();

        if (mAdapter != null) {
            mAdapter.setChatCardBean(chatCardBean);
            if (mBinding.rvChatList != null && mAdapter != null)
                mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    private void initTitleView(ChatBean chatBean) {
        if (chatBean == null) return;

        // The zero branch prints "0°C" instead of Java's "0.0°C" double-to-string form; other
        // values print as-is, e.g. 12.5 gives "12.5°C" and 3 gives "3.0°C".
        double close = chatBean.getClose_value();
        if (close == 0) {
            mBinding.includetitle.tvHeartValue.setText("0°C");
        } else {
            mBinding.includetitle.tvHeartValue.setText(close + "°C");
        }
    }

    private void initTopic(List<String> list) {
        // Skipped once the activity is finishing or destroyed, since the topic list can arrive
        // after the screen closes.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;

        QuickTopicTextAdapter adapter = new QuickTopicTextAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTopic.setLayoutManager(manager);
        mBinding.rvTopic.setAdapter(adapter);
        adapter.addItems(list);
        if (mBinding.rvChatList != null && mAdapter != null) {
            mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // Tapping a chip sends its text, removes it from the list, hides the whole row and stores
        // a per-account flag. getChatTopicSuccess reads that flag and does not show the row again
        // for this conversation.
        adapter.setOnClickItemListener(position -> {
            // The bounds check guards against a stale position after an earlier tap has already
            // shortened the list.
            if (position < list.size()) {
                String text = list.get(position);
                if (TextUtils.isEmpty(text)) return;
                list.remove(position);
                adapter.updateItems(list);
                sendTextMessage(text);
                mBinding.rvTopic.setVisibility(View.GONE);
                SpUtils.put("SHOW_QUICk_IM_MESSAGE" + getIm_account(), true);
            }
        });
    }

    private void initEmojiViewPage() {
        vp_emoji = (ViewPager) mBinding.panelEmotion.findViewById(R.id.vp_emoji);
        // A single-page pager whose only fragment writes emoji into the main input box; the
        // adapter is rebuilt each time the emoji panel changes size.
        vp_emoji.setAdapter(new FragmentStatePagerAdapter(mContext.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                EmojiFragment0 fragment = new EmojiFragment0();
                fragment.setEditText(mBinding.input);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        vp_emoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mHelper == null) {
            // The helper is built once per activity instance. It watches the keyboard, input
            // focus, trigger-view clicks and panel changes, and uses the measurer below to decide
            // how far the content scrolls; trigger clicks are never intercepted.
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener((visible, height) ->
                            LogUtils.d(BaseActivity.TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height))
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        LogUtils.d(BaseActivity.TAG, "输入框是否获得焦点 : " + hasFocus);
                        // Gaining focus scrolls to the latest message so it stays visible above
                        // the keyboard.
                        if (hasFocus) {
                            scrollToBottom();
                        }
                    })
                    .setTriggerViewClickInterceptor(triggerId -> false)
                    .addViewClickListener(view -> {
                        int id = view.getId();
                        // Clicks on the emoji button, the input or the voice icon scroll to the
                        // bottom and show the tap-to-close overlay.
                        if (id == R.id.btnEmoticon || id == R.id.input || id == R.id.iv_voice) {
                            scrollToBottom();
                            showEmptyView(true);
                        }
                        LogUtils.d(BaseActivity.TAG, "点击了View : " + view);
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            LogUtils.d(BaseActivity.TAG, "唤起系统输入法");
                            mBinding.btnEmoticon.setSelected(false);
                            scrollToBottom();
                            showEmptyView(true);
                        }

                        @Override
                        public void onNone() {
                            LogUtils.d(BaseActivity.TAG, "隐藏所有面板");
                            mBinding.btnEmoticon.setSelected(false);
                            showEmptyView(false);
                        }

                        @Override
                        public void onPanel(IPanelView panel) {
                            LogUtils.d(BaseActivity.TAG, "唤起面板 : " + panel);
                            if (panel instanceof PanelView) {
                                mBinding.btnEmoticon.setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                                scrollToBottom();
                                showEmptyView(true);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panel, boolean portrait, int oldWidth, int oldHeight,
                                                      int width, int height) {
                            // The emoji pager is set up when the emotion panel gets its size, so
                            // the pager is built with the panel's real dimensions.
                            if (panel instanceof PanelView && ((PanelView) panel).getId() == R.id.panel_emotion) {
                                initEmojiViewPage();
                                showEmptyView(true);
                            }
                        }
                    })
                    .addContentScrollMeasurer(new ContentScrollMeasurer() {
                        @Override
                        public int getScrollDistance(int defaultDistance) {
                            LogUtils.i("ContentScrollMeasurer", "defaultDistance=" + defaultDistance + ", unfilledHeight=" + unfilledHeight);
                            // Scrolls the content by the default distance minus the empty space
                            // below the last item. Example: default 800 with 300 unfilled scrolls
                            // 500, so a short conversation is not pushed off the top.
                            return defaultDistance - unfilledHeight;
                        }

                        @Override
                        public int getScrollViewId() {
                            // The swipe-refresh layout is the view that the helper moves, so the
                            // whole list shifts with the keyboard or panel.
                            return R.id.refreshLayout;
                        }
                    })
                    .logTrack(true)
                    .build();
            // A second listener keeps unfilledHeight up to date with the same formula as the one
            // in initView; it is added only when the helper is first built.
            mBinding.rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int childCount = recyclerView.getChildCount();
                        if (childCount > 0) {
                            int lastChildBottom = recyclerView.getChildAt(childCount - 1).getBottom();
                            int recyclerBottom = mBinding.rvChatList.getHeight() - mBinding.rvChatList.getPaddingBottom();
                            unfilledHeight = recyclerBottom - lastChildBottom;
                            LogUtils.i("kaka", unfilledHeight);
                        }
                    }
                }
            });
        }
        // Runs on every onStart, so the list stays attached to the current helper each time the
        // activity becomes visible.
        mBinding.rvChatList.setPanelSwitchHelper(mHelper);
    }

    /**
     * The overlay sits over the list while an input surface is open; its click listener in
     * initView closes that surface.
     */
    private void showEmptyView(boolean show) {
        if (show) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reward layout is paused and resumed with the activity; it is also destroyed in
        // onDestroy.
        if (mBinding.layoutReward != null) {
            mBinding.layoutReward.onPause();
        }
        // Marks the conversation read when leaving the foreground, covering messages that arrived
        // while it was visible.
        if (im_account != null && mPresenter != null)
            mPresenter.readMessages(im_account);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.layoutReward != null) {
            mBinding.layoutReward.onResume();
        }
        // Resets the push helper's state when the chat comes to the front.
        PushUtil.getInstance().reset();
        // The pinned strip is refreshed on each resume because MsgHelper.mList can change while
        // another screen is in front.
        showMsgTop();
    }


    @Override
    public void showDraft(String drafr) {
        if (mBinding.input != null) {
            // The draft is appended to the current input text, not set, so any text already typed
            // stays before it.
            mBinding.input.getText().append(drafr);
        }
    }

    /**
     * 根据输入内容切换发送按钮图标
     */
    private void setSendBtn() {
        if (isSendVisible) {
            mBinding.btnSend.setImageResource(R.mipmap.send_comment_pass);
        } else {
            mBinding.btnSend.setImageResource(R.mipmap.send_comment);
        }
    }

    @Override
    public void startVoiceChat() {
        // Does nothing if a call is already in progress; otherwise asks for the microphone
        // permission and places the call through index_call only if it is granted.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean inCall) {
                if (inCall) return;
                new RxPermissions(ChatActivity.this).request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    index_call();
                                } else {
                                    ToastUtil.showToast(CallConstants.AUDIO_PERMISSION_TIP);
                                }
                            }
                        });
            }
        });
    }

    public void index_call() {
        // Needs the peer's user id from the conversation record; without it the call is abandoned
        // with only a log line.
        if (mConversationBean == null) {
            LogUtils.d("获取用户信息失败");
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.INDEX_CALL)
                .params("host_user_id", mConversationBean.getUser_id())
                .tag(this))
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // The call proceeds only when the server returns data with permit == 1;
                        // any other response ends silently.
                        if (response.body().data == null || response.body().data.getPermit() != 1) {
                            return;
                        }
                        // Logs the analytics event, then hands the server-provided user info to
                        // CallManager to start the voice call.
                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE_NAME);
                        CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Error handling is skipped when the activity is closing, so no dialog is
                        // attached to a finishing window.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        // Server errors carry a numeric code and message. Each known code below
                        // shows a dialog with the server's message; anything else, including
                        // non-server exceptions, goes to JsonCallback's default error handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Code 100010 offers a button that opens BindPhoneActivity.
                            if (exception.getCode() == 100010) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100007) {
                                // Code 100007 offers a button that opens the top-up screen; codes
                                // 100008 and 100009 behave the same.
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100013) {
                                // Code 100013 shows an information-only dialog with an explicit
                                // confirm label; code 100014 shows the same kind of dialog without
                                // setting that label.
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (exception.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }

    @Override
    public void startVideoChat() {
        // Order of checks: no active call, then camera and audio permissions through
        // PermissionUtils, then the free-coupon count decides whether to ask about using a coupon.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean inCall) {
                if (inCall) return;
                PermissionUtils.checkVideoPermission(ChatActivity.this, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // A failed coupon lookup does not block the call; it places a paid
                            // call directly.
                            getCouponNum(new CouponCallback() {
                                @Override
                                public void onError() {
                                    callVideo(false);
                                }

                                @Override
                                public void onSuccess(int num) {
                                    // With at least one free coupon, CallNoteDialog asks whether
                                    // to use it; with zero the call is placed without a coupon.
                                    if (num > 0) {
                                        showCallNoteDialog(true);
                                    } else {
                                        callVideo(false);
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                        }
                    }
                });
            }
        });

    }

    public void showGIftsPop() {
        // The analytics event is logged before the checks, so it fires even when the dialog does
        // not open.
        UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
        // The gift dialog needs the peer's nickname from chat info, and noFastClick2 throttles
        // repeated taps.
        if (chatBean == null || chatBean.getUser_info() == null) return;
        if (!AppUtil.noFastClick2()) {
            return;
        }
        // The dialog is created once and reused; showDialog is called again only when it is not
        // already on screen.
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(mContext);
            mGiftDialog.showDialog(im_account, chat_user_id, chatBean.getUser_info().getNick_name());
        } else if (!mGiftDialog.isShowing()) {
            mGiftDialog.showDialog(im_account, chat_user_id, chatBean.getUser_info().getNick_name());
        }
    }

    /**
     * The use_free parameter is 1 when a coupon is to be spent and 0 otherwise.
     */
    private void callVideo(boolean isUseCoupon) { //1:免费劵
        //打开视频聊天界面
        if (mConversationBean == null) return;
        // A loading dialog covers the request; both callbacks close it once the activity is
        // confirmed alive.
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "加载中");
        ((PostRequest) OkGo.post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", String.valueOf(mConversationBean.getUser_id()))
                .params("use_free", isUseCoupon ? 1 : 0)
                .tag(MyApplication.getInstance()))
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // The request is tagged with the application object rather than this
                        // activity, and results arriving after the activity closes are ignored
                        // here.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                            return;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response.body().data == null) return;
                        // Records whether the call supports the face feature (support_face == 1),
                        // then starts the video call with the returned user info and jHConfig.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE, response.body().data.jHConfig);
                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO_NAME);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        if (mContext == null || mContext.isFinishing()) return;

                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Error codes map to the same dialogs as in index_call: 100010 leads to
                        // phone binding; 100007, 100008 and 100009 lead to top-up; 100013 and
                        // 100014 show information dialogs; all else falls through to the default
                        // handler.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 100010) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100007) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (exception.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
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
                            } else if (exception.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }

    @Override
    public void showSendMessage(io.rong.imlib.model.Message message) {
        // Turns an IM message into a list item. Returns without change if the factory does not
        // recognise the message or the list is not ready.
        if (message == null) return;
        Message chatMessage = MessageFactory.getMessage(message);
        if (chatMessage == null)
            return;

        if (mAdapter == null || mBinding.rvChatList == null) return;

        // The extra field carries the time-header decision. The first item in an empty list gets
        // "1"; later items get whatever IMUtil.isHasTime computes against the current last item.
        if (mAdapter.getDataSize() == 0)
            chatMessage.getMessage().setExtra("1");
        else {
            chatMessage.getMessage().setExtra(IMUtil.isHasTime(chatMessage.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
        }
        mAdapter.addEndItem(chatMessage);

        // The item is marked SENT after it has been appended, so it shows as delivered.
        chatMessage.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.SENT);
        if (mBinding.rvChatList != null && mAdapter != null)
            mBinding.rvChatList.scrollToPosition(mAdapter.getDataSize() - 1);
    }

    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message message) {
        if (message == null) return;

        // Messages sent by the current user are ignored here because they are already shown from
        // the send path. The two JT:USER_MEDIA_VIDEO and JT:USER_MEDIA_CALL object names are the
        // exception and are shown even when they come from this user.
        Message baseMessage = MessageFactory.getMessage(message);
        if (baseMessage != null && baseMessage.getMessage() != null && baseMessage.getMessage().getObjectName() != null) {
            if (!baseMessage.getMessage().getObjectName().equals("JT:USER_MEDIA_VIDEO") &&
                    !baseMessage.getMessage().getObjectName().equals("JT:USER_MEDIA_CALL")) {
                if (message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    return;
                }
            }
        }

        if (baseMessage != null) {
            // An image message with sent-status value 30 from this user replaces the placeholder
            // item whose id equals the ext_info old message id, searching from the newest item.
            // The same message from the peer is appended like any other.
            if (baseMessage instanceof CustomImageMessage && message.getSentStatus().getValue() == 30) {
                if (message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    //此ID是当前用户 那就是成功的消息
                    try {
                        // Any failure while reading the nested custom bean is caught and printed,
                        // leaving the list unchanged.
                        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                            if (mAdapter.getDatas().get(i).getMessage().getMessageId() ==
                                    ((CustomImageMessage) baseMessage).getmMyCustomBean().getExt_info().getOldMessageId()) {
                                mAdapter.replaceItem(baseMessage, i);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //别人的消息
                    if (mAdapter.getDataSize() == 0)
                        baseMessage.getMessage().setExtra("1");
                    else
                        baseMessage.getMessage().setExtra(IMUtil.isHasTime(baseMessage.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                    mAdapter.addEndItem(baseMessage);
                    if (mBinding.rvChatList != null && mAdapter != null)
                        mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            } else {
                if (mAdapter.getDataSize() == 0)
                    baseMessage.getMessage().setExtra("1");
                else
                    baseMessage.getMessage().setExtra(IMUtil.isHasTime(baseMessage.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                mAdapter.addEndItem(baseMessage);
                if (mBinding.rvChatList != null && mAdapter != null)
                    mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }

        if (message.getExpansion() != null) {
            try {       //增加本地判断
                String icon = (String) message.getExpansion().get("icon");
                String show_image = (String) message.getExpansion().get("show_image");
                String image_host = (String) message.getExpansion().get("image_host");
                String showEnd = (String) message.getExpansion().get("showEnd");
                // The gift animation is considered only when the expansion has a host or an image
                // path, and only for messages from someone other than the local IM account.
                if (!(TextUtils.isEmpty(image_host) && TextUtils.isEmpty(show_image))) {
                    if (!Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                        // Playback is remembered per message and per local user by storing the
                        // message's sent time under an "IM_USER_ID" key. A message whose stored
                        // time already matches is not animated again.
                        if (!(message.getSentTime() + "").equals(SpUtils.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            // Paths ending in ".svga" play as an SVGA animation in the overlay
                            // view; anything else uses the large gift image animation with host +
                            // icon.
                            if (!TextUtils.isEmpty(show_image) && show_image.endsWith(".svga")) {
                                SvgPlayUtils.playAnimation(image_host + show_image, mBinding.svgaImageForChatRview, "0", ActivityUtils.getTopActivity());
                            } else {
                                ObjectAnimatorUtils.starGiftLargeAnimation(mContext, mBinding.ivgifanim, image_host + icon);

                            }
                            SpUtils.put("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), message.getSentTime() + "");
                        }
                        // Marks the message's expansion with showEnd on the IM server. This runs
                        // for every qualifying peer gift, even one that was already played.
                        updateExpansion(message.getUId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showSendMessageList(List<Message> list) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The item count taken before updating decides between an initial load and a page of older
        // history.
        int count = mAdapter.getDatas().size();
        mBinding.refreshLayout.setRefreshing(false);
        // Initial load: the list is replaced and scrolled to the newest message.
        if (count == 0) {
            if (mAdapter != null)
                mAdapter.updateItems(list);
            if (mBinding.rvChatList != null && mAdapter != null)
                mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            // Older history from pull-to-refresh is prepended. Scrolling to index list.size() with
            // a 100-pixel offset keeps the previously first message in view: after 20 older items,
            // the old first item sits at index 20.
            mAdapter.addTopItems(list);
            linearLayoutManager.scrollToPositionWithOffset(list.size(), 100);
            mBinding.refreshLayout.setRefreshing(false);
        }
        // Checks the loaded batch for an unplayed gift animation, then posts ReadMsgEvent so
        // listeners can refresh unread state.
        playAnima(list);
        EventBus.getDefault().post(new ReadMsgEvent());
    }

    private void playAnima(List<Message> list) {
        if (Shareds.getInstance().getImAccount() == null) {
            return;
        }
        // Walks the batch from newest to oldest and skips gift messages sent by the local account.
        // The first SVGA gift message from the peer ends the loop whether or not it was played, so
        // a batch yields at most one animation.
        for (int i = list.size() - 1; i > 0; i--) {
            if (list.get(i) instanceof CustomSVGAMessage) {
                if (Shareds.getInstance().getImAccount().equals(list.get(i).getMessage().getSenderUserId())) {
                    continue;
                }
                //自己的消息不判断播放
                Message message = ((CustomSVGAMessage) list.get(i));
                if (message == null) break;
                String icon = (String) message.getMessage().getExpansion().get("icon");
                String show_image = (String) message.getMessage().getExpansion().get("show_image");
                String image_host = (String) message.getMessage().getExpansion().get("image_host");
                String showEnd = (String) message.getMessage().getExpansion().get("showEnd");
                // Uses the same played-once rule as showReceiveMessage: the animation runs only
                // when the stored sent time for this message and user differs, and the sent time
                // is stored afterwards.
                if (!(TextUtils.isEmpty(image_host) && TextUtils.isEmpty(show_image))) {
                    //增加本地判断
                    String sendTime = message.getMessage().getSentTime() + "";
                    if (!sendTime.equals(SpUtils.getString("IM_USER_ID" + message.getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                        LogUtils.d("ObjectAnimatorUtils", show_image);
                        if (!TextUtils.isEmpty(show_image) && show_image.endsWith(".svga")) {
                            SvgPlayUtils.playAnimation(image_host + show_image, mBinding.svgaImageForChatRview, "0", ActivityUtils.getTopActivity());

                        } else {
                            //传统礼物
                            ObjectAnimatorUtils.starGiftLargeAnimation(mContext, mBinding.ivgifanim, image_host + icon);
                        }
                        SpUtils.put("IM_USER_ID" + message.getMessage().getMessageId() + Shareds.getInstance().getUserId(), message.getMessage().getSentTime() + "");
                    }
                }
                break;
            }
        }
    }

    private void showCallNoteDialog(boolean isUseCoupon) {
        CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.SelectListener() {
            @Override
            public void onSelect(int index) {
                // Choice 0 places the call with the coupon setting passed in; any other choice
                // places a call without a coupon.
                if (index == 0) {
                    callVideo(isUseCoupon);
                } else {
                    callVideo(false);
                }
            }
        });
    }

    /**
     * Event-driven entry point for sending media. It logs analytics, then applies the same
     * unlock-or-choose rule as the image button.
     */
    public void showSendMedioPop() {
        UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
        if (sendImageBean != null && sendImageBean.getLocked() == 1) {
            //去解锁
            HeartNoteDialog dialog = new HeartNoteDialog(mContext, 2, sendImageBean);
            dialog.show();
        } else {
            showSelectMediaPop();
        }
    }

    @Override
    public void showKeyboard() {
        if (mBinding.rvChatList != null && mAdapter != null)
            mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message message) {
        if (mAdapter == null) return;
        // Searches from the newest item for the entry with the same IM message id, then rebuilds
        // it from the delivered message so its content and status are current.
        int count = mAdapter.getDataSize() - 1;
        for (int i = count; i >= 0; i--) {
            if (message.getMessageId() == mAdapter.getDatas().get(i).getMessage().getMessageId()) {
                Message chatMessage = MessageFactory.getMessage(message);
                count = i - 1;
                // The time header is recomputed against the item just before the match. Example: a
                // match at index 5 compares with index 4; a match at index 0 gets "1".
                if (count >= 0) {
                    chatMessage.getMessage().setExtra(IMUtil.isHasTime(chatMessage.getMessage(), mAdapter.getDatas().get(count).getMessage()));
                } else {
                    chatMessage.getMessage().setExtra("1");
                }
                chatMessage.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.SENT);
                if (mAdapter != null)
                    mAdapter.replaceItem(chatMessage, i);
                if (mBinding.rvChatList != null && mAdapter != null)
                    mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
                break;
            }
        }
    }

    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId) {
        // Every item whose id matches is marked FAILED and rebuilt. The toast depends on the error
        // code and is skipped when the code is null.
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == messageId) {
                io.rong.imlib.model.Message message = mAdapter.getDatas().get(i).getMessage();
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                mAdapter.replaceItem(MessageFactory.getMessage(message), i);

                if (errorCode == null) return;
                switch (errorCode) {
                    case RC_CONN_OTHER_DEVICE_LOGIN:
                        ToastUtil.showToast(getString(R.string.kick_logout));
                        break;
                    case RC_MSG_BLOCKED_SENSITIVE_WORD:
                        ToastUtil.showToast(getString(R.string.chat_content_bad));
                        break;
                    case MSG_SEND_OVERFREQUENCY:
                        ToastUtil.showToast("发消息的频率过高");
                        break;
                    case RC_MSG_SIZE_OUT_OF_LIMIT:
                        ToastUtil.showToast("消息超过最大长度");
                        break;
                    // These two codes mark the message as failed without any toast.
                    case RC_NETWORK_IS_DOWN_OR_UNREACHABLE:
                    case RC_RECALL_PARAMETER_INVALID:
                        break;
                    case RC_NET_UNAVAILABLE:
                    case RC_NET_CHANNEL_INVALID:
                        ToastUtil.showToast("呀！掉网了！请等一等！");
                        break;
                    case REJECTED_BY_BLACKLIST:
                        ToastUtil.showToast("对方已把你拉黑，消息发送失败");
                        break;
                    case RC_SIGHT_MSG_DURATION_LIMIT_EXCEED:
                        ToastUtil.showToast("发送的视频时长超出限制");
                        break;
                    default:
                        ToastUtil.showToast("消息发送失败");
                        break;
                }
            }
        }
    }

    public void autoSendMessage(String msgType, String content) {
        LogUtils.i("立即撩他 -->> ", msgType);
        // Message types other than "text", "image", "voice" and "video" are ignored. Every branch
        // passes false or "auto" flags to the presenter, unlike user-initiated sends.
        if (msgType.equals("text")) {
            MessageContent mMessageContent = TextMessage.obtain(content);
            LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
            if (userInfoBean != null) {
                UserInfo userInfo = new UserInfo(String.valueOf(userInfoBean.getUser_id()), userInfoBean.getNick_name(), Uri.parse(userInfoBean.getAvatar()));
                // auto_msg is 1 when the local user's gender is 0 and 2 otherwise, including when
                // the profile is missing at this second lookup.
                if (msgExtra == null) msgExtra = new AccostExtraBean();
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }
                userInfo.setExtra(new Gson().toJson(msgExtra));
                mMessageContent.setUserInfo(userInfo);
            }
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, mMessageContent);
            if (mPresenter != null) {
                mPresenter.sendMessage(message, false);
            }
        } else if (msgType.equals("image")) {
            // The image is downloaded first and sent from the local file; a failed download is
            // only logged, so that auto message is skipped.
            String fileUrl = content;
            DownLoadUtils.downFile(fileUrl, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtils.d(fileUrl, file.getName());

                    if (mPresenter != null) {
                        mPresenter.startSendImage(file.getPath(), file.getName(), false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtils.i("一键搭讪-onError");
                }
            });
        } else if (msgType.equals("voice")) {
            LogUtils.d("一键搭讪 语音 = ", content,mAutoTime);
            final int autoTime = mAutoTime;
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtils.d(" onSuccess  ");
                    // Duration comes from mAutoTime as it was when the download started.
                    HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(file), autoTime);
                    io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage);
                    mPresenter.sendMessage(message, false);
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtils.i("一键搭讪-onError");
                }
            });
        } else if (msgType.equals("video")) {
            LogUtils.d(" 一键搭讪 视频 = ", content,mAutoTime);
            // Auto video messages are downloaded and then sent as local files; download errors are
            // dropped silently.
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtils.d("file url =  " + content);
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(file.getPath(), file.getName(), false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {

                }
            });
        }
    }

    @Override
    public void sendText() {
        // Null or whitespace-only input does nothing. The untrimmed text is what gets sent.
        if (mBinding.input == null || mBinding.input.getText() == null ||
                TextUtils.isEmpty(mBinding.input.getText().toString().trim())) {
            return;
        }
        sendTextMessage(mBinding.input.getText().toString());
        // The input is cleared before the presenter's send result is known, so a blocked or
        // limited send still empties the box.
        mBinding.input.setText("");
        ++sendCount;
        // Only the exact count of 3 triggers the guide, so it is considered at most once per
        // activity instance.
        if (sendCount == 3) {
            // 弹出视频通话引导弹窗
            showGuideVideoCallDialog();
        }
    }

    private void showGuideVideoCallDialog() {
        // Users whose profile gender is 0 never see this guide.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        // Without an IM account the counter is reset to 0, which lets the guide be considered
        // again after three more sends.
        if (TextUtils.isEmpty(im_account)) {
            sendCount = 0;
            return;
        }
        // The cached JSON records a previous guide. It suppresses the dialog only when its
        // non-zero toUserId equals this chat's peer and isShow is true; a cache for another user
        // does not.
        String str = SpUtils.getString("guide_chat_video_call", "");
        LogUtils.d(" showGuideVideoCallDialog str = " + str);
        if (!TextUtils.isEmpty(str)) {
            GuideCallCacheBean cacheBean = new Gson().fromJson(str, GuideCallCacheBean.class);
            if (cacheBean != null && cacheBean.getToUserId() != 0 && cacheBean.getToUserId() == chat_user_id && cacheBean.isShow()) {
                LogUtils.d("  chat_user_id = " + chat_user_id);
                return;
            }
        }
        new GuideCompleteCallDialog(this, chat_user_id).show();
    }

    @Override
    public void sendImage() {
        // Checks run in order: blocked by the peer, then the picture limit with a top-up offer,
        // then the message limit notice; only when none apply does the picker open.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
        } else {
            // Images only, no camera, at most three selections, with an original-quality option
            // whose choice returns in the "is_ori" extra.
            ImagePicker.getInstance()
                    .setTitle("图片")
                    .showCamera(false)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setShowOriginal(true)
                    .setMaxCount(3)
                    .setImageLoader(new GlideLoader())
                    .start(this, REQUEST_CODE_CHOOSE_MORE);
        }
    }

    @Override
    public void sendVideo() {
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
        } else {
            choiceVideo();
        }
    }

    @Override
    public void sendVoice(String path, int time) {
        // Voice sends are dropped without a message when the presenter or path is missing; block
        // and message-limit checks follow the same rules as text.
        if (mPresenter == null) return;
        if (TextUtils.isEmpty(path))
            return;
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }
        // The recorded file is sent as a high-quality voice message with the recorded duration;
        // the true flag marks it as a user-initiated send.
        HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(new File(path)), time);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage);
        mPresenter.sendMessage(message, true);
    }

    @Override
    public void reFreshQmd(ChatBean chatBean) {
        if (isDestroyed() || isFinishing()) return;

        // Only the stored chat bean and the lock buttons are refreshed; the title, hint row and
        // profile card keep their earlier state.
        this.chatBean = chatBean;
        setLockView();
    }

    @Override
    public void insertOutgoingMessageForFail(io.rong.imlib.model.Message message) {
        if (message != null) {
            Message chatMessage = MessageFactory.getMessage(message);
            if (chatMessage != null) {
                if (mAdapter != null && mBinding.rvChatList != null) {
                    // A message that failed before sending is appended with the usual time-header
                    // rule and then marked FAILED so it shows in the failed state.
                    if (mAdapter.getDataSize() == 0)
                        chatMessage.getMessage().setExtra("1");
                    else
                        chatMessage.getMessage().setExtra(IMUtil.isHasTime(chatMessage.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                    mAdapter.addEndItem(chatMessage);
                    chatMessage.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                    mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message message) {
        // The adapter removes the item that matches the message rebuilt by the factory.
        Message chatMessage = MessageFactory.getMessage(message);
        mAdapter.removeItem(chatMessage);
    }

    @Override
    public void showBackMessage(io.rong.imlib.model.Message message) {
        // A revoked message is swapped in at its index as its recall notice (drawn by checkRevoke).
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == message.getMessageId()) {
                Message revoked = MessageFactory.getMessage(message);
                if (revoked != null) {
                    // The old item's extra is carried over so the recall notice keeps the same
                    // time-header decision as the message it replaces.
                    revoked.getMessage().setExtra(mAdapter.getDatas().get(i).getMessage().getExtra());
                    mAdapter.replaceItem(revoked, i);
                }
                break;
            }
        }
    }

    private void initAdapter() {
        mAdapter = new ChatAdapter(mContext);
        // Pulling down loads the page older than the current first message; with an empty list it
        // passes null to the presenter.
        mBinding.refreshLayout.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d(" onRefresh ");
                io.rong.imlib.model.Message first = null;
                if (mAdapter.getDataSize() > 0) {
                    first = mAdapter.getDatas().get(0).getMessage();
                }
                mPresenter.getMessage(first);
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvChatList.setLayoutManager(linearLayoutManager);
        mBinding.rvChatList.setAdapter(mAdapter);

        // Any gift message already in the adapter is relabelled with the received status before
        // the first draw.
        for (Message message : mAdapter.getDatas()) {
            if (message instanceof CustomGiftMessage) {
                ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // ReadMsgEvent is posted before teardown. The reward layout, presenter and audio playback
        // are then stopped and the observer removed, before super.onDestroy.
        EventBus.getDefault().post(new ReadMsgEvent());
        if (mBinding.layoutReward != null) {
            mBinding.layoutReward.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }
        AudioUtil.getInstance().stop();
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }


    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // The data index used is the adapter's context-menu position minus one; every menu action
        // below works on this message.
        Message message = mAdapter.getDatas().get(mAdapter.getContextMenuPosition() - 1);
        switch (item.getItemId()) {
            case 1: //删除
                // The item is removed from the list only after the IM client confirms deletion;
                // the position is read again inside the callback.
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mAdapter.removeItem(mAdapter.getContextMenuPosition() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                break;
            case 2:
                //重发
                if (message instanceof CustomImageMessage) {
                    final CustomImageMessage imageMessage = ((CustomImageMessage) message);
                    // An image message that already has an uploaded image URL is resent as it is.
                    // One without it is deleted locally first and then resent.
                    if (!TextUtils.isEmpty(imageMessage.getmMyCustomBean().getExt_info().getImage())) {
                        mPresenter.sendMessage(message.getMessage(), true);
                    } else {
                        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                mPresenter.sendMessage(imageMessage.getMessage(), true);
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ToastUtil.showToast("删除失败");
                            }
                        });
                    }
                } else {
                    mPresenter.sendMessage(message.getMessage(), true);
                }
                break;
            case 3: //保存
                // Item ids 3, 4 and 6 save the message, ask the presenter to recall it, or copy
                // its text to the clipboard. Ids 5 and others do nothing here.
                message.save();
                break;
            case 4: //撤回
                mPresenter.revokeMessage(message.getMessage());
                break;
            case 6: //复制
                // Copy expects a TextMessage body; the cast is made without a type check.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                cm.setText(((TextMessage) (message.getMessage().getContent())).getContent());
                ToastUtil.showToast("复制成功");
                break;
            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The panel helper gets the back press first. If it closes the keyboard or a panel, the
        // activity stays open.
        if (mHelper != null && mHelper.hookSystemBackByPanelSwitcher()) return;

        if (mPresenter != null) {
            // Non-empty input is saved as this conversation's draft; empty input saves null so any
            // previous draft is cleared.
            if (mBinding.input.getText().length() > 0) {
                mPresenter.saveDraft(im_account, mBinding.input.getText().toString());
            } else {
                mPresenter.saveDraft(im_account, null);
            }
            // The conversation record is written back and a conversation update is announced
            // before finishing.
            if (mConversationBean != null) {
                DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            }
            MessageEvent.getInstance().handUpdateConversation();
        }
        finish();
    }

    private void choiceVideo() {
        // Video only, 3000 to 180000 ms long (3 * 60 * 1000), single type; the selection is
        // handled by the REQUEST_CODE_CHOOSE_VIDEO branch of onActivityResult.
        ImagePicker.getInstance()
                .setTitle("视频")
                .showCamera(false)
                .showImage(false)
                .showVideo(true)
                .setVideoMinDuration(3000)
                .setVideoMaxDuration(3 * 60 * 1000)
                .setSingleType(true)
                .setMaxCount(0)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is handled only on RESULT_OK; other results fall through without
        // action.
        if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                // isOri true sends the file at original quality; false compresses it with Luban
                // first.
                boolean isOri = data.getBooleanExtra("isOri", false);
                final String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    // inJustDecodeBounds makes the later decodeFile call read only the image
                    // dimensions into options without loading pixels.
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    //不能识别图片
                    if (file.length() == 0) {
                        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    } else if (!isOri) {
                        // ignoreBy(100) sets Luban's size threshold below which a file is left as
                        // it is. The filter keeps GIFs and empty paths out of compression.
                        Luban.with(this)
                                .load(path)
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        LogUtils.i("一键搭讪");
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.e("info", "压缩出错" + e.getMessage());
                                    }
                                }).launch();
                    } else {
                        // Original-quality preview images go to the presenter without compression.
                        if (mPresenter != null) {
                            mPresenter.startSendImage(file.getPath(), "", true, false);
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_MORE) {
            if (resultCode == RESULT_OK) {
                // Only the first selected file is checked for zero length and existence, though
                // all selections are processed below.
                File file = new File(data.getStringArrayListExtra("selectItems").get(0));
                if (file.length() == 0) {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Note the key here is "is_ori", while the preview branch reads "isOri".
                boolean isOri = data.getBooleanExtra("is_ori", false);
                if (file.exists()) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    if (!isOri) {
                        try {
                            // All selected paths go to Luban; each compressed file is sent as it
                            // is produced. A setup failure shows a toast and abandons the whole
                            // batch.
                            Luban.with(this)
                                    .load(data.getStringArrayListExtra("selectItems"))
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            BitmapFactory.decodeFile(file.getPath(), options);
                                            if (mPresenter != null) {
                                                mPresenter.startSendImage(file.getPath(), "", true, false);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            String info = "压缩出错" + e.getMessage();
                                            ToastUtil.showToast("您选择的图片不可用");
                                        }
                                    }).launch();
                        } catch (Exception e) {
                            ToastUtil.showToast("您选择的图片不可用");
                            return;
                        }
                    } else {
                        // Original-quality picks are each sent as they are, in selection order.
                        for (int i = 0; i < data.getStringArrayListExtra("selectItems").size(); i++) {
                            String path = data.getStringArrayListExtra("selectItems").get(i);
                            if (mPresenter != null) {
                                mPresenter.startSendImage(path, "", true, false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
            if (resultCode == RESULT_OK) {
                // 视频
                if (data == null) return;
                // Only the first selected video is sent, and only when the list is present and its
                // first entry is not null.
                List<String> mList = data.getStringArrayListExtra("selectItems");

                if (mList != null && mList.size() > 0) {
                    if (mList.get(0) != null) {
                        if (mPresenter != null) {
                            mPresenter.startSendVideo(mList.get(0), "", true, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showGifsView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent mQuickTextEvent) {

        // Quick-text events posted over EventBus are ignored after the activity starts closing;
        // empty text is dropped before sending.
        if (mContext == null || isFinishing() || isDestroyed()) return;

        if (TextUtils.isEmpty(mQuickTextEvent.getText())) {
            return;
        }
        sendTextMessage(mQuickTextEvent.getText());
    }

    private void sendTextMessage(String text) {
        // Guards run in order: no presenter; chat info not loaded, which triggers a refetch and
        // asks the user to retry; tip_code "300001", which offers top-up; blocked; message limit;
        // empty text; missing local profile. The first one that applies stops the send.
        if (mPresenter == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        } else if (mPresenter.getChatBean() == null) {
            ToastUtil.showToast("正在获取数据,请重试~");
            mPresenter.getChatInfo();
            return;
        } else if (!TextUtils.isEmpty(mPresenter.getChatBean().getTip_code()) &&
                mPresenter.getChatBean().getTip_code().equals("300001")) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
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
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }

        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("输入为空");
            return;
        }

        // The sender's id, nickname and avatar are attached to the message body as UserInfo, so
        // the receiving side can display them.
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }

        MessageContent mMessageContent = TextMessage.obtain(text);
        UserInfo userInfo = new UserInfo(String.valueOf(userInfoBean.getUser_id()),
                userInfoBean.getNick_name(), Uri.parse(userInfoBean.getAvatar()));
        mMessageContent.setUserInfo(userInfo);

        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, mMessageContent);
        // Sent as a private-conversation message to im_account with the user-initiated flag set.
        mPresenter.sendMessage(message, true);
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.d(" finish ");
        // Marks the conversation read on every finish path, including the back button and other
        // callers of finish.
        if (im_account != null && mPresenter != null)
            mPresenter.readMessages(im_account);
    }

    private void scrollToBottom() {
        if (mBinding.rvChatList != null && mAdapter != null) {
            // The scroll is posted to the root view's message queue, so it runs after the current
            // event handling, and the item count is read at that later time.
            mBinding.getRoot().post(() -> linearLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // "refresh_message" relabels every sent gift message as received; "refresh_out_time"
        // relabels every received-gift message as expired. Other codes are ignored.
        switch (event.getCode()) {
            case "refresh_message":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftMessage) {
                        ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "refresh_out_time":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftReceiveMessage) {
                        ((CustomGiftReceiveMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已过期");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    //引导女生发起语音通话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWomanCallEvent(GuideWomanCallEvent bean) {
        // Shows the invite-call dialog for the event's payload unless the activity is closing or
        // the payload is missing.
        if (mContext == null || isDestroyed() || isFinishing() || bean == null || bean.getBean() == null)
            return;
        AuchorInviteCallDialog auchorInviteCallDialog = new AuchorInviteCallDialog(this, bean.getBean());
        auchorInviteCallDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        // A MsgTopEvent rebuilds the pinned strip while this activity is alive.
        if (mContext != null && !mContext.isFinishing()) {
            showMsgTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent bean) {
        // A reward is queued in the reward layout only when this chat screen is the top activity
        // and the event carries a reward bean.
        if (mContext == null || isDestroyed() || isFinishing()) return;
        if (bean.getReWardBean() == null) return;
        if (!AppUtil.isActivityTop(mContext, ChatActivity.class)) return;
        if (mBinding.layoutReward != null) {
            mBinding.layoutReward.put(bean.getReWardBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOneTab(MessageEventBus event) {
        // Tags are checked independently, but a single event matches at most one since the tag
        // strings differ.
        if ("SEND_G_EVENT_BLACK".equals(event.getTag())) {
            showSendMessage((io.rong.imlib.model.Message) event.getMessage());
            if (mBinding.rvChatList != null && mAdapter != null)
                mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // Applies only to the open conversation. The newest item is deleted from the IM store,
        // removed from the list and replaced by the presenter's deleteAndInsertMessage, whether
        // the deletion succeeds or fails.
        if ("BLOCK_THIRD_EVENT".equals(event.getTag())) {
            if (event.getMessage() != null) {
                BlockedMessageInfo blockedMessageInfo = (BlockedMessageInfo) event.getMessage();
                if (!TextUtils.isEmpty(im_account) && !TextUtils.isEmpty(blockedMessageInfo.getTargetId())) {
                    if (blockedMessageInfo.getTargetId().equals(im_account)) {
                        if (mAdapter != null && mAdapter.getDatas().size() > 0) {
                            Message msg = mAdapter.getDatas().get(mAdapter.getDatas().size() - 1);
                            RongIMClient.getInstance().deleteMessages(new int[]{msg.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    mAdapter.removeItem(mAdapter.getDatas().size() - 1);
                                    if (mPresenter != null) {
                                        mPresenter.deleteAndInsertMessage();
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    mAdapter.removeItem(mAdapter.getDatas().size() - 1);
                                    if (mPresenter != null) {
                                        mPresenter.deleteAndInsertMessage();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
        if ("SEND_G_EVENT".equals(event.getTag())) {
            showSendMessage((io.rong.imlib.model.Message) event.getMessage());
            if (mBinding.rvChatList != null && mAdapter != null)
                mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        }

        if ("PLAY_SVGA_G_EVENT".equals(event.getTag())) {

            // The payload's string form is used directly as the animation URL; here the check is
            // for a suffix of "svga" without the dot.
            String show_image = event.getMessage().toString();
            if (show_image.endsWith("svga")) {
                SvgPlayUtils.playAnimation(event.getMessage().toString(), mBinding.svgaImageForChatRview, "0", ActivityUtils.getTopActivity());
            } else { //传统礼物
                ObjectAnimatorUtils.starGiftLargeAnimation(mContext, mBinding.ivgifanim, event.getMessage().toString());
            }
        }
        if ("PLAY_VIOCE_CALL".equals(event.getTag())) {
            startVoiceChat();
        }
        if ("PLAY_VIDEO_CALL".equals(event.getTag())) {
            startVideoChat();
        }
        if ("SEND_IMAGE_OR_VIDEO".equals(event.getTag())) {
            showSendMedioPop();
        }
        if ("SHOW_GIFTS_POP_EVENT".equals(event.getTag())) {
            showGIftsPop();
        }
        if ("REFRESH_QMD_EVENT".equals(event.getTag())) {
            mPresenter.reFreshQmd();
        }

        // A quick voice reply downloads its audio first. Block and message-limit checks run after
        // the download, and then the message is sent with the bean's duration.
        if ("QUICK_POP_SEND_VOICE_EVENT".equals(event.getTag())) {
            QuickTextBean.MsgArrDTO mQuickTextBean = (QuickTextBean.MsgArrDTO) event.getMessage();
            if (mQuickTextBean == null || TextUtils.isEmpty(mQuickTextBean.content)) {
                return;
            }

            String url = mQuickTextBean.content;
            DownLoadFile(url, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    if (mPresenter == null) return;
                    if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
                        ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
                        return;
                    } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
                        HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                        hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
                        hintDialog.setCancalText("确定");
                        hintDialog.show();
                        return;
                    }
                    HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(file), mQuickTextBean.duration);
                    io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage);
                    mPresenter.sendMessage(message, true);
                }

                @Override
                public void onError(Response<File> response) {
                    ToastUtil.showToast("消息发送失败");
                }
            });
        }
    }

    //显示主播呼叫
    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean bean) {
        // Any stored author-call cache with a non-null toUserId suppresses the dialog, whichever
        // user it names.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        if (bean == null) return;
        // 本地是否已经存储
        String str = SPUtils.getInstance()
                .getString("guide_author_video_call", "");
        if (!TextUtils.isEmpty(str)) {
            GuideAuthorCallCacheBean cacheBean = new Gson().fromJson(str, GuideAuthorCallCacheBean.class);
            if (cacheBean != null && cacheBean.getToUserId() != null) {
                return;
            }
        }

        AuchorInviteCallDialog auchorInviteCallDialog = new AuchorInviteCallDialog(this, bean);
        auchorInviteCallDialog.show();
    }

    @Override
    public void getChatTopicSuccess(QuickTextBean data) {
        if (data == null) return;
        if (mContext == null || isDestroyed() || isFinishing()) return;
        // The bean is kept for the quick-reply dialog even when the topic chips are hidden.
        quickTextBean = data;
        // The topic chips show until one of them is sent in this chat.
        if (data.getAuto_list() != null && !data.getAuto_list().isEmpty()
                && !SpUtils.getBoolean("SHOW_QUICk_IM_MESSAGE" + getIm_account(), false)) {
            mBinding.rvTopic.setVisibility(View.VISIBLE);
            // A copy of the list is passed, so chips removed in initTopic do not change the bean's
            // own auto_list.
            initTopic(new ArrayList<>(data.getAuto_list()));
        }
    }

    private void showSelectMediaPop() {
        // The pop-up is built once and reused. Choice 0 goes through the image checks in
        // sendImage, and any other choice through sendVideo.
        if (popupView == null) {
            popupView = (SelectMediaPop) new XPopup.Builder(mContext)
                    .isClickThrough(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new SelectMediaPop(mContext, new SelectMediaPop.OnMediaSelectListener() {
                        @Override
                        public void onClick(int type) {
                            //0:图片，1：视频
                            if (type == 0) {
                                sendImage();
                            } else {
                                sendVideo();
                            }
                        }
                    }));
        }
        popupView.show();
    }

    private void showQuickMessageDialog() {
        if (quickTextBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        // The quick-reply dialog is created from the cached topic bean and shown with this
        // activity's fragment manager.
        if (getSupportFragmentManager() != null) {
            QuickTopicDialog.getInstance(quickTextBean).show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the rules notice from five spans. The agreement link opens a web page with the name
     * and URL read from the stored AgreementBean; the report link opens the report screen for the
     * peer.
     */
    private void buildClickableText(TextView textView) {
        textView.setText(new SpanUtils()
                .append("为了维护良好的交友环境，请务必遵守")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .append("《平台公约》").setClickSpan(new SpannableClickable(Color.parseColor("#48D17C")) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        AgreementBean bean = SpUtils.INSTANCE.getAgreementBean();
                        intent.putExtra("title", bean.policy_info.sys_rule_url.name);
                        intent.putExtra("url", bean.policy_info.sys_rule_url.link_url);
                        startActivity(intent);
                    }
                })
                .append("，严禁发布低俗涉黄内容，发现违规内容请积极")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .append("举报").setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333)).setClickSpan(new SpannableClickable(Color.parseColor("#48D17C")) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mConversationBean == null) {
                            ToastUtil.showToast("获取用户信息失败~");
                            return;
                        }
                        Intent intent = new Intent(mContext, UserReportActivity.class);
                        intent.putExtra("userId", mConversationBean.getUser_id());
                        mContext.startActivity(intent);
                    }
                })
                .append("。").setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .create());
        // LinkMovementMethod is what lets the click spans receive taps, and a transparent
        // highlight stops the tapped span from being tinted.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    /**
     * 更新消息的扩展
     */
    private void updateExpansion(String msgId) {
        // Sets showEnd to "true" on the message identified by its UId; the result is only logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(map, msgId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("svga礼物播放 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.i("svga礼物播放 errorCode", e);
            }
        });
    }

    @Override
    public void getUserInfoSuccess(ConversationBean conversationBean) {
        // The record is stored, stamped with this chat's IM account and written back to the local
        // database, then both avatars in the title bar are loaded.
        mConversationBean = conversationBean;
        if (mConversationBean != null) {
            mConversationBean.setIm_account(im_account);
            DbManager.getInstance().getConversationDataDao().update(mConversationBean);
        }

        if (mConversationBean != null) {
            ImageLoadeUtils.loadImage(mContext, mConversationBean.getAvatar(), mBinding.includetitle.ivtargethead);
            if (Shareds.getInstance().getMyInfo() != null) {
                LoginBean.UserInfoBean mUserInfoBean = Shareds.getInstance().getMyInfo();
                if (mUserInfoBean != null && !TextUtils.isEmpty(mUserInfoBean.getAvatar())) {
                    ImageLoadeUtils.loadImage(mUserInfoBean.getAvatar(), mBinding.includetitle.ivmehead);
                }
            }
            TextUtils.isEmpty(mConversationBean.getNick_name());
        }
    }

    /**
     * Observer callback from MessageEvent, registered in initData and removed in onDestroy;
     * notifications are received but change nothing.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

}
