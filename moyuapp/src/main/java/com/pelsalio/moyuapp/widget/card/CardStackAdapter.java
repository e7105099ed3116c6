package com.pelsalio.moyuapp.widget.card;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.StackCardsView;

import java.util.ArrayList;
import java.util.List;

/** The card stack's items, position 0 on top. */
public class CardStackAdapter extends StackCardsView.Adapter {
    private final List<CardItem> items = new ArrayList<>();

    public void appendItems(List<CardItem> more) {
        if (more == null || more.isEmpty()) return;
        items.addAll(more);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(convertView, parent);
    }

    @Override
    public int getSwipeDirection(int position) {
        return items.get(position).swipeDir;
    }

    @Override
    public boolean isDismissable(int position) {
        return items.get(position).dismissable;
    }
}
