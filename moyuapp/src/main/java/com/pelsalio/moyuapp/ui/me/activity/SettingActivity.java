/*
 * Runs the settings screen: it opens the sub-settings pages, flips the stored notification switch,
 * shows the invitation-code row, starts youth mode and logs the user out. init wires the views
 * bound by ButterKnife and registers for EventBus events, which onDestroy unregisters; onResume
 * reloads the invitation binding each time the screen shows. Logout goes through a confirm dialog,
 * then a server call. Its success ends the IM and call sessions, removes the third-party
 * authorizations and stored data, and restarts at the login screen. A "KQQSNMS_EVENT" event opens
 * SecurityLimitClosePop.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.cashout.COSwitchBean;
import com.pelsalio.moyuapp.bean.invitationMan.InvitationBindInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.SecurityLimitClosePop;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.ui.cashout.CashOutMainActivity;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.login.BindOtherAccountActivity;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llzfdashan)
    LinearLayout llzfdashan;
    @BindView(R.id.tvpyxi)
    TextView tvpyxi;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_sys_setting)
    TextView tv_sys_setting;
    @BindView(R.id.tv_black)
    TextView tv_black;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.tv_invitation_id)
    TextView tvInvitationInfo;
    @BindView(R.id.tvqsn)
    TextView tvqsn;
    @BindView(R.id.ivnotiswich)
    ImageView ivnotiswich;
    @BindView(R.id.llcashout)
    LinearLayout llcashout;
    private HintDialog commonTwoDialog;
    /**
     * Last binding info from the server; it is null until getBindInvitaionInfo succeeds, and the
     * invitation tap treats null as not yet bound.
     */
    private InvitationBindInfoBean bindInfoBean;
    private SecurityLimitClosePop securityLimitClosePop;

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so messageEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        // Any stored value other than "close", including none, shows the switch as on.
        if ("close".equals(Shareds.getInstance().getNotiAccount())) {
            ivnotiswich.setImageResource(R.mipmap.yuying_off);
        } else {
            ivnotiswich.setImageResource(R.mipmap.yuying_on);
        }

        // The two entries show only when the stored profile exists and its gender is 0; a missing
        // profile hides them.
        if ((Shareds.getInstance().getMyInfo() != null) && (Shareds.getInstance().getMyInfo().getGender() == 0)) {
            llzfdashan.setVisibility(View.VISIBLE);
            tvpyxi.setVisibility(View.VISIBLE);
        } else {
            llzfdashan.setVisibility(View.GONE);
            tvpyxi.setVisibility(View.GONE);
        }

        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped unless ClickUtils.isFastClick returns true; the blacklist and
                // invitation rows use the same guard.
                if (!ClickUtils.isFastClick()) return;
                showLoginOutPop();
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                Intent intent = new Intent(mContext, BlackListActivity.class);
                startActivity(intent);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //邀请码绑定
        llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                // Does nothing once a code is bound or the binding has expired. Otherwise,
                // including before the info has loaded (bindInfoBean null), it opens the binding
                // screen with the current info.
                if ((bindInfoBean != null && !TextUtils.isEmpty(bindInfoBean.getInvite_code())) || (bindInfoBean != null && bindInfoBean.getExpired() == 1)) {
                    return;
                } else {
                    InvitationManActivity.toActivity(mContext, bindInfoBean);
                }
            }
        });

        tvqsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Youth mode starts from its intro screen, SecurityLimitActivity.
                ActivityUtils.startActivity(SecurityLimitActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init so that the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //登出
    private boolean isLogout;

    private void auth_logout() {
        // isLogout blocks a second request while one is in flight; the error path resets it so the
        // user can try again.
        if (isLogout) return;
        isLogout = true;
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
        // NO_CACHE means the reply never comes from the OkGo cache; the request is tagged with
        // this activity.
        OkGo.<LzyResponse>post(ApiUrls.AUTH_LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse> response) {
                        super.onError(response);
                        isLogout = false;
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onSuccess(final com.lzy.okgo.model.Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // When the screen is already finishing or destroyed, the whole session
                        // teardown below is skipped.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        //断了融云
                        RongIMClient.getInstance().logout();
                        CallManager.getInstance().logout();

                        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
                        Shareds.getInstance().clear();
                        // These keys are removed separately from Shareds.clear(), through SpUtils.
                        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
                        SpUtils.remove("AGREE_REGISTER_XY");
                        SpUtils.remove("SHOW_SHORT_VIDEO");
                        SpUtils.remove("SHOW_YH_VIDEO");
                        SpUtils.remove("DENIDE_LOCATION_EVENT");
                        isLogout = false;
                        // Finishing every activity before starting LoginActivity leaves the login
                        // screen as the only one.
                        ActivityUtils.finishAllActivities();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }


    @OnClick({R.id.tvplayprice, R.id.tvaboutapp, R.id.tvsetsayhello, R.id.tvpyxi, R.id.tvsettingfecebeaut, R.id.tvaccountserc,
            R.id.tv_sys_setting, R.id.llcashout, R.id.ivnotiswich})
    @Override
    public void onClick(View view) {
        // Dispatch for the ids in @OnClick; most only open a page, while ivnotiswich flips the
        // notification setting in place.
        switch (view.getId()) {
            case R.id.tvsettingfecebeaut:
                FaceSettingActivity.toActivity(mContext);
                break;
            case R.id.tvaccountserc:
                ActivityUtils.startActivity(BindOtherAccountActivity.class);
                break;

            case R.id.tvaboutapp:
                ActivityUtils.startActivity(AboutAppActivity.class);
                break;
            case R.id.tv_sys_setting:
                ActivityUtils.startActivity(NoticeSettingActivity.class);
                break;
            case R.id.tvpyxi:
                ActivityUtils.startActivity(YinSActivity.class);
                break;
            case R.id.tvplayprice:
                ActivityUtils.startActivity(ChargeSettingActivity.class);
                break;
            case R.id.ivnotiswich:
                showNotiSwichView();
                break;
            case R.id.tvsetsayhello:
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                break;
            case R.id.llcashout:
                ActivityUtils.startActivity(CashOutMainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between "close" and "open" and swaps the icon to match; an unset value counts as
     * open, so the first tap stores "close".
     */
    private void showNotiSwichView() {
        String tag = Shareds.getInstance().getNotiAccount();
        if ("close".equals(tag)) {
            ivnotiswich.setImageResource(R.mipmap.yuying_on);
            Shareds.getInstance().setNotiAccount("open");
        } else {
            ivnotiswich.setImageResource(R.mipmap.yuying_off);
            Shareds.getInstance().setNotiAccount("close");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from the binding screen shows the new state.
        getBindInvitaionInfo();
    }

    private void getBindInvitaionInfo() {
        OkGo.<LzyResponse<InvitationBindInfoBean>>post(ApiUrls.INVITATION_BIND_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InvitationBindInfoBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<InvitationBindInfoBean>> response) {
                        Logger.d(" onSuccess ");
                        // Stops if the screen is gone or the reply has no data, leaving the
                        // previous bindInfoBean and row unchanged.
                        if (mContext == null || mContext.isDestroyed()) return;
                        if (response == null) return;
                        if (response.body().data == null) return;
                        bindInfoBean = response.body().data;
                        // There are three cases: expired hides the row with "已失效" text, no code
                        // shows the row with "去绑定", and a code shows the row with that code. The
                        // same fields decide whether a tap on the row does anything.
                        if (bindInfoBean.getExpired() == 1) {
                            tvInvitationInfo.setText("已失效");
                            llInvitation.setVisibility(View.GONE);
                            return;
                        }
                        if (TextUtils.isEmpty(bindInfoBean.getInvite_code())) {
                            tvInvitationInfo.setText("去绑定");
                            llInvitation.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            llInvitation.setVisibility(View.VISIBLE);
                            tvInvitationInfo.setText(bindInfoBean.getInvite_code() + "");
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<InvitationBindInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }
                });
    }

    private void showButtion() {
        OkGo.<LzyResponse<COSwitchBean>>post(ApiUrls.CASH_OUT_SWITCH).tag(this).execute(new JsonCallback<LzyResponse<COSwitchBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<COSwitchBean>> response) {
                if (mContext != null && !mContext.isFinishing()) {
                    mContext.isDestroyed();
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                int switchX = response.body().data.switchX;
                if (1 == switchX) {
                    llcashout.setVisibility(View.VISIBLE);
                } else {
                    llcashout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse<COSwitchBean>> response) {
                super.onError(response);
                Logger.d(" onError ");
            }
        });
    }

    private void showLockQsnPop() {
        // Bottom popup that cannot be dragged, and an outside touch or the back key does not close
        // it; one field keeps the latest instance.
        securityLimitClosePop = (SecurityLimitClosePop) new XPopup.Builder(mContext)
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(new SecurityLimitClosePop(mContext));
        securityLimitClosePop.show();
    }

    /**
     * Called on the main thread for every MessageEventBus post while registered; only the
     * "KQQSNMS_EVENT" tag is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        if (mContext == null) {
            return;
        }
        if ("KQQSNMS_EVENT".equals(event.getTag())) {
            showLockQsnPop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    private void showLoginOutPop() {
        // Logout starts only after the user confirms; the analytics event is recorded right after
        // the request is sent, whatever its result.
        ConfirmDialog dialog = new ConfirmDialog(mContext, "退出登录");
        dialog.setOnSureListener(() -> {
            auth_logout();
            UmEvent.onEventObject("me_set_logout", "设置-退出登录", "设置-退出登录");
        });
        dialog.show();
    }
}
