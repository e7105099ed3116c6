/*
 * Settings screen for the signed-in member. It shows the cache size, app version, masked phone and
 * teenager-mode state, and routes each item tap to its screen or action. onResume masks the stored
 * phone and asks the presenter for member data, and model() keeps the teenager password and type
 * that the teenager item uses later. Cache clearing asks for confirmation in a layer, then a
 * delayed handler message closes the progress dialog and refreshes the size. version() compares
 * the server's build number with the installed one and starts a download with custom dialogs when
 * the server's is newer.
 */
package com.peldazo.diaoyu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BaseDialog;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.manager.CacheDataManager;
import com.peldazo.diaoyu.manager.DataCleanManager;
import com.peldazo.diaoyu.network.NetManager;
import com.peldazo.diaoyu.presenter.MyPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.ChangeView;
import com.peldazo.diaoyu.web.WebViewActivity;
import com.peldazo.diaoyu.widget.MyItemView;
import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SettingActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    @Bind(R.id.mit_version)
    MyItemView mMitVersion;
    @Bind(R.id.mit_clear)
    MyItemView mMitClear;
    @Bind(R.id.mit_tel)
    MyItemView mMitTel;
    @Bind(R.id.miv_teenager)
    MyItemView mMitTeenager;
    private NetManager netManager;
    private ProgressDialog mDialog;
    /**
     * Reused extras for the teenager-mode screen, cleared before each use so no old value leaks
     * into a new launch.
     */
    private Bundle mBundle;
    /**
     * Teenager-mode password from the latest member data. It is null until model() has run and is
     * passed on to the mode screen as it is.
     */
    private String mPwd;
    /**
     * Teenager-mode state from the member data. It is 0 until model() has run, and the teenager
     * item treats that as off.
     */
    private int mType;
    /**
     * Reused extras for the protocol pages, cleared before each use.
     */
    private Bundle bundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        netManager = new NetManager(getContext());
        String totalCacheSize = null;
        try {
            // If the cache cannot be measured, the failure is logged and the status stays empty;
            // the screen carries on.
            totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            mMitClear.setStatus(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String version = GeneralUtil.getLocalVersion(getContext());
        mMitVersion.setStatus(version);
        mBundle = new Bundle();
        bundle = new Bundle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userPhone = BaseApp.getModel().getUserPhone();
        // Only numbers longer than seven characters are masked, with characters 3 to 6 turned into
        // stars, so 12345678901 shows as 123****8901. Shorter values leave the status as it was.
        if (userPhone.length() > 7) {
            StringBuffer buffer = new StringBuffer(userPhone);
            buffer.replace(3, 7, "****");
            mMitTel.setStatus(buffer.toString());
        }
        // Requested on every resume so the teenager state reflects changes made on the teenager
        // screens.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @OnClick({R.id.mit_version, R.id.mit_clear, R.id.mit_tel, R.id.tv_quit, R.id.mit_pwd, R.id.miv_about_us, R.id.miv_teenager, R.id.miv_advice, R.id.miv_yinsi_protocol, R.id.miv_user_protocol, R.id.miv_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mit_version:
                versionUpdate();
                break;
            case R.id.mit_clear:
                clearCache();
                break;
            case R.id.mit_tel:
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.mit_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.miv_about_us:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://api-host.example/api.php/Detail/intro");
                bundle2.putString("title", "关于我们");
                startActivity(WebViewActivity.class, bundle2);
                break;
            case R.id.miv_teenager:
                // type 2 means teenager mode is already on
                if (mType == 2) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("back", false);
                    startActivity(TeenagerOpenActivity.class, bundle1);
                } else {
                    mBundle.clear();
                    // The stored password goes along to the mode screen; which of the two screens
                    // opens depends only on the teenager type.
                    mBundle.putString("pwd", mPwd);
                    startActivity(TeenagerModeActivity.class, mBundle);
                }
                break;
            case R.id.tv_quit:
                // Sign-out runs in this order: local member data first, then the IM conversations,
                // then the push alias is reset to an empty string.
                BaseApp.getModel().clear();
                ConversationManagerKit.getInstance().destroyConversation();
                JPushInterface.setAlias(SettingActivity.this, "", null);
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK empties the back stack, so back from the login screen
                // cannot reach any member screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.miv_advice:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.miv_user_protocol:
                // The shared bundle is cleared so no extra from an earlier tap is carried along.
                bundle.clear();
                bundle.putString("url", "http://api-host.example/api.php/Detail/protocol");
                bundle.putString("title", "用户协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.miv_yinsi_protocol:
                bundle.clear();
                bundle.putString("url", "http://api-host.example/api.php/Detail/yinsi");
                bundle.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.miv_blacklist:
                startActivity(BlacklistActivity.class);
                break;
            default:
                break;
        }
    }


    private void clearCache() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The progress dialog stays up until the delayed message closes it.
                        mDialog = ProgressDialog.show(SettingActivity.this, "", "清除中...");
                        try {
                            CacheDataManager.getTotalCacheSize(SettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        // refresh the shown cache size after a short delay
                        mHandler.sendEmptyMessageDelayed(0, 1500);
                    }
                })
                .show();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            // mDialog is assigned before the message is sent, so it is not null here.
            mDialog.dismiss();
            String totalCacheSize = null;
            try {
                // The size is measured again so the status shows what is left after clearing.
                totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
                mMitClear.setStatus(totalCacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private void versionUpdate() {
        presenter.checkNew(rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PgyUpdateManager.unRegister();
        // Dropping the pending message means handleMessage never runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // A dialog that is still showing is closed so it does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void success(MyBean stringBaseBean) {

    }

    @Override
    public void version(TokenBean stringBaseBean) {
        int code = GeneralUtil.getLocalVersionCode(getContext());
        // Example: an installed code of 5 against a server value of 5 stops here, while a server
        // value of 6 goes on to the download prompt.
        if (stringBaseBean.banben_android <= code) {
            return;
        }
        DownloadBuilder create = AllenVersionChecker
                .getInstance().downloadOnly(UIData.create().setDownloadUrl(stringBaseBean.url_android).setTitle("是否升级到最新版本").setContent(stringBaseBean.android_content));
        create.setCustomVersionDialogListener((context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog,
                    R.layout.custom_dialog_one_layout, stringBaseBean.is_qiang == 1 ? false : true);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            // The prompt text is the android_content set on the UIData above.
            textView.setText(versionBundle.getContent());
            return baseDialog;
        });
        create.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_download_layout, false);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tv = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                // The library supplies progress on each update, and that value drives both the bar
                // and the formatted text.
                pb.setProgress(progress);
                tv.setText(getString(R.string.versionchecklib_progress, progress));
            }
        });
        // setForceRedownload(true) has the library fetch the package again even when a copy
        // already exists.
        create.setForceRedownload(true).executeMission(getContext());
        create.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int i) {
            }

            @Override
            public void onDownloadFail() {
            }

            @Override
            public void onDownloadSuccess(File file) {
            }
        });
    }

    @Override
    public void model(MyBean stringBaseBean) {
        // password2 and type are kept for the teenager item's tap, and the status text follows
        // type right away.
        mPwd = stringBaseBean.password2;
        mType = stringBaseBean.type;
        mMitTeenager.setStatus(mType == 2 ? "已开启" : "未开启");
    }

    @Override
    public void focus(List<String> bases) {

    }
}
