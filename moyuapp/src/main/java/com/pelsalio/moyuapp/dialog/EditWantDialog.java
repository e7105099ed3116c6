/*
 * Asks for a line of text with the soft keyboard raised, and hands non-empty text to an
 * OnSureListener when the user confirms.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.util.KeyboardUtils;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

public class EditWantDialog extends BaseDialog {

    @BindView(R.id.ed_content)
    EditText mEdContent;

    public EditWantDialog(@NonNull Context context) {
        // The last argument is 270 dp converted to pixels through the application context.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(),270));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_want;
    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(mEdContent);
    }

    public OnSureListener getOnSureListener() {
        return sureListener;
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // TextUtils.isEmpty only checks length, so whitespace-only input passes; empty
                // input keeps the dialog open with a prompt toast.
                if (mEdContent == null || TextUtils.isEmpty(mEdContent.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                // Without a listener the text is dropped, but the keyboard is still hidden and the
                // dialog still closes.
                if(sureListener!=null)
                sureListener.onSure(mEdContent.getText().toString());
                KeyboardUtils.hideSoftInput(mEdContent);
                dismiss();
                break;
        }
    }

    public void setOnSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * Public and also settable through setOnSureListener; null is allowed and checked before use.
     */
    public OnSureListener sureListener;

    public interface OnSureListener {
        void onSure(String content);
    }
}
