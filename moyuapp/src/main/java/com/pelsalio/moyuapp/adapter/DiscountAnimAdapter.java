/*
 * Draws each discount card as a TextView built in code, with choiceIndex deciding every card's
 * look. Before a choice, all cards are purple and show "?". After setChoiceIndex every card
 * rebinds: the chosen one turns pink and shows its discount, the rest turn grey, and each revealed
 * card flips in from edge-on.
 */
package com.pelsalio.moyuapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.DiscountAnimBean;

/**
 * The discount cards of the returning-user offer: face down ("?") until setChoiceIndex flips the chosen card to show
 * its discount, highlighted; the other cards then turn over dimmed.
 */
public class DiscountAnimAdapter extends BaseRecyclerMoreAdapter<DiscountAnimBean> {
    static final long FLIP_MS = 400;
    /**
     * -1 means no card is chosen; any value of 0 or more reveals all cards, and only the matching
     * position is highlighted.
     */
    private int choiceIndex = -1;

    public DiscountAnimAdapter(Context context) { super(context); }

    public void setChoiceIndex(int index) {
        choiceIndex = index;
        notifyDataSetChanged();
    }

    public int getChoiceIndex() { return choiceIndex; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = mContext.getResources().getDisplayMetrics().density;
        TextView card = new TextView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * d));
        lp.setMargins((int) (6 * d), (int) (6 * d), (int) (6 * d), (int) (6 * d));
        card.setLayoutParams(lp);
        card.setGravity(Gravity.CENTER);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        card.setTypeface(Typeface.DEFAULT_BOLD);
        card.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(card) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView card = (TextView) holder.itemView;
        boolean revealed = choiceIndex >= 0, chosen = position == choiceIndex;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(10 * mContext.getResources().getDisplayMetrics().density);
        bg.setColor(Color.parseColor(!revealed ? "#9B7BE0" : chosen ? "#FF5A7E" : "#C9C9C9"));
        card.setBackground(bg);
        // For example, a discount of 8 shows as 8折.
        card.setText(revealed ? mDatas.get(position).getDiscount() + "折" : "?");
        // Recycled views may still be mid-animation or scaled up from an earlier bind, so both are
        // reset before a new animation starts.
        card.animate().cancel();
        card.setRotationY(0);
        card.setScaleX(1);
        card.setScaleY(1);
        if (revealed) {
            card.setRotationY(90);
            // The chosen card flips during the first FLIP_MS (0 to 400 ms), then grows to 1.08
            // over 200 ms; other cards flip from 400 ms to 800 ms. Every bind of a revealed card,
            // including one scrolled back into view, replays the flip.
            card.animate().rotationY(0).setStartDelay(chosen ? 0 : FLIP_MS).setDuration(FLIP_MS)
                    .withEndAction(() -> { if (chosen) card.animate().scaleX(1.08f).scaleY(1.08f).setStartDelay(0).setDuration(200).start(); })
                    .start();
        }
    }
}
