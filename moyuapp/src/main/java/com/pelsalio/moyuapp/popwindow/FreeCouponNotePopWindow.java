/*
 * Shows a short note popup above an anchor view that tells how many free coupons are available,
 * then closes it after two seconds. The count is fixed in the constructor. Setting the text,
 * measuring and placing the popup all happen in show, deferred through the anchor's message queue.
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

public class FreeCouponNotePopWindow extends BasePopWindow {
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * Upward offset for placement, recomputed on every show from the content height, the anchor
     * height and a 10 px gap.
     */
    private int popHeight;
    private int couponCount;
    private View contentView;

    public FreeCouponNotePopWindow(Context contex, int couponCount) {
        super(contex);
        this.couponCount = couponCount;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_coupon_free_note, null);
        ButterKnife.bind(this, contentView);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_user_home_free_coupon_bg));
        setContentView(contentView);
    }


    public void show(View anchor) {

        if (contentView == null || anchor == null) return;

        // Posting defers the work until the anchor has been through layout, so
        // anchor.getMeasuredHeight() is not zero when show is called before the first layout pass.
        anchor.post(() -> {
            if (mContext == null || mTvNote == null) return;

            mTvNote.setText("您有" + couponCount + "张免费视频通话券可用");
            // Unspecified specs let the content report its natural size with no parent constraint.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(unspecified, unspecified);
            // Example: content 60 px and anchor 40 px give 110, so the popup's top sits 110 px
            // above the anchor's bottom and its own bottom ends 10 px above the anchor's top; the
            // x offset of -50 also shifts it left.
            popHeight = contentView.getMeasuredHeight() + anchor.getMeasuredHeight() + 10;

            // negative y offset places the popup above the anchor
            showAsDropDown(anchor, -50, -popHeight, 0);

            // Closes the popup after 2000 ms; the isShowing check skips dismiss when it has
            // already been closed another way.
            anchor.postDelayed(() -> {
                if (mContext == null || mTvNote == null || !isShowing()) return;
                dismiss();
            }, 2000);
        });
    }
}
