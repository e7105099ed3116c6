/*
 * Shows picture URLs in item_ud_moment_pic cells and overlays a "+N" count on the last cell when
 * the user has more pictures than are shown. allSize holds that total. Taps on rivhead go to the
 * adapter's child-click listener.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Up to four moment pictures on the profile; the last cell shows how many more there are. A tap reports rivhead. */
public class UserDetailMomentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Total picture count, compared with the size of the shown list. It is 0 until setAllSize
     * runs, which keeps the overlay hidden.
     */
    private int allSize;

    public UserDetailMomentAdapter() {
        super(R.layout.item_ud_moment_pic);
        addChildClickViewIds(R.id.rivhead);
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
        // Rebinds every cell so the overlay reflects the new total.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageLoadeUtils.loadImage(getContext(), url, (ImageView) holder.getView(R.id.rivhead));
        // Example: allSize 9 with 4 shown gives more = 5, and the fourth cell shows "+5". With
        // allSize 4 or less, more is 0 or negative and the overlay stays hidden.
        int more = allSize - getData().size();
        boolean last = holder.getLayoutPosition() == getData().size() - 1;
        holder.setText(R.id.tv_more, "+" + more);
        // The text is set on every cell, but only the cell at the last data index can make it
        // visible.
        holder.getView(R.id.tv_more).setVisibility(last && more > 0 ? View.VISIBLE : View.GONE);
    }
}
