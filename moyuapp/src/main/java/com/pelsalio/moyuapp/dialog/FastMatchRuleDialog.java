/*
 * Read-only fast-match rule dialog. The title is the voice or video explanation title chosen by
 * callType, and tvNote shows the note passed in when that note is non-empty. The single sure
 * button only dismisses; unlike FastMatchNoteDialog, this dialog sends no request.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class FastMatchRuleDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;
    @BindView(R.id.tv_note)
    TextView tvNote;

    private int callType;
    private String note;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_rule;
    }

    public FastMatchRuleDialog(@NonNull Context context, int callType, String note) {
        super(context);
        this.callType=callType;
        this.note = note;
    }

    @Override
    protected void initViews() {
        if (callType == 0) {
            mTvTitle.setText("语音速配说明");
        } else {
            mTvTitle.setText("视频速配说明");
        }
        // A null or empty note keeps the layout's default text.
        if (!TextUtils.isEmpty(note)){
            tvNote.setText(note);
        }

    }

    /**
     * Only tv_sure is bound, so dismissing through this handler is the only action the dialog
     * offers.
     */
    @OnClick({ R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) return;
                dismiss();
                break;
        }
    }

}
