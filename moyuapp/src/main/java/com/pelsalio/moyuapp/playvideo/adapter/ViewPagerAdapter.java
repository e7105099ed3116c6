/*
 * Backs the vertical short-video pager, one holder per video. The adapter keeps its own copy of
 * the items, so later changes to a caller's list do not alter the pages until upDateList is
 * called.
 */
package com.pelsalio.moyuapp.playvideo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.bean.ShortVideoInfo;
import com.pelsalio.moyuapp.playvideo.holder.RecyclerItemNormalHolder;

import java.util.ArrayList;
import java.util.List;

/** Pages of the vertical short-video pager, one RecyclerItemNormalHolder per video. */
public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerItemNormalHolder> {
    private final Context context;
    /**
     * Owned copy; the constructor and upDateList only ever add into it.
     */
    private final List<ShortVideoInfo.ListDTO> list = new ArrayList<>();

    public ViewPagerAdapter(Context context, List<ShortVideoInfo.ListDTO> list) {
        this.context = context;
        // A null list leaves the pager empty.
        if (list != null) this.list.addAll(list);
    }

    public void upDateList(List<ShortVideoInfo.ListDTO> newList) {
        list.clear();
        if (newList != null) list.addAll(newList);
        // Full refresh: every page is rebound after the list is replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because all pages share one layout built in code.
        return new RecyclerItemNormalHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
        holder.onBind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
