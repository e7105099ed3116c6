package com.peldazo.diaoyu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.activity.PrepareRecordActivity;
import com.peldazo.diaoyu.activity.TeenagerOpenActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.FinishBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.RegEvent;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.bean.UnreadBean;
import com.peldazo.diaoyu.chat.liveroom.common.net.TCHTTPMgr;
import com.peldazo.diaoyu.chat.liveroom.user.TCUserMgr;
import com.peldazo.diaoyu.download.DownloadDialog;
import com.peldazo.diaoyu.download.UpdateDialog;
import com.peldazo.diaoyu.fragment.HomeLiveFragment;
import com.peldazo.diaoyu.fragment.MyFragment;
import com.peldazo.diaoyu.fragment.NewMessageFragment;
import com.peldazo.diaoyu.fragment.RecommendFragment;
import com.peldazo.diaoyu.fragment.SVideoFragment;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.NetManager;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.presenter.TokenPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.TokenView;
import com.peldazo.diaoyu.widget.NaviItem;
import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends ToolBarColorActivity<TokenPresenter> implements AMapLocationListener, TokenView<TokenBean>, ConversationManagerKit.MessageUnreadWatcher {
    @Bind(R.id.ni_attention)
    NaviItem mNiAttention;
    @Bind(R.id.ni_home)
    NaviItem mNiHome;
    @Bind(R.id.ni_msg)
    NaviItem mNiMsg;
    @Bind(R.id.ni_my)
    NaviItem mNiMy;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    int userId;
    private HomeLiveFragment mHomeFragment; // 主页碎片
    private SVideoFragment mSVideoFragment2; // 小视频碎片
    private MyFragment mMyFragment; // 我的碎片
    private NewMessageFragment mMessageFragment; // 消息碎片
    private RecommendFragment recommendFragment;
    private SVideoFragment mSVideoFragment3; // 小视频碎片
    private boolean is_update = true;
    private boolean is_tips = true;
    private boolean is_teenager = true;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mOption;
    private String current_city = "同城";
    private NetManager netManager;
    private long mExitTime;
    private int unReadNums = 0;
    private Badge mBadge;
    private UnreadBean mUnreadBean;
    public static Activity mMainActivity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }
    private int mInfoNum;
    private int msgNum = 0;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        netManager = new NetManager(getContext());
        mNiHome.performClick();
        initImageLoader();
        initPermission();
        mMainActivity = this;
        if (!TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            userId = Integer.parseInt(BaseApp.getModel().getIds());
            JPushInterface.setAlias(this, userId, BaseApp.getModel().getIds());
            presenter.my(rootView);
            presenter.changes(rootView);
        }
        if (is_tips) {
            if (!TextUtils.isEmpty(BaseApp.getModel().getWeizhi())) {
                showTips();
            }
        }
        EventBus.getDefault().register(this);
        mBadge = new QBadgeView(getContext()).bindTarget(mNiMsg);
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        mNiHome.startActive();
    }

    NaviItem mNiTemp; // 上一个被点击的导航项

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (is_tips) {
            presenter.checkNew(rootView);
        }
        presenter.unread(rootView);
    }
    @Override
    public void unread(UnreadBean mUnreadBean) {
        this.mUnreadBean = mUnreadBean;
        if (mBadge != null) {
            mInfoNum = this.mUnreadBean.count4;
            int unRead = mUnreadBean.count4 + msgNum;
            if (unRead <= 99) {
                mBadge.setBadgeNumber(unRead);
            } else {
                mBadge.setBadgeText("99+");
            }
        }
    }
    private void initUnread() {
        unReadNums = 0;
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < list.size(); i++) {
            unReadNums += list.get(i).getUnreadMessageNum();
        }
        if (unReadNums <= 99) {
            mBadge.setBadgeNumber(unReadNums);
        } else {
            mBadge.setBadgeText("99+");
        }
    }
    @Override
    public void updateUnread(int count) {
        msgNum = count;
        int unRead = mInfoNum + count;
        if (unRead <= 99) {
            mBadge.setBadgeNumber(unRead);
        } else {
            mBadge.setBadgeText("99+");
        }
    }
    private void tecentLogin(TokenBean bean) {
        String contextString = BaseApp.getModel().getIds();
        String loginuser = "weilian" + contextString;
        String loginpassword = "1111111";
        login(loginuser, loginpassword, bean);
    }
    private void login(final String loginuser, final String loginpassword, final TokenBean bean) {
        final TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        //注册
        tcLoginMgr.register(loginuser, loginpassword, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("-------------->", "成功注册");
                //登录
                tcLoginMgr.login(loginuser, loginpassword, bean, new TCHTTPMgr.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Log.e("-------------->", "登录成功");
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }
            @Override
            public void onFailure(int code, final String msg) {
            }
        });
    }
    private void initPermission() {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                ),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        initLocation();
                    }
                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不正常定位");
                    }
                });
    }
    private void initLocation() {
        mOption = new AMapLocationClientOption();
        //设置为低功耗定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //开启缓存
        mOption.setLocationCacheEnable(true);
        //定位间隔,单位毫秒
        mOption.setInterval(600000L);
        mOption.setOnceLocationLatest(true);
        try {
            mLocationClient = new AMapLocationClient(this);
            // 设置定位参数
            mLocationClient.setLocationOption(mOption);
            mLocationClient.setLocationListener(this);
            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {

        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.colorWhite).fullScreen(false).init();
    }
    @Override
    public TokenPresenter createPresenter() {
        return new TokenPresenter(getContext());
    }
    @OnClick({
            R.id.ni_home, R.id.ni_attention, R.id.ni_msg, R.id.ni_my
    }
    )
    public void onViewClicked(View view) {
        if (mNiTemp != null) {
            mNiTemp.cancelActive();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.ni_home:
                hideFragment(transaction);
                mNiHome.startActive();
                mNiTemp = mNiHome;
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeLiveFragment();
                    transaction.add(R.id.fl_content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                ll_bottom.setBackgroundResource(R.color.transparent);
                break;
            case R.id.ni_attention:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    hideFragment(transaction);
                    mNiAttention.startActive();
                    mNiTemp = mNiAttention;
                    ll_bottom.setBackgroundResource(R.color.colorBackground);
                    if (recommendFragment == null) {
                        recommendFragment = new RecommendFragment();
                        transaction.add(R.id.fl_content, recommendFragment);
                    } else {
                        transaction.show(recommendFragment);
                    }
                    ll_bottom.setBackgroundResource(R.color.transparent);
                }
                break;
            case R.id.ni_msg:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    hideFragment(transaction);
                    mNiMsg.startActive();
                    mNiTemp = mNiMsg;
                    ll_bottom.setBackgroundResource(R.color.colorBackground);
                    if (mMessageFragment == null) {
                        mMessageFragment = new NewMessageFragment();
                        transaction.add(R.id.fl_content, mMessageFragment);
                    } else {
                        transaction.show(mMessageFragment);
                    }
                }
                break;
            case R.id.ni_my:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    hideFragment(transaction);
                    mNiMy.startActive();
                    mNiTemp = mNiMy;
                    ll_bottom.setBackgroundResource(R.color.colorBackground);
                    if (mMyFragment == null) {
                        mMyFragment = new MyFragment();
                        transaction.add(R.id.fl_content, mMyFragment);
                    } else {
                        transaction.show(mMyFragment);
                    }
                }
                break;
            default:
                break;
        }
        ImmersionBar.with(this).reset().navigationBarColor(R.color.transparent).init();
        transaction.commit();
    }
    @OnClick(
            {
                    R.id.iv_publish
            })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(
                                    "android.permission.CAMERA",
                                    "android.permission.RECORD_AUDIO"
                            ),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    startActivity(PrepareRecordActivity.class);
                                }
                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    toast("拒绝此权限将不能够正常拍摄小视频");
                                }
                            });
                }
                break;
        }
    }
    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //两次按键间隔大于2秒，只提示
                Toast.makeText(this, "再按一次进入后台", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                //将程序运行在后台
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * ImageLoader 配置
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, "WeLink");//获取到缓存的目录地址
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MainActivity.this)
                .diskCache(new UnlimitedDiskCache(cacheDir))//自定义缓存路径
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .diskCacheFileCount(100)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)// 内存缓存的最大值
                .memoryCacheSizePercentage(13)
                .build();
        ImageLoader.getInstance().init(config);
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Const.LATITUDE = aMapLocation.getLatitude();
        Const.LONGITUDE = aMapLocation.getLongitude();
        current_city = Const.CITY;
        Const.CITY = aMapLocation.getCity();
        if (!TextUtils.isEmpty(Const.CITY)) {
            if (!Const.CITY.equals(current_city)) {
                EventBus.getDefault().post("loc");
            }
        }
        if (aMapLocation.getErrorCode() == 0) {
            //停止定位
            mLocationClient.stopLocation();
            refershLocation(aMapLocation);
        }
    }
    private void refershLocation(AMapLocation aMapLocation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("area", aMapLocation.getCity());
        map.put("lng", aMapLocation.getLongitude());
        map.put("lat", aMapLocation.getLatitude());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.refershGps(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> data) {
                Log.e("", "onSuccess: " + data);
            }
        }, params);
    }
    /**
     * 检测版本更新
     */
    private void versionUpdate() {
        if (netManager.isOpenNetwork()) {
            presenter.checkNew(rootView);
        } else {
            toast("网络连接错误");
        }
    }

    @Override
    public void success(MyBean bean) {
        if (bean.type == 2) {
            checkTeenager();
        }
    }
    @Override
    public void model(TokenBean bean) {
        int version = GeneralUtil.getLocalVersionCode(getContext());
        if (bean.banben_android > version) {
            UpdateDialog.with(getContext())
                    .setUrl(bean.url_android)
                    .setUrlBackup(bean.url_android)
                    .setVersionCode(bean.banben_android)
                    .setForce(bean.is_qiang == 1)
                    .setDescription(bean.android_content)
                    .setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                        @Override
                        public void onDownload(String url, String backup, boolean force) {
                            is_tips = false;
                            if (bean.download_type == 1) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bean.url);
                                intent.setData(content_url);
                                startActivity(intent);
                            } else {
                                download(bean.banben_android + "", url, backup, force);
                            }
                        }
                        @Override
                        public void onIgnore(int versionCode) {
                        }
                    })
                    .show();
        }
    }
    private void download(String version, String url, String backup, boolean force) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                ),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        DownloadDialog.with(MainActivity.this, force, url, backup, version);
                    }
                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不能升级app");
                    }
                });
    }
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                Time t = new Time();
                t.setToNow(); // 取得系统时间。
                int hour = t.hour;
                if (hour >= 22) {
                    if (is_teenager) {
                        is_teenager = false;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("back", true);
                        startActivity(TeenagerOpenActivity.class, bundle);
                    }
                } else if (hour >= 6) {
                    EventBus.getDefault().post(new FinishBean("finish"));
                }
            }
        }
    };
    private void checkTeenager() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour;
        if (hour >= 22 || hour < 6) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("back", true);
            startActivity(TeenagerOpenActivity.class, bundle);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(receiver, filter);
        }
    }
    @Subscribe
    public void event(String event) {
        if (event.equals("offline")) {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            BaseApp.getModel().clear();
            startActivity(LoginActivity.class);
            finishActivity();
            mMainActivity.finish();
            JPushInterface.setAlias(this, "", null);
        }
    }
    @Subscribe
    public void event(RegEvent event) {
        if ("pop".equals(event.getFlag())) {
            AnyLayer.with(this)
                    .contentView(R.layout.pop_weibi_tips)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.bt_ok, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(final AnyLayer layer, View v) {
                            layer.dismiss();
                        }
                    })
                    .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                        @Override
                        public void onShown(AnyLayer anyLayer) {

                        }

                        @Override
                        public void onShowing(AnyLayer anyLayer) {
                            ((TextView) anyLayer.getView(R.id.tv_content)).setText("恭喜获得" + event.getPrice() + "微币");
                        }
                    })
                    .show();
        } else if ("teenager".equals(event.getFlag())) {
            if (event.getPrice().equals("1")) {
                is_teenager = true;
                checkTeenager();
            } else {
                try { unregisterReceiver(receiver); } catch (IllegalArgumentException notRegistered) { }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void showTips() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_home_tip)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(final AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }

                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(R.id.tv_content)).setText(BaseApp.getModel().getWeizhi());
                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                    }
                })
                .show();
    }
}
