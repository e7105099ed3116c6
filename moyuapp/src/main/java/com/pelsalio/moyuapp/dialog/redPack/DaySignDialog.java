/*
 * Dialog for the daily red-pack sign-in. showDialog fetches the sign-in info first, and the dialog
 * is shown only once that request succeeds with data, so a failed fetch means nothing appears.
 * refreshUI then fills a four-column grid of sign-in days, the consecutive-days title and the sign
 * button from the stored RedPackRewardBean. Tapping the button posts the sign-in: a result of 1
 * swaps this dialog for DaySignSuccessDialog, while other results show the server message or a
 * fallback toast.
 */
package com.pelsalio.moyuapp.dialog.redPack;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.redPack.RedPackRewardBean;
import com.pelsalio.moyuapp.bean.redPack.RedPackSignBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.redPack.adapter.RedPackSignAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.util.List;

public class DaySignDialog extends BaseDialog {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.tv_sign)
    TextView mTvSign;

    @BindView(R.id.tv_more)
    TextView mTvMore;

    @BindView(R.id.tv_title)
    TextView tvSignDays;//title

    private Activity activity;

    private RedPackSignAdapter signAdapter;

    private DismissListener closeListener;

    private RedPackRewardBean rewardBean;

    private List<RedPackRewardBean.SigninListDTO> signinList;

    public DaySignDialog(@NonNull Activity context) {
        // Dialog width is the screen width minus 40dp; on a 1080px-wide screen at density 3 that
        // is about 1080 - 120 = 960px.
        super(context, 0,ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(),40));
        activity = context;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_sign;
    }

    private void loadReward(){
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.RED_PACK_SIGN_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        // A response arriving after the activity is finishing or destroyed is
                        // dropped, so no dialog is shown on a dead window.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
                            return;
                        }
                        if (response != null && response.body().data != null){
                            rewardBean = response.body().data;
                            show();//show first then refresh ui;
                            // show() runs before refreshUI; if the base dialog has not been
                            // created yet, the UI is filled by initContent, which also calls
                            // refreshUI once the views exist.
                            if (isCreated){
                                refreshUI();
                            }
                        }
                    }
                });
    }
    private void initAdapter() {
        // Created only once; later calls keep the same adapter and its 4-column grid.
        if (signAdapter == null) {
            signAdapter = new RedPackSignAdapter(activity, 0);
            GridLayoutManager manager = new GridLayoutManager(activity,4);
            mRvList.setLayoutManager(manager);
            mRvList.setAdapter(signAdapter);
        }
    }

    /**
     * 刷新ui
     */
    private void refreshUI() {
        Logger.d(" initUI -->> ");
        // Either the data has not arrived or the views are not bound yet; whichever of initContent
        // and the load callback runs later fills the UI.
        if (rewardBean == null || mRvList == null) {
            return;
        }
        //显示已签到天数
        signinList = rewardBean.getSignin_list();
        if (signAdapter != null) {
            signAdapter.updateItems(signinList);
        }

        int signDay = rewardBean.getSignin_days();
        tvSignDays.setText("连续签到" + signDay + "天");

        //签到按钮
        int signStaus = rewardBean.getSignin_today();
        // The button is enabled only when signin_today is 0; 1 disables it and shows the
        // already-signed text, and any other value disables it while still reading 签到.
        mTvSign.setEnabled(signStaus == 0);
        mTvSign.setText(signStaus == 1 ? "今日已签" : "签到");
    }

    @Override
    protected void initContent() {
        initAdapter();

        refreshUI();

    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    @OnClick({R.id.iv_del, R.id.tv_more, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sign: {
                // Sign-in is submitted only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                submitSign();

                break;
            }
            case R.id.tv_more: {
                // The dialog closes whether or not sign-in was done.
                EveryRedPackActivity.toActivity();
                dismiss();
                break;
            }
        }
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    //显示对话框
    public void showDialog() {
        loadReward();
    }

    /**
     * 提交签到
     */
    private void submitSign() {
        Logger.d("  toSign -->> ");
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.RED_PACK_SIGN)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        // The result is ignored if the dialog was dismissed in the meantime, so
                        // neither the success dialog nor a toast appears.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isShowing()){
                            return;
                        }
                        if (response != null && response.body().data != null){

                            RedPackSignBean result = response.body().data;
                            // Only result 1 counts as success; the success dialog receives the
                            // whole RedPackSignBean and this dialog closes, leaving only the
                            // success dialog open.
                            if (result.getResult() == 1) {
                                new DaySignSuccessDialog(activity, result).show();
                                dismiss();
                            }else if (response.body().res_info != null){

                                ToastUtil.showToast(response.body().res_info);
                            }else {

                                ToastUtil.showToast("签到失败");
                            }
                        }
                    }
                });
    }
}
