/*
 * Shows a daily red-packet screen with three sections: a sign-in grid, a daily task list and a
 * newcomer task list, each filled by its own POST request. init registers with EventBus, builds
 * all three adapters, then sends the sign-in and task requests. Their success callbacks push the
 * returned lists into the adapters, or hide the sign-in section when there is nothing to show.
 * Tapping the sign-in label posts a sign-in, and on success the sign-in data is fetched again so
 * the grid and label show the new state. A matching EventBus tag re-fetches the task lists, and
 * onDestroy unregisters what init registered.
 */
package com.pelsalio.moyuapp.ui.redPack;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.redPack.RedPackRewardBean;
import com.pelsalio.moyuapp.bean.redPack.RedPackSignBean;
import com.pelsalio.moyuapp.bean.redPack.RedPackTaskBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.redPack.DaySignSuccessDialog;
import com.pelsalio.moyuapp.ui.redPack.adapter.RedPackDailyAdapter;
import com.pelsalio.moyuapp.ui.redPack.adapter.RedPackNewAdapter;
import com.pelsalio.moyuapp.ui.redPack.adapter.RedPackSignAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EveryRedPackActivity extends BaseActivity {

    /**
     * Starts this screen from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; Android will not start an activity from a non-Activity
     * context without it.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), EveryRedPackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @BindView(R.id.rv_top)
    RecyclerView mRvSign;//签到

    @BindView(R.id.rv_old_reward)
    RecyclerView mRvDaily;//日常任务

    @BindView(R.id.rv_new_reward)
    RecyclerView mRvNewReward;//新手任务

    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;


    @BindView(R.id.fl_sign)
    FrameLayout flSign;


    /**
     * Each adapter is built once in initAdapter and then reused; the network callbacks only
     * replace its items, and each adapter is null-checked before use.
     */
    private RedPackSignAdapter mRewardAdapter;
    private RedPackDailyAdapter mDailyAdapter;
    private RedPackNewAdapter mNewAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pack;
    }

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);

        // Adapters must exist before the requests go out, otherwise a quick response would find
        // them null and its data would be dropped.
        initAdapter();
        getSignData();
        getTaskData();
    }

    private void getSignData() {
        // Skips the request when the host activity is gone, since the callbacks would touch views
        // of a closed screen.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // The request is tagged with this activity so OkGo can group it with the screen's other
        // requests.
        PostRequest<LzyResponse<RedPackRewardBean>> httpRequest = OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.RED_PACK_SIGN_INFO).tag(this);
        httpRequest.execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
            @Override
            public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }

                // A failed fetch hides the whole sign-in block: the frame, the grid and the label.
                flSign.setVisibility(View.GONE);
                mRvSign.setVisibility(View.GONE);
                tvSignTitle.setVisibility(View.GONE);


            }

            @Override
            public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                Logger.d(" getSignData onSuccess -->> ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // Only non-null data reaches initSignUI; an empty sign-in list is handled there by
                // hiding the section.
                if (response != null) {
                    if (response.body().data != null) {
                        RedPackRewardBean data = response.body().data;
                        initSignUI(data);
                    }
                }
            }
        });
    }

    private void getTaskData() {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        PostRequest<LzyResponse<RedPackTaskBean>> httpRequest = OkGo.<LzyResponse<RedPackTaskBean>>post(ApiUrls.RED_PACK_TASK).tag(this);
        httpRequest.execute(new JsonCallback<LzyResponse<RedPackTaskBean>>() {
            @Override
            public void onError(Response<LzyResponse<RedPackTaskBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");

            }

            @Override
            public void onSuccess(Response<LzyResponse<RedPackTaskBean>> response) {
                Logger.d(" getTaskData onSuccess -->> ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                if (response != null) {
                    if (response.body().data != null) {
                        RedPackTaskBean data = response.body().data;

                        //获取日常任务
                        List<RedPackTaskBean.DailyTaskDTO> daily_task = data.getDaily_task();
                        // An empty or null daily list leaves the adapter's current items in place,
                        // so a refresh that returns zero daily tasks does not clear them.
                        if (daily_task != null && daily_task.size() > 0) {
                            if (mDailyAdapter != null) {
                                mDailyAdapter.updateItems(daily_task);
                            }
                        }
                        // Unlike the daily list, the newcomer list is replaced whenever it is
                        // non-null, so an empty list clears the items already shown.
                        if (data.getNewly_task() != null && mNewAdapter != null) mNewAdapter.updateItems(data.getNewly_task());
                    }
                }
            }
        });
    }


    private void initAdapter() {
        initDailyAdapter();
        initNewAdapter();
        initSignAdapter();
    }


    /**
     * 初始化任务
     */
    private void initDailyAdapter() {
        if (mDailyAdapter == null) {
            mDailyAdapter = new RedPackDailyAdapter(mContext);
            LinearLayoutManager taskManger = new LinearLayoutManager(mContext);
            taskManger.setOrientation(LinearLayoutManager.VERTICAL);
            mRvDaily.setLayoutManager(taskManger);
            mRvDaily.setAdapter(mDailyAdapter);
        }
    }

    /**
     * 初始化新手红包
     */
    private void initNewAdapter() {
        if (mNewAdapter == null) {
            mNewAdapter = new RedPackNewAdapter(mContext);
            LinearLayoutManager newManager = new LinearLayoutManager(mContext);
            newManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvNewReward.setLayoutManager(newManager);
            mRvNewReward.setAdapter(mNewAdapter);
        }
    }

    private void initSignAdapter() {
        if (mRewardAdapter == null) {
            mRewardAdapter = new RedPackSignAdapter(mContext, 1);
            // Four columns per row: for example, seven sign-in entries lay out as a row of four
            // followed by a row of three.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            mRvSign.setLayoutManager(manager);
            mRvSign.setAdapter(mRewardAdapter);
        }
    }

    private void initSignUI(RedPackRewardBean data) {
        Logger.d(" initUI -->> ");
        // Missing data or an empty sign-in list hides the section and returns early; otherwise the
        // frame is made visible before the grid is filled.
        if (data == null || mRvSign == null || data.getSignin_list() == null || data.getSignin_list().size() == 0) {


            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);

            return;
        } else {
            flSign.setVisibility(View.VISIBLE);
        }

        List<RedPackRewardBean.SigninListDTO> signin_list = data.getSignin_list();
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(signin_list);
        }

        /**
         * 0-未签到
         * 1-已签到
         */
        int signin_today = data.getSignin_today();
        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);
        // The label can be clicked only when today's flag is 0. With 1 it is disabled and reads as
        // already signed, and any other value also disables it but keeps the sign-in text.
        tvSignTitle.setEnabled(signin_today == 0);
        tvSignTitle.setText(signin_today == 1 ? "今日已签" : "签到");

    }


    @OnClick({R.id.iv_back, R.id.tv_sign_title, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;


            case R.id.tv_sign_title:
                // toSign runs only when ClickUtils.isFastClick() returns true; otherwise the tap
                // is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSign();

                break;
            // Clicks on the title are bound, but they fall through here with no action.
            case R.id.tv_title:

                break;


            default:
        }
    }


    //签到
    private void toSign() {
        Logger.d("  toSign -->> ");
        // No lifecycle check guards sending this request; the activity state is checked only in
        // onSuccess.
        PostRequest<LzyResponse<RedPackSignBean>> httpRequest = OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.RED_PACK_SIGN).tag(this);
        httpRequest.execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
            @Override
            public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");

            }

            @Override
            public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                Logger.d(" onSuccess -->> ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                if (response != null) {
                    if (response.body().data != null) {
                        RedPackSignBean data = response.body().data;
                        // A result of 1 means the sign-in went through: the dialog shows the
                        // returned data, and getSignData reloads the grid so the label turns
                        // disabled. Any other result shows the server's res_info, or a fixed
                        // failure text when that is null.
                        if (data.getResult() == 1) {
                            DaySignSuccessDialog daySignDialog = new DaySignSuccessDialog(mContext, data);
                            daySignDialog.show();
                            getSignData();

                        } else {
                            if (response.body().res_info != null) {
                                ToastUtil.showToast(response.body().res_info);
                            } else {
                                ToastUtil.showToast("签到失败");
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it the bus would keep delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so getTaskData can update the adapters directly; events with
     * any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus event) {
        if ("REFRESH_DDRED_EVENT".equals(event.getTag())) {
            getTaskData();
        }
    }
}
