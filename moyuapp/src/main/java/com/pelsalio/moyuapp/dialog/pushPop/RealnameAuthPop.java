/*
 * A centered popup that prompts for real-name verification: confirm dismisses it and opens
 * IdentityCardActivity, the close icon only dismisses, and in neither case is a listener notified.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.RealNameAuthPopLayoutBinding;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class RealnameAuthPop extends CenterPopupView {


    public RealnameAuthPop(@NonNull Context context) {
        super(context);
    }

    private RealNameAuthPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the layout already inflated from getImplLayoutId; the binding is valid only from
        // onCreate on.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick rejects returns before dismissing, so the popup stays
                // open and no activity starts.
                if (!ClickUtils.isFastClick()) {

                    return;
                }
                dismiss();
                // The activity is started without extras, since the popup holds no state to pass
                // along.
                ActivityUtils.startActivity(IdentityCardActivity.class);

            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.real_name_auth_pop_layout;
    }


    public interface RealnameClickListener {

        /**
         * 取消接口
         */
        void onCancel();

        /**
         * 确认接口
         */
        void onSure();

    }
}
