/*
 * Centered result box after a payment attempt. setPayState shows success text and image for 0 and
 * failure for any other value. The confirm button closes it.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgRechargeStateBinding;

public class PayTypeDlg extends BaseDlg<DlgRechargeStateBinding>{

    Context context;

    public PayTypeDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
    }

    public void setPayState(int isState){
        // Only 0 counts as success; 1 or -1 both show the failure text and image.
        if (isState == 0){
            vBind.payTvState.setText(context.getString(R.string.pay_txt_success));
            vBind.payIvState.setImageResource(R.drawable.recharge_img_success);
        }else {
            vBind.payTvState.setText(context.getString(R.string.pay_txt_fail));
            vBind.payIvState.setImageResource(R.drawable.recharge_img_fail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        vBind.payTvSure.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View v){
        int viewId = v.getId();
        // Clicks from any other view are ignored and leave the box open.
        if (viewId ==R.id.pay_tv_sure){
            dismiss();
        }
    }

}
