/*
 * Hosts the old-password form in a frame. Tapping the toolbar button swaps in the SMS-verify
 * fragment, retitles the screen and hides the button, so the swap can happen only once.
 */
package com.peldazo.diaoyu.activity;

import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.fragment.PwdFragment;
import com.peldazo.diaoyu.fragment.VerifyFragment;

/**
 * Password change with the old password; "忘记密码" switches to the reset by SMS code.
 */
public class ChangePwdActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_frame;
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return "忘记密码";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, PwdFragment.getInstance()).commit();
        TextView tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(v -> {
            // replace keeps one fragment in the frame, and no back-stack entry is added, so Back
            // leaves the screen instead of returning to the old-password form.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, VerifyFragment.getInstance()).commit();
            ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
            tvEdit.setVisibility(android.view.View.GONE);
        });
    }
}
