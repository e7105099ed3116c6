/*
 * Lets the user toggle tags from a server-supplied option list and saves the result once, when the
 * screen finishes. Selected ids come in through an int-array extra. initData loads options for
 * field() into ids and rows, which share the same positions. Taps update chosen and redraw that
 * row. Subclasses change the edited field by overriding field, title and the layout.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;
import com.pelsalio.moyuapp.ui.home.presenter.EditUserInfoPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Picks the user's personality tags from the server's options (tap toggles); the choice is saved on leaving. */
public class TagsActivity extends BaseActivity {
    /** Answers {list:[{id,name}], total}: the tags one can pick for the given type (tags / love_tags). */
    public static final String TAG_OPTIONS = ApiUrls.HOST + "/user/tag_options";
    /**
     * Insertion order is kept, so the saved string lists tags in the order they were chosen. The
     * set also prevents duplicates.
     */
    protected final Set<Integer> chosen = new LinkedHashSet<>();
    private final List<Integer> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private TextRowAdapter adapter;
    private boolean changed;

    public static void toActivity(Context context, int[] selected) {
        context.startActivity(new Intent(context, TagsActivity.class).putExtra("selected", selected));
    }

    /** The profile field (and tag type) this screen edits. */
    protected String field() { return "tags"; }

    protected String title() { return "个性标签"; }

    @Override
    protected int getLayoutId() { return R.layout.activity_my_tags; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        int[] selected = getIntent().getIntArrayExtra("selected");
        // Starting ids are kept even if they are not among the loaded options, and they are sent
        // back on save.
        if (selected != null) for (int id : selected) chosen.add(id);
        RecyclerView rv = findViewById(R.id.rv_tags);
        rv.setLayoutManager(new FlexboxLayoutManager(this));
        adapter = new TextRowAdapter(this) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // A chosen tag gets a tinted background and every other tag stays transparent.
                // This relies on ids matching the rows position by position.
                holder.itemView.setBackgroundColor(chosen.contains(ids.get(position)) ? Color.parseColor("#FDE3E6") : Color.TRANSPARENT);
            }
        };
        adapter.setOnRowListener((position, longPress) -> {
            if (position < 0 || position >= ids.size()) return;
            Integer id = ids.get(position);
            // remove returns false when the id was absent, so one tap toggles the tag in either
            // direction.
            if (!chosen.remove(id)) chosen.add(id);
            changed = true;
            adapter.notifyItemChanged(position);
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<JsonObject>>post(TAG_OPTIONS).params("type", field()).tag(this)
                .execute(new JsonCallback<LzyResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JsonObject>> response) {
                        JsonObject data = response.body().data;
                        if (data == null || !data.has("list") || isFinishing()) return;
                        JsonArray list = data.getAsJsonArray("list");
                        List<String[]> rows = new ArrayList<>();
                        // ids, names and the rows are rebuilt in the same callback, so a tap or
                        // bind never sees them out of step.
                        ids.clear();
                        names.clear();
                        for (JsonElement e : list) {
                            JsonObject o = e.getAsJsonObject();
                            ids.add(o.get("id").getAsInt());
                            names.add(o.get("name").getAsString());
                            rows.add(new String[]{o.get("name").getAsString(), ""});
                        }
                        adapter.updateItems(rows);
                    }
                });
    }

    @Override
    public void finish() {
        // Nothing is posted unless a tap changed the choice.
        if (changed) {
            StringBuilder sb = new StringBuilder();
            // Example: chosen {3, 7, 12} gives "3,7,12". An empty choice sends an empty string.
            for (Integer id : chosen) sb.append(sb.length() == 0 ? "" : ",").append(id);
            // This request has no tag and its answer is ignored, so it is sent regardless of what
            // happens to the screen afterwards.
            OkGo.<LzyResponse<CommonBean>>post(EditUserInfoPresenter.UPDATE_USER_EXTRA).params(field(), sb.toString())
                    .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<CommonBean>> response) { }
                    });
            // The flag is reset so a second finish call does not post the same choice again.
            changed = false;
        }
        super.finish();
    }
}
