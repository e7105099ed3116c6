/*
 * A centered XPopup popup that sends the user to identity verification: the confirm button closes
 * it, opens IdentityHeadActivity and then tells an optional listener through onSure, while the
 * close icon only dismisses it.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.AuthenticityPopLayoutBinding;
import com.pelsalio.moyuapp.ui.identity.IdentityHeadActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class AuthenticityPop extends CenterPopupView {

    /**
     * Optional callback that stays null until setOnItemClickLis is called; the confirm handler
     * checks for null before calling onSure.
     */
    private ItemClickListener mOnItemClickListener;

    public AuthenticityPop(@NonNull Context context) {
        super(context);
    }

    private AuthenticityPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view already inflated from the layout that getImplLayoutId returns, so
        // mBinding is usable only from onCreate on.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when isFastClick returns false, so a rejected tap neither
                // dismisses the popup nor starts an activity.
                if (!ClickUtils.isFastClick()) {

                    return;
                }
                dismiss();
                ActivityUtils.startActivity(IdentityHeadActivity.class);
                // onSure runs only after dismiss and the activity start have been requested, so a
                // listener sees the popup already closing.
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onSure();
                }

            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });




    }


    public void setOnItemClickLis(ItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }


    public interface ItemClickListener {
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
        return R.layout.authenticity_pop_layout;
    }
}
