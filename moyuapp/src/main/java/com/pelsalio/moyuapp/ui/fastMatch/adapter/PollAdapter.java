/*
 * Shows a horizontal strip of avatar images, one per url in the list, each built in code as a
 * square image view.
 */
package com.pelsalio.moyuapp.ui.fastMatch.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/** The row of avatars (urls) of people currently matching. */
public class PollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<String> list = new ArrayList<>();

    public PollAdapter(List<String> list, Context context) {
        this.context = context;
        setList(list);
    }

    /**
     * A null list is replaced by an empty one, so getItemCount and binding never see null.
     */
    public void setList(List<String> list) { this.list = list == null ? new ArrayList<>() : list; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 36 dp is converted to pixels for this screen, while the margin of 4 on each side is raw
        // pixels, since setMargins takes pixels.
        int side = ScreenUtils.dip2px(context, 36);
        ImageView iv = new ImageView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(side, side);
        lp.setMargins(4, 0, 4, 0);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The url at this position goes to the shared image loader, with the holder's own view as
        // the target.
        ImageLoadeUtils.loadImage(context, list.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() { return list.size(); }
}
