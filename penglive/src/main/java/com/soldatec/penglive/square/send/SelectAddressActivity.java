/*
 * Sets the toolbar title to the address-picking string and shows the right-hand toolbar text as a
 * finish label; nothing else is wired up here.
 */
package com.soldatec.penglive.square.send;

import android.view.View;

import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivitySelectAddressBinding;

public class SelectAddressActivity extends AppActivity<ActivitySelectAddressBinding> {
    @Override
    protected void initView() {
        init(getString(R.string.trends_txt_address_title));
        tvToolRight.setText(getString(R.string.trends_txt_address_finish));
        tvToolRight.setVisibility(View.VISIBLE);
    }
}
