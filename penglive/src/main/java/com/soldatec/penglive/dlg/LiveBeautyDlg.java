/*
 * Shows a full-width bottom sheet in the bottom_dialog3 style whose only coded behaviour is
 * closing itself.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgLiveBeautyBinding;

public class LiveBeautyDlg extends BaseDlg<DlgLiveBeautyBinding> {

    Context context;

    public LiveBeautyDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog3);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        // Tapping this view dismisses the sheet, and no result goes back to the code that opened
        // it.
        vBind.liveBeautyRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
