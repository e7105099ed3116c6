/*
 * Opens with a call's channel_id and call_type extras and posts them to CALL_HISTORY_DETAIL. Each
 * returned name and value pair is rendered as a TextView inside ll_rows. The nested Detail type is
 * the shape JsonCallback parses the response data into.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;

import java.util.List;

/** One finished call ("channel_id", "call_type"): the server's detail rows (call/history_detail → {list: [{name, value}]}). */
public class CallHistoriesDetailsActivity extends BaseActivity {
    /**
     * Built on ApiUrls.HOST and left package-private.
     */
    static final String CALL_HISTORY_DETAIL = ApiUrls.HOST + "/call/history_detail";

    /**
     * Public fields so the JSON parser can fill list and each row's name and value.
     */
    public static class Detail {
        public List<Row> list;

        public static class Row {
            public String name;
            public String value;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_history_detail;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String callType = getIntent().getStringExtra("call_type");
        ((TextView) findViewById(R.id.tv_title)).setText("通话详情");
        OkGo.<LzyResponse<Detail>>post(CALL_HISTORY_DETAIL).tag(this)
                .params("channel_id", getIntent().getStringExtra("channel_id")).params("call_type", callType)
                .execute(new JsonCallback<LzyResponse<Detail>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Detail>> response) {
                        // A finishing screen or a missing level of the response returns without
                        // touching the rows.
                        if (isFinishing() || response.body() == null || response.body().data == null || response.body().data.list == null) return;
                        LinearLayout rows = findViewById(R.id.ll_rows);
                        // Old rows are cleared first so repeated responses do not stack up.
                        rows.removeAllViews();
                        for (Detail.Row r : response.body().data.list) {
                            TextView tv = new TextView(CallHistoriesDetailsActivity.this);
                            // Padding is in raw pixels, not dp.
                            tv.setPadding(0, 16, 0, 16);
                            // A null name or value shows blank. Example: name 时长 and value 5分钟
                            // give 时长：5分钟.
                            tv.setText((r.name == null ? "" : r.name) + "：" + (r.value == null ? "" : r.value));
                            rows.addView(tv);
                        }
                    }
                });
    }
}
