/*
 * Binds each agreement item into a single TextView: a 13dp title in plain color followed by 13dp
 * link text. Tapping the link opens the item's url in the web-view screen. convert hands every
 * non-null item to buildAgreementClickableText. The constructor registers lltypecorview for child
 * clicks, so a child-click listener set by the host receives taps on that view.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.cashout.COAgreementBean;
import com.pelsalio.moyuapp.databinding.ItemCashOutAgreementLayoutBinding;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.SpannableClickable;

public class CashOAgreementAdapter extends BaseQuickAdapter<COAgreementBean, BaseDataBindingHolder<ItemCashOutAgreementLayoutBinding>> {

    private int currentValue = 1;

    public CashOAgreementAdapter() {
        super(R.layout.item_cash_out_agreement_layout);
        this.addChildClickViewIds(R.id.lltypecorview);
    }

    /**
     * SpanUtils appends the title and then the text; setFontSize(13, true) gives sizes in dp. The
     * click span reads url when the user taps, so an item with an empty url shows the link style
     * but does nothing. The web screen is launched from whichever activity is on top at that
     * moment.
     */
    private void buildAgreementClickableText(TextView view, COAgreementBean agreementBean) {
        view.setText(new SpanUtils()
                .append(agreementBean.title).setFontSize(13, true)
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .append(agreementBean.text).setFontSize(13, true).setClickSpan(new SpannableClickable(Color.parseColor("#0065FB")) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!TextUtils.isEmpty(agreementBean.url)) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), CommonWebViewActivity.class);
                            intent.putExtra("url", agreementBean.url);
                            ActivityUtils.getTopActivity().startActivity(intent);
                        }
                    }
                }).create());
        // Without LinkMovementMethod the click span would never get touch events. The transparent
        // highlight removes the colored background that a pressed link would otherwise show.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(ActivityUtils.getTopActivity().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Stores the id and rebinds every row with notifyDataSetChanged.
     */
    public void setCurrentId(int id) {
        this.currentValue = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemCashOutAgreementLayoutBinding> holder, COAgreementBean item) {

        final ItemCashOutAgreementLayoutBinding itemBinding = holder.getDataBinding();

        // A null item is skipped, so nothing is written to that row's TextView.
        if (item != null) {
            buildAgreementClickableText(itemBinding.tvxieyititle, item);
        }
    }
}
