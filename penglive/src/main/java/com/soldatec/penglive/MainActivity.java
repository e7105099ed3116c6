/*
 * Always shows the home tab first. Socket and MQTT connections start only once the privacy
 * agreement is accepted and a userId is stored. The square, news and mine tabs and the live button
 * first pass HelpWay.upLogin. The live button then asks for camera and audio permission and,
 * through permissionOk, queries the broadcaster record to choose between going live, the review
 * state screen and the application screen. A 1003 event (posted by BaseActivity.onError on
 * E401/E403) clears login data, requests a new session and returns to home. A 2009 event answers
 * the socket with a ping.
 */
package com.soldatec.penglive;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.Helper;
import com.kd.current.util.MyMqttService;
import com.kd.current.util.PermissionOkLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityMainBinding;
import com.soldatec.penglive.dlg.AgreeTipsDlg;
import com.soldatec.penglive.home.HomeFragment;
import com.soldatec.penglive.live.LiveStartActivity;
import com.soldatec.penglive.live.review.AnchorReviewActivity;
import com.soldatec.penglive.live.review.ReviewStateActivity;
import com.soldatec.penglive.mine.MineFragment;
import com.soldatec.penglive.news.NewsFragment;
import com.soldatec.penglive.square.SquareFragment;
import com.soldatec.penglive.utlis.AppJudgeLister;
import com.soldatec.penglive.utlis.HelpWay;
import com.soldatec.penglive.utlis.SocketMainManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the home, square, news and mine tabs, owns the main socket and MQTT connections, and reacts to login
 * state events posted on the EventBus.
 */
public class MainActivity extends AppActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener, AppJudgeLister, PermissionOkLister {
    /**
     * Cached tab fragments; each stays null until its tab is first shown or the fragment manager
     * hands it back by tag.
     */
    HomeFragment homeFragment;
    MineFragment mineFragment;
    SquareFragment squareFragment;
    NewsFragment newsFragment;
    /**
     * Created lazily by initData and only when a userId is stored; closed in onDestroy.
     */
    SocketMainManager socketMainManager;
    /**
     * Reused as the extras holder for each jump to ReviewStateActivity.
     */
    Bundle bundle;
    @Override
    protected void initView() {
        vBind.radioMainSum.setOnCheckedChangeListener(this);
        // Registered before any event can be needed and unregistered in onDestroy; onMoonEvent
        // receives posts only in between.
        EventBus.getDefault().register(this);
        // Home needs no login, so it is the one tab selected without a gate.
        setTabSelection(1);
        // Without the appAgree flag, the dialog reports back through iSelectJudgeLister, which
        // runs the same initData.
        if (SharedUtil.read("appAgree",false)){
            initData();
        }else {
            AgreeTipsDlg agreeTipsDlg = new AgreeTipsDlg(this,this);
            agreeTipsDlg.show();
            // Back press and outside taps cannot dismiss it, so the user must answer before going
            // on.
            agreeTipsDlg.setCancelable(false);
        }

        // Runs on every creation, whatever the agreement state.
        HelpWay.getInstance().updateVersion(this,this,0);
    }

