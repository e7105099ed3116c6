/*
 * Final step of profile completion: collects a birthday from a date picker and an optional invite
 * code. It sends them, together with the sex stored in InvitationManager by the sex step, to the
 * complete-user-info endpoint. On success it clears InvitationManager, stores the returned user id
 * and user info in Shareds, calls OpenInstallUtils.register, opens MainActivity and finishes the
 * host activity. The isSubmit flag stops a second request from starting while one is still in
 * flight.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.login.InvitationManager;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.OpenInstallUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.DatePickerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class LoginCompleteAgeFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.dateview)
    DatePickerView mDateview;
    @BindView(R.id.tv_code)
    EditText mTvCode;
    @BindView(R.id.rlcode)
    RelativeLayout rlcode;
    /**
     * Set before the request and cleared in onSuccess, onError and onFinish, so the button works
     * again however the request ends.
     */
    private boolean isSubmit;

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_complete_age, null);
    }

    /**
     * Matches the picker's initial selection in init, so 1991-6-1 is sent if the user never moves
     * the picker. The format is year-month-day with no zero padding; for example, picking 5 March
     * 2000 gives "2000-3-5".
     */
    private String birthday = "1991-6-1";

    @Override
    public void init() {
        mDateview.setSelectYear(1991);
        mDateview.setSelectMonth(6);
        mDateview.setSelectDay(1);
        mDateview.setSelectedListener(new DatePickerView.OnSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Takes date[0], date[1] and date[2] as year, month and day, so the listener must
                // supply at least three values.
                birthday = date[0] + "-" + date[1] + "-" + date[2];
                Logger.d(" date-->> " + birthday);
            }

            @Override
            public void onCancel() {

            }
        });
        // The invite-code row is hidden when ShowInviteCode returns 0 and shown for any other
        // value. The EditText's text is still sent either way.
        if (Shareds.getInstance().ShowInviteCode() == 0) {
            rlcode.setVisibility(View.GONE);
        } else {
            rlcode.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_complete)
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                subUserInfo();
                break;
        }
    }

    private void subUserInfo() {
        // Nothing is sent without a host activity, because the loading dialog and the later
        // navigation both need it.
        if (getActivity() == null) return;
        if (isSubmit) return;
        isSubmit = true;

        // This is 1 or 0 as set by LoginCompleteSexFragment, which stores 1 on init.
        int sex = InvitationManager.getInstance().getSex();
        // The code is sent as typed, without trimming or checks, and may be empty.
        String invitationCode = mTvCode.getText().toString();
        Logger.d(" sex =  " + sex + " invitationCode = " + invitationCode + " birthday = " + birthday);
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.COMPLETE_USER_INFO)
                .params("birthday", birthday.trim())
                .params("gender", sex)
                .params("invite_code", invitationCode)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The event is logged before the lifecycle check, so it is recorded even
                        // if the fragment is gone by then.
                        UmEvent.onEventObject("login_register_s", "注册成功", "注册成功");

                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        Logger.d(" onSuccess -->> ");
                        isSubmit = false;

                        // The fragment may have been detached or the activity closed while the
                        // request ran. In that case nothing is stored and there is no navigation,
                        // although the loading dialog has already been closed.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached()) {
                            return;
                        }
                        InvitationManager.getInstance().clearData();

                        /*
                        登录成功之后
                        */
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());

                        // Runs after the user id and info are saved, and before MainActivity
                        // starts.
                        OpenInstallUtils.register();
                        MainActivity.toActivity();
                        getActivity().finish();

                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        isSubmit = false;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Resets the flag here as well, so it is cleared on every way the request
                        // can end.
                        isSubmit = false;
                    }

                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
