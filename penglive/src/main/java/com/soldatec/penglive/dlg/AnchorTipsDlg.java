/*
 * Shows a centered, full-width prompt about anchor verification; both buttons dismiss it, and only
 * the confirm button then opens AnchorReviewActivity through Helper.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgAnchorTipsBinding;
import com.soldatec.penglive.live.review.AnchorReviewActivity;

public class AnchorTipsDlg extends BaseDlg<DlgAnchorTipsBinding> {

    Context context;
    public AnchorTipsDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        vBind.tvDlgAnchorAgreeYes.setOnClickListener(this::onViewClicked);
        vBind.tvDlgAnchorAgreeNo.setOnClickListener(this::onViewClicked);
    }
    /**
     * vBind is assigned in BaseDlg.onCreate, so call this only after the dialog has been created,
     * for example after show(); an earlier call throws NullPointerException.
     */
    public void setTipsTitle(){
        vBind.tvAnchorTipsTitle.setText("认证通过后才能发布内容哦～");
    }
    public void onViewClicked(View view) {
        // Every click dismisses first, so the cancel button needs no branch of its own.
        dismiss();
        if (view.getId() == R.id.tv_dlg_anchor_agree_yes) {
            Helper.getHelp().Jump(context, AnchorReviewActivity.class,null);
        }
    }
}
