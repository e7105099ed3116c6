/*
 * Shows the gifts one user has received in a four-column grid and reloads them on pull-to-refresh.
 * toActivity passes the user id as an intent extra. initData reads it back and posts it to the
 * gift-wall endpoint, and the response replaces the adapter's list and ends the refresh spinner.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.GiftQianAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** All gifts a user has received (icon, name, count), in a 4-column grid; pull to reload. */
public class UserGiftWallActivity extends BaseActivity {
    public static final String GIFT_WALL = ApiUrls.HOST + "/user/gift_wall";
    private final GiftQianAdapter adapter = new GiftQianAdapter();
    private SmartRefreshLayout smart;

    /**
     * The id travels as the profile_user_id extra that initData reads. No new-task flag is added,
     * so context is expected to be an Activity.
     */
    public static void toActivity(Context context, int userId) {
        context.startActivity(new Intent(context, UserGiftWallActivity.class).putExtra("profile_user_id", userId));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_tv_gift_wall; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("礼物墙");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_content);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        smart = findViewById(R.id.smart);
        // A pull re-runs initData. The spinner is stopped in onSuccess or onError.
        smart.setOnRefreshListener(l -> initData());
    }

    @Override
    protected void initData() {
        // A missing extra sends 0 as profile_user_id. Tagging the request with this activity lets
        // it be cancelled by that tag.
        OkGo.<LzyResponse<UserDetailExtraBean.GiftInfoDTO>>post(GIFT_WALL).params("profile_user_id", getIntent().getIntExtra("profile_user_id", 0)).tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean.GiftInfoDTO>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean.GiftInfoDTO>> response) {
                        // A response that arrives after the screen has closed is dropped before it
                        // touches any view.
                        if (isFinishing() || isDestroyed()) return;
                        smart.finishRefresh();
                        UserDetailExtraBean.GiftInfoDTO data = response.body().data;
                        // When the body has no data, null is passed to the adapter instead of
                        // calling getList on it.
                        adapter.setNewInstance(data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean.GiftInfoDTO>> response) {
                        super.onError(response);
                        // Ends the spinner on failure too, so a failed pull does not keep
                        // spinning.
                        if (smart != null) smart.finishRefresh();
                    }
                });
    }
}
