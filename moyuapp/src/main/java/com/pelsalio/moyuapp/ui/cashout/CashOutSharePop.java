/*
 * Bottom popup that turns a share link into a QR code and offers three actions: copy the link,
 * save the QR area to the album as an image, or close. The link is fixed when the popup is
 * constructed. onCreate binds the inflated pop_cash_out_layout, draws the code once and wires the
 * buttons. Saving goes through checkPermissStorage, which asks for storage access before it
 * captures the llewm view.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.zxing.common.ZxingBitmapUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.PopCashOutLayoutBinding;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CashOutSharePop extends BottomPopupView {

    /**
     * Set once in the constructor; the QR code and the copy action both read it.
     */
    private String url;

    /**
     * Null until onCreate binds it, so the button handlers and the save step work only after the
     * popup has been built.
     */
    private PopCashOutLayoutBinding mBinding;

    public CashOutSharePop(@NonNull Context context,String url) {
        super(context);
        this.url = url;
    }

    /**
     * Asks for the storage group. On grant, it saves a PNG of the llewm view as currently drawn to
     * the album, then tells whether the save worked.
     */
    private void checkPermissStorage(){
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity at, PermissionUtils.OnRationaleListener.ShouldRequest m) {
                        // Continues the request straight away instead of stopping on a rationale.
                        m.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtil.showToast("您已拒绝存储权限，保存失败，请打开权限后重试。");
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // save2Album returns null when saving fails, which leads to the failure
                        // toast. The capture holds whatever ivewm shows at that moment, so if
                        // encoding failed the saved image has no code.
                        boolean saved = ImageUtils.save2Album(ImageUtils.view2Bitmap(mBinding.llewm), Bitmap.CompressFormat.PNG) != null;
                        ToastUtil.showToast(saved ? "保存成功，请在手机相册里查看" : "保存失败，请重试");
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that PermissionUtils opens for the request
                        // full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
    }

    @Override
    protected int getMaxWidth() {
        // Returning the full screen width lets the sheet span from edge to edge.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView is the view inflated from getImplLayoutId, so this binding matches
        // pop_cash_out_layout.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // With an empty url no encoding happens and ivewm stays as laid out.
        if(!TextUtils.isEmpty(url)){
            try{
                Bitmap qrCodeBitmap = ZxingBitmapUtils.create2DCode(url);
                mBinding.ivewm.setImageBitmap(qrCodeBitmap);
            }catch (Exception e){
                e.printStackTrace();
                Logger.d("  Exception = "+e.toString());
            }
        }
        mBinding.stvcopylink.setOnClickListener(v->{
            if(!TextUtils.isEmpty(url)){
                // Copies only a non-empty link; the toast after it shows in both cases.
                ClipboardUtils.copyText(url);
            }
            ToastUtil.showToast("复制成功");
        });
        mBinding.stvsavepic.setOnClickListener(v->{
            checkPermissStorage();
        });
        mBinding.ivclose.setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cash_out_layout;
    }

    @Override
    protected void onDismiss() {

    }

    private void forget(){
    }
}
