/*
 * Shows a bottom "more" sheet for the anchor's live screen. It inflates the DlgGiftBinding layout
 * and wires only the photo entry, which switches the camera and closes the sheet.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.TypeClick;
import com.soldatec.livework.livebase.BaseLiveActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgGiftBinding;

public class LiveAnchorMoreDlg extends BaseDlg<DlgGiftBinding> {

    Context context;
    TypeClick typeClick;

    public LiveAnchorMoreDlg(@NonNull Context context, TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        vBind.tvDlgPhoto.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View view) {
        // The cast below needs a BaseLiveActivity as the constructor's context; any other context
        // throws ClassCastException when the entry is tapped.
        if (view.getId() == R.id.tv_dlg_photo) {
            ((BaseLiveActivity) context).switchCamera();
            dismiss();
        }
    }



}
