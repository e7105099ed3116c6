/*
 * Shows a list of recorded voice greetings. Each row shows the clip length, a review-status label
 * and an optional voice tag. The play area and the delete icon are registered as child-click ids,
 * so playback and removal are handled by the host's child-click listener and not here.
 */
package com.pelsalio.moyuapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

public class EditVoiceSHAdapter extends BaseQuickAdapter<SayHelloBean.MsgArrDTO, BaseViewHolder> {

    public EditVoiceSHAdapter() {
        super(R.layout.item_edit_voice_sh_layout);
        addChildClickViewIds(R.id.rl_play_item_vocie, R.id.iv_delete_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHelloBean.MsgArrDTO item) {
        LineWaveVoiceView lvfs = helper.getView(R.id.lvv_finish_s);
        TextView tvstatus = helper.getView(R.id.tv_status);
        // Status 0 hides the label. Status 1 shows "审核中" unselected and 2 shows "审核不通过" selected,
        // so the selector drawables mark rejections. Other non-zero values keep whatever text the
        // recycled view already had.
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
        // The duration in seconds is shown with the "秒" suffix, so 5 shows as "5秒".
        helper.setText(R.id.tv_item_title, item.getDuration() + "秒");
        TextView tvVoiceTag = helper.getView(R.id.tvvoicetag);
        // A null or empty voice_tag hides the tag view completely. Otherwise the tag text is shown
        // as given.
        if (TextUtils.isEmpty(item.voice_tag)) {
            tvVoiceTag.setVisibility(View.GONE);
        } else {
            tvVoiceTag.setVisibility(View.VISIBLE);
            tvVoiceTag.setText(item.voice_tag);
        }
    }
}
