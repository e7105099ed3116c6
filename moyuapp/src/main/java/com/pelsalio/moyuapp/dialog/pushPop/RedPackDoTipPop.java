/*
 * Shows a title and a styled coin amount from an ImproveInfoBean; confirm dismisses the popup and
 * opens UserEditInfoActivity, while close only dismisses it.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.rongpush.ImproveInfoBean;
import com.pelsalio.moyuapp.databinding.RedPackDoTipPopLayoutBinding;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class RedPackDoTipPop extends CenterPopupView {

    private ImproveInfoBean bean;

    public RedPackDoTipPop(@NonNull Context context, ImproveInfoBean bean) {
        super(context);
        this.bean = bean;
    }

    private RedPackDoTipPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(bean.title);

        // In SpanUtils, each setFontSize and setForegroundColor call styles the segment appended
        // just before it, and the true flag means dp; desc_1 and desc_2 get 16dp and the coin 32dp
        // bold, all in color_FDDEB5.
        mBinding.tvcontent.setText(new SpanUtils()
                .append(bean.desc_1)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("\n" + bean.coin)
                .setFontSize(32, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.desc_2)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .create());

        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejected taps return before dismiss, so nothing changes.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                dismiss();
                // Dismiss is requested before navigation, and the edit screen opens with no
                // extras.
                ActivityUtils.startActivity(UserEditInfoActivity.class);


            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    public interface RedPackDoClickListener {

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
        return R.layout.red_pack_do_tip_pop_layout;
    }
}
