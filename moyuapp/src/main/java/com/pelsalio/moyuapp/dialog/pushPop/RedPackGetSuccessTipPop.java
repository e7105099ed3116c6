/*
 * A centered popup that confirms a claimed reward: it shows the title and a styled coin line from
 * an ImproveInfoSuccessBean and offers only a close icon.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.rongpush.ImproveInfoSuccessBean;
import com.pelsalio.moyuapp.databinding.RedPackGetSuccessTipPopLayoutBinding;

public class RedPackGetSuccessTipPop extends CenterPopupView {

    private ImproveInfoSuccessBean bean;

    public RedPackGetSuccessTipPop(@NonNull Context context, ImproveInfoSuccessBean bean) {
        super(context);
        this.bean = bean;
    }


    private RedPackGetSuccessTipPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(bean.title);

        // The coin leads at 32dp, not bold, directly followed by desc_1 at 16dp, then a newline
        // and desc_2 at 16dp, all in color_FDDEB5; coin 200, desc_1 "X" and desc_2 "Y" read 200X,
        // then Y.
        mBinding.tvcontent.setText(new SpanUtils()
                .append(""+bean.coin)
                .setFontSize(32, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.desc_1)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("\n"+bean.desc_2)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .create());

        // Close is the only handler, so dismissing is the only action this popup offers.
        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }


    public interface RedPackGetSuccessClickListener {
        /**
         * 取消接口
         */
        void onCancel();
        void onSure();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.red_pack_get_success_tip_pop_layout;
    }
}
