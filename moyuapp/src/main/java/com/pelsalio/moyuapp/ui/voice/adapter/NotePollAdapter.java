/*
 * Feeds a RecyclerView a fixed list of tip strings as if it had no end, so the strip can keep
 * scrolling forward. The reported item count is effectively unlimited whenever the list has
 * entries, and each position is mapped back into the list with a modulo.
 */
package com.pelsalio.moyuapp.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;

import java.util.ArrayList;
import java.util.List;

/** The endlessly scrolling tip strip on the call screens: row n shows tip n % size. */
public class NotePollAdapter extends RecyclerView.Adapter<NotePollAdapter.Holder> {
    /**
     * Never null; both the constructor and setList replace null with an empty list.
     */
    private List<String> mList;
    private final Context mContext;

    public NotePollAdapter(List<String> list, Context context) {
        mList = list != null ? list : new ArrayList<>();
        mContext = context;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh after swapping the
     * list.
     */
    public void setList(List<String> list) {
        mList = list != null ? list : new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(mContext).inflate(R.layout.item_voice_top_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position 7 with 3 tips shows tip 1 (7 % 3). The empty check avoids a modulo by zero.
        holder.tv.setText(mList.isEmpty() ? "" : mList.get(position % mList.size()));
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0 rows, so nothing is bound and the modulo in onBindViewHolder is
        // never reached.
        return mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv;

        Holder(TextView v) {
            super(v);
            tv = v;
        }
    }
}
