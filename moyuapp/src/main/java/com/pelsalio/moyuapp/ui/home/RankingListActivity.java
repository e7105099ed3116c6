/*
 * Shows a day or month ranking. The title button flips type and calls initData again, which
 * relabels the title and button and posts the type to RANK_LIST. The answer rebuilds the rows
 * together with userIds, a list indexed like the rows, so a short tap can open the tapped user's
 * profile.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/** The ranking: day or month (the title button switches), rows "No. name" / value; a tap opens the profile. */
public class RankingListActivity extends BaseActivity {
    /** Answers {list:[{user_id, nick_name, value}]} for type day / month. */
    public static final String RANK_LIST = ApiUrls.HOST + "/index/rank_list";
    /**
     * Position i holds the user id of row i. A missing user_id is stored as 0 so the positions
     * stay aligned.
     */
    private final List<Integer> userIds = new ArrayList<>();
    private TextRowAdapter adapter;
    private String type = "day";

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView sw = findViewById(R.id.tv_save);
        sw.setVisibility(View.VISIBLE);
        sw.setOnClickListener(v -> {
            // Example: on "day" a tap switches to "month" and reloads. The button always names the
            // ranking that is not currently shown.
            type = "day".equals(type) ? "month" : "day";
            initData();
        });
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this);
        adapter.setOnRowListener((position, longPress) -> {
            if (!longPress && position >= 0 && position < userIds.size()) UserDetailNewActivity.toActivity(this, userIds.get(position));
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        boolean day = "day".equals(type);
        ((TextView) findViewById(R.id.tv_title)).setText(day ? "日榜" : "月榜");
        ((TextView) findViewById(R.id.tv_save)).setText(day ? "月榜" : "日榜");
        OkGo.<LzyResponse<JsonObject>>post(RANK_LIST).params("type", type).tag(this)
                .execute(new JsonCallback<LzyResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JsonObject>> response) {
                        JsonObject data = response.body().data;
                        // A closed screen leaves the lists untouched. A null response or one
                        // without "list" still clears the ranking to an empty list.
                        if (isFinishing() || isDestroyed()) return;
                        userIds.clear();
                        List<String[]> rows = new ArrayList<>();
                        if (data != null && data.has("list"))
                            for (JsonElement e : data.getAsJsonArray("list")) {
                                JsonObject o = e.getAsJsonObject();
                                userIds.add(o.has("user_id") ? o.get("user_id").getAsInt() : 0);
                                // The rank number is computed before the row is added. The first
                                // entry is therefore "1. name", the second "2. name".
                                rows.add(new String[]{rows.size() + 1 + ". " + (o.has("nick_name") ? o.get("nick_name").getAsString() : ""),
                                        o.has("value") ? o.get("value").getAsString() : ""});
                            }
                        adapter.updateItems(rows);
                    }
                });
    }
}