    /**
     * Called from several places (agreement callback, onNewIntent, initView). The socket manager
     * is created at most once, but the MQTT connect call runs on every call. A null or blank
     * userId, which StringUtils.isSpace treats alike, skips both.
     */
    public void initData() {
        if (!StringUtils.isSpace(SharedUtil.read("userId", null))) {  //如果未登录则不连Socket
            if (socketMainManager == null){
                socketMainManager = new SocketMainManager("wss://live.example:28443/",this);
                // joinWss is called only if the freshly built manager has no client yet.
                if (socketMainManager.client == null){
                    socketMainManager.joinWss();
                }
            }
            MyMqttService.getMyMqtt().doClientConnection();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        homeFragment.backSet();
        initData();
    }

    /**
     * When upLogin returns false, permissions are requested. Only a granted result reaches
     * permissionOk and so selectAnchorState; a denial ends in the empty permissionError.
     */
    public void mainClick(View v) {
        String idtfy1 = Manifest.permission.CAMERA;
        String idtfy2 = Manifest.permission.RECORD_AUDIO;
        if (!HelpWay.getInstance().upLogin(this)){
            HelpWay.getInstance().applyPower(this,this,idtfy1,idtfy2);
        }
    }



    /**
     * Fragments are added once with a tag and afterwards only hidden or shown, so their state
     * survives tab switches. Index 1 is home, 2 square, 3 news and 4 mine.
     */
    private void setTabSelection(int index) {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        // After recreation the framework restores fragments on its own, so looking them up by tag
        // first stops a second copy being added.
        if (homeFragment == null) homeFragment = (HomeFragment) fManager.findFragmentByTag("homeFragment");
        if (squareFragment == null) squareFragment = (SquareFragment) fManager.findFragmentByTag("squareFragment");
        if (newsFragment == null) newsFragment = (NewsFragment) fManager.findFragmentByTag("newsFragment");
        if (mineFragment == null) mineFragment = (MineFragment) fManager.findFragmentByTag("mineFragment");
        // Hiding all of them first leaves exactly the chosen one visible. An index outside 1..4
        // leaves every tab hidden.
        hideFragment(transaction);
        switch (index) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.id_fragment, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                if (squareFragment == null) {
                    squareFragment = new SquareFragment();
                    transaction.add(R.id.id_fragment, squareFragment, "squareFragment");
                } else {
                    transaction.show(squareFragment);
                }
                break;
            case 3:
                if (newsFragment == null) {
                    newsFragment = new NewsFragment();
                    transaction.add(R.id.id_fragment, newsFragment, "newsFragment");
                } else {
                    transaction.show(newsFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_fragment, mineFragment, "mineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Lets a switch triggered from an event callback go through even after state is saved; a
        // change made then can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_main_home){     //首页
            setTabSelection(1);
        }else if (checkedId == R.id.radio_main_square){     //广场
            if (!HelpWay.getInstance().upLogin(this)){
                setTabSelection(2);
            }else {
                vBind.radioMainSquare.setChecked(false);
                vBind.radioMainHome.setChecked(true);
            }
        }else if (checkedId == R.id.radio_main_news){     //消息
            if (!HelpWay.getInstance().upLogin(this)){
                setTabSelection(3);
            }else {
                vBind.radioMainNews.setChecked(false);
                vBind.radioMainHome.setChecked(true);
            }
        }else if (checkedId == R.id.radio_main_mine){     //我的
            if (!HelpWay.getInstance().upLogin(this)){
                setTabSelection(4);
            }else {
                vBind.radioMainMine.setChecked(false);
                vBind.radioMainHome.setChecked(true);
            }
        }
    }

    /**
     * 开启主播前的请求
     */
    public void selectAnchorState() {
        // Not cancelable while the request runs; closeProgress in onSucceed or in
        // BaseActivity.onError dismisses it.
        showProgress(false);
        // The request URL carries the userId, but the callback is built with the bare base URL,
        // the same string that onError and BaseActivity.onError switch on to recognise this
        // request.
        OkGoManager.getOkManager().requestType("https://api.livestream.example/android/api/v1/broadcasters/" + SharedUtil.read("userId", null), null
                , getString(R.string.typeGet), new JsonAllCallback<DataBaseBean<LiveTypeBean>>("https://api.livestream.example/android/api/v1/broadcasters", this) {
            @Override
            public void onSucceed(DataBaseBean<LiveTypeBean> data) {
                closeProgress();

                // Only the value 1 counts for is_handled and is_certified. ReviewStateActivity
                // gets type 0 for a pending review, or type 1 (with its apply-again button) to apply.
                if (data.data.is_handled == 1) {            //已经主播申请过
                    if (data.data.is_certified==1){     //通过
                        Helper.getHelp().Jump(MainActivity.this, LiveStartActivity.class, null);
                        // Applied right after the jump so it animates this transition.
                        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
                    }else {                             //审核中
                        bundle = new Bundle();
                        bundle.putInt("type", 0);
                        // Sent only in the pending case, next to type 0.
                        bundle.putString("resolution",data.data.resolution);
                        Helper.getHelp().Jump(MainActivity.this, ReviewStateActivity.class, bundle);
                    }
                } else {                                    //需要申请主播
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Helper.getHelp().Jump(MainActivity.this, ReviewStateActivity.class, bundle);
                }

            }
        });
    }

    @Override
    public void onError(String code, String url, String msg) {
        super.onError(code, url, msg);
        switch (url) {
            case "https://api.livestream.example/android/api/v1/broadcasters":       //数据获取有问题则去申请
                Helper.getHelp().Jump(this, AnchorReviewActivity.class, null);
                break;
        }
    }


    /**
     * A POST with no parameters; the reply goes through keepToken, which saves the profile and the
     * tokens only if their fields are non-blank.
     */
    public void getToken() {
        OkGoManager.getOkManager().requestType("https://api.livestream.example/android/api/v1/sessions", null, getString(R.string.typePost)
                , new JsonAllCallback<DataBaseBean<UserBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<UserBean> data) {
                keepToken(data.data);
            }
        });
    }


    //用户状态监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData event) {
        switch (event.eventCode) {
            case 1003:         //用户退出了登录
                getToken();
                appOutLogin();
                HelpWay.getInstance().upLogin(this);
                setTabSelection(1);
                homeFragment.backSet();
                vBind.radioMainMine.setChecked(false);
                vBind.radioMainHome.setChecked(true);
                break;
            case 2009:      //pong
                // A 2009 event arriving before initData has built socketMainManager would find it
                // still null.
                socketMainManager.sendMainMsg("ping");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // MQTT is closed and EventBus released before super.onDestroy, which also cancels OkGo
        // requests tagged with this activity.
        MyMqttService.getMyMqtt().closeMqtt();      //退出app关闭mqtt
        EventBus.getDefault().unregister(this);
        if (socketMainManager != null) {
            socketMainManager.closeConnect(true);
        }
        super.onDestroy();
    }

    //同意用户隐私协议后调用
    @Override
    public void iSelectJudgeLister(boolean type) {
        initData();
    }

    @Override
    public void permissionOk() {
        selectAnchorState();
    }

    /**
     * A denied permission takes no action here.
     */
    @Override
    public void permissionError() {

    }
}
