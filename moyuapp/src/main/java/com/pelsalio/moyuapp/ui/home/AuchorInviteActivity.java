/*
 * Shows the current user's invite link with a copy button and loads the list of people they
 * invited. The link comes from the locally cached profile in init. The list comes from INVITE_LIST
 * in initData, and each entry becomes a name row with its reward.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** A host's invitations: their invite link (copy button) and the people they invited with the reward each brought. */
public class AuchorInviteActivity extends BaseActivity {
    /** Answers {list:[{nick_name, reward}]}. */
    public static final String INVITE_LIST = ApiUrls.HOST + "/user/invite_list";
    private TextRowAdapter adapter;

    public static void toActivity() {
        // The screen is started from the top activity when there is one. Otherwise it falls back
        // to the application.
        Context c = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : MyApplication.getInstance();
        Intent intent = new Intent(c, AuchorInviteActivity.class);
        // NEW_TASK is added only for the non-Activity fallback, which cannot start an activity
        // without it.
        if (!(c instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("邀请有奖");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // With no cached profile the link is an empty string. A null link inside the profile is
        // shown as empty text, and the copy button does nothing for it.
        String link = Shareds.getInstance().getMyInfo() == null ? "" : Shareds.getInstance().getMyInfo().getInvite_link();
        TextView head = findViewById(R.id.tv_head);
        head.setText("我的邀请链接：" + (link == null ? "" : link));
        head.setVisibility(View.VISIBLE);
        TextView copy = findViewById(R.id.tv_save);
        copy.setText("复制链接");
        copy.setVisibility(View.VISIBLE);
        copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clipboard is written only when the service exists and the link is non-null. In
            // that case the toast confirms the copy.
            if (cm != null && link != null) {
                cm.setPrimaryClip(ClipData.newPlainText("invite", link));
                ToastUtil.showToast("已复制");
            }
        });
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<JsonObject>>post(INVITE_LIST).tag(this)
                .execute(new JsonCallback<LzyResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JsonObject>> response) {
                        JsonObject data = response.body().data;
                        // A response without "list" leaves the rows as they were. So does a
                        // response that arrives while the screen is finishing.
                        if (data == null || !data.has("list") || isFinishing()) return;
                        List<String[]> rows = new ArrayList<>();
                        for (JsonElement e : data.getAsJsonArray("list")) {
                            JsonObject o = e.getAsJsonObject();
                            // Missing fields become empty cells. The reward cell gets its "奖励 "
                            // prefix only when a reward is present.
                            rows.add(new String[]{o.has("nick_name") ? o.get("nick_name").getAsString() : "",
                                    o.has("reward") ? "奖励 " + o.get("reward").getAsString() : ""});
                        }
                        adapter.updateItems(rows);
                    }
                });
    }
}
