/*
 * Runs the screen for cashing out coin income. Each time the screen resumes it fetches the
 * withdraw info and stores it in withdrawBean. dataToView then switches between the "no account"
 * and "has account" panels, fills in account, name and balance, and feeds the amount list into a
 * three-column grid. Picking an amount stores choiceMoney and shows the sum after the fee. The
 * submit button needs the agreement box ticked and an amount chosen before withrdraw posts
 * choiceMoney. Server error codes from either request open dialogs for binding a phone or account,
 * for real-name checks, or a ChatGuidetureManDialog. getUserInfo refreshes the cached user and may
 * set id_verifing, which the withdraw error path reads.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CashItemBean;
import com.pelsalio.moyuapp.bean.me.WithdrawBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.BindAccountDialog;
import com.pelsalio.moyuapp.dialog.BindMobileDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.dialog.pushPop.RealnameAuthPop;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.acountCard.activity.AcountCardActivity;
import com.pelsalio.moyuapp.ui.me.adapter.WithDrawCashItemAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WithDrawCashActivity extends BaseActivity {

    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.rv_choice)
    RecyclerView rvChoice;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_zhifubao_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint_5)
    TextView tv_hint_5;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_cost_note)
    TextView tvCostNote;

    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private WithDrawCashItemAdapter cashAdapter;
    /**
     * The amount string picked in the grid. It is null until the first pick, toCash refuses to
     * submit while it is empty, and withrdraw sends it as withdraw_rmb.
     */
    private String choiceMoney;

    /**
     * Last successful server response. It stays null until a fetch succeeds, and the fee note is
     * computed only once it is set.
     */
    private WithdrawBean withdrawBean;
    private String costNoteText = "";

    @BindView(R.id.flnoaccount)
    FrameLayout flnoaccount;
    @BindView(R.id.ctlhasaccount)
    ConstraintLayout ctlhasaccount;

    /**
     * Both dialogs are created lazily and then reused, so repeated error codes never stack
     * duplicate dialogs.
     */
    private Dialog bindAccountDialog, mobileDialog;

    /**
     * Starts the screen from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is required; callers need no activity at hand.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), WithDrawCashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void dataToView() {
        // Network callbacks can arrive after the screen has closed, so views are not touched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        LogUtils.iTag("kaka", JSON.toJSON(withdrawBean));

        // A null bean or an empty account shows the bind prompt panel. A null bean can reach this
        // point because onError also calls this method.
        if (withdrawBean == null || TextUtils.isEmpty(withdrawBean.getAccount())) {
            flnoaccount.setVisibility(View.VISIBLE);
            ctlhasaccount.setVisibility(View.GONE);
        } else {
            flnoaccount.setVisibility(View.GONE);
            ctlhasaccount.setVisibility(View.VISIBLE);
        }

        // Everything below reads from the bean, so a null bean leaves the rest of the screen as it
        // was.
        if (this.withdrawBean == null) {
            return;
        }

        // Account type 0 picks the first title and the zhifb icon; any other value picks the
        // yinlian title and icon.
        if (this.withdrawBean.getAccount_type() == 0) {
            tvTitle.setText("收款账号（支付宝）");
            ivType.setImageResource(R.mipmap.icon_acount_zhifb);
        } else {
            tvTitle.setText("收款账号（银联）");
            ivType.setImageResource(R.mipmap.icon_acount_yinlian);
        }

        if (!TextUtils.isEmpty(withdrawBean.getRules())) {
            tv_hint_5.setText(withdrawBean.getRules());
        } else {
            tv_hint_5.setVisibility(View.GONE);
        }

        tv_zhanghao.setText("账号：" + withdrawBean.getAccount());
        tv_name.setText("姓名：" + withdrawBean.getReal_name());
        tvCurrentMoney.setText(withdrawBean.getIncome_coin() + "金币");
        // Rebuilds the amount grid on every refresh.
        initChoiceCash(withdrawBean.getWithdraw_list());
    }

    /**
     * Called from onResume, so the info is fetched again each time the screen comes back to the
     * foreground.
     */
    private void getData() {
        showLoadingDialog();
        OkGo.<LzyResponse<WithdrawBean>>post(ApiUrls.Paths.WITHDRAW_INFO).cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<WithdrawBean>>() {
                @Override
                public void onError(Response<LzyResponse<WithdrawBean>> response) {
                    super.onError(response);
                    // onError still renders. With no earlier data this shows the no-account panel;
                    // a bean from an earlier success stays on screen.
                    closeLoadingDialog();
                    dataToView();
                    if (response != null && response.getException() != null) {
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException == null) {
                                return;
                            }
                            Logger.d("  onError  code =" + response.code());

                            // Code 100010 opens the phone-binding dialog and 400007 opens the
                            // account-binding dialog, each reused once created. Code 400011 builds
                            // a new ChatGuidetureManDialog every time. Any other code only closes
                            // the loader.
                            switch (myServerException.getCode()) {
                                case 400011:
                                    ChatGuidetureManDialog chatGuidetureManDialog = new ChatGuidetureManDialog(mContext);
                                    chatGuidetureManDialog.show();
                                    break;
                                case 100010:
                                    showMobileDialog();
                                    break;
                                case 400007:

                                    showBindAccountDialog();

                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Runs after both success and error, so the loader closes even when onError
                    // returns early.
                    closeLoadingDialog();
                }

                @Override
                public void onSuccess(Response<LzyResponse<WithdrawBean>> response) {
                    closeLoadingDialog();
                    // Replaces the stored bean as a whole, then redraws.
                    withdrawBean = response.body().data;
                    dataToView();
                }
        });
    }

    /**
     * Set to 1 only by getUserInfo, when the server reports id_verifing as 1 for a user whose
     * real_person is 0; nothing here resets it. withrdraw's error path reads it to skip the
     * real-name popup.
     */
    private int id_verifing = 0;

    /**
     * Returns at once when no user is cached or the cached gender is 1, so for those users there
     * is no refresh and no card screen. Otherwise it refetches the user and caches it. If
     * real_person is 0 and the review flag is 1, it sets id_verifing and shows a toast. If
     * real_person is 0 without the flag, it shows the real-name popup. Otherwise it opens the card
     * screen, but only when toCardActivity is true.
     */
    private void getUserInfo(boolean toCardActivity) {
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        if (1 == (Shareds.getInstance().getMyInfo().getGender())) {

            return;
        }
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.Paths.USER_INFO).cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                Shareds.getInstance().setMyInfo(response.body().data);
                if (response.body().data.getReal_person() == 0) {
                    if (1 == response.body().data.id_verifing) {
                        id_verifing = 1;
                        ToastUtil.showToast("您的实名认证信息正在审核中，请耐心等待。");
                    } else {
                        // Built on the top activity rather than on this one. It cannot be
                        // dismissed by touching outside, so the user must act inside the popup.
                        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false)
                                .enableDrag(false)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .asCustom(new RealnameAuthPop(ActivityUtils.getTopActivity()))
                                .show();
                    }
                } else {
                    if (toCardActivity)
                        toCard();
                }
            }
        });
    }

    /**
     * Only the first call creates the adapter and its listener, so both init and initChoiceCash
     * can call this safely.
     */
    private void initCashAdapter() {
        if (cashAdapter == null) {
            cashAdapter = new WithDrawCashItemAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rvChoice.setLayoutManager(manager);
            rvChoice.setAdapter(cashAdapter);
            cashAdapter.setOnItemClickListener(new WithDrawCashItemAdapter.ChoiceListener() {
                @Override
                public void onChoice(String choiceMoney) {
                    // Stored before any check, so toCash sees the pick even if the fee note cannot
                    // be computed.
                    WithDrawCashActivity.this.choiceMoney = choiceMoney;
                    try {
                        if (withdrawBean != null && !TextUtils.isEmpty(WithDrawCashActivity.this.choiceMoney)) {

                            double costMoney = Double.valueOf(WithDrawCashActivity.this.choiceMoney) * (1 - withdrawBean.getFee_percent());


                            // The product is taken in decimal from the printed values, so an
                            // x.x5 boundary rounds up as shown.
                            BigDecimal bigDecimal = new BigDecimal(String.valueOf(Double.valueOf(WithDrawCashActivity.this.choiceMoney)))
                                    .multiply(BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(withdrawBean.getFee_percent()))));
                            // Worked example: choosing "10" with a fee_percent of 0.06 gives 10 ×
                            // 0.94 = 9.40, which shows as 9.4. A product of 9.45 would show as
                            // 9.5.
                            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                            double value = bigDecimal.doubleValue();

                            if (tvCostNote != null) {
                                tvCostNote.setVisibility(View.VISIBLE);


                                // The note is the server's fee tip plus the arrival amount.
                                // Because value is a double, 9.0 prints as "9.0".
                                costNoteText = withdrawBean.getFee_tip() + ",本次提现到账" + value + "元";
                                tvCostNote.setText(costNoteText);

                            }
                        } else {
                            Logger.d("  withdrawBean  = null");
                        }
                    } catch (Exception e) {
                        // Any failure, such as a non-numeric amount, is only logged, and the
                        // previous note stays on screen.
                        Logger.d("  Exception = " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * For a null or empty list, the grid gets a single fallback CashItemBean built from "1", "10"
     * and false, so it is never empty.
     */
    private void initChoiceCash(List<CashItemBean> withdraw_list) {

        if (withdraw_list != null && withdraw_list.size() > 0) {
            initCashAdapter();
            if (cashAdapter != null) {
                cashAdapter.updateItems(withdraw_list);
            }
        } else {


            List<CashItemBean> records = new ArrayList<>();
            records.add(new CashItemBean("1", "10", false));
            initCashAdapter();
            if (cashAdapter != null) {
                cashAdapter.updateItems(records);
            }
        }
    }


    /**
     * Every action except back first calls ClickUtils.isFastClick, and goes on only when it
     * returns true.
     */
    @OnClick({R.id.flnoaccount, R.id.iv_next, R.id.tv_mingxi, R.id.tv_xieyi, R.id.tv_sub, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
            case R.id.flnoaccount:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // 去绑定
                getUserInfo(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // 提现明细
                toCostDetailActivitxy();
                break;
            case R.id.tv_sub:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toCash();
                break;
            case R.id.tv_xieyi:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toXieYi();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void init() {
        super.init();
        initCashAdapter();

        getUserInfo(false);
    }

    /**
     * Checks the agreement box first, then that an amount is chosen; only when both pass does it
     * post.
     */
    private void toCash() {
        if (!cbCheck.isChecked()) {
            ToastUtil.showToast("请先阅读并勾选《共享经济合作伙伴协议》");

            return;

        }
        if (TextUtils.isEmpty(choiceMoney)) {
            ToastUtil.showToast("请选择提现金额");

            return;
        }

        withrdraw();
    }

    private void toXieYi() {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        intent.putExtra("url", "http://www.chatapp.example/protocol_yzh.html");
        startActivity(intent);
    }

    private void toCostDetailActivitxy() {
        startActivity(new Intent(mContext, WithdrawListActivity.class));
    }

    private void toCard() {
        startActivity(new Intent(mContext, AcountCardActivity.class));
    }

    //  提现接口
    @SuppressLint("LongLogTag")
    private void withrdraw() {
        // Posts choiceMoney as withdraw_rmb; the loader is closed in onFinish.
        showLoadingDialog();

        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.Paths.WITHDRAW)
                .params("withdraw_rmb", choiceMoney)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(WithDrawCashActivity.this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        // Stops when the context is gone or the activity is finishing or
                        // destroyed, since the dialogs below need a live window.
                        if (mContext == null) {
                            return;
                        } else {
                            if (mContext instanceof Activity) {
                                Activity activity = (Activity) mContext;
                                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                            }
                        }
                        if (response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException myServerException = (MyServerException) response.getException();
                                if (myServerException == null) {
                                    return;
                                }

                                XPopup.Builder realname_xpopupBuilder;
                                // Codes 400005 and 400006 show the real-name popup unless
                                // id_verifing is 1. Code 400011 shows a new
                                // ChatGuidetureManDialog. Any other code gets only the base
                                // handling.
                                switch (myServerException.getCode()) {
                                    case 400005:
                                    case 400006:

                                        if (1 != id_verifing) {
                                            realname_xpopupBuilder = new XPopup.Builder(ActivityUtils.getTopActivity())
                                                    .isClickThrough(false)
                                                    .enableDrag(false)
                                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                    .dismissOnTouchOutside(Boolean.FALSE);
                                            realname_xpopupBuilder.asCustom(new RealnameAuthPop(ActivityUtils.getTopActivity()))
                                                    .show();
                                        }

                                        break;
                                    case 400011:
                                        ChatGuidetureManDialog chatGuidetureManDialog = new ChatGuidetureManDialog(mContext);
                                        chatGuidetureManDialog.show();
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // On success it shows the server's tip as a toast, sends an EventBean with
                        // pay_success set to true through MessageEvent, and closes the screen.
                        ToastUtil.showToast(response.body().data.getTip());
                        EventBean eventBean = new EventBean();
                        eventBean.setPay_success(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);
                        finish();
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, including the first one after init.
        getData();
    }

    /**
     * Reshows the existing dialog only when it is not already showing.
     */
    private void showBindAccountDialog() {
        if (bindAccountDialog == null) {
            bindAccountDialog = new BindAccountDialog(mContext);
            bindAccountDialog.show();
        } else {
            if (!bindAccountDialog.isShowing()) {
                bindAccountDialog.show();
            }

        }
    }

    /**
     * Same create-once, show-if-hidden rule as the account dialog, used for code 100010.
     */
    private void showMobileDialog() {
        if (mobileDialog == null) {
            mobileDialog = new BindMobileDialog(mContext);
            mobileDialog.show();
        } else {
            if (!mobileDialog.isShowing()) {
                mobileDialog.show();
            }

        }
    }
}
