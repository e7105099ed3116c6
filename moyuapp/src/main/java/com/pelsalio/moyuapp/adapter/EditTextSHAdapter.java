/*
 * Shows a list of text greetings, each with its content and a review-status label. The delete icon
 * is registered as a child-click id, so taps on it go to the host's listener.
 */
package com.pelsalio.moyuapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;

public class EditTextSHAdapter extends BaseQuickAdapter<SayHelloBean.MsgArrDTO, BaseViewHolder> {

    public EditTextSHAdapter() {
        super(R.layout.item_edit_text_layout);
        addChildClickViewIds(R.id.iv_delete_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHelloBean.MsgArrDTO item) {
        TextView tvtitle = (TextView) helper.getView(R.id.tv_item_title);
        TextView tvstatus = (TextView) helper.getView(R.id.tv_status);
        // Status 0 hides the label. Status 1 shows "审核中" unselected and 2 shows "审核不通过" selected,
        // so the label's selector drawables style the rejected state. Any other non-zero status
        // shows the label with text carried over from a recycled row.
        if (item.getStatus() == 0) {
            tvstatus.setVisibility(View.GONE);
        } else {
            tvstatus.setVisibility(View.VISIBLE);
            if (item.getStatus() == 1) {
                tvstatus.setText("审核中");
                tvstatus.setSelected(false);
            } else if (item.getStatus() == 2) {
                tvstatus.setText("审核不通过");
                tvstatus.setSelected(true);
            }
        }
        helper.setText(R.id.tv_item_title, item.getContent());
    }
}
