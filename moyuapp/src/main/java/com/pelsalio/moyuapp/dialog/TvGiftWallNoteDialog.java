package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;

public class TvGiftWallNoteDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String content;

    public TvGiftWallNoteDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void bindContent() {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_up_tv_wall;
    }
}
