/*
 * Edits contact details: the phone, WeChat and QQ values passed in are shown for editing, and on
 * confirmation each is validated before all three go back with result code 100079.
 */
package com.soldatec.penglive.live.review;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityContactBinding;

public class ContactActivity extends AppActivity<ActivityContactBinding> {

    @Override
    protected void initView() {
        init(getString(R.string.review_txt_phone));

        // The values may be null on first entry; getExtras itself must not be null.
        vBind.contactXtPhone.setTextEx(getIntent().getExtras().getString("phone"));
        vBind.contactXtWx.setTextEx(getIntent().getExtras().getString("wx"));
        vBind.contactXtQq.setTextEx(getIntent().getExtras().getString("qq"));

    }

    public void contactClick(View v) {
        if (StringUtils.isSpace(vBind.contactXtPhone.getTextEx())) {
            ToastUtils.showShort(getString(R.string.login_txt_phone_hint));
            return;
        }
        // The phone must also match RegexUtils' exact mobile-number pattern, so a number that is
        // not blank but is malformed is refused here.
        if (!RegexUtils.isMobileExact(vBind.contactXtPhone.getTextEx())) {
            ToastUtils.showShort(getString(R.string.login_txt_upPhone_hint));
            return;
        }
        if (StringUtils.isSpace(vBind.contactXtWx.getTextEx())) {
            ToastUtils.showShort(getString(R.string.user_txt_wx_hint));
            return;
        }
        if (StringUtils.isSpace(vBind.contactXtQq.getTextEx())) {
            ToastUtils.showShort(getString(R.string.user_txt_qq_hint));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("phone", vBind.contactXtPhone.getTextEx());
        intent.putExtra("wx", vBind.contactXtWx.getTextEx());
        intent.putExtra("qq", vBind.contactXtQq.getTextEx());
        // AnchorReviewActivity reads phone, wx and qq when it gets result code 100079.
        setResult(100079, intent);
        finish();
    }
}
