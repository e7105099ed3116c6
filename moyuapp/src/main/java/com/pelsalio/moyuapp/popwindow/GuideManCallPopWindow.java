/*
 * Shows a fixed guide note above an anchor view for two seconds. It uses the same deferred
 * measure, place and dismiss steps as the free coupon note, but it sets no text and applies no
 * horizontal offset, so the popup starts at the anchor's left edge.
 */
package com.pelsalio.moyuapp.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.popup.BasePopWindow;

public class GuideManCallPopWindow extends BasePopWindow {
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * Upward offset recomputed on each show from the content height, the anchor height and a 10 px
     * gap.
     */
    private int popHeight;
    private View contentView;



    public GuideManCallPopWindow(Context contex) {
        super(contex);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_man_call, null);
        ButterKnife.bind(this, contentView);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_user_home_free_coupon_bg));
        setContentView(contentView);
    }


    public void show(View anchor) {

        if (contentView == null || anchor == null) return;

        anchor.post(() -> {
            // mTvNote is only read here as a null check, which stops the step once the views are
            // no longer bound.
            if (mContext == null || mTvNote == null) return;

            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popHeight = contentView.getMeasuredHeight() + anchor.getMeasuredHeight() + 10;

            // negative y offset places the popup above the anchor
            showAsDropDown(anchor, 0, -popHeight, 0);

            // After 2000 ms the popup is closed, unless it is already hidden.
            anchor.postDelayed(() -> {
                if (mContext == null || mTvNote == null || !isShowing()) return;
                dismiss();
            }, 2000);
        });
    }
}
