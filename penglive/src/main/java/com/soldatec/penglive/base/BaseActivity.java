/*
 * Base activity for the app. onCreate inflates the subclass's ViewBinding by reflection, sets it
 * as content, calls initView and registers the screen with ActivityManager (MainActivity
 * excepted). It also offers a cached findViewById, toolbar setup, fragment replacing and a
 * reusable progress dialog. As the ApiResult target it closes the dialog on errors, and on
 * E401/E403 it clears userId and posts event 1003. onDestroy cancels this activity's OkGo
 * requests.
 */
package com.soldatec.penglive.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kd.current.bean.EventData;
import com.kd.current.net.ApiResult;
import com.kd.current.util.ActivityManager;
import com.kd.current.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.soldatec.livework.utils.ProgressDialog;
import com.soldatec.penglive.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ApiResult, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final String TAG = "second_app";
    /**
     * Filled in onCreate before initView; stays null if the reflective inflate fails.
     */
    protected T vBind;      //ViewBinding封装
    public TextView tvToolTitle, tvToolRight;
    public ImageView ivToolBack;
    public View vLine;
    public LinearLayout ryBar;
    public ProgressDialog mProgress;
    private boolean mCancelable;    //进度框可否取消
    private volatile long lastJump = 0;//上次跳转时间
    public ActivityManager manager = ActivityManager.getActivityManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);     //在Activity创建时改变状态栏文字色
        ImmersionBar.with(this).statusBarDarkFont(true, 0.1f).init();

        //ViewBinding相关反射操作
        Type superclass = getClass().getGenericSuperclass();
        // Requires the runtime class's direct superclass to be parameterised with the binding
        // class as its first type argument. MainActivity extends AppActivity<ActivityMainBinding>
        // and passes; a subclass of a concrete screen would fail the ParameterizedType cast.
        Class clazz = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            // View binding generates a static inflate(LayoutInflater) on each binding class, so it
            // is invoked with a null receiver.
            Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            vBind = (T) inflate.invoke(null, getLayoutInflater());
            if (vBind != null) {
                setContentView(vBind.getRoot());
            }else {
                Log.e(TAG, "onCreate: >>>空" );
            }

        } catch (NoSuchMethodException e) {
            // Reflection failures are only printed: vBind stays null and initView still runs.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Runs after setContentView, so subclasses can use vBind and findViewById in initView.
        initView();

        // Matched by simple class name, so any class named MainActivity is left out of the
        // manager.
        if (!this.getClass().getSimpleName().equals("MainActivity")) { //主页面不添加
            manager.putActivity(this);
        }

    }

    /**
     * Per-activity cache of views by id, filled lazily by getView.
     */
    private SparseArray<View> mViews;

    /**
     * 根据ID获取控件
     */
    public <T extends View> T getView(int viewId) {
        if (mViews == null) mViews = new SparseArray<>();
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }


    protected void init(String title) {
        // The layout must contain these toolbar ids; without tv_tool_title, setText throws a
        // NullPointerException.
        tvToolTitle = getView(R.id.tv_tool_title);
        tvToolRight = getView(R.id.tv_tool_right);
        ivToolBack = getView(R.id.iv_tool_back);
        vLine = getView(R.id.v_line);
        ryBar = getView(R.id.ry_bar);
        tvToolTitle.setText(title);
    }

    public void appFinish(View view) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  //title处理事件
        if (item.getItemId() == android.R.id.home) { //退出键
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加Fragment
     */
    protected void addFragment(Fragment fragment, int layoutId) {

        // A null fragment is ignored. Otherwise it replaces the container's content and goes on
        // the back stack under its simple class name, so Back restores the previous one.
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(layoutId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * 拨打电话
     *
     * @param phone 电话
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed if the intent is started from a context without a task; ACTION_DIAL only opens
        // the dialer with the number filled in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onError(String code, String url, String msg) {
        closeProgress();
        switch (code) {
            // Both codes fall through to the same logout path.
            case "E401":    //过期
            case "E403":    //错误
                manager.exit();
                // userId is cleared before the post, so subscribers such as
                // MainActivity.onMoonEvent already see it gone.
                SharedUtil.save("userId", null);
                EventData exit = new EventData();
                exit.eventCode = 1003;
                EventBus.getDefault().post(exit);
                ToastUtils.showShort("登录失效");
                break;
            default:
                switch (url) {
                    // These two URLs get no toast for other codes; for the broadcasters URL,
                    // MainActivity.onError opens the application screen instead.
                    case "https://api.host.example/android/api/v1/user/loginBySmsCode":
                    case "https://api.livestream.example/android/api/v1/broadcasters":
                        break;
                    default:
                        ToastUtils.showShort(msg);
                        break;
                }
                break;
        }
    }

    @Override
    public void onFail(String code, String url, String msg) {
        closeProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean onContinue() {
        // True once the activity is finishing, destroyed or has no base context.
        return getBaseContext() == null || isFinishing() || isDestroyed();
    }

    protected abstract void initView();

    /**
     * 打开弹框
     */
    public void showProgress(boolean cancel) {
        // Stored even if the dialog is not shown below.
        mCancelable = cancel;

        // A dialog cannot be shown on a finishing or destroyed activity, so the call ends here.
        if (getBaseContext() == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
        }
        mProgress.setCancelable(mCancelable);
        // Either way the dialog closes, the flag goes back to false.
        mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mCancelable = false;
            }
        });
        mProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCancelable = false;
            }
        });
        // Skipping show when already visible lets nested requests share one dialog.
        if (mProgress != null && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    /**
     * 关闭弹框
     */
    public void closeProgress() {
        mCancelable = false;
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);

        if (!this.getClass().getSimpleName().equals("MainActivity")) { //主页面不添加
            manager.removeActivity(this);
        }

    }

}
