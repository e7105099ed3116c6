package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.ui.gift.GiftCache;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * desc 送礼物确定对话框
 */
public class SendGiftSureDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String priceText;
    private String giftName;
    private String giftIconUrl;
    private String targetName;
    private int quantity;

    public SureListener onItemListener;

    public SendGiftSureDialog(Context context, String targetName, int quantity) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));
        this.quantity = quantity;
        HSvgaBean hSvgaBean = GiftCache.getChoiceBean();
        if (hSvgaBean != null) {
            giftName = hSvgaBean.getName();
            giftIconUrl = hSvgaBean.getImage_host() + hSvgaBean.getIcon();
            if (quantity > 1) {
                priceText = hSvgaBean.getCoin() + " X " + quantity;
            } else {
                priceText = hSvgaBean.getCoin() + "";
            }
        }
        this.targetName = targetName;
    }

    @Override
    protected void bindContent() {
        //加载礼物图标
        ImageLoadeUtils.loadImage(context, giftIconUrl, ivGift);
        tvCoin.setText(priceText + "");
        tvGiftName.setText(giftName);
        if (!TextUtils.isEmpty(targetName)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml("赠送给<font color= \"#333333\"> '" + targetName + "'</font>"));
        } else {
            tvContent.setText("赠送给对方");
        }
    }

    public SureListener getOnItemListener() {
        return onItemListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onItemListener != null) {
                    onItemListener.onSure();
                }
                dismiss();
                break;

        }
    }

    public void setOnItemListener(SureListener onNavigationListener) {
        this.onItemListener = onNavigationListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gift_sure;
    }

    public interface SureListener {
        void onSure();

        void onCancel();
    }
}
