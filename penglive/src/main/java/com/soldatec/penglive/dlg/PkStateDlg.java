/*
 * Centered result card shown at the end of a PK. setPkState picks either a winner panel or a draw
 * panel from two strings. A mackType of "friend" shows the outcome from the friend side, and any
 * other value from the user side. An activeType other than "friend", "user" or "deuce" changes
 * nothing. The card closes after 2 s or on a tap of either button, and both paths call
 * sureOnclick(-1).
 */
package com.soldatec.penglive.dlg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.kd.current.util.SureClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgPkStateBinding;
import com.soldatec.penglive.utlis.LiveTime;
import com.soldatec.penglive.utlis.LiveTimeLister;

public class PkStateDlg extends BaseDlg<DlgPkStateBinding> {

    Context context;
    SureClick sureClick;
    LiveTime liveTime;

    public PkStateDlg(@NonNull Context context,SureClick sureClick) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.sureClick = sureClick;
    }

    /**
     * mackType and activeType are compared with equals, so null for either throws
     * NullPointerException.
     */
    public void setPkState(String mackType,String activeType,String userHead,String friendHead){
        // In this branch the winner panel always shows friendHead. activeType "friend" gives the
        // win image and text, and "user" gives the fail image and text. For example,
        // ("friend","user") shows friendHead marked as failed.
        if (mackType.equals("friend")){
            if (activeType.equals("friend")){
                vBind.liveAnchorRyState.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyDance.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,friendHead,vBind.liveIvAnchorWinner);
                vBind.liveIvAnchorPkState.setImageResource(R.drawable.live_join_img_win);
                vBind.liveTvPkState.setText(context.getString(R.string.live_txt_pk_win_hint));
                vBind.liveTvPkState.setBackgroundResource(R.drawable.orange_fillet_25_bg);
            }else if (activeType.equals("user")){
                vBind.liveAnchorRyState.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyDance.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,friendHead,vBind.liveIvAnchorWinner);
                vBind.liveIvAnchorPkState.setImageResource(R.drawable.live_join_img_fail);
                vBind.liveTvPkState.setText(context.getString(R.string.live_txt_pk_fail_hint));
                vBind.liveTvPkState.setBackgroundResource(R.drawable.silvery_fillet_25_bg);
            }else if (activeType.equals("deuce")){
                // For a draw the friend avatar goes left and the user avatar right; the other
                // branch swaps them.
                vBind.liveAnchorRyDance.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyState.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,friendHead,vBind.liveJoinDanceLeftHead);
                Helper.getHelp().headCircleGlide(context,userHead,vBind.liveJoinDanceRightHead);
            }
        }else {
            // Mirror of the branch above: the panel always shows userHead, "user" is the win and
            // "friend" the loss.
            if (activeType.equals("friend")){
                vBind.liveAnchorRyState.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyDance.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,userHead,vBind.liveIvAnchorWinner);
                vBind.liveIvAnchorPkState.setImageResource(R.drawable.live_join_img_fail);
                vBind.liveTvPkState.setText(context.getString(R.string.live_txt_pk_fail_hint));
                vBind.liveTvPkState.setBackgroundResource(R.drawable.silvery_fillet_25_bg);
            }else if (activeType.equals("user")){
                vBind.liveAnchorRyState.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyDance.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,userHead,vBind.liveIvAnchorWinner);
                vBind.liveIvAnchorPkState.setImageResource(R.drawable.live_join_img_win);
                vBind.liveTvPkState.setText(context.getString(R.string.live_txt_pk_win_hint));
                vBind.liveTvPkState.setBackgroundResource(R.drawable.orange_fillet_25_bg);
            }else if (activeType.equals("deuce")){
                vBind.liveAnchorRyDance.setVisibility(View.VISIBLE);
                vBind.liveAnchorRyState.setVisibility(View.GONE);
                Helper.getHelp().headCircleGlide(context,userHead,vBind.liveJoinDanceLeftHead);
                Helper.getHelp().headCircleGlide(context,friendHead,vBind.liveJoinDanceRightHead);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        // 2000 ms in total; the 1000 ms ticks do nothing.
        liveTime = new LiveTime(2000, 1000, new LiveTimeLister() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The context is cast to Activity. When that activity is already destroyed, the
                // dismiss and the callback are both skipped.
                if (context != null && !((Activity)context).isDestroyed()){
                    dismiss();
                    liveTime.cancel();
                    sureClick.sureOnclick(-1);
                }
            }
        });
        liveTime.start();
        vBind.liveTvPkDance.setOnClickListener(this::onDlgClick);
        vBind.liveTvPkState.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View v) {
        dismiss();
        // The timer is cancelled so onFinish cannot fire later and call sureOnclick a second time.
        liveTime.cancel();
        sureClick.sureOnclick(-1);
    }
}
