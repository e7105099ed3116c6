/*
 * Dialog shown after a successful sign-in: it displays the reward icon, reward tip and extra tip
 * from the RedPackSignBean it was built with. Its invite button opens CommonWebViewActivity with
 * the current user's invite link and then closes the dialog.
 */
package com.pelsalio.moyuapp.dialog.redPack;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.redPack.RedPackSignBean;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;

public class DaySignSuccessDialog extends BaseDialog {
    @BindView(R.id.iv_gift)
    ImageView mIvGift;

    @BindView(R.id.tv_note)
    TextView mTvNote;

    @BindView(R.id.tv_note2)
    TextView mTvNote2;

    @BindView(R.id.tv_invitate)
    TextView mTvInvitate;
    private RedPackSignBean signResult;

    public DaySignSuccessDialog(@NonNull Context context,RedPackSignBean result) {
        super(context);
        signResult = result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    protected void initContent() {
        // A null result leaves the layout's default icon and texts.
        if (signResult != null) {
            ImageLoadeUtils.loadImage(context, signResult.getReward_icon(), mIvGift);
            // String concatenation makes a null tip display as the word null rather than throwing.
            mTvNote.setText("" + signResult.getReward_tip());
            mTvNote2.setText("" + signResult.getExtra_tip());

        }
    }

    @OnClick({R.id.iv_del, R.id.tv_invitate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_invitate: {
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                // The link is read from the cached user info in Shareds, so getMyInfo must be
                // non-null when the button is tapped.
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                context.startActivity(intent);
                dismiss();
                break;
            }
        }
    }
}
