/*
 * Collects an invitation code in a plain Dialog, not a BaseDialog. onCreate inflates the layout,
 * binds the views and sizes the window to 270×216 dp, centered. The sure button hands the typed
 * text to InvitationManager and closes, and the delete icon just closes.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.login.InvitationManager;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * description ：填写邀请码
 */
public class InvitationCodeDialog extends Dialog {
    /**
     * Kept for inflating the layout and converting dp to pixels in initWindow.
     */
    private Context context;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;




    public InvitationCodeDialog(@NonNull Context context) {
        // CustomDialogStyle is applied at construction, before the window is configured in
        // onCreate.
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    /**
     * Binding must follow setContentView, because ButterKnife looks the views up in the dialog's
     * content.
     */
    private void initWindow() {
        View view = View.inflate(context, R.layout.dialog_invitation_code, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed size in pixels from dp, e.g. density 3 gives 810×648 px.
        lp.width = ScreenUtils.dip2px(context, 270);
        lp.height = ScreenUtils.dip2px(context, 216);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Tapping outside the window dismisses the dialog without submitting a code.
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown, so the bound fields stay null until show() triggers
        // onCreate.
        initWindow();
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                submitInvitationCode();
                break;
        }
    }

    private void submitInvitationCode() {
        // The raw text is used untrimmed; an empty field stores an empty string.
        String code = mEdCode.getText().toString();
        InvitationManager.getInstance().setInvitationCode(code);
        // Closes after storing, whatever was typed, with no check on the code.
        dismiss();

    }
}
