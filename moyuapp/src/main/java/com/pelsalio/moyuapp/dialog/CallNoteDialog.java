/*
 * Shows a two-option choice dialog and reports the chosen position to an optional listener when
 * the confirm button is pressed. initView selects the first option and keeps checkedIndex in step
 * with the RadioGroup, and the click handler reads that index on confirm.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class CallNoteDialog extends BaseDialog {
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Position of the selected option: 0 for rb_one and 1 for any other checked id.
     */
    private int checkedIndex;

    public interface SelectListener {
        void onSelect(int selectIndex);
    }

    /**
     * Optional; when it is null, pressing confirm still closes the dialog without reporting a
     * choice.
     */
    public SelectListener choiceListener;

    public void setOnChoiceListener(SelectListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public CallNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The first option is checked before the listener is attached, so checkedIndex is set by
        // hand to 0 to match it.
        mRg.check(R.id.rb_one);
        checkedIndex = 0;
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one) {
                    checkedIndex = 0;
                } else {
                    // Any id that is not rb_one maps to 1, including -1 if the group is ever
                    // cleared.
                    checkedIndex = 1;
                }
            }
        });

    }

    /**
     * The delete icon closes the dialog with no callback, while confirm reports the choice and
     * then closes it.
     */
    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick())
                    return;
                if (choiceListener != null) {
                    // The listener runs before dismiss(), so it sees the dialog still showing.
                    choiceListener.onSelect(checkedIndex);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_note;
    }
}
