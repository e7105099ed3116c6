/*
 * A centred consent popup that shows the app's notice with two tappable links, to the user
 * agreement and the privacy policy, plus cancel and agree buttons that report to a
 * ProtocolActionListener. When the popup is created, it requests the agreement info from the
 * server and saves it in SpUtils. Each link reads that saved info when tapped and opens
 * CommonWebViewActivity with the server's title and link, or with a built-in title and page if
 * nothing usable was saved.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.DialogProtocolBinding;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.SpUtils;

import com.orhanobut.logger.Logger;

public class ProtocolDialog extends CenterPopupView {
    public interface ProtocolActionListener {
        void onCancel();
        void onSure();
    }
    private ProtocolDialog.ProtocolActionListener mOnItemClickListener;
    private DialogProtocolBinding mBinding;
    public ProtocolDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The span offsets are character positions in fullStr. For example, 《 sits at index 54 and 》
     * at 59, so the end of 60 (exclusive) covers 《用户协议》, and 61..67 covers 《隐私政策》. Any edit to the
     * text means recounting them.
     */
    private SpannableStringBuilder getClickableSpan() {
        String fullStr = "亲爱的用户，感谢您使用我们的产品，我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以查看《用户协议》和《隐私政策》进行了解。";
        //创建SpannableStringBuilder对象
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullStr);
        // Links over 《用户协议》 (type 1) and 《隐私政策》 (type 0)
        spannableStringBuilder.setSpan(new ProtocolDialog.ProtocolLinkSpan(1),54,60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ProtocolDialog.ProtocolLinkSpan(0),61,67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }


    /**
     * Posts to the agreement endpoint, tagged with this popup. On success, a non-null data object
     * replaces the saved AgreementBean. Errors only reach the base callback, so the links keep
     * whatever was saved before.
     */
    public void getAgreementUrl() {
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.AGREEMENT_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        if (response != null && response.body() != null && response.body().data!=null) {
                            SpUtils.INSTANCE.setAgreementBean(response.body().data);
                        }
                    }
                });
    }


    @Override
    protected int getMaxHeight() {
        // Caps the popup at 65% of the screen height, for example 1300 px on a 2000 px screen.
        return (int) (ScreenUtils.getScreenHeight() * .65f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The request starts before the text is set, but a link reads SpUtils only when tapped. A
        // reply that arrives before the tap is therefore used.
        getAgreementUrl();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvContent.setText(getClickableSpan());
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes on only when ClickUtils.isFastClick() returns true. It then notifies
                // the listener and dismisses the popup.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onCancel();
                }
                dismiss();
            }
        });

        // Agree only notifies the listener and does not dismiss, so closing the popup is left to
        // the caller.
        mBinding.tvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onSure();
                }
            }
        });
    }



    @Override
    protected void onDismiss() {
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol;
    }
    /**
     * A link inside the notice text: type 0 opens the privacy policy, and any other value opens
     * the user agreement.
     */
    public class ProtocolLinkSpan extends ClickableSpan {
        private int type;
        public ProtocolLinkSpan(int type){
            this.type = type;
        }
        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick ");
            if(type ==0){
                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();

                if(agreementBean!=null){
                    AgreementBean.PolicyInfoDTO policy_info = agreementBean.policy_info;
                    // The server's entry is used only when its name is non-empty. A null link_url
                    // with a present name is still passed on as the url extra.
                    if(policy_info!=null && policy_info.policy_url!=null && !TextUtils.isEmpty(policy_info.policy_url.name)){
                        intent.putExtra("title",agreementBean.policy_info.policy_url.name);
                        intent.putExtra("url", agreementBean.policy_info.policy_url.link_url);
                    }else{
                        intent.putExtra("title","隐私政策");
                        intent.putExtra("url", "http://www.app-host.example/sdk/1101.html");
                    }
                }else{
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("url", "http://www.app-host.example/sdk/1101.html");
                }
                getContext().startActivity(intent);

            }else{
                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
                if(agreementBean!=null){
                    AgreementBean.PolicyInfoDTO policy_info = agreementBean.policy_info;
                    if(policy_info!=null && policy_info.agreement_url!=null && !TextUtils.isEmpty(policy_info.agreement_url.name)){
                        intent.putExtra("title",agreementBean.policy_info.agreement_url.name);
                        intent.putExtra("url", agreementBean.policy_info.agreement_url.link_url);
                    }else{
                        intent.putExtra("title","用户协议");
                        intent.putExtra("url", "http://www.app-host.example/sdk/agreement.html");
                    }
                }else{
                    intent.putExtra("title","用户协议");
                    intent.putExtra("url", "http://www.app-host.example/sdk/agreement.html");
                }

                getContext().startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The link is coloured from the top activity's resources when there is one, otherwise
            // the default link colour stays, and in both cases the underline is removed.
            if(ActivityUtils.getTopActivity()!=null) {
                ds.setColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.colorMain));
            }
            ds.setUnderlineText(false);
        }
    }

    /**
     * Replaces any earlier listener; null leaves both buttons without a callback.
     */
    public void setOnItemClickLis(ProtocolDialog.ProtocolActionListener onItemClickLis) {
        mOnItemClickListener = onItemClickLis;
    }
}
