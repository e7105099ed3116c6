/*
 * Collects app-wide helpers behind a lazily created shared instance plus static methods. The
 * helpers launch map apps by URI, read this app's version data, redirect to login, show a
 * gift-count popup above an anchor view, download gift SVGs, request permissions, check for and
 * start updates, wire the live-room gift combo banner, and dispatch payment. Instance methods
 * share one piece of state, the popupWindow field, which popShow overwrites on each call. The
 * static methods are layout or arithmetic helpers, and numberThan relies on the two-argument
 * numberFormat to turn two counts into a seek-bar position.
 */
package com.soldatec.penglive.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kd.current.PLiveApp;
import com.kd.current.bean.GiftBean;
import com.kd.current.bean.PayBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.ApiResult;
import com.kd.current.net.DownloadSvgListener;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.ApiData;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.PermissionOkLister;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.lzy.okserver.OkDownload;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.dlg.AppUpdateDlg;
import com.soldatec.penglive.land.LoginActivity;
import com.soldatec.penglive.live.gift.AnimUtils;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.MagicTextView;
import com.soldatec.penglive.live.gift.NumAnim;
import com.soldatec.penglive.live.gift.RewardLayout;
import com.soldatec.penglive.pay.PayZFB;
import com.soldatec.penglive.utlis.update.NotificationDownloadService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpWay {
    /**
     * Holds the single instance returned by getInstance; it is created on the first call without
     * synchronization and then kept in this static field.
     */
    public static HelpWay help;
    /**
     * Last popup created by popShow; the row click listener reads this field when the click
     * happens, so a later popShow call replaces the popup that an older listener dismisses.
     */
    PopupWindow popupWindow;

    public static HelpWay getInstance() {
        if (help == null) {
            help = new HelpWay();
        }
        return help;
    }

    /**
     * 检查手机上是否安装了指定的软件  packageName 包名
     */
    public boolean isInstalled(Context context, String packageName) {
        // Scans the whole installed-package list for an exact package-name match; flags 0 loads no
        // extra package details, and a null list falls through to false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * APP调用百度地图
     */
    public void invokeBaiDuMap(Context context, double longitude, double latitude, String title) {
        // The URI places latitude before longitude, the reverse of the parameter order, declares
        // gcj02 coordinates and appends title without encoding. The intent is pinned to the map
        // app's package, so when that app is absent startActivity throws and the exception is only
        // logged.
        try {
            //纬度，经度
            Uri mUri = Uri.parse("baidumap://map/geocoder?location=" + latitude + "," + longitude + "&name=" + title + "&coord_type=gcj02");
            Intent mIntent = new Intent();
            mIntent.setPackage("com.baidu.BaiduMap");
            mIntent.setData(mUri);
            context.startActivity(mIntent);
        } catch (Exception e) {
            Log.e("TAG", "百度地图: " + e.getMessage());
        }
    }

    /**
     * APP调用高德地图
     */
    public void invokeAuToNaveMap(Context context, double longitude, double latitude, String title) {
        try {
            // Builds a route request with destination latitude, longitude and name, sent as a VIEW
            // intent in the DEFAULT category; a failure to start, such as no handler, is logged
            // and swallowed.
            Uri mUri = Uri.parse("androidamap://route?sourceApplication={示例应用}" + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + title + "&dev=0&m=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", mUri);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "高德地图: " + e.getMessage());
        }
    }

    /**
     * APP调用腾讯地图
     */
    public void invokeTencentMap(Context context, double longitude, double latitude, String title) {
        try {
            //tocoord地点坐标（终点），to地点关键字，referer第三方数据来源
            Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + title + "&tocoord=" + latitude + "," + longitude + "&referer={示例应用}");
            Intent intent = new Intent();
            intent.setData(mUri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "腾讯地图: " + e.getMessage());
        }
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context mContext) {
        // Starts at 0 so a failed lookup returns 0; the value is the int versionCode field of this
        // app's own package.
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本号名称
     */
    public String getVerName(Context context) {
        // An empty string is returned when this app's own package info cannot be found.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Returns true after opening LoginActivity with a custom transition when the stored userId is
     * null, empty or only whitespace, and false when a user id exists. The context is cast to
     * Activity, so callers must pass an Activity or a ClassCastException follows.
     */
    public boolean upLogin(Context context) {
        if (StringUtils.isSpace(SharedUtil.read("userId", null))) {
            Helper.getHelp().Jump(context, LoginActivity.class, null);
            ((Activity) context).overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹框列表 recycler布局
     */
    public void popShow(Context context, View view, List<GiftBean> giftList, TypeClick typeClick) {
        //创建视图、并初始化
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the size used for placement comes from the explicit
        // measure call below.
        View dialogView = inflater.inflate(R.layout.pop_gif_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.dlg_recycler_list);

        /*更新最新数据*/
        LiveTypeAdapter<GiftBean> picAdapter = new LiveTypeAdapter<GiftBean>(R.layout.ry_gift_number_list, giftList, 10001);
        // One column in a vertical grid, so the rows stack as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, then passes the tapped position to the caller; that position
                // indexes giftList as it was passed in.
                popupWindow.dismiss();
                typeClick.typeOnclick(position);

            }
        });

        //创建PopupWindow，并指定布局、宽高等属性
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup together with the focusable flag below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.QMUI_Center);
        //测量弹框内容所需的宽高
        dialogView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //获取宽高
        int measuredWidth = dialogView.getMeasuredWidth();
        int measuredHeight = dialogView.getMeasuredHeight();
        // 表示用来接收控件所在的坐标位置，长度为2的一维数组
        int[] location = new int[2];
        // 调用这个方法就可以获得当前控件在屏幕的坐标位置，左上角
        view.getLocationOnScreen(location);
        // Centres the popup on the anchor's right edge and puts its bottom 10 px above the
        // anchor's top. Example: an anchor at x=100 with width 40 and a popup 200 wide give
        // offX=40; an anchor top of 500 and a popup 300 high give offY=190.
        int offX = location[0] + view.getWidth() - measuredWidth / 2;
        int offY = location[1] - measuredHeight - 10;
        //在控件的上方弹出
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offX, offY);
    }

    /*Svg*/
    public void downUpSvgFile(ApiResult apiResult) {
        // The download folder and a core pool of 5 threads are set only when the directory exists
        // or can be created; otherwise the downloader keeps its earlier settings.
        if (FileUtils.createOrExistsDir(ApiData.sdPath)) {
            OkDownload.getInstance().setFolder(ApiData.sdPath);
            OkDownload.getInstance().getThreadPool().setCorePoolSize(5);
        }
        // Requests gift list type 0 through apiResult; each time the callback fires, its
        // upDrawable goes to the SVG download request, and the boolean flag is not read.
        GiftInter.<List<GiftBean>>getGiftList(0, (aBoolean, upDrawable) -> {
            //下载操作
            OkGoManager.getOkManager().requestDownSvg(upDrawable, new DownloadSvgListener());

        }, apiResult);
    }

    /*申请权限*/
    public void applyPower(Context context, PermissionOkLister permissionOkLister, String... applyArray) {
        // Requests all listed permissions in one call. permissionOk runs only when every one is
        // granted, so a partial grant reaches onGranted with all false and does nothing there,
        // while the denial callback reports permissionError whether or not the denial is
        // permanent.
        XXPermissions.with(context)
                .permission(applyArray)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //同意
                            permissionOkLister.permissionOk();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        permissionOkLister.permissionError();
                    }
                });
    }

    /*更新*/
    public void updateVersion(ApiResult apiResult, Context context, int isClick) {
        AppInter.selectAppUpdate(new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String msg, UserBean upData) {
                try {
                    // Versions are compared by deleting the dots and comparing integer parts; for
                    // example 1.2.3 becomes 123 and a server version 1.2.4 becomes 124, so the
                    // update dialog opens.
                    double appVersion = Double.parseDouble(PLiveApp.getpLiveApp().getPackageManager().getPackageInfo(PLiveApp.getpLiveApp().getPackageName(), 0).versionName.replace(".", ""));
                    double upVersion = Double.parseDouble(upData.version.replace(".", ""));
                    if ((int) appVersion < (int) upVersion) {
                        // show runs before versionData fills the dialog with the server data; an
                        // is_active of 1 then makes the dialog non-cancelable, and any other value
                        // leaves it dismissible.
                        AppUpdateDlg appUpdateDlg = new AppUpdateDlg(context);
                        appUpdateDlg.show();
                        appUpdateDlg.versionData(upData);
                        //检查是否是强制更新
                        if (upData.is_active == 1) {
                            appUpdateDlg.setCancelable(false);
                        } else {
                            appUpdateDlg.setCancelable(true);
                        }
                    } else {
                        //点击状态
                        if (isClick == 1) {
                            // Only a manual check, isClick 1, reports that the app is current;
                            // other checks stay silent.
                            ToastUtils.showShort("已是最新版本!");
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a version string that is not numeric once its dots are
                    // removed, is only printed, and neither a dialog nor a toast appears.
                    e.printStackTrace();
                }
            }

        }, apiResult);
    }

    /*礼物列表条目*/
    public void getGiftShow(RewardLayout liveRoomRlGift, Activity activity) {
        // Gives RewardLayout the callbacks for one gift banner: building a view, merging a combo,
        // entry and exit animations, the key that decides whether two sends merge, and copying
        // beans for its queue.
        liveRoomRlGift.setGiftAdapter(new RewardLayout.GiftAdapter<GiftBean.GiftDataBean>() {
            @Override
            public View onInit(View view, GiftBean.GiftDataBean dataBean) {
                ImageView iv = view.findViewById(R.id.dlg_iv_gift_icon);
                ImageView userHead = view.findViewById(R.id.dlg_gift_iv_user_head);
                MagicTextView magicTextView = view.findViewById(R.id.tv_gift_amount);
                TextView userName = view.findViewById(R.id.dlg_gift_iv_user_name);
                TextView anchorName = view.findViewById(R.id.dlg_gift_iv_user_anchor_name);
                //初始值化内容
                magicTextView.setText("x" + dataBean.getTheSendGiftSize());
                dataBean.setTheGiftCount(dataBean.getTheSendGiftSize());//这次的值记录进数据中以供后续递增
                // Gift icon and sender avatar both load cropped to circles, and the banner names
                // the sender and the receiving friend.
                Helper.getHelp().headCircleGlide(activity, dataBean.gift.icon, iv);
                Helper.getHelp().headCircleGlide(activity, dataBean.user.avatar, userHead);
                userName.setText(dataBean.user.nickname);
                anchorName.setText("送给 " + dataBean.friend.nickname);
                return view;
            }

            @Override
            public View onUpdate(View view, GiftBean.GiftDataBean gift, GiftBean.GiftDataBean dataBean) {
                ImageView iv = view.findViewById(R.id.dlg_iv_gift_icon);
                MagicTextView magicTextView = view.findViewById(R.id.tv_gift_amount);

                // Adds the stored bean's own send size to its running count; for example a running
                // count of 3 and a send size of 2 display x5 and store 5. The dataBean argument is
                // not read in this callback.
                int newCount = Integer.valueOf(gift.getTheGiftCount()).intValue() + gift.getTheSendGiftSize();
                magicTextView.setText("x" + newCount);
                // Here the icon reloads through headGlide rather than the circular loader used in
                // onInit.
                Helper.getHelp().headGlide(activity, gift.gift.icon, iv);
                NumAnim animator = new NumAnim();
                animator.start(magicTextView);//开启数字累计动画！
                // Stored after display so the next merge adds onto this total.
                gift.setTheGiftCount(newCount);
                return view;
            }

            @Override
            public void addAnim(View view) {
                TextView tv = view.findViewById(R.id.tv_gift_amount);
                ImageView iv = view.findViewById(R.id.dlg_iv_gift_icon);
                // Two separate in-animations: the whole banner slides in while the icon runs its
                // own copy, and the amount text starts counting only when the icon's animation
                // ends.
                Animation inAnim = AnimUtils.getInAnimation(activity);
                Animation numInIv = AnimUtils.getInAnimation(activity);
                NumAnim animator = new NumAnim();
                numInIv.setStartTime(500);
                numInIv.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animator.start(tv);//开启数字累计动画！
                    }
                });
                view.startAnimation(inAnim);
                iv.startAnimation(numInIv);

            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(activity);
            }

            @Override
            public boolean checkUnique(GiftBean.GiftDataBean gift, GiftBean.GiftDataBean newGift) {
                //唯一性判定：同一用户送的同一礼物
                return gift.getTheGiftId() == newGift.getTheGiftId()
                        && gift.getTheUserId() == newGift.getTheUserId();
            }

            @Override
            public GiftBean.GiftDataBean generateBean(GiftBean.GiftDataBean bean) {
                //返回一个复制的新对象，用于加入队列
                try {
                    // The queue gets a cloned object separate from the caller's bean; if cloning
                    // is unsupported, the error is printed and null is returned.
                    return (GiftBean.GiftDataBean) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // Combo end and kick end need no handling here, so both bodies are empty.
            @Override
            public void onComboEnd(GiftBean.GiftDataBean gift) {

            }

            @Override
            public void onKickEnd(GiftBean.GiftDataBean gift) {

            }
        });
    }

    /*通知文字进场*/
    public void loadAnima(RelativeLayout liveLyRoomJoin, String txt, Context activity) {
        // Texts longer than 3 characters use in_to_left and shorter ones in_to_left1; for example
        // a 4-character name picks in_to_left. The layout is made visible first so the entry
        // animation shows.
        Animation animation = AnimationUtils.loadAnimation(activity, (txt.length() > 3) ? R.anim.in_to_left : R.anim.in_to_left1);
        liveLyRoomJoin.setVisibility(View.VISIBLE);
        liveLyRoomJoin.startAnimation(animation);//开启动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {//播放完成
                // When the entry finishes, the layout is set GONE and the exit animation is
                // started on it.
                liveLyRoomJoin.setVisibility(View.GONE);
                liveLyRoomJoin.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_to_left));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * 根据两个value获取比值
     */
    public static String numberFormat(int numUser, int numFriend, int retain) {
        //创建一个数值格式化对象
        NumberFormat numberFormat = NumberFormat.getInstance();
        //设置精确到小数点后几位
        numberFormat.setMaximumFractionDigits(retain);
        // The cast to float comes before the division, so 1 and 3 with retain 2 give "0.33" rather
        // than 0; a numFriend of 0 gives an infinite or NaN float instead of an exception.
        // Separators follow the default locale.
        float temp = (float) (numUser) / numFriend;
        return numberFormat.format(temp);
    }

    public static float numberFormat(int numUser, int numFriend) {
        //创建一个数值格式化对象
        NumberFormat numberFormat = NumberFormat.getInstance();
        //设置精确到小数点后几位
        numberFormat.setMaximumFractionDigits(3);
        float temp = ((float) numUser / numFriend);
        // Rounds to at most 3 fraction digits by formatting and then parsing back, so 2 and 3 give
        // 0.667.
        return Float.parseFloat(numberFormat.format(temp));
    }

    public static void numberThan(int numUser, int numFriend, AppCompatSeekBar send_progress) {
        // Sets the bar to numUser's share of the total times 1000, while each side keeps at least
        // one percent of the total, computed as integer sum/100. Example: 995 and 5 sum to 1000
        // and 5 is below 10, so temp becomes 990 and progress 990; 50 and 50 take the else branch
        // and give 500.
        int sumNumber = numUser + numFriend;
        int temp;
        if (numUser > numFriend) {
            if (numFriend < sumNumber / 100) {
                temp = sumNumber - sumNumber / 100;
            } else {
                temp = numUser;
            }

        } else {
            if (numUser < sumNumber / 100) {
                temp = sumNumber / 100;
            } else {
                temp = numUser;

            }
        }
        // The animated setProgress overload exists only from API 24; older versions jump straight
        // to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            send_progress.setProgress((int) (numberFormat(temp, sumNumber) * 1000), true);
        } else {
            send_progress.setProgress((int) (numberFormat(temp, sumNumber) * 1000));
        }
    }

    /*最大总金额*/
    public static int setSumGold(Object num1) {
        // Accepts any object through its string form and truncates toward zero, so 12.9 becomes
        // 12; a non-numeric string, including null's "null", throws NumberFormatException.
        return (int) Double.parseDouble(num1 + "");
    }

    public static LinearLayout.LayoutParams getParams(float stays) {
        // A width of 0 with a weight lets the parent LinearLayout share out its width in
        // proportion to stays.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, stays);
        return lp;
    }

    /**
     * RelativeLayout向右移动
     **/
    public static void getRightParams(RelativeLayout relativeLayout, int resID) {
        // Changes the view's existing params, so the view must sit in a RelativeLayout; align-left
        // is removed before align-right and right-of resID are added, and setLayoutParams applies
        // the change.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParam.addRule(RelativeLayout.RIGHT_OF, resID);
        relativeLayout.setLayoutParams(layoutParam);
    }

    /**
     * RelativeLayout向左移动
     **/
    public static void getLeftParams(RelativeLayout relativeLayout, int resID) {
        // Mirror of getRightParams: align-right is removed, then align-left and left-of resID are
        // added.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParam.addRule(RelativeLayout.LEFT_OF, resID);
        relativeLayout.setLayoutParams(layoutParam);
    }

    public void payWay(Context content, int typeWay, JSONObject jsonObject) {
        // typeWay 1 takes the WeChat path and any other value goes to PayZFB; both read the order
        // data from the app_config string in jsonObject.
        if (typeWay == 1) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(content, "YOUR_WECHAT_APP_ID", true);
            // 通过WXAPIFactory工厂，注册app_id到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            Log.e("TAG", "payWay: >>>>" + jsonObject);
            Gson gson = new Gson();
            PayBean payBean = null;
            try {
                // app_config holds a JSON string that is parsed into PayBean; if the key is
                // missing, payBean stays null, and the resulting exception inside weChatUniAppPay
                // is caught and shown as a toast.
                payBean = gson.fromJson(jsonObject.getString("app_config"), PayBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            weChatUniAppPay(payBean, api);
        } else {
            PayZFB payZFB = new PayZFB(content);
            try {
                // If app_config is missing, the exception is printed and no payment starts.
                payZFB.payZfb(jsonObject.getString("app_config"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 判断微信是否安装
     *
     * @return 微信是否已安装
     */
    public boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(PLiveApp.getpLiveApp(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The result is the installed check alone.
        boolean isPaySupported = msgApi.isWXAppInstalled();
        return isPaySupported;
    }

    /**
     * 微信支付
     *
     * @param payBean 预订单
     * @param msgApi  IWXAPI微信接口
     */
    public void weChatUniAppPay(PayBean payBean, IWXAPI msgApi) {
        try {
            // Copies the seven order fields of payBean unchanged into the request and sendReq
            // hands it to the installed app; a null bean or any other exception ends in a toast
            // with its message.
            PayReq payRequest = new PayReq();
            payRequest.appId = payBean.appid;
            payRequest.partnerId = payBean.partnerid;
            payRequest.prepayId = payBean.prepayid;
            payRequest.nonceStr = payBean.noncestr;
            payRequest.timeStamp = payBean.timestamp;
            payRequest.packageValue = payBean.packageX;
            payRequest.sign = payBean.sign;
            msgApi.sendReq(payRequest);
        } catch (Exception e) {
            Toast.makeText(PLiveApp.getpLiveApp(), "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void updateApp(Context context,String url){
        Intent intent = new Intent(context, NotificationDownloadService.class);
        // The download URL is passed to NotificationDownloadService as the url extra.
        intent.putExtra("url",url);
        context.startService(intent);
    }

}
