/*
 * Bottom-anchored, full-width welfare dialog that shows a row of avatars, a note with a live
 * countdown, and voice and video call buttons. onCreate binds views, fills the banner adapter and
 * starts the countdown from the bean's remain_time. mHandler then drives refreshTime once per
 * second until the time runs out or the dialog is dismissed. A call button records callType and
 * posts to ApiUrls.WELFARE_CALL_CHECK. On success the matching permission is checked and
 * EveryDayCallActivity is opened; server errors lead to a recharge prompt, a plain hint or a
 * toast.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.WelfareBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.ui.everyday.EveryDayCallActivity;
import com.pelsalio.moyuapp.ui.home.adapter.WelfareHeadAdapter;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.my.banner.BannerLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.List;

public class WelfareDialog extends AlertDialog {
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_call_voice)
    TextView mTvCallVoice;
    @BindView(R.id.tv_call_video)
    TextView mTvCallVideo;
    /**
     * Held as a FragmentActivity because it is passed to RuleDialog, ConfirmDialog, the permission
     * checks and startActivity.
     */
    private FragmentActivity mContext;
    private WelfareBean mBean;
    /**
     * The only message type mHandler handles; each one takes one second off the countdown.
     */
    public static final int MSG_COUNT_TIME = 12;
    /**
     * Seconds left, decremented by each MSG_COUNT_TIME message.
     */
    private int remain_time;
    Spanned spanned;
    /**
     * 0 for voice, 1 for video; set by the last call button tap and read when the check request
     * succeeds.
     */
    private int callType = 0;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the dialog.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_TIME:
                    // Decrement first, then refreshTime redraws and schedules the next tick, so
                    // only one message is pending at a time.
                    remain_time--;
                    refreshTime();
                    break;
            }
        }
    };

    private void refreshTime() {
        // A positive time shows the countdown; zero or less shows only the bean text and schedules
        // nothing, which ends the chain.
        if (mTvNote != null && remain_time > 0) {
            String time_format;
            // Example: 3725 seconds gives 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5, shown as
            // 1:02:05; 125 seconds takes the other branch and shows 02:05.
            if (remain_time >= 3600) {
                time_format = String.format("%d:%02d:%02d", remain_time / 3600, remain_time % 3600 / 60, remain_time % 60);
            } else {
                time_format = String.format("%02d:%02d", remain_time % 3600 / 60, remain_time % 60);
            }
            // The time is wrapped in a font tag so Html.fromHtml colours it; mBean.getText() is
            // passed through Html.fromHtml as well.
            spanned = Html.fromHtml(mBean.getText() + ", 有效期 <font color= \"#F55363\">" + time_format + "</font> ");
            mTvNote.setText(spanned);
            // Scheduling here, not in the handler, means the first call from onCreate starts the
            // chain and each tick continues it.
            mHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
        } else if (mTvNote != null) {
            mTvNote.setText(mBean.getText());
        }
    }

    public WelfareDialog(@NonNull FragmentActivity context, WelfareBean mBean) {
        super(context, R.style.CustomDialogStyle2);
        mContext = context;
        this.mBean = mBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welfare);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full display width and bottom gravity make the dialog sit along the bottom edge of the
        // screen.
        wlp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // Neither the back key nor outside taps cancel the dialog, so it closes through iv_close,
        // whose dismiss also stops the countdown.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // With a null bean nothing is filled and no countdown starts.
        if (mBean != null) {
            List<String> avatars = mBean.getAvatars();
            if (avatars != null) {
                // The banner gets an adapter only when avatars exist, and items are loaded after
                // setAdapter.
                BaseRecyclerMoreAdapter<String> adapter = new WelfareHeadAdapter(mContext);
                mBanner.setAdapter(adapter);
                adapter.updateItems(avatars);
            }
            // The first refreshTime shows the full remain_time; the first decrement arrives one
            // second later.
            remain_time = mBean.getRemain_time();
            refreshTime();
        }
    }

    @OnClick({R.id.iv_close, R.id.fl_call_voice, R.id.fl_call_video, R.id.iv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_rule:
                // Opens RuleDialog with the same bean, with no fast-click check.
                showRuleDialog(mBean);
                break;
            case R.id.fl_call_voice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Stored in a field because the server response arrives later and picks voice or
                // video from it.
                callType = 0;
                checkInfo();
                break;
            case R.id.fl_call_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                callType = 1;
                checkInfo();
                break;
        }
    }

    private void showRuleDialog(WelfareBean mBean) {
        new RuleDialog(mContext, mBean).show();
    }

    /**
     * 判断下需要发起视频，还是语音
     */
    public void checkInfo() {
        // No parameters are sent; the server decides from its own state whether the call may
        // start.
        OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.WELFARE_CALL_CHECK)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        Logger.d(" onError-->> ");
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Code 100007 shows a confirm with the left button hidden and a "去充值"
                            // ok button that opens TopUpMoneyActivity; code 100020 shows the
                            // message with both buttons hidden; any other server error is toasted.
                            // Non-server errors get only what the superclass does.
                            if (exception.getCode() == 100007) {
                                ConfirmDialog s = new ConfirmDialog(mContext, "温馨提示");
                                s.setShowHint(exception.getMsg());
                                s.setOkText("去充值");
                                s.showLeftButton(false);
                                s.setOnSureListener(() -> {
                                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                    mContext.startActivity(intent);
                                });
                                s.show();
                            } else if (exception.getCode() == 100020) {
                                ConfirmDialog s = new ConfirmDialog(mContext, "温馨提示");
                                s.setShowHint(exception.getMsg());
                                s.showRightButton(false);
                                s.showLeftButton(false);
                                s.show();
                            } else {
                                ToastUtil.showToast(exception.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        Logger.d(" onSuccess-->> ");
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" ret =  " + response.body().ret);
                        // Voice checks only the sound permission, video goes through
                        // checkVideoPermission, and the activity opens only when permission is
                        // granted; this dialog stays open.
                        if (callType == 0) {
                            PermissionUtils.checkSoundPermission(mContext, (hasPermission) -> {
                                if (hasPermission) {
                                    EveryDayCallActivity.toActivity(CallConstants.TYPE_VOICE);
                                }
                            });

                        } else {
                            PermissionUtils.checkVideoPermission(mContext, (hasPermission) -> {
                                if (hasPermission) {
                                    EveryDayCallActivity.toActivity(CallConstants.TYPE_VIDEO);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // Removing all pending messages with a null token means no tick runs after close, so
        // refreshTime cannot touch the dismissed views.
        super.dismiss();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
