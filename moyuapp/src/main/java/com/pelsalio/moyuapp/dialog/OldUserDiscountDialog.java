/*
 * Shows three placeholder discount cards. A press of the get button fetches the user's discount
 * offer from the server, fills all three cards with it and marks one at random as chosen. After a
 * 1200 ms pause it opens NewUserPayFirstDialog with the fetched offer and closes itself. The
 * requesting flag blocks overlapping fetches. navigatedToPay decides where ShowDialogEvent(1)
 * comes from: this dialog's own dismiss if no payment dialog was opened, otherwise the payment
 * dialog's close listener.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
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
import com.pelsalio.moyuapp.adapter.DiscountAnimAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.DialogNewRechargeBean;
import com.pelsalio.moyuapp.bean.home.DiscountAnimBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.ShowDialogEvent;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class OldUserDiscountDialog extends BaseDialog {

    /**
     * Kept as an Activity because NewUserPayFirstDialog's constructor requires one.
     */
    private Activity activity;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.iv_title)
    ImageView mIvTitle;

    private DiscountAnimAdapter adapter;
    /**
     * Backing list for the three cards; it is cleared and refilled in place, both at setup and
     * after a fetch.
     */
    private List<DiscountAnimBean> animBeans = new ArrayList<>();

    public OldUserDiscountDialog(@NonNull Activity context) {
        super(context, 0,  ScreenUtils.getScreenWidth(MyApplication.getInstance()));

        this.activity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_old_user_discount;
    }

    @Override
    protected void initData() {
        setupList();
    }

    /**
     * The adapter and three-column grid are attached only on the first call; later calls only
     * reset the items.
     */
    private void setupList() {
        if (adapter == null) {
            adapter = new DiscountAnimAdapter(context);
            mRvList.setLayoutManager(new GridLayoutManager(context, 3));
            mRvList.setAdapter(adapter);
        }

        if (animBeans != null) {
            animBeans.clear();
        } else {
            animBeans = new ArrayList<>();
        }

        // Three placeholder cards each showing 9, one per column of the grid.
        for (int i = 0; i < 3; i++) {
            animBeans.add(new DiscountAnimBean("9"));
        }
        adapter.updateItems(animBeans);

    }

    /**
     * Set when a fetch starts; cleared on a request error, on a response with no data, or after
     * the payment dialog is opened.
     */
    private boolean requesting = false;
    /**
     * Set just before this dialog dismisses itself to open the payment dialog, so dismiss skips
     * the event that the payment dialog's listener posts instead.
     */
    private boolean navigatedToPay = false;

    /**
     * 点击事件
     *
     * @param view view
     */
    @OnClick({R.id.iv_del, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;

            case R.id.tv_get:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                requestDiscountData();
                break;
        }
    }

    private void requestDiscountData() {
        if (requesting) {
            // A second press while a fetch or the reveal delay is pending shows a toast instead of
            // sending another request.
            ToastUtil.showToast("还在翻牌中,请稍后再试~");
            return;
        }
        requesting = true;
        OkGo.<LzyResponse<DialogNewRechargeBean>>post(ApiUrls.GET_DISCOUNT_DATA).tag(this)
                .execute(new JsonCallback<LzyResponse<DialogNewRechargeBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<DialogNewRechargeBean>> response) {
                        super.onError(response);
                        requesting = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DialogNewRechargeBean>> response) {

                        if (context == null || mTvNote == null) {
                            return;
                        }

                        // Clearing the flag here lets the user press again after an empty
                        // response.
                        if (response == null || response.body().data == null) {
                            requesting = false;
                            return;
                        }

                        Logger.d(" getDiscountData onSuccess ");
                        final DialogNewRechargeBean rechargeBean = response.body().data;
                        Random random = new Random();
                        // nextInt(3) returns 0, 1 or 2, one index per card.
                        int toRouteAnim = random.nextInt(3);

                        Logger.d("  toRouteAnim = " + toRouteAnim);
                        animBeans.clear();
                        // All three cards carry the same discount, so whichever index is chosen
                        // shows the fetched value.
                        animBeans.add(new DiscountAnimBean(rechargeBean.getDiscount()));
                        animBeans.add(new DiscountAnimBean(rechargeBean.getDiscount()));
                        animBeans.add(new DiscountAnimBean(rechargeBean.getDiscount()));

                        if (adapter != null) {
                            adapter.updateItems(animBeans);
                        }
                        chooseAndOpenPayDialog(toRouteAnim, rechargeBean);
                    }
                });
    }

    private void chooseAndOpenPayDialog(int toRouteAnim, DialogNewRechargeBean rechargeBean) {
        if (adapter != null) {
            adapter.setChoiceIndex(toRouteAnim);

            mRvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The payment dialog opens only if this dialog is still showing when the delay
                    // ends.
                    if (context == null || mTvNote == null || !isShowing()) {
                        return;
                    }
                    showPayFirstDialog(rechargeBean);
                    requesting = false;
                }
            }, 1200);
        }

    }

    private void showPayFirstDialog(DialogNewRechargeBean rechargeBean) {
        // Must be set before the dismiss call at the end of this method runs.
        navigatedToPay = true;
        NewUserPayFirstDialog newUserPayFirstDialog = new NewUserPayFirstDialog(activity, rechargeBean);
        newUserPayFirstDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                // Posts the follow-up event only once the payment dialog is closed.
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        newUserPayFirstDialog.show();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing without reaching the payment step, for example by the close icon, posts the
        // event immediately.
        if (!navigatedToPay) {
            EventBus.getDefault().post(new ShowDialogEvent(1));
        }
    }

}
