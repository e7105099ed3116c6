package com.pelsalio.moyuapp.view.recyclerview.dragHelpher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for a grid (photo wall): a dragged item swaps with the one it passes, in the list and the adapter.
 * Position 0 (the fixed first slot) neither moves nor is passed. Drags start from code (ItemTouchHelper.startDrag).
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> items;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
        if (vh.getAdapterPosition() == 0) return 0;
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int a = from.getAdapterPosition(), b = to.getAdapterPosition();
        if (a <= 0 || b <= 0 || a >= items.size() || b >= items.size()) return false;
        if (a < b) for (int i = a; i < b; i++) Collections.swap(items, i, i + 1);
        else for (int i = a; i > b; i--) Collections.swap(items, i, i - 1);
        adapter.notifyItemMoved(a, b);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() { return false; }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) { }
}
