/*
 * Hosts the main tab pager and handles session-wide work: it loads the remote app config that
 * chooses between a three-tab and a four-tab layout, keeps user info fresh, connects the IM client
 * and retries within a counted budget, and reacts to EventBus events and to MessageEvent
 * notifications that reach update() through Observer. Incoming messages and connection states flow
 * from MessageEvent into update, which refreshes the unread badge, reloads user info, shows
 * dialogs or reconnects. Quick-greeting events fan out into delayed sends per target of text,
 * image, voice and video messages, and each media file is downloaded once per batch. Sound and
 * video calls are also placed here, and server error codes are mapped to prompts. The unread badge
 * can change only after initMainTab has built the tabs and IM has reported CONNECTED, so the order
 * of the config answer and the IM login matters.
 */
package com.pelsalio.moyuapp.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.constants.AppConfig;
import com.pelsalio.moyuapp.bean.TabEntity;
import com.pelsalio.moyuapp.bean.accost.AccostExtraBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.home.LeakCallBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CheckQsnBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.MaleOnline;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.CallPayState;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.ActivityMainBinding;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.dialog.KickedOfflineDialog;
import com.pelsalio.moyuapp.dialog.MissCallDialog;
import com.pelsalio.moyuapp.dialog.OnlineDialog;
import com.pelsalio.moyuapp.dialog.SecurityLimitClosePop;
import com.pelsalio.moyuapp.dialog.SecurityLimitPop;
import com.pelsalio.moyuapp.dialog.UnReadMsgDialog;
import com.pelsalio.moyuapp.event.CallEvaluateEvent;
import com.pelsalio.moyuapp.event.CompleteHeadEvent;
import com.pelsalio.moyuapp.event.CompressHeadEvent;
import com.pelsalio.moyuapp.event.FirstCallPayEvent;
import com.pelsalio.moyuapp.event.GetUserInfoEvent;
import com.pelsalio.moyuapp.event.LeakCallEvent;
import com.pelsalio.moyuapp.event.LoginOutEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.event.MessageRefreshEvent;
import com.pelsalio.moyuapp.event.ReadMsgEvent;
import com.pelsalio.moyuapp.event.ShowUnreadDialogEvent;
import com.pelsalio.moyuapp.event.TaskActionEvent;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;
import com.pelsalio.moyuapp.fragment.HomeFragment;
import com.pelsalio.moyuapp.helper.DiyHelper;
import com.pelsalio.moyuapp.helper.WeakHandler;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.location.LocationHelper;
import com.pelsalio.moyuapp.ui.evaluate.activity.CallEvaluateActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityHeadActivity;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.fragment.MessageNewFragment;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.AppShortCutUtil;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.AudioPlayManager;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.DownLoadUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.MessageUtils;
import com.pelsalio.moyuapp.utils.PermissionInter;
import com.pelsalio.moyuapp.utils.PersissionUtils;
import com.pelsalio.moyuapp.utils.RongPushReceiver;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.vestday.fragments.VestDynamicFragment;
import com.pelsalio.moyuapp.vestday.fragments.VestNewMeFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garnevik.wchat.mvvm.view.BaseActivity;
import com.garnevik.wchat.mvvm.view.callback.LoadingCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen with the bottom tab pager. It also owns the IM connection and reconnect budget,
 * observes MessageEvent for incoming messages and connection states, and sends automatic greeting
 * batches.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements Observer {


    /**
     * Time in milliseconds of the last back press that showed the exit hint. onBackPressed
     * compares the current time against it with a 2000 ms window. Because it starts at 0, the
     * first press always shows the hint.
     */
    private long exitTime = 0;  //退出时间
    /**
     * Storage permission items handed to PersissionUtils.setPermissionList by QuickChatEvent when
     * the huawei flag is off. Each run of initView appends the write and read items to this list.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    /**
     * Tab layout selector taken from the config response. 0 means four tabs, with the dynamic page
     * at index 1 and chat at index 2. Any other value means three tabs, with chat at index 1. It
     * holds 1 until the config request answers, and the chat-index checks in isMsgIndex,
     * getMessageCount, setMainIndex and the tab listener all read it.
     */
    private int showDyTab = 1;
    /**
     * Reconnect attempts since the last reset. reConnectIM stops logging in once this passes 5.
     */
    private int connNum = 0;

    /**
     * Initialised to true and not reassigned in this class. While true, checkPermissions returns
     * at once, quick greetings go through the storage explanation dialog, and messageEvent reacts
     * to the location prompt tag.
     */
    private boolean huawei = true;
    /**
     * The most recent OnlineDialog built by update for a male-online notice. It is kept in a field
     * so that onDestroy can dismiss it if it is still showing.
     */
    private OnlineDialog onlineDialog;
    /**
     * Created on first use by kickedOffline, reused afterwards, and dismissed in onDestroy if it
     * is showing.
     */
    private KickedOfflineDialog mLogOutDialog;
    /**
     * In-flight guard for setLeakCallEvent. It is true from the moment the missed-call request is
     * sent until its onFinish runs.
     */
    private boolean isLoadMissCall;
    /**
     * Set true on the first CONNECTED state in update(). Until then, getMessageCount does nothing.
     */
    private boolean isRongYunLogin;

    @Override
    protected int onBindLayout() {
        // Layout resource the base activity inflates into mBinding, which provides vpMain and
        // mtabLayout to the rest of the class.
        return R.layout.activity_main;
    }

    //主页的选中不选中Fragment
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //标题
    private String[] mTitles = {"首页", "动态", "聊天", "我的"};
    //不显动态的标题
    private String[] mTitlesNdy = {"首页", "聊天", "我的"};
    //未选中icon
    private int[] mIconUnselectIds = {
            R.mipmap.iv_home_tab_one_n, R.mipmap.iv_home_tab_two_n,
            R.mipmap.iv_home_tab_four_n, R.mipmap.iv_home_tab_five_n};
    //选中icon
    private int[] mIconSelectIds = {
            R.mipmap.iv_home_tab_one_s, R.mipmap.iv_home_tab_two_s,
            R.mipmap.iv_home_tab_four_s, R.mipmap.iv_home_tab_five_s};

    //没有动态的tab样式
    private int[] mIconUnselectIdsNDy = {
            R.mipmap.iv_home_tab_one_n,
            R.mipmap.iv_home_tab_four_n, R.mipmap.iv_home_tab_five_n};
    //选中icon
    private int[] mIconSelectIdsNDy = {
            R.mipmap.iv_home_tab_one_s,
            R.mipmap.iv_home_tab_four_s, R.mipmap.iv_home_tab_five_s};

    /**
     * Tab entries handed to the tab layout. initMainTab fills the list, and getMessageCount treats
     * an empty list as a sign that no tabs exist yet and skips its badge update.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Core-client status listener. It is null until weakHandler message 1 runs
     * setIMStatusListener, and it is kept afterwards so that onDestroy can remove the same
     * instance.
     */
    private IRongCoreListener.ConnectionStatusListener connectionStatusListener;

    /**
     * Sets up the screen once: the immersive bar, SDK initialisation, a pending push-core update
     * prompt, delayed handler work, permissions, wake-up data, clearing of notifications and the
     * delayed missed-call check.
     */
    @Override
    protected void initView() {
        // Content draws under the system bars in full screen, with dark status-bar icons, and the
        // keyboard does not resize the layout.
        mImmersionBar.fitsSystemWindows(false)
                .keyboardEnable(false)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        // The agreement flag is stored as true every time this screen is set up.
        SpUtils.put("AGREE_REGISTER_XY", true);
        // Both branches add the same two storage items. The null branch first creates the list.
        if (permissions == null) {
            permissions = new ArrayList<>();
            permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
            permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
        } else {
            permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
            permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
        }
        MyApplication.getInstance().initSDK();
        if (RongPushReceiver.needUpdate) {
            // The flag is cleared before resolving, so the push-core update prompt runs at most
            // once per flag set.
            RongPushReceiver.needUpdate = false;
            RongPushClient.resolveHMSCoreUpdate(this);
        }

        // Message 0 reaches weakHandler one second later and runs DiyHelper.updateDiy, unless the
        // activity is finishing by then.
        weakHandler.sendEmptyMessageDelayed(0, 1000);

        checkPermissions();
        getOpenWakeUp();
        clearNotify();
        //未接电话弹窗提醒
        showMissCallDialog();
        clearStatus();
    }

    /**
     * Starts the network loads and the IM connection. The tabs do not exist until getAppConfigInfo
     * answers, so badge updates asked for before then are dropped.
     */
    @Override
    public void initData() {
        AppUtil.hideSoftInput(mActivity);
        getAgreementUrl();
        getUserInfo();
        getAppConfigInfo();
        initIM();
        checkQSN();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("onNewIntent", "onNewIntent -->>");
        // A new intent re-runs IM setup and wake-up handling, because onCreate-time setup does not
        // run again for an activity that is reused.
        initIM();
        clearNotify();
        // The new intent is passed to the wake-up handler, not the one from getIntent, so wake-up
        // data carried by the reused activity's new launch is read.
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);
        //通话状态为1时切回主页
        if (CallManager.getInstance().getCallState() == 1) {
            // Switches to the home tab first. The call screen is reopened only if the asynchronous
            // check confirms a call is running and an invitation exists on either side.
            setMainIndex("main");
            CallManager.getInstance().checkCallState(new CallStateListener() {
                @Override
                public void onState(boolean isCalling) {
                    // The check answers later, so the activity may already be gone by then, and
                    // nothing is opened in that case.
                    if (mContext == null || isDestroyed() || isFinishing()) {
                        return;
                    }
                    LogUtils.i(" isCalling -->> " + isCalling);
                    if (isCalling && (CallManager.getInstance().getRemoteInvitation() != null || CallManager.getInstance().getLocalInvitation() != null)) {
                        // The sound call type opens the sound screen, and every other type opens
                        // the video screen.
                        if (CallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) {
                            SoundCallActivity.toActivity();
                        } else {
                            VideoCallActivity.toActivity();
                        }
                    }
                }
            });
        }
    }

    //检查权限
    private void checkPermissions() {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        // While the huawei flag is set, no permission request is made here, and location starts
        // only through the location prompt path instead.
        if (huawei) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // From API 29 the background location permission is asked for as well. In both branches
        // getLocationInfo runs once the request emits, whatever the granted value, because the
        // lambda ignores it.
        if (Build.VERSION.SDK_INT >= 29) { //Android 10
            rxPermissions.request(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> getLocationInfo());

        } else {
            rxPermissions.request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> getLocationInfo());
        }
    }

    /**
     * 清除推送的消息通知
     */
    private void clearNotify() {
        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification posted with id 1; other notifications stay.
        nm.cancel(1);
    }

    /**
     * 获取唤醒数据
     */
    private void getOpenWakeUp() {
        // Only the return value of getWakeUp is logged here. The wake-up data itself arrives later
        // through appWakeUpAdapter.onWakeUp.
        LogUtils.i(" getOpenWakeUp  wakeUp = " + OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter));
    }

    /**
     * 唤醒回调
     */
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            String channelCode = appData.getChannel();
            //获取绑定数据
            String bindData = appData.getData();
            // A non-empty wake-up channel is added to OkGo's common params, so every later request
            // carries it. An empty channel leaves the params untouched.
            if (!TextUtils.isEmpty(channelCode)) {
                HttpParams params = new HttpParams();
                params.put("channel", channelCode);
                OkGo.getInstance().addCommonParams(params);
            }
            // bindData is read only for this log line.
            LogUtils.d("onWakeUp -->> ", " channelCode = " + channelCode + "  ,bindData = " + bindData);
        }
    };


    /**
     * The dialog is built once with the first ways value and then reused. A later call with a
     * different ways only re-shows the existing dialog if it is hidden; it does not rebuild it.
     */
    public void kickedOffline(int ways) {
        if (mLogOutDialog == null) {
            mLogOutDialog = new KickedOfflineDialog(this, ways);
            mLogOutDialog.show();
        } else {
            if (!mLogOutDialog.isShowing()) {
                mLogOutDialog.show();
            }
        }
    }

    /**
     * A finished-call evaluation event opens the evaluation screen, subject to the user-info and
     * gender check in showEvaluateActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvaluateEvent(CallEvaluateEvent callEvaluateEvent) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        showEvaluateActivity();
    }

    /**
     * Logs out of IM, removes QQ and WeChat authorisation, and clears stored account data, then
     * relaunches this activity with the logout extra and finishes the current instance.
     */
    public void userBlockedByAdmin() {
        ToastUtil.showToast("你被冻结使用了");
        // The IM session, the QQ and WeChat authorisations and the stored account data are all
        // cleared before the new instance starts, so it begins without the old account.
        RongIMClient.getInstance().logout();
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
        Shareds.getInstance().clear();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    /**
     * True when the pager shows the chat tab. For example, with showDyTab 1 and current item 1 it
     * returns true, and with showDyTab 0 it needs current item 2.
     */
    public boolean isMsgIndex() {
        if (mBinding.vpMain != null && mBinding.vpMain.getCurrentItem() == (showDyTab == 0 ? 2 : 1)) {
            return true;
        }
        return false;
    }

    /**
     * Requests a sound call to CallPayState.hostUserId. When the server permits it, the call is
     * placed through CallManager with the user info the server returned. The request is tagged
     * with this activity.
     */
    public void index_call() {
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.SOUND_CALL)
                .params("host_user_id", CallPayState.hostUserId + "", new boolean[0])
                .tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // A missing payload or a permit other than 1 ends quietly without starting a call.
                if (response.body().data == null || response.body().data.getPermit() != 1) {
                    return;
                }
                // Places the sound call with the user info taken from the response.
                CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                if (response.getException() instanceof MyServerException) {
                    MyServerException e = (MyServerException) response.getException();
                    // Known server codes open a specific dialog: 100010 offers phone binding,
                    // 100007, 100008 and 100009 offer top-up, and 100013 and 100014 show a plain
                    // hint. Any other error, or a non-server exception, falls back to the default
                    // JsonCallback handling.
                    if (e.getCode() == 100010) {
                        // The binding prompt opens BindPhoneActivity when OK is tapped, and Cancel
                        // only closes the dialog.
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(MainActivity.this, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (e.getCode() == 100007) {
                        // The codes 100007, 100008 and 100009 each build an identical top-up
                        // prompt, and only e.getMsg() differs between them.
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (e.getCode() == 100008) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (e.getCode() == 100013) {
                        // HintDialog offers a single button. Here it is labelled through
                        // setCancalText, while the 100014 branch below keeps the dialog's default
                        // label.
                        HintDialog confirmDialog = new HintDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.setCancalText("确定");
                        confirmDialog.show();
                    } else if (e.getCode() == 100009) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (e.getCode() == 100014) {
                        HintDialog confirmDialog = new HintDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(e.getMsg());
                        confirmDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }

    /**
     * Opens the image picker for a head image. The chosen paths come back through onActivityResult
     * under request code 102.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteHeadEvent(CompleteHeadEvent event) {
        //拍照还是相册
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        getImage();

    }

    /**
     * A read-status change recomputes the unread badge, and it goes through the same gates as
     * every other badge update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReadStatus(ReadMsgEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        getMessageCount();
    }

    /**
     * An unread-message dialog is shown only for a conversation that has a non-empty avatar.
     * Otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnreadDialogEvent(ShowUnreadDialogEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (event.getConversation() != null) {
            LogUtils.i(" onShowUnreadDialogEvent -->> ");
            if (event.getConversation() == null || TextUtils.isEmpty(event.getConversation().getAvatar())) {
                return;
            }
            UnReadMsgDialog dialog = new UnReadMsgDialog(mContext, event.getConversation());
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        LogUtils.i("  onTaskEvent -->> " + event.getAction());
        String action = event.getAction();
        // action must not be null, because a switch on a null String throws NullPointerException.
        // Unknown actions fall through and do nothing.
        switch (action) {
            case "moment":
                // 'moment' moves to the dynamic tab, but setMainIndex changes the page for it only
                // in the four-tab layout.
                setMainIndex("dynamic");
                break;
            case "say_hi":
                setMainIndex("msg");
                break;
            case "invite":
                Intent intent3 = new Intent(mContext, CommonWebViewActivity.class);
                // The invite link is read from the stored user info, so getMyInfo must not be null
                // when this action arrives.
                intent3.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent3.putExtra("title", "邀请有奖");
                mContext.startActivity(intent3);
                break;
            case "recharge":
                Intent intent2 = new Intent(mContext, TopUpMoneyActivity.class);
                mContext.startActivity(intent2);
                break;
            case "verify":
                Intent intent = new Intent(mContext, IdentityCenterActivity.class);
                mContext.startActivity(intent);
                break;
            case "msg_back":
                setMainIndex("msg");
                break;
            // Both 'profile' and 'fix_profile' open the same edit screen.
            case "profile":
            case "fix_profile":
                UserEditInfoActivity.toActivity(mContext);
                break;
            case "real_avatar":
                IdentityHeadActivity.toActivity(mContext);
                break;
            case "real_person":
                toBindCardActivity();
                break;
            case "main":
                setMainIndex("main");
                break;
        }
    }

    private void toBindCardActivity() {
        Intent intent = new Intent(this, IdentityCardActivity.class);
        startActivity(intent);
    }

    /**
     * Starts this activity from the application context. Android requires FLAG_ACTIVITY_NEW_TASK
     * when no activity starts it.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Reloads user info on request, unless a load is already in flight, in which case getUserInfo
     * drops the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(GetUserInfoEvent userInfo) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LogUtils.i(" refreshUserInfo -->> ");
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QuickChatEvent(QuickChatBean event) {
        //快捷打招呼
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        // With huawei set, the storage explanation dialog comes first. Otherwise the permission
        // list is requested and the greeting starts once that flow finishes, whatever the result.
        if (huawei) {
            showStoragePermissionsTipPop(event);
        } else {
            // The listener is set before the list is passed, so it is in place when the permission
            // flow reports back. Only onFinish acts, and it sends the greeting.
            PersissionUtils.setOnPermissionInter(new PermissionInter() {
                @Override
                public void onGuarantee() {
                }

                @Override
                public void onDeny() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onFinish() {
                    startAddChatBean(event);
                }
            });
            PersissionUtils.setPermissionList(mContext, permissions);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FirstCallToPayEvent(FirstCallPayEvent event) {
        // A missing bean or an activity that is gone ends this early, before the call-state check.
        if (event == null || event.getBean() == null || mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        ConversationBean conversation = event.getBean();
        LogUtils.d(" FirstCallToPayEvent -->> ");

        // A video call is started only when none is running and the video permission is granted.
        // The target, nick name, face support and call state are all set on CallManager before the
        // call screen is opened.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) {
                    return;
                }
                // Video permission is checked only after the call-state check has reported no call
                // in progress.
                com.pelsalio.moyuapp.utils.PermissionUtils.checkVideoPermission(MainActivity.this, granted -> {
                    if (granted) {
                        CallManager.getInstance().setSupportFace(true);
                        CallManager.getInstance().setToUserId(conversation.getUser_id());
                        CallManager.getInstance().setFormSystem(1);
                        CallManager.getInstance().setCallState(0);
                        CallManager.getInstance().setToNick(conversation.getNick_name());
                        VideoCallActivity.toActivity();
                    } else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    }
                });
            }
        });
    }

    /**
     * 读取配置
     */
    private void getAppConfigInfo() {
        // NO_CACHE sends every call of this method to the network instead of using a cached
        // config.
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || isDestroyed()) {
                            return;
                        }

                        if (response != null && response.body().data != null) {
                            // The tab layout is decided by this response. On success it uses
                            // app_nav; on failure, onError below falls back to 1, the three-tab
                            // layout. Either way, initMainTab runs once per request.
                            showDyTab = response.body().data.app_nav;
                            // The short-video flag and dis_video_status are stored as given for
                            // other screens to read.
                            SpUtils.put("SHOW_SHORT_VIDEO", response.body().data.short_video);
                            SpUtils.put("SHOW_YH_VIDEO", response.body().data.dis_video_status);
                            initMainTab();

                            // Example: with clear_msg_minutes of 30, AppConfig.clearMsgMinutes
                            // becomes 30. With 0, the earlier value stays.
                            AppConfigInfoBean appConfigInfoBean = response.body().data;
                            // A clear-message interval of 0 or less keeps the previous AppConfig
                            // value rather than overwriting it.
                            if (appConfigInfoBean.getClear_msg_minutes() > 0) {
                                AppConfig.clearMsgMinutes = appConfigInfoBean.getClear_msg_minutes();
                            }

                            // The image, voice and video base hosts come from the config when
                            // asset_host is present. Otherwise the fixed defaults are stored, as
                            // on error.
                            if (response.body().data != null && response.body().data.getAsset_host() != null) {
                                SpUtils.put("image", response.body().data.getAsset_host().getImage());
                                SpUtils.put("voice", response.body().data.getAsset_host().getVoice());
                                SpUtils.put("video", response.body().data.getAsset_host().getVideo());
                            } else {
                                SpUtils.put("image", "http://photo.cdn.example/");
                                SpUtils.put("voice", "http://voice.cdn.example/");
                                SpUtils.put("video", "http://voice.cdn.example/");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        // After the default error handling, fixed host defaults are stored and the
                        // three-tab layout is built, so a failed config request still leaves a
                        // working pager.
                        super.onError(response);

                        // 接口失败时使用默认地址
                        SpUtils.put("image", "http://photo.cdn.example/");
                        SpUtils.put("voice", "http://voice.cdn.example/");
                        SpUtils.put("video", "http://voice.cdn.example/");
                        showDyTab = 1;
                        // SHOW_SHORT_VIDEO is stored from showDyTab, which is 1 at this point.
                        SpUtils.put("SHOW_SHORT_VIDEO", showDyTab);
                        initMainTab();
                    }
                });
    }


    private void initMainTab() {
        // showDyTab 0 builds four pages including the dynamic page; any other value builds three.
        // The offscreen limit is set above the page count so that every fragment is kept alive
        // when switching tabs.
        if (showDyTab == 0) {
            mBinding.vpMain.setOffscreenPageLimit(5);
            mFragments.clear();
            mFragments.add(new HomeFragment());
            mFragments.add(new VestDynamicFragment());
            mFragments.add(new MessageNewFragment());
            mFragments.add(new VestNewMeFragment());
            for (int i = 0; i < mTitles.length; i++) {
                // mTabEntities is appended to, not cleared, while mFragments is cleared first. The
                // icon and title arrays used here must have the same length as the titles array
                // being iterated.
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        } else {
            mBinding.vpMain.setOffscreenPageLimit(4);
            mFragments.clear();
            mFragments.add(new HomeFragment());
            mFragments.add(new MessageNewFragment());
            mFragments.add(new VestNewMeFragment());
            for (int i = 0; i < mTitlesNdy.length; i++) {
                mTabEntities.add(new TabEntity(mTitlesNdy[i], mIconSelectIdsNDy[i], mIconUnselectIdsNDy[i]));
            }
        }

        // setTabData receives every entry in mTabEntities, including any added by an earlier
        // initMainTab run.
        mBinding.mtabLayout.setTabData(mTabEntities);
        //联动ViewPager
        mBinding.mtabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager, and the page listener below moves the tab
                // indicator back, so the two stay in step.
                mBinding.vpMain.setCurrentItem(position);
                if (showDyTab == 0) {
                    if (2 == position) {
                        // Choosing the chat tab posts MainTabEvent("msg") so that subscribers can
                        // react to the chat tab becoming current.
                        EventBus.getDefault().post(new MainTabEvent("msg"));
                    }
                    // With the dynamic tab present, leaving position 1 tells the dynamic page
                    // which tab is now current, so it can react to the switch.
                    if (1 != position) {
                        EventBus.getDefault().post(new MessageEventBus("PLAY_DY_VIDEO_SWICH_TAB", position));
                    }
                } else {
                    if (1 == position) {
                        EventBus.getDefault().post(new MainTabEvent("msg"));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting position 0 posts the home refresh tag, and reselecting position 1
                // posts the dynamic refresh tag in either layout. Other positions do nothing.
                if (position == 0) {
                    EventBus.getDefault().post(new MessageEventBus("REFRESH_HOME_LDATA_EVENT", "REFRESH_HOME_LDATA_EVENT"));
                } else if (1 == position) {
                    EventBus.getDefault().post(new MessageEventBus("REFRESH_HOME_DYDATA_EVENT", "REFRESH_HOME_DYDATA_EVENT"));
                }
            }
        });

        //ViewPager滑动事件
        mBinding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes the pager instead of
                // tapping a tab.
                mBinding.mtabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A new adapter is set after mFragments has been filled, and the pager then starts on the
        // first page.
        mBinding.vpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mBinding.vpMain.setCurrentItem(0);
    }

    /**
     * Registers this activity as a MessageEvent observer, connects IM, logs the call manager in
     * with the stored IM account, and one second later attaches the core status listener through
     * weakHandler message 1.
     */
    private void initIM() {

        MessageEvent.getInstance();
        MessageEvent.getInstance().addObserver(this);
        loginIM();
        CallManager.getInstance().login(Shareds.getInstance().getImAccount());
        //初始化face
        if (MyApplication.getInstance().videoManager() == null) {
            MyApplication.getInstance().initFU();
        }
        weakHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void reConnectIM() {
        // Attempts a login only while connNum is at most 5, then counts the attempt. From connNum
        // 0 this allows six logins (at 0, 1, 2, 3, 4 and 5). After that, further calls only raise
        // the counter. They stay silent until a successful connect or
        // onResume/onRestart/setIMStatusListener sets connNum back to 0.
        if (5 >= connNum) {
            loginIM();
        }
        connNum++;
    }

    /**
     * Does nothing when setIMStatusListener has never created a listener.
     */
    private void removeConnectionStatusListener() {
        if (connectionStatusListener != null) {
            RongCoreClient.removeConnectionStatusListener(connectionStatusListener);
        }
    }


    public void setIMStatusListener() {
        // Each call restores the full reconnect budget before attaching the listener.
        connNum = 0;
        if (connectionStatusListener == null) {
            // The listener is created once and kept in a field, so removeConnectionStatusListener
            // can remove the same instance in onDestroy.
            connectionStatusListener = new IRongCoreListener.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus status) {
                    // 按连接状态的序号处理
                    switch (status.ordinal()) {
                        case 0:
                            ToastUtil.showToast("im连接中～");
                            break;
                        case 1:
                            // This ordinal resets the retry budget, as the CONNECTED case in
                            // update does.
                            connNum = 0;
                            break;
                        case 5:
                            ToastUtil.showToast("im Token 过期,请重新登录");
                            break;
                        case 3:
                        case 4:
                        case 8:
                        case 9:
                            reConnectIM();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        // Each call registers the same listener instance again with the core client.
        RongCoreClient.addConnectionStatusListener(connectionStatusListener);
    }

    /**
     * 初始化定位
     */
    private void getLocationInfo() {
        // Starts location updates through the shared helper, and onDestroy stops them.
        LocationHelper.getInstance().startLocaltion();
    }

    /**
     * Opens a single-type picker showing the camera and images but no video. The result returns to
     * this activity under REQUEST_CODE_CHOOSE_IMAGE_MORE.
     */
    private void getImage() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(0);
        imagePicker.setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }

    /**
     * Request code passed by getImage. onActivityResult compares against the literal 102, so both
     * must change together.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is REQUEST_CODE_CHOOSE_IMAGE_MORE used by getImage. A missing intent or an empty
        // selection is ignored; otherwise the chosen paths are passed on for compression.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                //返回已选择图片数据
                if (data == null) {
                    return;
                }
                // The picker returns the chosen paths in the selectItems extra.
                List<String> mSelectPath = data.getStringArrayListExtra("selectItems");
                if (mSelectPath == null || mSelectPath.size() == 0) {
                    return;
                }
                // Compression is left to the CompressHeadEvent subscriber, and this activity only
                // forwards the paths.
                EventBus.getDefault().post(new CompressHeadEvent(mSelectPath));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLeakCallEvent(LeakCallEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // Only one missed-call request at a time. The flag is released in onFinish whether the
        // request succeeds or fails. Each returned entry opens its own dialog, so several missed
        // calls stack several dialogs.
        if (isLoadMissCall) {
            return;
        }
        isLoadMissCall = true;
        OkGo.<LzyResponse<LeakCallBean>>post(ApiUrls.LEAK_CALL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LeakCallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LeakCallBean>> response) {
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        // An empty or missing list shows nothing. For example, two entries open
                        // two MissCallDialog instances, one over the other.
                        if (response != null && response.body().data != null) {
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                return;
                            }
                            for (LeakCallBean.ListBean listBean : response.body().data.getList()) {
                                MissCallDialog dialog = new MissCallDialog(MainActivity.this, listBean);
                                dialog.show();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<LeakCallBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared in onFinish, which runs after both success and error, so a
                        // failed request does not block later checks.
                        isLoadMissCall = false;
                    }


                });
    }

    /**
     * 获取agreement
     */
    public void getAgreementUrl() {
        // Fetches agreement data and stores it through SpUtils when the response carries it. An
        // error only gets the default JsonCallback handling.
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.AGREEMENT)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            SpUtils.INSTANCE.setAgreementBean(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        super.onError(response);
                    }


                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessageCount();
        // loadInfoTime starts at 0, so the first resume always reloads user info. Later resumes
        // reload only when more than 15 seconds (15 * 1000 ms) have passed since the last reload
        // started here.
        if (System.currentTimeMillis() - loadInfoTime > 15 * 1000) {
            loadInfoTime = System.currentTimeMillis();
            getUserInfo();
        }

        // The budget is reset before reConnectIM, so every resume makes one login attempt, even
        // after earlier failures have used up the budget. From 0 the call logs in and leaves
        // connNum at 1.
        connNum = 0;
        reConnectIM();
    }

    @Override
    protected void onRestart() {
        // onResume follows onRestart, so on returning to this screen the reconnect counter is
        // reset and reconnectIM is called here and again in onResume.
        super.onRestart();
        // User info is reloaded here every time. onResume then calls getUserInfo only if its
        // 15-second window has passed, and that call is dropped if this one is still running.
        getUserInfo();
        connNum = 0;
        reConnectIM();
    }

    /**
     * 获取消息未读数量
     */
    public void getMessageCount() {
        // Returns until initMainTab has filled mTabEntities, which happens only after the config
        // request answers, and until IM has reported CONNECTED. Calls made earlier are dropped,
        // not queued.
        if (mTabEntities.size() <= 0) {
            return;
        } else {
            // isRongYunLogin is never set back to false in this class, so once opened, this gate
            // stays open across later disconnects.
            LogUtils.i("getMessageCount", isRongYunLogin);
            if (!isRongYunLogin) {
                return;
            }
            // Counts unread messages in system and private conversations only.
            RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // An error only logs, and the badge keeps its previous state.
                    LogUtils.i("getMessageCount -->>  onError = " + errorCode);
                }

                @Override
                public void onSuccess(Integer integer) {
                    LogUtils.i("getMessageCount -->> 消息未读数" + " onSuccess = " + integer);
                    if (integer > 0) {
                        // The chat tab index depends on the layout: index 2 when the dynamic tab
                        // is present (showDyTab == 0), otherwise index 1. The launcher badge is
                        // updated in both branches so that a count of 0 clears it too.
                        if (showDyTab == 0) {
                            mBinding.mtabLayout.showMsg(2, integer);
                            // Moves the tab badge by -5 and 5 from its default place on that tab.
                            mBinding.mtabLayout.setMsgMargin(2, -5, 5);
                        } else {
                            mBinding.mtabLayout.showMsg(1, integer);
                            mBinding.mtabLayout.setMsgMargin(1, -5, 5);
                        }
                        setRedNum(integer);
                    } else {
                        setRedNum(integer);
                        if (showDyTab == 0) {
                            mBinding.mtabLayout.hideMsg(2);
                        } else {
                            mBinding.mtabLayout.hideMsg(1);
                        }
                    }
                }
            }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LogUtils.i("  LoginOutEvent -->>");
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // A logout event shows the kicked-offline dialog with ways 1, while the
        // kicked-by-other-client state in update passes 0. Because the dialog is built only once,
        // the first value used stays.
        kickedOffline(1);
    }


    /**
     * 接收消息
     */
    @Override
    public void update(Observable o, Object arg) {

        // Notifications from any other observable are ignored.
        if (o instanceof MessageEvent.MyObservable) {
            // A null arg passes this check on purpose: casting null is allowed, and the null test
            // below then skips it. Recall notifications are excluded so that withdrawing a message
            // does not trigger a badge refresh.
            if (arg instanceof io.rong.imlib.model.Message || arg == null) {
                io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
                if (message != null) {
                    //刷新
                    if (!(message.getContent() instanceof RecallNotificationMessage)) {
                        getMessageCount();
                        LogUtils.i("main", "有新消息------");
                    }

                }
            } else if (arg instanceof EventBean) {
                EventBean bean = (EventBean) arg;
                // Only the first true flag in this chain is handled. For example, a bean with both
                // update_user_info and maleOnline set only reloads user info.
                if (bean.isOutLineMessage()) {
                    getMessageCount();
                } else if (bean.isUpdate_user_info()) {
                    getUserInfo();
                } else if (bean.isMsg_call_over()) {
                    getMessageCount();
                } else if (bean.isMaleOnline()) {
                    if (mContext == null) {
                        return;
                    }
                    MaleOnline maleOnline = bean.getMaleOnline();
                    // The dialog is stored before the second lifecycle check, so it may be built
                    // and kept without being shown. onDestroy dismisses it only if it is showing.
                    onlineDialog = new OnlineDialog(mContext, maleOnline);
                    if (mContext == null || mContext.isDestroyed() || isFinishing()) {
                        return;
                    }
                    onlineDialog.show();
                } else if (bean.getIndex()) {
                    setMainIndex("main");
                }
            } else if (arg instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = (RongIMClient.ConnectionStatusListener.ConnectionStatus) arg;
                // States not listed here pass without any action.
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        // This is the only place that sets isRongYunLogin to true. It also
                        // restores the retry budget, and then refreshes the badge that was blocked
                        // until now.
                        connNum = 0;
                        isRongYunLogin = true;
                        LogUtils.d("main", "onSuccess: 登录成功===================================");
                        getMessageCount();
                        break;
                    case UNCONNECTED:
                        LogUtils.d("TAG", "update: DISCONNECTED==================");
                        // UNCONNECTED spends the same budget as the core status-listener path,
                        // since both go through reConnectIM and connNum.
                        reConnectIM();
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT://账号在别处登录。
                        // Kicked-offline and blocked states end the session in different ways: the
                        // first shows a dialog, and the second clears the account and relaunches.
                        kickedOffline(0);
                        break;
                    case CONN_USER_BLOCKED:
                        userBlockedByAdmin();
                        break;
                }
            }
        }

    }

    /**
     * Sets the launcher shortcut badge. getMessageCount calls it with 0 as well, which sets the
     * count to zero.
     */
    public void setRedNum(int number) {
        LogUtils.i(" setRedNum  count =  " + number);
        AppShortCutUtil.setCount(number, this);
    }

    /**
     * Asks for location at most until the user says no. A stored denial or cancel stops later
     * prompts, and already-granted permission starts location without any dialog.
     */
    private void showLocationPermissionsTipPop() {

        //拒绝过定位权限后不再提醒
        boolean DENIDE_LOCATION_EVENT = SpUtils.getBoolean("DENIDE_LOCATION_EVENT", false);
        if (DENIDE_LOCATION_EVENT) {
            return;
        }
        if (PermissionUtils.isGranted("LOCATION")) {
            getLocationInfo();
            return;
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "定位权限申请说明");
            confirmDialog.setShowHint("为确保精匹配功能正常使用，请先开启定位权限");
            confirmDialog.setOkText("确认开启");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOnSureListener(() -> {
                requestLocationPermissions();
            });
            confirmDialog.setOnCancelListener(() -> {
                // Cancel stores the same flag as a denial, so this prompt is not shown again.
                SpUtils.put("DENIDE_LOCATION_EVENT", true);
            });
            confirmDialog.show();
            return;
        }
    }

    private void showStoragePermissionsTipPop(QuickChatBean bean) {
        LogUtils.i("showPermissionsTipPop", PermissionUtils.isGranted("STORAGE"));

        // When storage is already granted, the dialog is skipped and the greeting starts at once.
        if (PermissionUtils.isGranted("STORAGE")) {
            startAddChatBean(bean);
            return;
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "权限申请说明");
            confirmDialog.setShowHint("为确保打招呼功能正常使用，请先开启存储权限（才能成功下载已经上传的语音，视频文件，然后发送，否则只能发送文字消息。）");
            confirmDialog.setOkText("确认开启");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOnSureListener(() -> {
                requestStoragePermissions(bean);
            });
            // Cancelling still sends the greeting. Without storage, the media downloads may fail,
            // and their error paths post the same completion event as a successful send.
            confirmDialog.setOnCancelListener(() -> {
                startAddChatBean(bean);
            });
            confirmDialog.show();
        }
    }

    private void stopAudio() {
        // Failures while stopping playback are only logged, so onPause always completes.
        try {
            AudioPlayManager.getInstance().stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared greeting extra. startAddChatBean sets auto_msg, and each send serialises the current
     * value when it runs, not when the batch was queued.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();

    @Override
    protected void onPause() {
        super.onPause();
        stopAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEvent) {
        if (mContext == null) {
            return;
        }
        // Only the PAY_DG_SUCCESS_EVENT tag can lead to the call-back prompt. Other tags reach the
        // location check below or are ignored.
        if ("PAY_DG_SUCCESS_EVENT".equals(messageEvent.getTag())) {
            // The call-back prompt appears only when the call state is -1, a call-back is pending
            // for a non-zero host user, and no call screen is on top. The flag is cleared after
            // showing, so one payment success yields at most one prompt.
            if (CallManager.getInstance().getCallState() == -1) {
                if (CallPayState.needCallBack && CallPayState.hostUserId != 0 && !(ActivityUtils.getTopActivity() instanceof VideoCallActivity) && !(ActivityUtils.getTopActivity() instanceof SoundCallActivity)) {
                    showCallBackDialog();
                    CallPayState.needCallBack = false;
                }
            }

        }

        if (huawei) {
            // The location prompt reacts to this tag only while the huawei flag is set.
            if ("SHOW_LOCATION_POP_YIP_EVENT".equals(messageEvent.getTag())) {
                showLocationPermissionsTipPop();
            }
        }
    }

    private void startAddChatBean(QuickChatBean bean) {
        if (bean == null) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // No greeting is sent until user info has loaded, because the sender info is built from
        // it.
        LoginBean.UserInfoBean model = Shareds.getInstance().getMyInfo();
        if (model == null) {
            return;
        }
        if (msgExtra == null) {
            msgExtra = new AccostExtraBean();
        }
        // msgExtra is a single shared instance. Its auto_msg value (2 when the greeting comes from
        // a male user, otherwise 1) is serialised into the UserInfo extra at send time, so a later
        // batch changes what still-pending sends carry.
        if (bean.isFromMan()) {
            msgExtra.setAuto_msg(2);
        } else {
            msgExtra.setAuto_msg(1);
        }
        // One UserInfo is shared by every send in the batch, and each send overwrites its extra
        // before attaching it. getAvatar must not return null, because Uri.parse throws on null.
        UserInfo userInfo = new UserInfo(String.valueOf(model.getUser_id()), model.getNick_name(), Uri.parse(model.getAvatar()));
        // The cached media files are cleared at the start of every batch. A new greeting batch
        // therefore downloads its own media instead of reusing files from the previous one. Within
        // a batch, once a download sets a field, later targets reuse that file.
        imageFile = null;
        videoFile = null;
        soundFile = null;
        if (bean.getList() != null && bean.getAuto_msgs() != null) {
            List<ChatAutoBean> autoMsgs = bean.getAuto_msgs();
            // Each target gets its own delayed runnable, spaced one second apart. With three
            // targets, they run at 0 ms, 1000 ms and 2000 ms on mChatHandler (main looper). Within
            // one target the auto messages are walked in list order, but media sends finish
            // asynchronously, so arrival order is not guaranteed.
            for (int i = 0; i < bean.getList().size(); i++) {
                // The target is read before posting, so each delayed runnable keeps its own
                // target.
                String targetId = bean.getList().get(i);
                mChatHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (ChatAutoBean chatAutoBean : autoMsgs) {
                            // Entries with an empty type are skipped before the type switch.
                            if (TextUtils.isEmpty(chatAutoBean.getMsg_type())) {
                                continue;
                            }
                            LogUtils.d(" MsgType =  " + chatAutoBean.getMsg_type());
                            String msg_type = chatAutoBean.getMsg_type();
                            // A type string other than text, image, voice or video leaves typeId
                            // at -1, which matches no case below, so that entry is skipped
                            // silently. Entries with an empty type never reach here.
                            int typeId = -1;
                            // 0 文本, 1 图片, 2 语音, 3 视频
                            switch (msg_type) {
                                case "text":
                                    typeId = 0;
                                    break;
                                case "image":
                                    typeId = 1;
                                    break;
                                case "voice":
                                    typeId = 2;
                                    break;
                                case "video":
                                    typeId = 3;
                                    break;
                            }
                            // Example: auto messages of types text then image for one target send
                            // the text at once and start the image download, so the image arrives
                            // later.
                            switch (typeId) {
                                case 0:
                                    sendTextMessage(targetId, chatAutoBean, userInfo);
                                    break;
                                case 1:
                                    sendImageMessage(targetId, chatAutoBean, userInfo);
                                    break;
                                case 2:
                                    sendSoundMessage(targetId, chatAutoBean, userInfo);
                                    break;
                                case 3:
                                    sendVideoMessage(targetId, chatAutoBean, userInfo);
                                    break;
                            }
                        }
                    }
                }, i * 1000);
            }
        }

    }

    private void showEvaluateActivity() {
        // The evaluation screen opens only when user info is loaded and gender is not 0.
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        // Opens the evaluation screen without passing any call data.
        CallEvaluateActivity.toActivity();
    }

    @Override
    public void onBackPressed() {
        // While the base loading callback is showing, back only clears that state and does not
        // count towards the double-press exit.
        if (mBaseLoadService.getCurrentCallback() == LoadingCallback.class) {
            clearStatus();
            return;
        }
        // Back twice within 2000 ms leaves the app. With a first press at t, a press at t+1500
        // disconnects IM and moves the task to the back, while a press at t+2500 only shows the
        // hint again and restarts the window. The activity is kept, not finished.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showToast("再按一次返回桌面");
            exitTime = System.currentTimeMillis();
        } else {
            // IM is disconnected before the task moves to the back. The next onResume resets the
            // budget and connects again.
            RongIMClient.getInstance().disconnect();
            moveTaskToBack(true);
        }
    }

    /**
     * Created while the activity is being built on the main thread, so greeting runnables and
     * delayed sends run on the main looper. The runnables are not removed in onDestroy.
     */
    Handler mChatHandler = new Handler();

    /**
     * Sends one text greeting. Success and error post the same tag and value, so listeners learn
     * that the send finished but not whether it worked.
     */
    private void sendTextMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        MessageContent content = TextMessage.obtain(chatAutoBean.getContent());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(userInfo);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The second argument is the push text shown for this message, and no push data is
        // attached.
        RongIMClient.getInstance().sendMessage(message, "[收到新招呼]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }
        });
    }

    /**
     * Cache for the downloaded image during one batch. startAddChatBean resets it to null before
     * each batch.
     */
    File imageFile;

    private void sendImageMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        // Downloads once per batch and then reuses imageFile for later targets. After a download,
        // the send waits a further second. A failed download still posts the completion event so
        // listeners are not left waiting.
        if (imageFile == null) {
            DownLoadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    // Stored before the delayed send, so targets reached after this point reuse
                    // the file. Targets reached while the download was still running started
                    // downloads of their own.
                    imageFile = file;
                    mChatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setItemImage(imageFile, targetId, userInfo);
                        }
                    }, 1000);
                }

                @Override
                public void onError(Response<File> response) {
                    EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                }
            });
        } else {
            setItemImage(imageFile, targetId, userInfo);
        }
    }


    /**
     * Cache for the downloaded voice file during one batch, reset with the other media fields.
     */
    File soundFile;

    private void sendSoundMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        // Same download-once pattern as the image path, using soundFile. The recorded duration
        // from the auto message is passed along with the file.
        if (soundFile == null) {
            DownLoadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    soundFile = file;
                    mChatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The duration comes from the auto message entry, not from the
                            // downloaded file.
                            setItemSound(targetId, soundFile, chatAutoBean);
                        }
                    }, 1000);
                }

                @Override
                public void onError(Response<File> response) {
                    EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                }
            });
        } else {
            setItemSound(targetId, soundFile, chatAutoBean);
        }
    }


    /**
     * Cache for the downloaded video file during one batch, reset with the other media fields.
     */
    File videoFile;

    private void sendVideoMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        // Same download-once pattern, using videoFile.
        if (videoFile == null) {
            DownLoadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    videoFile = file;
                    mChatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setItemVideo(targetId, videoFile, userInfo);
                        }
                    }, 1000);
                }

                @Override
                public void onError(Response<File> response) {
                    EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                }
            });
        } else {
            setItemVideo(targetId, videoFile, userInfo);
        }
    }

    /**
     * Sends a video greeting built from the local file path and name, with the sender info
     * carrying the serialised msgExtra.
     */
    final void setItemVideo(String targetId, File contentModel, UserInfo userInfo) {
        // A null file sends nothing and posts no completion event.
        if (contentModel == null) {
            return;
        }
        MessageContent content = MessageUtils.initVideoMessageContent(contentModel.getPath(), contentModel.getName());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(userInfo);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, "[小视频]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // Video completion posts SAY_HELLO_AUTO_EVENT as the value as well, while the
                // other types post PAY_DG_SUCCESS_EVENT as the value. A listener that checks the
                // value sees the difference.
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "SAY_HELLO_AUTO_EVENT"));
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("sendVideoMessage -->> onError ", errorCode.getMessage());
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "SAY_HELLO_AUTO_EVENT"));
            }
        });
    }

    final void setItemSound(String targetId, File contentModel, ChatAutoBean chatAutoBean) {
        if (contentModel == null) {
            return;
        }
        // The voice message is built with msgExtra directly, instead of through a UserInfo extra
        // as the other types are.
        io.rong.imlib.model.Message message = MessageUtils.initVoiceMessage(targetId, contentModel.getPath(), chatAutoBean.getDuration(), msgExtra);
        // Voice goes through sendMediaMessage, which handles the local media file. Progress,
        // cancel and attach callbacks are left empty.
        RongIMClient.getInstance().sendMediaMessage(message, "[语音]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LogUtils.d("setItemSound onSuccess 语音");
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d(" setItemSound 语音 onError  errorCode = " + errorCode.getMessage());
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }
        });
    }

    /**
     * Takes the file before the target, which is the reverse of setItemVideo and setItemSound, so
     * argument order matters when calling it.
     */
    final void setItemImage(File contentModel, String targetId, UserInfo userInfo) {
        if (contentModel == null) {
            return;
        }
        MessageContent content = MessageUtils.initImageMessageContent(contentModel.getPath(), contentModel.getName());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(userInfo);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The image is sent with sendMessage under its own push text, and both outcomes post the
        // usual completion event.
        RongIMClient.getInstance().sendMessage(message, "[图片]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }
        });
    }


    private void requestStoragePermissions(QuickChatBean bean) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // The rationale step always asks again. Both grant and denial go on to
                        // send the greeting, so the user's choice never blocks it.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startAddChatBean(bean);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtil.showToast("您已拒绝存储权限。");
                        startAddChatBean(bean);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the permission helper's transparent activity full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    private void requestLocationPermissions() {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        PermissionUtils.permission("LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Location starts only after the permission is granted. A denial stores
                        // the flag, so no later prompt appears.
                        getLocationInfo();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtil.showLongToast("您已拒绝APP获取位置权限。");
                        // Denial is stored so that showLocationPermissionsTipPop does not ask
                        // again.
                        SpUtils.put("DENIDE_LOCATION_EVENT", true);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    /**
     * Offers to call the host back after a payment. Cancel only dismisses, and OK chooses sound or
     * video from CallPayState.callType.
     */
    private void showCallBackDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
        dialog.setShowHint("对方已挂断,是否立即回拨?");
        dialog.setCancelText("取消");
        dialog.setOkText("确定");
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                // Continues only when ClickUtils.isFastClick() returns true; otherwise the tap
                // does nothing and the dialog stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // callType 0 goes through the sound-call request. Any other value uses video. Both
                // paths first confirm that no call is already running, then check permissions
                // before placing the call.
                if (CallPayState.callType == 0) {
                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isCalling) {
                            if (isCalling) {
                                return;
                            }

                            com.pelsalio.moyuapp.utils.PermissionUtils.checkSoundPermission(MainActivity.this, granted -> {
                                if (granted) {
                                    index_call();
                                } else {
                                    ToastUtil.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                                }
                            });

                        }
                    });

                } else {
                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isCalling) {
                            if (isCalling) {
                                return;
                            }
                            com.pelsalio.moyuapp.utils.PermissionUtils.checkVideoPermission(MainActivity.this, granted -> {
                                if (granted) {
                                    callVideo();
                                } else {
                                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                                }
                            });
                        }
                    });

                }
                // Dismissing here does not wait for the asynchronous call-state check or
                // permission result started above.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests a video call to CallPayState.hostUserId with a loading dialog shown. The request is
     * tagged with the application, not with this activity, so cancelling by this activity's tag
     * does not reach it.
     */
    private void callVideo() {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", CallPayState.hostUserId + "")
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (mContext == null) {
                            return;
                        }
                        // A response without user info ends quietly once the loading dialog has
                        // closed.
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        // Face support follows the server flag: 1 turns it on, and any other value
                        // turns it off. It is set before the call so that the call starts with the
                        // right setting.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE, response.body().data.jHConfig);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Same code-to-dialog mapping as index_call, for the video-call request.
                        // The loading dialog is closed first so these dialogs are not covered by
                        // it.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100013) {
                                HintDialog confirmDialog = new HintDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setCancalText("确定");
                                confirmDialog.show();
                            } else if (e.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100014) {
                                HintDialog confirmDialog = new HintDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.show();
                            } else {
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
                });
    }


    /**
     * In-flight guard for getUserInfo. It is set before the request and cleared when the request
     * ends.
     */
    private boolean isLoadUserInfo;

    /**
     * 下载文件
     *
     * @param url 地址
     */
    private void DownLoadFile(String url, DownLoadUtils.onCallBack back) {
        // Forwards both outcomes unchanged to the caller's callback.
        DownLoadUtils.downFile(url, new DownLoadUtils.onCallBack() {
            @Override
            public void onSuccess(File file) {
                // Both outcomes are forwarded unchanged, so each caller's callback decides what
                // happens next.
                back.onSuccess(file);
            }

            @Override
            public void onError(Response<File> response) {
                back.onError(response);
            }
        });
    }

    /**
     * Start time in milliseconds of the last reload triggered by onResume. onRestart and other
     * callers do not update it.
     */
    private long loadInfoTime;

    private void getUserInfo() {
        // Only one user-info request runs at a time. initData, onResume, onRestart, events and IM
        // updates can all ask for one, and extra calls made while one is in flight are dropped.
        // The flag is cleared in onFinish, which runs on both success and error.
        if (isLoadUserInfo) {
            return;
        }
        isLoadUserInfo = true;
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        // The loaded info replaces the stored user info that greetings, the
                        // evaluation check and invite links read.
                        Shareds.getInstance().setMyInfo(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        // Cleared here and again in onFinish, which follows.
                        isLoadUserInfo = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoadUserInfo = false;
                    }
                });
    }

    /**
     * 连接融云服务器
     */
    public void loginIM() {
        // The status listener is set before connecting so that state changes from this connect
        // reach update() through MessageEvent. An empty token only logs a message and no connect
        // is attempted.
        RongIMClient.setConnectionStatusListener(MessageEvent.getInstance());
        if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            LogUtils.i(" 融云连接 loginIM -->> im_Token = null");
        }
        if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.d(" 融云连接  onSuccess");
                    // A successful connect resets the retry budget and asks message lists to
                    // refresh.
                    connNum = 0;
                    EventBus.getDefault().post(new MessageRefreshEvent());
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    LogUtils.d(" 融云连接  onError = " + errorCode.toString());
                    // Only the incorrect-token error is shown to the user, and every other error
                    // is only logged. Retries come from the status paths through reConnectIM.
                    if (errorCode != null && errorCode.toString().equals("RC_CONN_TOKEN_INCORRECT")) {
                        ToastUtil.showToast("IM连接失败,请重新登录~");
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    // The database-open notice is only logged.
                    LogUtils.d(" 融云连接  onSuccess");
                }
            });
        }
    }


    @Override
    protected void onDestroy() {

        // Showing dialogs are dismissed first so that their windows close together with the
        // activity.
        if (mLogOutDialog != null && mLogOutDialog.isShowing()) {
            mLogOutDialog.dismiss();
        }
        if (onlineDialog != null && onlineDialog.isShowing()) {
            onlineDialog.dismiss();
        }

        // The observer is removed and IM disconnected before super.onDestroy. Otherwise the
        // MessageEvent singleton would keep calling into a destroyed activity. Showing dialogs are
        // dismissed first so their windows are not leaked.
        appWakeUpAdapter = null;
        MessageEvent.getInstance().deleteObserver(MainActivity.this);
        LocationHelper.getInstance().stopLocaltion();
        RongIMClient.getInstance().disconnect();
        removeConnectionStatusListener();
        super.onDestroy();

    }

    /**
     * Built on first use by showQsnTipPop and shown again from the same instance later.
     */
    private SecurityLimitPop securityLimitPop;
    /**
     * Built on first use by showLockQsnPop, which weakHandler message 2 calls.
     */
    private SecurityLimitClosePop securityLimitClosePop;

    private void checkQSN() {
        OkGo.<LzyResponse<CheckQsnBean>>post(ApiUrls.CHECK_QSN)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CheckQsnBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CheckQsnBean>> response) {
                        if (response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        // switchs equal to 1 schedules the locked pop through weakHandler message
                        // 2 after 2500 ms. Any other value offers youth mode once (showQsnTipPop).
                        if (1 == response.body().data.switchs) {
                            // The 2500 ms delay goes through weakHandler, so the locked pop is not
                            // shown if the activity is finishing by then.
                            weakHandler.sendEmptyMessageDelayed(2, 2500);
                        } else {
                            showQsnTipPop();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CheckQsnBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void showQsnTipPop() {
        // The pop is skipped once SHOW_QSN_AGREEMENT is stored as true.
        boolean key = SpUtils.getBoolean("SHOW_QSN_AGREEMENT", false);
        if (key) {
            return;
        }
        if (securityLimitPop == null) {
            // The pop cannot be closed by a touch outside it or by back, and dragging is off.
            securityLimitPop = (SecurityLimitPop) new XPopup.Builder(mContext)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asCustom(new SecurityLimitPop(mContext));
        }
        securityLimitPop.show();
    }

    private void showLockQsnPop() {
        if (securityLimitClosePop == null) {
            // Same non-dismissable settings as the tip pop, so the user must act inside it to
            // close it.
            securityLimitClosePop = (SecurityLimitClosePop) new XPopup.Builder(mContext)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asCustom(new SecurityLimitClosePop(mContext));
        }
        securityLimitClosePop.show();
    }

    private void showMissCallDialog() {
        if (weakHandler != null) {
            // The missed-call check is delayed three seconds after initView and sent as a
            // LeakCallEvent, which setLeakCallEvent in this activity handles.
            weakHandler.postDelayed(() -> {
                // Only a finishing activity cancels the event. The check in setLeakCallEvent also
                // covers a destroyed one.
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LeakCallEvent());
            }, 3 * 1000);
        }
    }

    /**
     * Pages come straight from mFragments, so the adapter must be set after initMainTab has filled
     * the list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Uses the single-argument FragmentPagerAdapter constructor, unlike CompleteInfoAdapter,
         * which resumes only the current page.
         */
        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Reads mFragments on every call, so the list must not change without the adapter
            // being replaced or notified.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same showDyTab choice as initMainTab, so position must be below
            // the length of the chosen array: 4 or 3.
            return (showDyTab == 0 ? mTitles : mTitlesNdy)[position];
        }
    }

    /**
     * Message 0 is sent 1 s after initView, message 1 is sent 1 s after every initIM, and message
     * 2 is sent 2.5 s after the switch check. Nothing runs once the activity is finishing.
     * Returning false leaves the message unmarked as handled.
     */
    private WeakHandler weakHandler = new WeakHandler(msg -> {
        if (isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case 0:
                // Message 0 updates DIY data with argument 1. Message 1 attaches the status
                // listener, and message 2 shows the locked pop.
                DiyHelper.updateDiy(mContext, 1);
                break;
            case 1:
                setIMStatusListener();
                break;
            case 2:
                showLockQsnPop();
                break;
        }
        return false;
    });

    /**
     * Posts MainTabEvent with the key first, then moves the pager. For example, 'msg' with
     * showDyTab 1 selects index 1, and 'me' selects the last page. Unknown keys only post the
     * event. A null key throws in the String switch after the event has been posted.
     */
    public void setMainIndex(String msgIndex) {
        EventBus.getDefault().post(new MainTabEvent(msgIndex));
        switch (msgIndex) {
            case "main":
                mBinding.vpMain.setCurrentItem(0);
                break;
            case "dynamic":
                // In the three-tab layout, 'dynamic' leaves the current page unchanged.
                if (showDyTab == 0) mBinding.vpMain.setCurrentItem(1);
                break;
            case "pipei":
                // 'pipei' selects index 2, which is chat in the four-tab layout and the me page in
                // the three-tab layout.
                mBinding.vpMain.setCurrentItem(2);
                break;
            case "msg":
                mBinding.vpMain.setCurrentItem(showDyTab == 0 ? 2 : 1);
                break;
            case "me":
                mBinding.vpMain.setCurrentItem(mFragments.size() - 1);
                break;
        }
    }
}
