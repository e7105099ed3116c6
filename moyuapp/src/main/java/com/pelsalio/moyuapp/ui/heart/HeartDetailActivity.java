/*
 * Shows the intimacy between the current user and one other user. initData posts that user's id to
 * HEART_DETAIL; on success, a header gets the name, value, level, the gap to the next level and
 * the rule, and the list gets one row per level with what it unlocks.
 */
package com.pelsalio.moyuapp.ui.heart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.HeartDetailBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/** The intimacy ("heart") with one user: current value and level, what is left to the next, the rule, and what each level unlocks. */
public class HeartDetailActivity extends BaseActivity {
    public static final String HEART_DETAIL = ApiUrls.HOST + "/chat/heart_detail";
    private TextRowAdapter adapter;
    private TextView head;

    /**
     * The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed
     * for a start from outside an Activity.
     */
    public static void toActivity(int userId) {
        Intent intent = new Intent(MyApplication.getInstance(), HeartDetailActivity.class);
        intent.putExtra("profile_user_id", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("亲密度");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        head = findViewById(R.id.tv_head);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A missing extra sends profile_user_id 0.
        OkGo.<LzyResponse<HeartDetailBean>>post(HEART_DETAIL).params("profile_user_id", getIntent().getIntExtra("profile_user_id", 0)).tag(this)
                .execute(new JsonCallback<LzyResponse<HeartDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HeartDetailBean>> response) {
                        HeartDetailBean bean = response.body().data;
                        // The guard skips responses that come back after the screen has closed, so
                        // no views are touched then.
                        if (bean == null || isFinishing() || isDestroyed()) return;
                        // When user_info is null, the header starts directly with the value line
                        // and has no name line.
                        String name = bean.getUser_info() == null ? "" : bean.getUser_info().getNick_name() + "\n";
                        // Example: value 120, level "Lv2", next "Lv3" and 30 left give "亲密度
                        // 120（Lv2）\n距Lv3还差 30", followed by "\n" and the rule only when the rule
                        // is non-null.
                        head.setText(name + "亲密度 " + bean.getClose_value() + "（" + bean.getLevel() + "）\n距" + bean.getLevel_next()
                                + "还差 " + bean.getOff_close_value() + (bean.getRule() == null ? "" : "\n" + bean.getRule()));
                        head.setVisibility(View.VISIBLE);
                        List<String[]> rows = new ArrayList<>();
                        if (bean.getDetail() != null)
                            for (HeartDetailBean.DetailDTO d : bean.getDetail())
                                rows.add(new String[]{d.getLevel() + "  " + d.getClose_value(), d.getUnlock_content()});
                        adapter.updateItems(rows);
                    }
                });
    }
}
