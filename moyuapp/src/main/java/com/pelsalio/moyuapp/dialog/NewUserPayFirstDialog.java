/*
 * Shows a discounted recharge offer built from a DialogNewRechargeBean, with a struck-through
 * original price and a live countdown to when the discount lapses. initData fills the views, fixes
 * a deadline on the elapsed-realtime clock and posts the first tick. From then on, the handler and
 * updateCountdown reschedule each other every 10 ms until the time left reaches zero. Either
 * purchase button opens a DiscountPayDialog for the new or the old price, and dismiss cancels
 * pending ticks before notifying the close listener.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogNewRechargeBean;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

public class NewUserPayFirstDialog extends BaseDialog {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_old_money)
    TextView mTvOldMoney;
    @BindView(R.id.tv_get_old)
    TextView mTvGetOld;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_down_time)
    TextView mTvDownTime;


    // remaining time in hundredths of a second
    private int remainTime = 0;
    public static final int COUNTDOWN_MSG = 12;
    // elapsedRealtime at which the discount expires
    private long deadlineMillis = 0;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick recomputes the time left until the deadline; updateCountdown schedules the next tick.
            if (msg.what == COUNTDOWN_MSG) {
                // Deriving the value from the fixed deadline, rather than decrementing it, keeps
                // the display accurate when ticks arrive late; for example 4,321 ms left divided
                // by 10 gives 432 hundredths.
                remainTime = (int) ((deadlineMillis - SystemClock.elapsedRealtime()) / 10);
                updateCountdown();
            }
        }
    };


    String remainTimeText = "";
    String discountTipText = "";
    private DismissListener closeListener;

    private Activity activity;
    private DialogNewRechargeBean rechargeBean;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    /**
     * Requests a dialog as wide as the screen; the bean may be null, in which case initData leaves
     * the views unfilled and no countdown starts.
     */
    public NewUserPayFirstDialog(@NonNull Activity context, DialogNewRechargeBean rechargeBean) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.rechargeBean = rechargeBean;
        this.activity = context;
    }

    private void updateCountdown() {
        Logger.d(" remain_time = " + remainTime);
        // Returning here without posting a new message is what stops the tick loop, once time runs
        // out or the views are not bound.
        if (mTvDownTime == null || remainTime <= 0)
            return;

        long duration = (long) remainTime / 100;
        if (duration >= 3600) {
            // Hours appear only from one hour up: remainTime 367512 gives duration 3675 s and the
            // text 1:01:15.12, while 9000 gives 01:30.00 from the branch below.
            remainTimeText = String.format("%d:%02d:%02d.%02d", duration / 3600, (duration % 3600) / 60, (duration % 60), remainTime % 100);
        } else {
            remainTimeText = String.format("%02d:%02d.%02d", (duration % 3600) / 60, (duration % 60), remainTime % 100);
        }
        discountTipText = "优惠将在" + remainTimeText + " 后失效";
        mTvDownTime.setText(discountTipText);
        // The 10 ms delay matches the hundredths shown in the text.
        countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_pay_first;
    }

    @Override
    protected void initData() {
        if (rechargeBean == null) {
            return;
        }

        // Both values come from the same remain_time in seconds; 90 gives remainTime 9000 and a
        // deadline 90,000 ms after now.
        remainTime = rechargeBean.getRemain_time() * 100;
        deadlineMillis = SystemClock.elapsedRealtime() + rechargeBean.getRemain_time() * 1000L;

        // setFlags replaces the paint's whole flag set, so the old price is drawn with
        // strike-through as its only flag.
        mTvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 10);
        }

        // Appending an empty string turns the value into text, so a null price shows as the word
        // null.
        mTvMoney.setText(rechargeBean.getNew_price() + "");
        mTvOldMoney.setText("原价:" + rechargeBean.getOld_price() + "元");
        tvCoin.setText(rechargeBean.getCoin_text() + "金币");
        mTvGet.setText(rechargeBean.getButton_text() + "");
        mTvGetOld.setText(rechargeBean.getButton2_text() + "");
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    @OnClick({R.id.iv_del, R.id.tv_get, R.id.tv_get_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;

            case R.id.tv_get:
                // Both purchase buttons act only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (rechargeBean == null) {
                    return;
                }
                Logger.d(" 领取 -->> ");
                showDiscountPayDialog(rechargeBean.getNew_price(), rechargeBean.getCoin_text());
                break;
            case R.id.tv_get_old:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (rechargeBean == null) {
                    return;
                }
                // The second button opens the same payment dialog, but at the old price and with
                // the same coin amount.
                showDiscountPayDialog(rechargeBean.getOld_price(), rechargeBean.getCoin_text());
                break;
        }
    }

    private void showDiscountPayDialog(String money, String goldNum) {
        // No payment dialog opens if either the price or the coin text is null or empty.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(goldNum))
            return;
        new DiscountPayDialog(activity, money, goldNum).show();
    }


    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }


    @Override
    public void dismiss() {
        // Pending ticks are removed so none reschedules itself after closing; then the listener
        // runs, which OldUserDiscountDialog uses to post its follow-up event.
        super.dismiss();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }

        if (closeListener != null) {
            closeListener.onDismiss();
        }
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }
}
