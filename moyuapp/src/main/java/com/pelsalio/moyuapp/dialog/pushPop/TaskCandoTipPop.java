/*
 * A centered popup driven by a DailyTaskDoBean; confirm dismisses it and opens the screen through
 * EveryRedPackActivity.toActivity, while the close icon only dismisses it.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.rongpush.DailyTaskDoBean;
import com.pelsalio.moyuapp.databinding.TaskCanDoTipPopLayoutBinding;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class TaskCandoTipPop extends CenterPopupView {

    private DailyTaskDoBean bean;

    public TaskCandoTipPop(@NonNull Context context, DailyTaskDoBean bean) {
        super(context);
        this.bean = bean;
    }

    private TaskCanDoTipPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // Each bean text replaces the layout text only when it is non-empty, so a null or empty
        // title, sub_title or button_text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(bean.title)) {
            mBinding.tvtitle.setText(bean.title);
        }
        if (!TextUtils.isEmpty(bean.sub_title)) {
            mBinding.tvcontent.setText(bean.sub_title);
        }
        if (!TextUtils.isEmpty(bean.button_text)) {
            // The confirm button's label can come from the bean, while its click action stays
            // fixed.
            mBinding.tvtoidentity.setText(bean.button_text);
        }

        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap rejected by isFastClick returns before anything else runs.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                // The screen opens after dismiss is requested, and no bean data is passed along.
                EveryRedPackActivity.toActivity();
            }
        });
        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    public interface TaskCandoClickListener {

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
        return R.layout.task_can_do_tip_pop_layout;
    }
}
