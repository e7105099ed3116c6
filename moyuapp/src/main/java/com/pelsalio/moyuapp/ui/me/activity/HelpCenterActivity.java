/*
 * Shows the help center's questions in a list. init first connects a vertical RecyclerView to a
 * HelpCenterAdapter, then posts once to the help-center endpoint and hands the returned list to
 * that adapter. initAdapter must run before getData, because the reply callback drops its result
 * when mAdapter is null. The reply is also dropped when the screen is finishing or the body has no
 * data or list. The static entry point opens the screen from the application object, and the back
 * button closes it.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.HelpCenterBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.me.adapter.HelpCenterAdapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

/**
 * 帮助中心页面
 */
public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    private HelpCenterAdapter mAdapter;

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK when a non-activity context starts an activity, and
     * this method starts from the application object rather than from an activity.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), HelpCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_user;
    }

    @Override
    protected void init() {
        super.init();
        initAdapter();
        getData();
    }

    /**
     * Sends a single request with no parameters. A failure is only logged after the base
     * callback's own handling, so the list simply stays as the adapter started.
     */
    private void getData() {
        OkGo.<LzyResponse<HelpCenterBean>>post(ApiUrls.HELP_CENTER)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HelpCenterBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HelpCenterBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HelpCenterBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (response == null || response.body().data == null || response.body().data.getList() == null || mContext == null || mContext.isFinishing() || mAdapter == null) {
                            return;
                        }

                        mAdapter.updateItems(response.body().data.getList());
                    }
                });
    }

    /**
     * The null check means a second call leaves the existing adapter and layout manager in place
     * instead of attaching new ones.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new HelpCenterAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRvQuestion.setLayoutManager(layoutManager);
            mRvQuestion.setAdapter(mAdapter);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
