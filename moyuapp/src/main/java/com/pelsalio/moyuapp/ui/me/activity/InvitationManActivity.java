/*
 * Lets the user bind an inviter by entering an invite code. A caller may pass an
 * InvitationBindInfoBean in the intent extras under "bean". init reads it back and copies its
 * expired text and rules into the two note views, but only where each is non-empty; otherwise the
 * layout's own text stays. Confirm posts the code to the bind endpoint and, once the server
 * answers successfully, shows a toast and closes the screen; back just closes it.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.invitationMan.InvitationBindBean;
import com.pelsalio.moyuapp.bean.invitationMan.InvitationBindInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class InvitationManActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_note2)
    TextView mTvNote2;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * Null when the screen was opened without a bean or without extras; iniUI then leaves both
     * notes unchanged.
     */
    private InvitationBindInfoBean mBindInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_man;
    }

    @Override
    protected void init() {
        super.init();

        // Must run before iniUI, which reads the bean this call sets.
        getIntentData();
        iniUI();
    }

    private void iniUI() {
        if (null != mBindInfoBean){
            if (!TextUtils.isEmpty(mBindInfoBean.getExpired_text())){
                mTvNote.setText(mBindInfoBean.getExpired_text());
            }
            if (!TextUtils.isEmpty(mBindInfoBean.getRules())){
                mTvNote2.setText(mBindInfoBean.getRules());
            }
        }
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            mBindInfoBean = (InvitationBindInfoBean) bundle.get("bean");
        }
    }

    /**
     * putSerializable only compiles because InvitationBindInfoBean is Serializable; with a null
     * bean no extras are attached, and the screen then shows the layout's default notes.
     */
    public static void toActivity(Context context, InvitationBindInfoBean bean) {
        Intent intent = new Intent(context, InvitationManActivity.class);
        if (null != bean){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",bean);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Goes on only when ClickUtils.isFastClick() returns true; any tap it rejects
                // sends no request.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toInvitation();
                break;
            default:
                break;
        }

    }

    private void toInvitation() {
        // Empty input stops here with a toast asking for the inviter ID. The text is sent exactly
        // as typed, with no trimming, so input made only of spaces still reaches the server.
        String code = edCode.getText().toString();

        if (TextUtils.isEmpty(code)){
            ToastUtil.showToast("请填写邀请人ID");
            return;
        }

        OkGo.<LzyResponse<InvitationBindBean>>post(ApiUrls.BIND_INVITER)
                .params("invite_code", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InvitationBindBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<InvitationBindBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }

                    // Any success response counts as a completed bind: the body is not read before
                    // the toast and finish.
                    @Override
                    public void onSuccess(Response<LzyResponse<InvitationBindBean>> response) {
                        Logger.d(" onSuccess ");
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }
                });
    }
}
