/*
 * Shows a screen listing linked third-party accounts and the bound phone number, and routes taps
 * to binding a phone, changing it, or cancelling the account. Two independent POST requests fill
 * it. initBindData loads the account list into the RecyclerView adapter, and refreshData loads
 * identity info that decides whether the phone row or the bind prompt is visible. Both run on
 * every onResume and again whenever a MediaBean event arrives on EventBus. The activity is
 * subscribed to EventBus from init until onDestroy, and both requests are tagged with the
 * activity.
 */
package com.pelsalio.moyuapp.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.identity.IdentityBean;
import com.pelsalio.moyuapp.bean.login.BindOtherAccountBean;
import com.pelsalio.moyuapp.bean.login.BindOtherInfoBean;
import com.pelsalio.moyuapp.bean.login.MediaBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.login.adapter.BindOtherAccountAdapter;
import com.pelsalio.moyuapp.ui.me.activity.CancelPhoneActivity;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindOtherAccountActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Created lazily by initAdapter; initBindData skips updating the list while it is still null.
     */
    private BindOtherAccountAdapter mBindAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;
    }

    @BindView(R.id.ll_phone_already)
    LinearLayout llPhoneAlready;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * One handler serves four views wired by the ViewBinding class; the change button and the bind
     * prompt both open BindPhoneActivity but differ in the title they pass.
     */
    @OnClick({R.id.iv_del, R.id.tv_phone_undate, R.id.tv_phone_no, R.id.tvzhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                finish();
                break;
            case R.id.tv_phone_undate:
                toUndatePhoneActivity("更换手机号");
                break;
            case R.id.tv_phone_no:
                // An empty title adds no extra, so BindPhoneActivity leaves tvTitle unchanged.
                toUndatePhoneActivity("");
                break;
            case R.id.tvzhuxiao:
                ActivityUtils.startActivity(CancelPhoneActivity.class);
                break;
        }
    }

    /**
     * Puts the title extra only when non-empty, because BindPhoneActivity sets its title solely
     * when that extra exists.
     */
    private void toUndatePhoneActivity(String title) {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        startActivity(intent);
    }

    /**
     * Static entry point callable without an Activity; since it starts from the application
     * instance, Android requires FLAG_ACTIVITY_NEW_TASK, and without it startActivity throws.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), BindOtherAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Registration must happen before events can reach onBindSuccessEvent; the matching
        // unregister is in onDestroy, without which the bus would keep this finished activity
        // reachable.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so any flow it started from this activity
        // receives its result; without this its callbacks would not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initAdapter() {
        // The guard makes repeated calls harmless: the RecyclerView gets its layout manager and
        // adapter only once.
        if (mBindAdapter == null) {
            mBindAdapter = new BindOtherAccountAdapter(mContext);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(manager);
            rvContent.setAdapter(mBindAdapter);
        }
    }

    private void initBindData() {
        OkGo.<LzyResponse<BindOtherInfoBean>>post(ApiUrls.BIND_OTHER_INFO)
                .tag(this).execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {

            @Override
            public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                super.onError(response);
                Logger.d(" onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {
                // The response can arrive after the screen closes; returning here avoids touching
                // views of a finishing or destroyed activity.
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // A missing data object or list leaves the adapter's current items as they are.
                if (response == null || response.body().data == null || null == response.body().data.getList()) {
                    return;
                }
                Logger.d(" onSuccess  = " + new Gson().toJson(response.body().data));
                if (mBindAdapter != null) {
                    List<BindOtherAccountBean> items = response.body().data.getList();
                    // Removes every entry whose type is exactly "qq" through Iterator.remove,
                    // which allows deletion during iteration where list.remove inside a for-each
                    // would throw ConcurrentModificationException; e.g. types [a, qq, b] become
                    // [a, b].
                    for (Iterator<BindOtherAccountBean> iterator = items.iterator(); iterator.hasNext(); ) {
                        BindOtherAccountBean bean = iterator.next();
                        if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("qq")) {
                            iterator.remove();
                        }
                    }
                    mBindAdapter.updateItems(items);
                }
            }
        });
    }

    /**
     * Last identity loaded, kept across refreshes, so a response without data leaves the
     * previously shown phone state in place.
     */
    private IdentityBean identityBean;

    private void refreshData() {
        // onError and onSuccess both close this dialog, but onSuccess returns first when the
        // activity is already finishing or destroyed.
        showLoadingDialog();
        OkGo.<LzyResponse<IdentityBean>>post(ApiUrls.IDENTITY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<IdentityBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d(" getIdentityData  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        Logger.d(" getIdentityData  onSuccess ");
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        closeLoadingDialog();
                        if (response != null && response.body() != null) {
                            if (response.body().data != null) {
                                identityBean = response.body().data;
                            }
                        }
                        if (identityBean == null) {
                            return;
                        }
                        // A non-empty phone shows the bound row with the number passed through
                        // StringUtils.hidePhoneNum and hides the bind prompt; an empty or null
                        // phone does the reverse and clears the old text.
                        if (!TextUtils.isEmpty(identityBean.getPhone())) {
                            llPhoneAlready.setVisibility(View.VISIBLE);
                            tvPhoneNo.setVisibility(View.GONE);
                            tvPhone.setText(StringUtils.hidePhoneNum(identityBean.getPhone()));
                        } else {
                            llPhoneAlready.setVisibility(View.GONE);
                            tvPhoneNo.setVisibility(View.VISIBLE);
                            tvPhone.setText("");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts requests whose callbacks update views; any
     * MediaBean posted to the default bus reloads both the account list and the identity info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(MediaBean event) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        initBindData();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens opened from here, such as
        // BindPhoneActivity or CancelPhoneActivity.
        initBindData();
        refreshData();
    }
}
