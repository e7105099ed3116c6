/*
 * Shows one gift panel page as a 4-column grid filled from the shared GiftCache lists. It re-reads
 * the list on each GiftRefreshEvent and only redraws on each GiftChoiceEvent. The EventBus
 * registration lives exactly as long as the view: it starts in onCreateView and ends in
 * onDestroyView.
 */
package com.pelsalio.moyuapp.ui.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.event.GiftChoiceEvent;
import com.pelsalio.moyuapp.event.GiftRefreshEvent;
import com.pelsalio.moyuapp.ui.gift.GiftCache;
import com.pelsalio.moyuapp.ui.gift.adapter.GIftItemListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** One page of the gift panel, a 4-column grid: type 0 the shop gifts, 1 the bag (from GiftCache; redrawn when it reloads or a choice changes). */
public class GiftItemFragment extends Fragment {
    private GIftItemListAdapter adapter;

    /**
     * The page kind travels in the arguments bundle, so it survives the fragment being recreated.
     */
    public static GiftItemFragment newInstance(int type) {
        GiftItemFragment f = new GiftItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(requireContext());
        rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new GIftItemListAdapter(requireContext());
        rv.setAdapter(adapter);
        refresh();
        // Registration comes after the first refresh, so events only reach a fragment whose
        // adapter already exists.
        EventBus.getDefault().register(this);
        return rv;
    }

    private void refresh() {
        if (adapter == null) return;
        // With no arguments the type is 0. Any value other than 1, not only 0, selects the shop
        // gifts.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        adapter.updateItems(type == 1 ? GiftCache.bagList : GiftCache.giftList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRefresh(GiftRefreshEvent event) { refresh(); }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftChoice(GiftChoiceEvent event) { if (adapter != null) adapter.notifyDataSetChanged(); }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView, so a recreated view
        // registers again without a duplicate.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
