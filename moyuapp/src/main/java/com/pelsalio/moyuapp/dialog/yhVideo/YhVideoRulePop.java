/*
 * XPopup centered popup that shows a rule text passed in through the constructor. onCreate binds
 * the inflated content view with data binding, makes the close icon dismiss the popup and puts the
 * text into tvruletip. A RuleClickListener can be stored through setOnItemClickLis.
 */
package com.pelsalio.moyuapp.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.YhVideoRulePopLayoutBinding;

public class YhVideoRulePop extends CenterPopupView {

    private YhVideoRulePopLayoutBinding mBinding;
    private RuleClickListener mOnItemClickListener;
    private String ruleTips = "";

    public YhVideoRulePop(@NonNull Context context, String mRuleTips) {
        super(context);
        this.ruleTips = mRuleTips;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.yh_video_rule_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // getPopupImplView() is the view inflated from getImplLayoutId(), so the generated binding
        // class must match yh_video_rule_pop_layout.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YhVideoRulePop.this.dismiss();
            }
        });


        // A null rule text shows as empty, since TextView.setText treats null as empty text.
        mBinding.tvruletip.setText(ruleTips);

    }


    public interface RuleClickListener {
        void onSure();

        void onCancel();
    }


    public void setOnItemClickLis(RuleClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
