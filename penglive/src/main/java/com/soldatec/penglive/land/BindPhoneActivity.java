/*
 * Collects a phone number for a loginType "wx" sign-in and forwards it to CodeActivity. The number
 * must pass two checks first, and the bundle then carries it along with the openid, unionid,
 * nickname and headimgurl extras copied from this screen's own intent. CodeActivity and
 * SetSexActivity read those keys later.
 */
package com.soldatec.penglive.land;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityBindPhoneBinding;

/*
 *
 *
 * 绑定手机号
 *
 * */
public class BindPhoneActivity extends AppActivity<ActivityBindPhoneBinding> {


    @Override
    protected void initView() {
        init(null);
        ivToolBack.setImageResource(R.drawable.app_left_back_white);
        ryBar.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
    }


    public void bindClick(View view) {
        // A blank number and a number that fails the exact mobile pattern each show their own hint
        // toast; only a number that passes both checks reaches the navigation branch.
        if (StringUtils.isSpace(vBind.bindXtPhone.getTextEx())) {
            ToastUtils.showShort(getString(R.string.login_txt_phone_hint));
        } else if (!RegexUtils.isMobileExact(vBind.bindXtPhone.getText())) {
            ToastUtils.showShort(getString(R.string.login_txt_upPhone_hint));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("loginPhone", vBind.bindXtPhone.getTextEx());
            bundle.putString("loginType","wx");
            // Calls getExtras() directly, so this screen expects to be started with extras that
            // carry these four keys.
            bundle.putString("openid",getIntent().getExtras().getString("openid"));
            bundle.putString("unionid",getIntent().getExtras().getString("unionid"));
            bundle.putString("nickname",getIntent().getExtras().getString("nickname"));
            bundle.putString("headimgurl",getIntent().getExtras().getString("headimgurl"));
            Helper.getHelp().Jump(this, CodeActivity.class, bundle);
        }
    }
}
