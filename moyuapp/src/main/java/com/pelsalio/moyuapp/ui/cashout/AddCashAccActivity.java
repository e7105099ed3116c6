/*
 * Collects a real name, an ID-card number and an account number for a payout account, then posts
 * them to the add-account endpoint. Three TextWatchers copy each input box into a field as the
 * user types. The two type buttons switch accountType between 2 and 1, restyle both buttons and
 * change the account box hint. The save button runs submitAccount, which checks the copied fields
 * in order and sends the number under a key chosen by accountType. onCreate must set up binding
 * before initViews, because every listener reads it.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.cashout.BaseRequestMsgBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityAddCashAccLayoutBinding;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AddCashAccActivity extends Activity {

    private ActivityAddCashAccLayoutBinding binding;
    private Activity activity;
    private ImmersionBar immersionBar;
    /**
     * Payment type sent as "type": 2 after selectPayType(true), 1 after selectPayType(false).
     * submitAccount sends the number under "bank_card" for 1 and under the other account key for
     * any other value.
     */
    private int accountType = 2;
    /**
     * Copies of the three input boxes kept by the TextWatchers. They become the empty string,
     * never null, when a box is cleared, so the isEmpty checks in submitAccount see the current
     * text.
     */
    private String realName = "";
    private String idCard = "";
    private String accountNumber = "";

    private boolean isAlipayDefault = true;

    /**
     * Draws the chosen button filled (fill and stroke the same color, 0 dip stroke) and the other
     * outlined (white fill, 1 dip stroke), then sets accountType and the account hint. Text
     * already typed in the account box is kept, so a number entered under one type is submitted
     * under the other if the user switches.
     */
    private void selectPayType(boolean isAlipay) {
        if (isAlipay) {
            accountType = 2;
            binding.stvzfbao.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stvzfbao.setSolid(Color.parseColor("#1866FD"));
            binding.stvzfbao.setStrokeColor(Color.parseColor("#1866FD"));
            binding.stvzfbao.setStrokeWidth(PUtil.dip2px(0.0F));

            binding.stvbankcard.setTextColor(Color.parseColor("#666666"));
            binding.stvbankcard.setStrokeColor(Color.parseColor("#C9C9C9"));
            binding.stvbankcard.setStrokeWidth(PUtil.dip2px(1.0F));
            binding.stvbankcard.setSolid(Color.parseColor("#FFFFFF"));

            binding.etaccountnum.setHint("请输入支付宝账号");
        } else {
            accountType = 1;
            binding.stvbankcard.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stvbankcard.setSolid(Color.parseColor("#1866FD"));
            binding.stvbankcard.setStrokeColor(Color.parseColor("#1866FD"));
            binding.stvbankcard.setStrokeWidth(PUtil.dip2px(0.0F));

            binding.stvzfbao.setTextColor(Color.parseColor("#666666"));
            binding.stvzfbao.setStrokeColor(Color.parseColor("#C9C9C9"));
            binding.stvzfbao.setStrokeWidth(PUtil.dip2px(1.0F));
            binding.stvzfbao.setSolid(Color.parseColor("#FFFFFF"));

            binding.etaccountnum.setHint("请输入银行卡号");
        }
    }

    private void initViews() {
        // The watchers are set up first, and initTextWatchers also applies the initial type
        // selection before any click listener exists.
        initTextWatchers();
        setClickListeners();
    }

    private void setClickListeners() {
        binding.ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.stvsaveaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAccount();
            }
        });

        binding.stvzfbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(true);
            }
        });
        binding.stvbankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(false);
            }
        });
    }

    private void initTextWatchers() {
        // Selects type 2 up front so the button styling and hint match the field's starting value
        // of 2 before the user taps anything.
        selectPayType(true);

        binding.etname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Copies the whole current text on every change rather than the changed range. A
                // box emptied by deleting sets realName back to the empty string.
                if (!TextUtils.isEmpty(binding.etname.getText().toString())) {
                    realName = binding.etname.getText().toString();
                } else {
                    realName = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etidcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Same rule as the name box: the full text, or the empty string when the box is
                // empty.
                if (!TextUtils.isEmpty(binding.etidcard.getText().toString())) {
                    idCard = binding.etidcard.getText().toString();
                } else {
                    idCard = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etaccountnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Same rule again; accountNumber holds the full text of the account box whatever
                // type is selected.
                if (!TextUtils.isEmpty(binding.etaccountnum.getText().toString())) {
                    accountNumber = binding.etaccountnum.getText().toString();
                } else {
                    accountNumber = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks name, then ID card, then account number, stopping at the first empty one with a
     * toast; the account message depends on accountType. Nothing is sent until all three are
     * non-empty. The request is tagged with this activity and carries type, name, id_card and
     * exactly one account key.
     */
    private void submitAccount() {
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast("请输入身份证上的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(accountNumber)) {
            if (2 == accountType) {
                ToastUtil.showToast("请输入支付宝账号");
            } else {
                ToastUtil.showToast("请输入银行卡卡号");
            }
            return;
        }

        PostRequest postRequest = OkGo.post(ApiUrls.ADD_CASH_ACCOUNT);
        postRequest.params("type", accountType);
        postRequest.params("name", realName);
        postRequest.params("id_card", idCard);
        // With type 1 the number goes under "bank_card"; with type 2 it goes under the other key,
        // so the server gets only one of the two.
        if (1 == accountType) {
            postRequest.params("bank_card", accountNumber);
        } else {
            postRequest.params("alipay", accountNumber);
        }
        ((Request) postRequest.tag(this)).execute(new JsonCallback<LzyResponse<BaseRequestMsgBean>>() {
            // After the callback's own error handling, shows a generic failure toast. The screen
            // stays open with its inputs, so the user can tap save again.
            @Override
            public void onError(Response<LzyResponse<BaseRequestMsgBean>> response) {
                super.onError(response);
                ToastUtil.showToast("添加异常，请稍后重试");
            }

            // Closes the screen only if this activity is still alive and the response carries a
            // non-empty msg, which is shown as a toast. A reply with no msg leaves the screen open
            // with no message.
            @Override
            public void onSuccess(Response<LzyResponse<BaseRequestMsgBean>> response) {
                if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                    if (null != response && null != response.body() &&
                            null != response.body().data && !TextUtils.isEmpty(response.body().data.msg)) {
                        ToastUtil.showToast(response.body().data.msg);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the network callback can check whether this screen is destroyed or finishing
        // before it touches the UI.
        activity = this;
        immersionBar = ImmersionBar.with(this);
        // Sets a white status bar with dark icons, fits content below the system bars and adjusts
        // the layout for the soft keyboard.
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // binding is assigned here, and initViews needs it, so initViews has to run after this
        // line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_cash_acc_layout);
        initViews();
    }
}
