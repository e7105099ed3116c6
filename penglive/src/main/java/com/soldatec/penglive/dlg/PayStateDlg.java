/*
 * Bottom sheet for choosing a payment method. Either row reports 0 or 1 through typeClick and then
 * closes the sheet. setMoneyNumber shows the amount with a ¥ prefix.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgPayStateBinding;

public class PayStateDlg extends BaseDlg<DlgPayStateBinding> {

    Context context;
    TypeClick typeClick;

    public PayStateDlg(@NonNull Context context, TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;
    }

    public void setMoneyNumber(String  number){
        // The text is written straight into vBind, and the dialogs here touch vBind only after
        // super.onCreate, so call this once the dialog is shown. The number is not formatted: "30"
        // becomes "¥30".
        vBind.rechargeTvDlgMoney.setText("¥"+number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        vBind.rechargeLyDlgZfb.setOnClickListener(this::onDlgClick);
        vBind.rechargeLyDlgWx.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View v){
        int viewId = v.getId();
        if (viewId ==R.id.recharge_ly_dlg_zfb){
            // 0 stands for the recharge_ly_dlg_zfb row, 1 for the recharge_ly_dlg_wx row.
            typeClick.typeOnclick(0);

        }else if (viewId ==R.id.recharge_ly_dlg_wx){
            typeClick.typeOnclick(1);
        }
        // Any click routed here closes the sheet, after the callback.
        dismiss();
    }

}
