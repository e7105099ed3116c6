/*
 * Splash screen for startup. It requests location, phone-state and storage permissions; once they
 * are granted, it starts AMap location, whose updates write latitude, longitude and city into
 * Const. On each resume it shows a protocol dialog until the user has agreed once, which is stored
 * as a flag, and then runs init() a single time. For a saved member, init() fetches a sign from
 * getsign and registers, then logs in, through TCUserMgr, while also fetching the about info. Each
 * sign-in outcome ends in into(), which after TIME ms opens IntroActivity on the first launch and
 * AdsActivity afterwards.
 */
package com.peldazo.diaoyu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.bean.AboutBaseBean;
import com.peldazo.diaoyu.bean.AboutBean;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.TokBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.chat.liveroom.common.net.TCHTTPMgr;
import com.peldazo.diaoyu.chat.liveroom.user.TCUserMgr;
import com.peldazo.diaoyu.network.NetManager;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.peldazo.diaoyu.utils.SPUtils;
import com.peldazo.diaoyu.widget.ProtocolDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.HashMap;

import org.json.JSONObject;

public class WelcomeActivity extends FragmentActivity implements AMapLocationListener {

    // 进入下一页前的延迟（毫秒）
    private static int TIME = 500;
    private Context context;
    private NetManager netManager;
    private HttpParams mParams;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;
    private AMapLocationListener mLocationListener;
    private boolean mInitDone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // From API 23 up, the title is removed and the window made fullscreen. This must happen
        // before setContentView, because window features cannot be requested once content has been
        // added.
        if (Build.VERSION.SDK_INT >= 23) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        context = this;
        netManager = new NetManager(context);
        initPermission();


    }

    private void initPermission() {
        // If any permission is refused, only a toast is shown and location never starts. The rest
        // of startup still runs from onResume.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                // 已获取到权限
                initLocation();
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                Toast.makeText(getApplicationContext(), "拒绝此权限将不正常定位", Toast.LENGTH_SHORT).show();
            }


        });

    }


    private void initLocation() {

        //初始化定位参数
        mOption = new AMapLocationClientOption();
        //设置定位模式为Battery_Saving低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //启用定位缓存
        mOption.setLocationCacheEnable(true);
        //设置定位间隔,单位毫秒
        mOption.setInterval(600000);
        //单次定位时取最新结果
		mOption.setOnceLocationLatest(true);

        // Any exception while creating or starting the client is caught and ignored, and no
        // location is recorded. mLocationClient can then stay null, which onDestroy checks for.
        try {
            mLocationClient = new AMapLocationClient(this);
            //设置定位参数
            mLocationClient.setLocationOption(mOption);

			// 设置定位监听
			mLocationClient.setLocationListener(this);

			// 启动定位
			mLocationClient.startLocation();


		} catch (Exception e) {

		}
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag defaults to false and is only set to true in the agree listener. Until the user
        // agrees, every resume shows the dialog again instead of calling init().
        if (!(boolean) SPUtils.get(WelcomeActivity.this, "IS_SHOW_PROTOCOL", false)) {

            ProtocolDialog dialog = new ProtocolDialog();
            dialog.show(getSupportFragmentManager(), "ProtocolDialog");
            dialog.setOnAgreeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before init runs, so later launches skip the dialog and go
                    // straight to init.
                    SPUtils.put(context, "IS_SHOW_PROTOCOL", true);
                    // 初始化操作
                    init();
                }
            });

        } else {
            init();
        }

    }

    private void init() {
        // onResume runs every time the screen comes back to the foreground, and both the agree
        // path and the else path call init. This guard makes sure the startup requests are sent
        // only once.
        if (mInitDone) {
            return;
        }
        mInitDone = true;
        // A non-empty ids value means a member is saved, so the sign-in requests are sent. An
        // empty value skips the network and goes straight to into().
        String ids = BaseApp.getModel().getIds();
        if (!TextUtils.isEmpty(ids)) {
            if (mParams == null) {
                mParams = new HttpParams();
            }
            // The member id is put in a map, encoded by GeneralUtil.encryptParams, and sent as the
            // single "parameter" field.
            HashMap map = new HashMap<>();
            map.clear();
            map.put("memberId", ids);
            String md5 = GeneralUtil.encryptParams(map);
            mParams.clear();
            mParams.put("parameter", md5);
            PostRequest<String> request = OkGo.<String>post("http://server.example/api.php/Regist/getsign")
                    .params(mParams);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                    // Only code 200 carries the sign in TokBean.data, which login needs. Any other
                    // code skips the sign-in and moves on.
                    if (baseBean.code == 200) {
                        TokBean bean = JsonUtils.GsonToBean(response.body(), TokBean.class);
                        login("weilian" + BaseApp.getModel().getIds(), "1111111", bean.data);

                    } else {
                        into();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtils.e(response.body() + "请求失败");
                    into();
                }
            });
            // 获取 about 信息中的 index_message
            OkGo.<String>post("http://server.example/api.php/User/about").execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                    if (baseBean.code == 200) {
                        AboutBaseBean aboutBaseBean = JsonUtils.GsonToBean(response.body(), AboutBaseBean.class);
                        AboutBean bean = aboutBaseBean.data;
                        BaseApp.getModel().setWeizhi(bean.index_message);

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtils.e(response.body() + "请求失败");
                }
            });
        } else {
            into();
        }
    }

    private void login(String name, String psw, TokenBean bean) {
        TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        // Registration comes first. Both a successful registration and error 612 lead on to login.
        tcLoginMgr.register(name, psw, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("-------------->", "成功注册");
                tcLoginMgr.login(name, psw, bean, new TCHTTPMgr.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Log.e("-------------->", "登录成功");
                        // into() creates a Handler on the calling thread, and that thread needs a
                        // looper. For that reason these callbacks reach into() through the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                into();
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, final String msg) {
                        showToast("登录失败");
                        intoOnUiThread();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                String tip = msg;
                // Codes 610 and 611 are replaced with format messages. Any other failure code
                // shows the server's own message.
                if (code == 610) {
                    tip = "用户名格式错误";
                } else if (code == 611) {
                    tip = "密码格式错误";
                } else if (code == 612) {   // registered on an earlier launch: log in
                    // This calls this callback's own onSuccess with null data. That method ignores
                    // its argument and goes straight to login with the same name and sign.
                    onSuccess(null);
                    return;
                }
                showToast(tip);
                intoOnUiThread();
            }
        });
    }

    /**
     * The toast is posted to the UI thread so it can be called from the network callbacks.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The client is null when the permissions were refused or when creating it threw, so it is
        // only stopped and destroyed when it exists.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void intoOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                into();
            }
        });
    }

    private void into() {
        // The Handler binds to the calling thread's looper, and enterHome runs on that thread TIME
        // ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHome();
            }
        }, TIME);

    }

    /**
     * After starting the target with a slide animation, this also finishes the splash screen so it
     * is not left in the back stack.
     */
    private void startActivityForAnim(Class c) {
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    private void enterHome() {
        // "first_login" defaults to true. On the first run IntroActivity opens and the flag is
        // cleared; on later runs AdsActivity opens.
        boolean yin_dao = (boolean) SPUtils.get(WelcomeActivity.this, "first_login",true);
        if (!yin_dao) {
            startActivityForAnim(AdsActivity.class);
        } else {
            startActivityForAnim(IntroActivity.class);
            SPUtils.put(WelcomeActivity.this, "first_login", false);
        }

        finish();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Each location callback overwrites these static Const fields, where other code can read
        // the most recent position and city.
        Const.LATITUDE = amapLocation.getLatitude();
        Const.LONGITUDE = amapLocation.getLongitude();
        Const.CITY = amapLocation.getCity();

    }
}
