/*
 * Shows the outcome of a broadcaster application, chosen by the type extra, and lets the user go
 * back to the application form.
 */
package com.soldatec.penglive.live.review;

import android.view.View;

import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityReviewStateBinding;

public class ReviewStateActivity extends AppActivity<ActivityReviewStateBinding> {

    @Override
    protected void initView() {
        init(getString(R.string.review_txt_card));

        // Type 1 shows the success icon with the resolution text; any other value, such as the 0
        // sent after submission, shows the pending message and hides the content and retry views.
        if (getIntent().getExtras().getInt("type")==1) {
            vBind.reviewStateIvIcon.setImageResource(R.drawable.review_img_state_success);
            vBind.reviewStateTvContent.setText(getIntent().getExtras().getString("resolution"));
        } else {
            vBind.reviewStateIvIcon.setImageResource(R.drawable.review_img_state_fail);
            vBind.reviewStateTvMsg.setText("审核中！");
            vBind.reviewStateTvContent.setVisibility(View.GONE);
            vBind.reviewTvAgain.setVisibility(View.GONE);
        }

    }

    public void reviewClick(View view){
        // Opens a new application form and closes this screen.
        Helper.getHelp().Jump(this, AnchorReviewActivity.class,null);
        finish();
    }

}
