/*
 * Shows the profit balance the caller passes in the myProfit extra, and opens the live-profit list
 * when the data row is tapped.
 */
package com.soldatec.penglive.mine;

import android.view.View;

import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityProfitCenterBinding;

/**
 * 此类描述的是：收益中心
 */
public class ProfitCenterActivity extends AppActivity<ActivityProfitCenterBinding> {

    @Override
    protected void initView() {
        init(getString(R.string.profit_txt_title));
        // The text is shown exactly as received, and the activity needs an extras bundle to start.
        vBind.rechargeTvMyGold.setText(getIntent().getExtras().getString("myProfit"));
        vBind.profitLyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收益
                Helper.getHelp().Jump(ProfitCenterActivity.this, ProfitLiveActivity.class, null);
            }
        });
    }

}
