/*
 * Shows the anchor's summary screen after a broadcast ends. When the launching intent marks a PK
 * session, it first unsubscribes the two PK MQTT topics for the stored channel_id. It then fetches
 * that channel's room record and fills the summary fields. The back button overwrites the stored
 * channel_id and closes the screen.
 */
package com.soldatec.penglive.live.anchor;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kd.current.bean.LiveBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.MyMqttService;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityAnchorCloseLiveBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.text.SimpleDateFormat;

public class AnchorCloseLiveActivity extends AppActivity<ActivityAnchorCloseLiveBinding> {
    //主播关播界面

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false,.1f).init();
        // isPk is read from the launching intent's extras; only the value 1 triggers the two
        // unsubscribes below.
        int isPk = getIntent().getExtras().getInt("isPk");
        if (isPk==1) {
            MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id",null)));
            MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(SharedUtil.read("channel_id",null)));
        }
        // The progress indicator opened here is closed only inside the success callback.
        showProgress(true);
        AppInter.selectAnchorRoom(SharedUtil.read("channel_id",null), this, new InterCallback<LiveBean>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSucceed(String url, LiveBean liveBean) {
                closeProgress();
                // A null room record shows a failure toast and leaves every summary field as laid
                // out.
                if (liveBean!=null){
                    // Duration is now minus created_at, parsed with the app's date format
                    // resource: created at 10:00:00 and read at 11:30:00 gives 5,400,000 ms, which
                    // is handed to Helper.timeToString.
                    vBind.liveCloseTvTime.setText(Helper.timeToString(TimeUtils.getNowMills()-TimeUtils.string2Millis(liveBean.created_at,new SimpleDateFormat(getString(R.string.tool_time_data_format)))));
                    vBind.liveCloseTvRoom.setText(liveBean.channel_id);
                    vBind.liveCloseTvStartTime.setText(liveBean.created_at);
                    vBind.liveCloseTvGold.setText(liveBean.profit_coin_sum);
                    vBind.liveCloseTvLook.setText(liveBean.user_count_max);
                    vBind.liveCloseTvGift.setText(liveBean.give_user_sum);
                }else ToastUtils.showShort(getString(R.string.app_txt_fail_hint));
            }
        });
    }

    public void closeLive(View view){
        if (view.getId()==R.id.live_close_iv_back){
            // Writing "0" replaces this room's id, so later reads of channel_id get "0" rather
            // than the closed room.
            SharedUtil.save("channel_id","0");
            finish();
        }
    }
}
