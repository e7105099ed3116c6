/*
 * Shows JSON rows as a plain list. attach() installs the adapter on a RecyclerView, show()
 * replaces the rows and toggles an empty message, and each bound row is read through ScreenApi.str
 * using the keys given to the constructor. The image key may be null to hide the image, and a tap
 * hands the row's JsonObject to the listener set by attach().
 */
package com.peldazo.diaoyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a server list (layout screen_row): an optional round image, a title field and the other
 * named fields joined below it. Tapping a row hands it to the listener.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
    public interface OnRow {
        void onRow(JsonObject row);
    }

    /**
     * The adapter's own copy of the shown rows, refilled by show(), so the caller's list can
     * change later without touching the display.
     */
    private final List<JsonObject> rows = new ArrayList<>();
    private final String imageKey;
    private final String titleKey;
    /**
     * Fields shown below the title, in this order; absent or empty ones are skipped.
     */
    private final String[] subKeys;
    /**
     * Null until attach() runs, and taps before that are ignored.
     */
    private OnRow onRow;

    public RowAdapter(String imageKey, String titleKey, String... subKeys) {
        this.imageKey = imageKey;
        this.titleKey = titleKey;
        this.subKeys = subKeys;
    }

    /** Puts this adapter on rv_rows of root; taps go to onRow. */
    public RowAdapter attach(View root, OnRow onRow) {
        this.onRow = onRow;
        RecyclerView rv = root.findViewById(R.id.rv_rows);
        rv.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rv.setAdapter(this);
        return this;
    }

    /** Shows rows, and tv_empty of root when there are none. */
    public void show(View root, List<JsonObject> list) {
        // The list must not be null; an empty one clears the display and shows tv_empty.
        rows.clear();
        rows.addAll(list);
        // A full refresh, because the whole row set may have changed.
        notifyDataSetChanged();
        root.findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        JsonObject row = rows.get(position);
        // Visibility is set on every bind because holders are recycled from one row to another.
        h.image.setVisibility(imageKey == null ? View.GONE : View.VISIBLE);
        if (imageKey != null) {
            GlideLoad.getInstance().glideLoad(h.itemView.getContext(), GeneralUtil.getImagePath(ScreenApi.str(row, imageKey)), h.image, 2);
        }
        h.title.setText(ScreenApi.str(row, titleKey));
        List<String> sub = new ArrayList<>();
        for (String key : subKeys) {
            String v = ScreenApi.str(row, key);
            // Example: keys money and end_time on a row with money "5" and end_time "" give the
            // line "5"; when both are empty, the line is hidden.
            if (!v.isEmpty()) sub.add(v);
        }
        h.sub.setText(TextUtils.join("  ", sub));
        h.sub.setVisibility(sub.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is set again at each bind, so a recycled holder reports the row it now
        // shows.
        h.itemView.setOnClickListener(v -> {
            if (onRow != null) onRow.onRow(row);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView sub;

        Holder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_row_image);
            title = v.findViewById(R.id.tv_row_title);
            sub = v.findViewById(R.id.tv_row_sub);
        }
    }
}
