/*
 * Shows a notice dialog with a note text and the current intimacy value from a WeChatLookBean; the
 * bound click handler only closes it.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;

/**
 * 通知 弹窗
 */
public class WeChatNoteDialog extends BaseDialog {

    private WeChatLookBean lookBean;
    private String note; //通知

    @BindView(R.id.tv_note)
    TextView mTvNote;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WeChatNoteDialog(@NonNull Context context,WeChatLookBean lookBean,String note) {
        super(context);
        this.lookBean = lookBean;
        this.note = note;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_note;
    }

    @Override
    protected void bindData() {
        // With no bean neither text is set, even when a note was passed.
        if(lookBean ==null) return;

        if(!TextUtils.isEmpty(lookBean.getClose_value())){
            // For example, close_value "36.5" shows 当前亲密值:36.5°C. An empty value leaves the
            // layout's own text.
            mTvValue.setText("当前亲密值:"+ lookBean.getClose_value()+"°C");
        }

        if(!TextUtils.isEmpty(note)){
            mTvNote.setText(note);
        }
    }

    /**
     * ButterKnife binds this handler to the view with the given resource id, and a click only
     * dismisses the dialog.
     */
    @OnClick(2131298120)
    public void onClick() {
        dismiss();
    }
}
