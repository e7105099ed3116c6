/*
 * Shows the user's verification status for ID card, bound phone, avatar and WeChat, and sends taps
 * to the matching verification screen. On each onResume it reads the cached user info, shows the
 * ID card row only when gender is 0, then fetches status from the identity info endpoint without
 * cache; initView applies the stored bean to the views. A later response without data keeps the
 * earlier bean, so the views show the last known status. An IdentityShareEvent finishes the
 * screen; the registration in init is balanced by onDestroy.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.identity.IdentityBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.IdentityShareEvent;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 用户认证
 */
public class IdentityCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_identity_phone)
    RelativeLayout rlIdentityPhone;
    @BindView(R.id.rl_identity_wechat)//微信认证
            RelativeLayout rlWeChat;
    @BindView(R.id.rl_identity_no_card)
    RelativeLayout rlIdentityNoCard;
    @BindView(R.id.tv_card_no)//身份证未认证，提示认证
            SuperTextView tvCardNo;
    @BindView(R.id.tv_card_already)//身份证已认证
            SuperTextView tvCardAlready;
    @BindView(R.id.tv_phone)//当前绑定的手机号
            TextView tvPhone;
    @BindView(R.id.tv_phone_no)//未绑定手机号
            TextView tvPhoneNo;
    @BindView(R.id.tv_phone_undate)//更换绑定手机号
            TextView tvPhoneUndate;
    @BindView(R.id.tv_head_already)//头像已认证
            SuperTextView mTvHeadAlready;
    @BindView(R.id.tv_head_not)//头像未认证  点击跳转
            SuperTextView mTvHeadNot;
    @BindView(R.id.ll_phone_already)//已绑定手机号
            LinearLayout llPhoneAlready;
    @BindView(R.id.tv_wechat_not)
    SuperTextView mTvWechatNot;  //微信未认证
    @BindView(R.id.tv_wechat_already)
    SuperTextView mTvWechatAlready;  //微信已认证
    /**
     * Latest status data. It stays null until a fetch returns data, and both initView and the
     * WeChat tap read it.
     */
    private IdentityBean bean;
    /** Layout text of the WeChat not-verified label, kept before it is changed to the review text. */
    private CharSequence wechatNotText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_center;
    }

    @Override
    protected void init() {
        super.init();
        // Without this registration onIdentityEvent is never called; onDestroy unregisters it.
        EventBus.getDefault().register(IdentityCenterActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentityEvent(IdentityShareEvent event) {
        // Skips finish() when the screen has no context or is already finishing or destroyed.
        if (null == mContext || isFinishing() || isDestroyed()) {
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        if (info != null) {
            // Gender 0 shows the real-name row and any other value hides it. When no cached info
            // exists, the visibility from the layout is left as is.
            if (info.getGender() == 0) {
                rlIdentityNoCard.setVisibility(View.VISIBLE); //实名认证显示
            } else {
                rlIdentityNoCard.setVisibility(View.GONE); //实名认证隐藏
            }
        }
        // Runs on every resume, so coming back from the card, phone, avatar or WeChat screens
        // fetches fresh status.
        refreshData();
    }

    private void refreshData() {
        showLoadingDialog();
        // NO_CACHE makes each refresh go to the server instead of a stored reply.
        OkGo.<LzyResponse<IdentityBean>>post(ApiUrls.IDENTITY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<IdentityBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d(" getIdentityData  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        Logger.d(" getIdentityData  onSuccess ");
                        // Returns before closing the dialog once the screen is going away, so no
                        // view is touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        closeLoadingDialog();
                        // When the body or data is null, bean keeps its earlier value and initView
                        // still runs with it.
                        if (response != null && response.body() != null) {
                            if (response.body().data != null) {
                                bean = response.body().data;
                            }
                        }
                        initView();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // No view changes until a status bean has arrived.
        if (bean == null) {
            Logger.d(" bean null ");
            return;
        }
        // The WeChat row needs cached info with gender 0 and is hidden when no info is cached. The
        // ID card row in onResume is instead left unchanged in that case.
        if (Shareds.getInstance().getMyInfo() != null) {
            if (Shareds.getInstance().getMyInfo().getGender() == 0) {
                rlWeChat.setVisibility(View.VISIBLE);
            } else {
                rlWeChat.setVisibility(View.GONE);
            }
        } else {
            rlWeChat.setVisibility(View.GONE);
        }
        // Only 0 counts as not verified; any other value, negative included, shows the verified
        // label.
        if (bean.getResult() == 0) { //没有实名
            tvCardAlready.setVisibility(View.GONE);
            tvCardNo.setVisibility(View.VISIBLE);
        } else {  //实名认证已通过
            tvCardAlready.setVisibility(View.VISIBLE);
            tvCardNo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getPhone())) {  //绑定手机号
            llPhoneAlready.setVisibility(View.VISIBLE);
            tvPhoneNo.setVisibility(View.GONE);
            // The number is shown through StringUtils.hidePhoneNum, not as stored.
            tvPhone.setText(StringUtils.hidePhoneNum(bean.getPhone()));
        } else {
            llPhoneAlready.setVisibility(View.GONE);
            tvPhoneNo.setVisibility(View.VISIBLE);
            tvPhone.setText("");
        }
        Logger.d(" getIsIdentityHead = " + bean.getIsIdentityHead());
        // Any non-zero avatar flag counts as verified.
        if (bean.getIsIdentityHead() != 0) {
            mTvHeadNot.setVisibility(View.GONE);
            mTvHeadAlready.setVisibility(View.VISIBLE);
        } else {
            mTvHeadNot.setVisibility(View.VISIBLE);
            mTvHeadAlready.setVisibility(View.GONE);
        }

        //微信
        if (wechatNotText == null) {
            wechatNotText = mTvWechatNot.getText();
        }
        // 1 shows the verified label, 2 shows the not-verified label with the review text, and any
        // other value shows it with its original text.
        if (bean.getWechat_check() == 1) { // wechat_check: 1 审核通过, 2 审核中
            mTvWechatNot.setVisibility(View.GONE);
            mTvWechatAlready.setVisibility(View.VISIBLE);
        } else if (bean.getWechat_check() == 2) {
            mTvWechatNot.setText("审核中");
            mTvWechatNot.setVisibility(View.VISIBLE);
            mTvWechatAlready.setVisibility(View.GONE);
        } else {
            mTvWechatNot.setText(wechatNotText);
            mTvWechatNot.setVisibility(View.VISIBLE);
            mTvWechatAlready.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_phone_no, R.id.tv_phone_undate, R.id.tv_card_no, R.id.tv_head_not, R.id.rl_identity_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_phone_no://未绑定，跳转绑定手机号
                // An empty title adds no extra to the intent; the change-phone case passes its
                // title.
                toUndatePhoneActivity("");
                break;
            case R.id.tv_phone_undate://换绑
                toUndatePhoneActivity("更换手机号");
                break;
            case R.id.tv_card_no:// 点击跳转首次绑定身份证
                // The card, avatar and WeChat taps go on only when ClickUtils.isFastClick()
                // returns true; the phone taps have no such check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toBindCardActivity();
                break;
            case R.id.tv_head_not://跳转头像认证
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                IdentityHeadActivity.toActivity(mContext);
                break;
            case R.id.rl_identity_wechat://跳转微信认证
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // When no status has loaded yet, bean is null and both checks are skipped, so the
                // WeChat screen opens.
                if (bean != null && bean.getWechat_check() == 1) {
                    ToastUtil.showToast("您已经认证过了");
                    return;
                }
                if (bean != null && bean.getWechat_check() == 2) {
                    ToastUtil.showToast("您的资料已上传，管理员正在审核～");
                    return;
                }
                IdentifyWechatActivity.toActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转実名认证
     */
    private void toBindCardActivity() {
        Intent intent = new Intent(this, IdentityCardActivity.class);
        startActivity(intent);
    }

    /**
     * 绑定手机号
     */
    private void toUndatePhoneActivity(String title) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // The title extra is added only when non-empty, so BindPhoneActivity gets no title for a
        // first binding.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        startActivity(intent);
    }
}
