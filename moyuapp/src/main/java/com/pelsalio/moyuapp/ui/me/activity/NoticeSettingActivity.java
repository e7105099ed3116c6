/*
 * Lets the user toggle two boolean preferences, "VOICE_TIP_TAG_EVENT" and "SHAKE_TIP_TAG_EVENT",
 * and opens the system notification permission settings. initView paints each switch icon from the
 * stored value, and each click flips the stored value and swaps the icon to match. The stored
 * preference is the only state, and the icons are rebuilt from it each time the screen is created.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ActivityNoticeSettingActivityBinding;
import com.pelsalio.moyuapp.utils.NotificationUtils;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 通知设置
 */
public class NoticeSettingActivity extends BaseActivity<ActivityNoticeSettingActivityBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBinding.ivvoicetip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value, with a missing key counting as on, then stores the
                // opposite and shows the matching icon. For example, a stored true shows the off
                // icon and stores false.
                if (SpUtils.getBoolean("VOICE_TIP_TAG_EVENT", true)) {
                    mBinding.ivvoicetip.setImageResource(R.mipmap.yuying_off);
                    SpUtils.put("VOICE_TIP_TAG_EVENT", false);
                } else {
                    mBinding.ivvoicetip.setImageResource(R.mipmap.yuying_on);
                    SpUtils.put("VOICE_TIP_TAG_EVENT", true);
                }
            }
        });

        mBinding.ivzdtip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for the second key, using the same on and off icons.
                if (SpUtils.getBoolean("SHAKE_TIP_TAG_EVENT", true)) {
                    mBinding.ivzdtip.setImageResource(R.mipmap.yuying_off);
                    SpUtils.put("SHAKE_TIP_TAG_EVENT", false);
                } else {
                    mBinding.ivzdtip.setImageResource(R.mipmap.yuying_on);
                    SpUtils.put("SHAKE_TIP_TAG_EVENT", true);
                }
            }
        });

        mBinding.rlnrview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the permission screen is handed to NotificationUtils; nothing is stored
                // here.
                NotificationUtils.openPermissionSetting(mContext);
            }
        });
    }

    @Override
    protected void initView() {
        // The default of true matches the default in the click handlers, so on a fresh install the
        // icon shows on and the first click turns it off.
        if (SpUtils.getBoolean("VOICE_TIP_TAG_EVENT", true)) {
            mBinding.ivvoicetip.setImageResource(R.mipmap.yuying_on);
        } else {
            mBinding.ivvoicetip.setImageResource(R.mipmap.yuying_off);
        }
        if (SpUtils.getBoolean("SHAKE_TIP_TAG_EVENT", true)) {
            mBinding.ivzdtip.setImageResource(R.mipmap.yuying_on);
        } else {
            mBinding.ivzdtip.setImageResource(R.mipmap.yuying_off);
        }
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_notice_setting_activity;
    }

    @Override
    protected String onBindBarTitleText() {
        return "通知设置";
    }
}
