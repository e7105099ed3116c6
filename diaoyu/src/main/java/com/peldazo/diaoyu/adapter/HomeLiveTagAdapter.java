/*
 * Horizontal style filter in which at most one tag is selected at a time. Each item's select flag
 * drives the view's selected state; a click runs singleCheck, which clears the other items, marks
 * the clicked one and passes it to the action. setNewData keeps the current selection across
 * reloads by matching styleId. The action must be set before the first click.
 */
package com.peldazo.diaoyu.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.Style;
import com.peldazo.diaoyu.utils.Action1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeLiveTagAdapter extends BaseQuickAdapter<Style, BaseViewHolder> {

    private Action1<Style> mAction;

    public HomeLiveTagAdapter() {
        super(R.layout.item_home_live_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Style item) {
        TextView tag_text = helper.getView(R.id.tag_text);
        tag_text.setText(item.style_name);
        tag_text.setSelected(item.select);
        // Reads the layout position when the click happens, so a row that has moved since binding
        // still maps to the right item.
        tag_text.setOnClickListener(v -> singleCheck(helper.getLayoutPosition()));
    }

    /**
     * Redraws only the rows whose flag changes; tapping the already selected tag changes nothing
     * and fires no event.
     */
    private void singleCheck(int position) {
        List<Style> datas = getData();
        for (int i = 0; i < datas.size(); i++) {
            Style type = datas.get(i);
            if (type.select && position != i) {
                type.select = false;
                notifyItemChanged(i);
            } else if (!type.select && position == i) {
                type.select = true;
                notifyItemChanged(i);
                // The listener is called only for a newly selected tag.
                mAction.onEvent(type);
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<Style> data) {
        for (Style goodType : data) {
            // getSelectId still reads the old list here, because super.setNewData has not replaced
            // it yet: if styleId 3 was selected before, the items with styleId 3 in the new list
            // start selected.
            goodType.select = goodType.styleId == getSelectId();
        }
        super.setNewData(data);
    }


    /**
     * Returns the styleId of the first selected item, or 0 when none is selected; a style whose id
     * is 0 therefore cannot be told apart from no selection.
     */
    public int getSelectId() {
        int selectId = 0;
        List<Style> selects = getData();
        for (Style select : selects) {
            if (select.select) {
                selectId = select.styleId;
                break;
            }
        }
        return selectId;
    }

    public void setAction(Action1<Style> action) {
        mAction = action;
    }
}
