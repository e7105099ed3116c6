/*
 * Launch screen that decides when the app may move on to MainActivity. If the stored appAgree flag
 * is unset, it shows a non-cancelable AgreeTipsDlg whose callback runs initData; otherwise
 * initData runs at once. initData gets a token first when no user id is stored, then asks for the
 * storage permission. Either permission result starts a two-second countdown, and when it ends
 * this screen closes and MainActivity opens. The timer is built at the top of initView, before any
 * path can reach start().
 */
package com.soldatec.penglive.intro;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityAppStartBinding;
import com.soldatec.penglive.dlg.AgreeTipsDlg;
import com.soldatec.penglive.utlis.AppInter;
import com.soldatec.penglive.utlis.AppJudgeLister;
import com.soldatec.penglive.utlis.HelpWay;

/*
 *
 *
 * 启动页
 *
 * */
public class AppStartActivity extends AppActivity<ActivityAppStartBinding> implements AppJudgeLister {


    /**
     * Created before any callback can start it; onDestroy cancels and clears it, so the countdown
     * cannot finish after this screen is gone.
     */
    StartTime startTime; //设置个几秒用户看看


    @Override
    protected void initView() {
        startTime = new StartTime(2000, 1000); //要注意在onDestroy回收
        //判断用户是否同意注册协议
        if (SharedUtil.read("appAgree", false)) {
            initData();
        } else {
            AgreeTipsDlg dlg = new AgreeTipsDlg(this, this);
            dlg.show();
            dlg.setCancelable(false); //强制了用户必须要选择下
        }
    }


    /*
     * 初始化数据
     *
     * */
    public void initData() {
        // A blank or missing stored userId means there is no session yet, so a token is fetched
        // and saved through keepToken before the permission request; with an id present, the
        // permission step runs directly.
        if (StringUtils.isSpace(SharedUtil.read("userId", null))) {
            AppInter.<UserBean>getAppToken((url, bean) -> {
                keepToken(bean);
                applyPower();
            }, this);
        } else {
            applyPower();
        }
    }


    /*
     * 同意协议
     *
     * */
    @Override
    public void iSelectJudgeLister(boolean isJudge) {
        // The isJudge argument is not read, so any result from the dialog continues into initData.
        initData();
    }


    @Override
    public void permissionOk() {
        HelpWay.getInstance().downUpSvgFile(this);
        startTime.start();
    }

    @Override
    public void permissionError() {
        // A refused permission still starts the countdown, so the user reaches MainActivity with
        // only a warning toast.
        startTime.start();
        ToastUtils.showShort("授权权限失败,部分功能将不能正常使用");
    }


    class StartTime extends CountDownTimer {
        public StartTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            finish();
            Helper.getHelp().Jump(AppStartActivity.this, MainActivity.class, null);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startTime != null) {
            startTime.cancel();
            startTime = null;
        }
    }



    public void applyPower() {
        HelpWay.getInstance().applyPower(this, this, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}
