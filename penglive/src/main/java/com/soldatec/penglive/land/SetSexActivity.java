/*
 * Profile form reached from CodeActivity's registration branch. The user chooses a gender, a
 * birthday from 1920 onward and an avatar; for loginType "wx" the avatar and nickname are filled
 * in from the extras. Choosing an image uploads it at once, and avatar becomes the URL the server
 * returns. Confirming checks avatar, nickname and birthday in that order, registers with the phone
 * and code from the extras, then logs in again with the same code to get the user data and token.
 * It ends by binding the "wx" account or by opening MainActivity.
 */
package com.soldatec.penglive.land;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SelectTimeLister;
import com.kd.current.util.SharedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivitySetSexBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 *
 *
 * 填写信息
 *
 * */
public class SetSexActivity extends AppActivity<ActivitySetSexBinding> implements RadioGroup.OnCheckedChangeListener, SelectTimeLister {

    /**
     * Starts as male, so registration always sends a gender even if the radio group never fires;
     * onCheckedChanged sets male or female for the two buttons.
     */
    String gender = "male";

    /**
     * Holds a URL, not a local file: either the headimgurl extra or the upload response. The
     * confirm check treats a blank value as no avatar yet.
     */
    String avatar;

    TimePickerView pvTime;

    @Override
    protected void initView() {
        init(null);
        vBind.setSexSum.setOnCheckedChangeListener(this);
        // This calendar is passed to initTimePicker with this activity as the SelectTimeLister, so
        // chosen dates arrive in onTimeSelect.
        Calendar calendar = Calendar.getInstance();
        //年龄只能从1920开始
        calendar.set(1920, Calendar.JANUARY, 1);
        //初始化时间控件
        pvTime = Helper.getHelp().initTimePicker(this, calendar, true, this);

        // Same isSpace-then-equals check as the other screens; for "wx" the avatar URL is filled
        // in, so the user can confirm without uploading a picture.
        if(!StringUtils.isSpace(getIntent().getExtras().getString("loginType")) && getIntent().getExtras().getString("loginType").equals("wx")) {
            avatar = getIntent().getExtras().getString("headimgurl");
            Helper.getHelp().headCircleGlide(this, avatar, vBind.setSexIvHead);
            vBind.setSexXtNick.setTextEx(getIntent().getExtras().getString("nickname"));
        }

    }


    public void setSexClick(View view) {
        int swich = view.getId();
        if (swich == R.id.set_sex_iv_head) { //上传头像
            // 100077 is the request code that onActivityResult checks to pick up the chosen image.
            Helper.getHelp().ImageSwitcher(this, null, 1, 100077, true, true);
        } else if (swich == R.id.set_sex_tv_birthday) { //选择出生日期
            pvTime.show();
        } else if (swich == R.id.sex_tv_sure) { //确定
            // The checks run in order avatar, nickname, birthday, and only the first failing one
            // shows its toast; registerUser runs only when all three are filled.
            if (StringUtils.isSpace(avatar)) { //头像
                ToastUtils.showShort(getString(R.string.login_txt_head_hint));
            } else if (StringUtils.isSpace(vBind.setSexXtNick.getTextEx())) { //昵称
                ToastUtils.showShort(getString(R.string.login_txt_nick_hint));
            } else if (StringUtils.isSpace(vBind.setSexTvBirthday.getText().toString())) { //出生日期
                ToastUtils.showShort(getString(R.string.login_txt_birthday_hint));
            } else { //正式注册
                registerUser();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //头像地址
        if (resultCode == RESULT_OK) {
            if (requestCode == 100077) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and its compressed path is the file that
                // gets uploaded.
                sendImage(selectList.get(0).getCompressPath());
            }
        }
    }


    /*
     * 注册用户
     *
     * */
    public void registerUser() {
        // The progress dialog opened here stays up through registration and the follow-up login;
        // it is closed on loginCode's plain path or by bindWx.
        showProgress(false);
        //register
        OkGoManager.getOkManager().requestType("https://api.example/android/api/v1/user/registerBySmsCode",
                RequestJson.appUserRegister(getIntent().getExtras().getString("loginPhone"), getIntent().getExtras().getString("loginCodeMsg"),
                        vBind.setSexXtNick.getTextEx(), gender, vBind.setSexTvBirthday.getText().toString(), avatar), getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<UserBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<UserBean> bean) {
                        ToastUtils.showShort(getString(R.string.login_txt_register_hint));
                        //注册完成之后,在登录一次,获取用户的数据
                        loginCode();
                    }
                });
    }



    /*
     *
     *
     * 手动登录
     * */
    public void loginCode() {
        // Reuses loginCodeMsg, the code typed in CodeActivity, for a second login right after
        // registering; in the "wx" case it moves on to bindWx with the progress dialog still
        // showing.
        AppInter.loginCode(getIntent().getExtras().getString("loginPhone"), getIntent().getExtras().getString("loginCodeMsg"), new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                keepToken(bean);
                SharedUtil.save("userPhone", bean.username);

                if (!StringUtils.isSpace(getIntent().getExtras().getString("loginType")) && getIntent().getExtras().getString("loginType").equals("wx")) { //注册完成之后,再次步骤微信绑定
                    bindWx();
                } else {
                    closeProgress();
                    ToastUtils.showShort(getString(R.string.login_txt_log_hint));
                    Helper.getHelp().Jump(SetSexActivity.this, MainActivity.class, null);
                    finish();
                }

            }
        }, this);
    }


    public void sendImage(String imgFile) {
        showProgress(false);
        // The url in the response data replaces avatar and is drawn as the round head image; the
        // progress dialog closes inside this success callback.
        OkGoManager.getOkManager().requestTypeImage("https://api.example/android/api/v1/files", imgFile, new JsonAllCallback<DataBaseBean<UserBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<UserBean> bean) {
                closeProgress();
                avatar = bean.data.url;
                Helper.getHelp().headCircleGlide(SetSexActivity.this, avatar, vBind.setSexIvHead);
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.sex_rt_man) { //男
            gender = "male";
        } else if (checkedId == R.id.sex_rt_wuman) { //女
            gender = "female";
        }
    }


    @Override
    public void onTimeSelect(Date date) {
        // Formats the chosen date with tool_time_format; this text is what registerUser sends as
        // the birthday and what the confirm check tests for blank.
        vBind.setSexTvBirthday.setText(Helper.getHelp().getTime(date, getString(R.string.tool_time_format)));
    }


    /*
     *
     *  微信绑定
     * */
    public void bindWx() {
        // Works the same as CodeActivity.bindWx: it posts the four extras, then on success closes
        // the progress dialog, opens MainActivity and finishes this screen.
        AppInter.wxBindLogin(this, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                closeProgress();
                ToastUtils.showShort(getString(R.string.login_txt_log_hint));
                Helper.getHelp().Jump(SetSexActivity.this, MainActivity.class, null);
                finish();
            }
        }, "https://api.example/android/api/v1/wxusers", getIntent().getExtras().getString("openid"),
                getIntent().getExtras().getString("unionid"), getIntent().getExtras().getString("nickname"),getIntent().getExtras().getString("headimgurl"));
    }
}
