/*
 * Offers a list of gift quantities above an anchor view and broadcasts the one the user picks.
 * show copies the given choices, or two defaults, into the items field, and both the adapter and
 * the click listener read that field, so a clicked position maps into the list the adapter was
 * last given. Picking an entry posts a GiftNumEvent on the default EventBus and closes the popup.
 */
package com.pelsalio.moyuapp.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.gift.GiftNumBean;
import com.pelsalio.moyuapp.event.GiftNumEvent;
import com.pelsalio.moyuapp.ui.gift.adapter.GiftNumAdapter;
import com.pelsalio.moyuapp.view.popup.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftNumPopwindow extends BasePopWindow {
    private View contentView;
    /**
     * The popup keeps one list instance for its whole life; show clears and refills it rather than
     * assigning a new list.
     */
    private List<GiftNumBean> items = new ArrayList<>();
    @BindView(R.id.rv_num)
    RecyclerView rvNum;
    private int popHeight;
    private GiftNumAdapter adapter;

    public GiftNumPopwindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_gift_num, null);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_gift_num_bg));
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        // Must run after ButterKnife.bind, because it uses rvNum.
        setupAdapter();
    }

    private void setupAdapter(){
        // The null check means a repeat call only refreshes the items and does not create another
        // adapter.
        if(adapter == null){
            adapter = new GiftNumAdapter(mContext);
            rvNum.setLayoutManager(new LinearLayoutManager(mContext));
            rvNum.setAdapter(adapter);
            adapter.setOnItemClickListener(new GiftNumAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The position indexes this.items, so this relies on the adapter listing that
                    // same list in the same order.
                    GiftNumBean bean = items.get(position);
                    EventBus.getDefault().post(new GiftNumEvent(bean));
                    dismiss();
                }
            });
        }
        adapter.updateItems(items);
    }

    public void show(View anchor, List<GiftNumBean> items) {
        if(anchor == null) return;

        // fall back to the default quantity choices
        if(items == null || items.size() == 0){
            items = new ArrayList<>();
            GiftNumBean bean = new GiftNumBean();
            bean.setNum(1);
            bean.setText("一心一意");
            items.add(bean);

            bean = new GiftNumBean();
            bean.setNum(10);
            bean.setText("十全十美");
            items.add(bean);
        }

        // The parameter shadows the field, so this. is needed to reach the shared list.
        this.items.clear();
        this.items.addAll(items);

        if(adapter != null){
            adapter.updateItems(this.items);
        }

        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The popup's bottom sits 10 px above the anchor's top. Unlike the note popups, measuring
        // happens right away here, so an anchor that has not been laid out yet reports zero
        // height.
        popHeight = contentView.getMeasuredHeight() + anchor.getMeasuredHeight() + 10;
        showAsDropDown(anchor, 0, -popHeight, 0);
    }
}
