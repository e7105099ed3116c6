/*
 * Shows the anchor-side invite-reward dialog, with a recharge percentage and an income percentage
 * taken from a DialogAuchorInviteBean. The dialog is sized to the screen width minus a fixed
 * margin. Its taps can store or clear a timestamp under "guide_auchor_invite_dialog", open the
 * invite link in a web page, open the invite screen, or close the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogAuchorInviteBean;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.home.AuchorInviteActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;

/**
 *  主播端 邀请有奖弹窗
 *
 */
public class AuchorInviteDialog extends BaseDialog {

    /**
     * Set only by the constructor. When null, bindData leaves every view as the layout defines it.
     */
    private DialogAuchorInviteBean inviteBean;

    /**
     * Optional. When null, the overridden dismiss just closes the dialog.
     */
    private DismissListener closeListener;

    public DismissListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(DismissListener listener) {
        closeListener = listener;
    }

    public AuchorInviteDialog(@NonNull Context context, DialogAuchorInviteBean bean) {
        // Width is screen width minus 54dp (15 * 3.6). For example, at 1080px wide and density 3.0
        // this gives 1080 - 162 = 918px.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance())
                - ScreenUtils.dip2px(MyApplication.getInstance(), 15 * 3.6f));

        inviteBean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auchor_invite;
    }

    @Override
    protected void bindData() {

        if(inviteBean == null) {
            return;
        }

        // The percent values go into HTML and render in #FF214F. Any markup inside them is
        // rendered too.
        mTvOneContent.setText(Html.fromHtml("可得<font color= \"#FF214F\">" + inviteBean.getRecharge_percent() + "</font>充值返利"));
        // Same pattern as the line above, for income_percent. For example, a value of "20%" shows
        // as 可得20%收益返利 with 20% in red.
        mTvTwoContent.setText(Html.fromHtml("可得<font color= \"#FF214F\">" + inviteBean.getIncome_percent() + "</font>收益返利"));

        // Appending "" makes a null percent show as "null".
        mTvOnePer.setText(inviteBean.getRecharge_percent() + "");
        mTvTwoPer.setText(inviteBean.getIncome_percent() + "");

    }

    /**
     * closeListener fires on every dismiss, whether it comes from iv_del or from a caller, and
     * only after the dialog has been dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(closeListener != null) {
            closeListener.onDismiss();
        }
    }

    @BindView(R.id.iv_top)
    ImageView     mIvTop;
    @BindView(R.id.iv_one_bg)
    ImageView     mIvOneBg;
    @BindView(R.id.tv_one_per)
    TextView      mTvOnePer;
    @BindView(R.id.tv_one_title)
    TextView      mTvOneTitle;
    @BindView(R.id.tv_one_content)
    TextView      mTvOneContent;
    @BindView(R.id.iv_two_bg)
    ImageView     mIvTwoBg;
    @BindView(R.id.tv_two_per)
    TextView      mTvTwoPer;
    @BindView(R.id.tv_two_title)
    TextView      mTvTwoTitle;
    @BindView(R.id.tv_two_content)
    TextView      mTvTwoContent;
    @BindView(R.id.tv_to_invite)
    TextView      mTvToInvite;
    @BindView(R.id.tv_invitate_detail)
    TextView      mTvInvitateDetail;
    @BindView(R.id.cb_note)
    CheckBox      mCbNote;
    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;

    /**
     * Only cb_note, tv_invitate_detail and tv_to_invite pass through the ClickUtils.isFastClick()
     * gate. iv_del dismisses on every tap.
     */
    @OnClick({ R.id.tv_invitate_detail, R.id.tv_to_invite, R.id.iv_del, R.id.cb_note })
    public void onClick(View v) {
        switch (v.getId()) {
            // The tap is ignored unless ClickUtils.isFastClick() returns true. The dialog stays
            // open.
            case R.id.cb_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // 存到本地
                if (mCbNote.isChecked()) {
                    // A checked box stores the current time in epoch milliseconds, wrapped in a
                    // NotifyRemindBean and saved as JSON.
                    NotifyRemindBean bean = new NotifyRemindBean(System.currentTimeMillis());
                    Shareds.getInstance().putString("guide_auchor_invite_dialog", new Gson().toJson(bean));
                } else {
                    // Unchecking writes an empty string under the same key instead of removing it,
                    // so the key stays present with empty content.
                    Shareds.getInstance().putString("guide_auchor_invite_dialog", "");
                }

                break;
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_invitate_detail:
                // Same gate as cb_note. A dropped tap opens nothing.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // 邀请详情，
                Intent inviteIntent = new Intent(context, CommonWebViewActivity.class);
                // The link comes from the stored user info.
                inviteIntent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                // CommonWebViewActivity receives the link under "url" and the page title under
                // "title".
                inviteIntent.putExtra("title", "邀请有奖");

                // The web page opens on top while this dialog stays showing, because nothing on
                // this path dismisses it.
                context.startActivity(inviteIntent);

                break;
            case R.id.tv_to_invite:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // Opens the invite screen without dismissing this dialog.
                AuchorInviteActivity.toActivity();

                break;
        }
    }
}
