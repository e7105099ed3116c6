/*
 * A centered popup that reports a finished daily task from a DailyTaskFinishBean, showing its
 * title and coin amount, with only a close icon to dismiss it.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.rongpush.DailyTaskFinishBean;
import com.pelsalio.moyuapp.databinding.GetMoneySuccessTipPopLayoutBinding;

public class GetMoneySuccessTipPop extends CenterPopupView{
    private DailyTaskFinishBean dailyTaskFinishBean;

    public GetMoneySuccessTipPop(@NonNull Context context,DailyTaskFinishBean dailyTaskFinishBean) {
        super(context);
        this.dailyTaskFinishBean=dailyTaskFinishBean;
    }

    private GetMoneySuccessTipPopLayoutBinding mBinding;
    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(dailyTaskFinishBean.title);
        // The coin value is put in front of a fixed two-line message, so coin 50 shows as 50
        // followed by the first line, and the second line starts after the embedded newline.
        mBinding.tvcontent.setText(dailyTaskFinishBean.coin+"金币已存入您的账户\n金币可提现");


        // There is no confirm handler, so closing is the only action this popup offers.
        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    public interface MoneySuccessClickListener {

        /**
         * 取消接口
         */
        void onCancel();

        /**
         * 确认接口
         */
        void onSure();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.get_money_success_tip_pop_layout;
    }
}
