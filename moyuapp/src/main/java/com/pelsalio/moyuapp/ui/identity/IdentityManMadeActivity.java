/*
 * Collects a real name, an ID card number and three ID card photos (front, back and hand-held) and
 * submits them for manual identity review. Tapping a photo slot records that slot in checkIndex
 * and runs a camera and storage permission check; when the check calls onFinish, an image picker
 * opens under a request code for that slot. onActivityResult sends the picked paths through Luban
 * compression, then unLoadImage shows a preview of each file and uploads it with OssUtils, storing
 * the returned key in imgOutPos, imgOutBack or imgOutHand. submitInfo validates the form and those
 * keys, joins the keys and posts everything with OkGo; on success it posts SumbitCardEvent on
 * EventBus and closes the screen.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.Manifest;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.identity.ManMadeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.SumbitCardEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.IdCardUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.PermissionInter;
import com.pelsalio.moyuapp.utils.PersissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityManMadeActivity extends BaseActivity implements PermissionInter {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.iv_card_pos)
    ImageView ivCardPos;
    @BindView(R.id.iv_pos_add)
    ImageView ivPosAdd;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_back_add)
    ImageView ivBackAdd;
    @BindView(R.id.iv_card_hand_up)
    ImageView ivCardHandUp;
    @BindView(R.id.iv_hand_up_add)
    ImageView ivHandUpAdd;
    @BindView(R.id.ll_pos)
    LinearLayout llPos;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_hand_up)
    LinearLayout llHandUp;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Photo slot chosen by the last tap: 0 is front, 1 is back and any other value is hand-held;
     * onFinish reads it once the permission check calls back.
     */
    private int checkIndex;
    /**
     * Camera, write-storage and read-storage items, filled in init and passed to every permission
     * check.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    /**
     * Request codes for the picker; onActivityResult handles only these three, and unLoadImage
     * uses the same code to choose the preview view, stored path and key field.
     */
    public static final int REQUEST_CODE_POS = 101;//请求码
    public static final int REQUEST_CODE_BACK = 102;//请求码
    public static final int REQUEST_CODE_HAND = 103;//请求码

    /**
     * Local paths of the compressed files, set in unLoadImage and used for the preview and the
     * upload.
     */
    private String imagePos;
    private String imageBack;
    private String imageHand;

    /**
     * Upload keys for each slot; submitInfo requires all three to be non-empty, so a slot counts
     * only after its upload has returned a key.
     */
    private String imgOutPos;
    private String imgOutBack;
    private String imgOutHand;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manmade_identity;
    }

    @Override
    protected void init() {
        super.init();
        permissions.add(new PermissionItem(Manifest.permission.CAMERA,
                "相机",
                R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "写",
                R.drawable.permission_ic_storage));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE,
                "读",
                R.drawable.permission_ic_storage));
    }

    @Override
    protected void initData() {
        super.initData();
        getIntentData();
    }


    @OnClick({R.id.iv_card_back, R.id.iv_card_hand_up, R.id.iv_card_pos, R.id.tv_submit, R.id.iv_back
            , R.id.rl_card_pos, R.id.rl_card_back, R.id.rl_card_hand_up, R.id.ll_idcard, R.id.iv_pos_add})
    public void onClick(View view) {
        // The front, back and hand-held slots each respond to both their image and their
        // container; ids listed in @OnClick that have no case here, such as ll_idcard and
        // iv_pos_add, do nothing.
        switch (view.getId()) {
            case R.id.iv_card_back:
            case R.id.rl_card_back:
                checkPermission(1);
                break;
            case R.id.iv_card_hand_up:
            case R.id.rl_card_hand_up:
                checkPermission(2);
                break;
            case R.id.iv_card_pos:
            case R.id.rl_card_pos:
                checkPermission(0);
                break;
            case R.id.tv_submit://提交信息
                // Submits only when ClickUtils.isFastClick() returns true, so taps that helper
                // rejects are dropped before any validation.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                submitInfo();
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Fills the name and ID fields from the "name" and "cardId" extras; null or empty extras leave
     * the fields unchanged.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            String cardId = intent.getStringExtra("cardId");
            if (!TextUtils.isEmpty(name)) {
                edName.setText(name);
            }
            if (!TextUtils.isEmpty(cardId)) {
                edCard.setText(cardId);
            }
        }
    }

    private void checkPermission(int index) {
        // checkIndex must be set before the check starts because onFinish carries no slot of its
        // own.
        this.checkIndex = index;
        // Registers this activity as the listener before passing the permission list, so the
        // helper can call onFinish, onDeny, onGuarantee or onClose.
        PersissionUtils.setOnPermissionInter(this);
        PersissionUtils.setPermissionList(mContext, permissions);
    }

    @Override
    public void onFinish() {
        // Maps checkIndex to a request code: 0 gives REQUEST_CODE_POS (101), 1 gives
        // REQUEST_CODE_BACK (102), and any other value gives REQUEST_CODE_HAND (103).
        if (checkIndex == 0) {
            getImage(REQUEST_CODE_POS);
        } else if (checkIndex == 1) {
            getImage(REQUEST_CODE_BACK);
        } else {
            getImage(REQUEST_CODE_HAND);
        }
    }

    private void getImage(int requestCode) {
        // Opens the picker with camera and images enabled and video turned off; the request code
        // comes back unchanged in onActivityResult and identifies the slot the photos belong to.
        ImagePicker.getInstance().setTitle("图片").showCamera(true).showImage(true).showVideo(false)
                .setSingleType(true).setMaxCount(0)
                .setShowOriginal(false).setImageLoader(new GlideLoader())
                .start(mContext, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and unknown request codes are ignored, so the slot keeps its earlier
        // photo and key.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_POS:
                case REQUEST_CODE_BACK:
                case REQUEST_CODE_HAND:
                    getResultData(data, requestCode);
                    break;
            }
        }
    }


    private void getResultData(Intent data, int requestCode) {
        // A missing intent or a missing "selectItems" list ends the method quietly, with no toast.
        if (data == null) {
            return;
        }
        List<String> photos = data.getStringArrayListExtra("selectItems");
        if (photos == null) {
            return;
        }
        // Each picked path starts its own compression and, on success, its own upload; if several
        // paths come back for one slot, the last upload to finish sets that slot's key.
        for (int i = 0; i < photos.size(); i++) {
            Luban.with(this).load(photos.get(i)).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Returns false for empty paths and .gif files, which tells Luban not to
                    // compress them.
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }
            }).setCompressListener(new OnCompressListener() {

                @Override
                public void onStart() {
                    Logger.d(" onStart ");
                }

                @Override
                public void onSuccess(File file) {
                    // Compression finishes asynchronously, so the result is dropped if the
                    // activity is finishing or destroyed and its views must not be touched.
                    if (IdentityManMadeActivity.this.isDestroyed() || IdentityManMadeActivity.this.isFinishing()) {
                        return;
                    }
                    if (file == null) {
                        ToastUtil.showToast(" 找不到图片文件，请重试 ");
                        return;
                    }
                    unLoadImage(requestCode, file);
                }

                @Override
                public void onError(Throwable e) {
                    // Compression errors are only logged; the slot stays empty, so submitInfo will
                    // ask for that photo again.
                    Logger.d("压缩出错 Throwable = " + e.getMessage());
                }
            }).launch();

        }
    }


    /**
     * Handles one compressed file for the slot named by requestCode: it stores the path, loads a
     * preview into that slot's image view and uploads the file. Only a non-empty key from the
     * upload fills imgOutPos, imgOutBack or imgOutHand.
     */
    private void unLoadImage(int requestCode, File file) {
        Logger.d(" unLoadImage ");
        switch (requestCode) {
            case REQUEST_CODE_POS:
                // The path is stored before the empty check, so an empty path still replaces the
                // earlier one even though nothing else happens.
                imagePos = file.getPath();
                if (TextUtils.isEmpty(file.getPath())) {
                    ToastUtil.showToast("图片获取失败");
                    return;
                }
                Logger.d(" loadImage  url = " + imagePos);
                ImageLoadeUtils.loadImage(imagePos, ivCardPos);
                Logger.d(" putItem ");
                OssUtils.putOnePhoto(this, imagePos, new OssUtils.LoadCallBack() {
                    @Override
                    public void onError(String msg) {
                        Logger.d(" onError ");
                        ToastUtil.showToast("图片上传失败");
                    }

                    @Override
                    public void onSuccess(String key) {
                        imgOutPos = key;
                        // An empty key leaves the slot blank for submitInfo, even though the
                        // upload reported success.
                        if (TextUtils.isEmpty(imgOutPos)) {
                            ToastUtil.showToast("图片上传失败,请重试");
                            return;
                        }
                        Logger.d(" onSuccess  url = " + imagePos);
                        // The view changes are posted with runOnUiThread so they run on the main
                        // thread whichever thread calls onSuccess; hiding llPos and showing
                        // ivCardPos replaces the add placeholder with the photo.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llPos.setVisibility(View.GONE);
                                ivCardPos.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                break;

            case REQUEST_CODE_BACK:
                // Same steps as the front slot, writing imageBack and imgOutBack and swapping
                // llBack for ivCardBack.
                imageBack = file.getPath();
                if (TextUtils.isEmpty(file.getPath())) {
                    ToastUtil.showToast("图片获取失败");
                    return;
                }
                ImageLoadeUtils.loadImage(imageBack, ivCardBack);
                OssUtils.putOnePhoto(this, imageBack, new OssUtils.LoadCallBack() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast("图片上传失败");
                    }

                    @Override
                    public void onSuccess(String key) {
                        imgOutBack = key;
                        if (TextUtils.isEmpty(imgOutBack)) {
                            ToastUtil.showToast("图片上传失败,请重试");
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llBack.setVisibility(View.GONE);
                                ivCardBack.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                break;
            case REQUEST_CODE_HAND:
                // Same steps for the hand-held slot, using imageHand, imgOutHand, llHandUp and
                // ivCardHandUp.
                imageHand = file.getPath();
                if (TextUtils.isEmpty(file.getPath())) {
                    ToastUtil.showToast("图片获取失败");
                    return;
                }
                ImageLoadeUtils.loadImage(imageHand, ivCardHandUp);
                OssUtils.putOnePhoto(this, imageHand, new OssUtils.LoadCallBack() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast("图片上传失败");
                    }

                    @Override
                    public void onSuccess(String key) {
                        imgOutHand = key;
                        if (TextUtils.isEmpty(imgOutHand)) {
                            ToastUtil.showToast("图片上传失败,请重试");
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llHandUp.setVisibility(View.GONE);
                                ivCardHandUp.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                break;
        }
    }


    /**
     * The deny and guarantee callbacks do nothing, so a refused permission opens no picker and
     * shows no message from this screen.
     */
    @Override
    public void onDeny() {

    }

    @Override
    public void onGuarantee() {

    }

    /**
     * The checks run in order and stop at the first failure with a toast: name present, ID number
     * present, IdCardUtils.isIdCardNum, then the front, back and hand-held keys.
     */
    private void submitInfo() {
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        String cardId = edCard.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (!IdCardUtils.isIdCardNum(cardId)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(imgOutPos)) {
            ToastUtil.showToast("请添加身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(imgOutBack)) {
            ToastUtil.showToast("请添加身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(imgOutHand)) {
            ToastUtil.showToast("请添加手持身份证");
            return;
        }
        hideKeyboard();
        // All three keys are non-empty at this point, so the result is always front,back,hand; for
        // keys a, b and c it is "a,b,c", which is sent as id_card_pics.
        StringBuilder builder = new StringBuilder();
        if (imgOutPos != null) {
            builder.append(imgOutPos).append(",");
        }
        if (imgOutBack != null) {
            builder.append(imgOutBack).append(",");
        }
        if (imgOutHand != null) {
            builder.append(imgOutHand);
        }

        // The loading dialog stays up until the callback in requestData closes it.
        showLoadingDialog();
        Logger.d("photo  =" + builder.toString());
        requestData(name, cardId, builder.toString());
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        // getCurrentFocus is checked first because, with no focused view, there is no window token
        // to hide the keyboard from; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            IBinder windowToken = this.getCurrentFocus().getWindowToken();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 2);
        }
    }

    /**
     * Also empty; closing the permission prompt leaves the screen as it is.
     */
    @Override
    public void onClose() {

    }


    /**
     * Posts real_name, id_card and id_card_pics as parameters to ApiUrls.ID_CARD_MANUAL_VERIFY;
     * tag(this) ties the request to this activity within OkGo.
     */
    private void requestData(String name, String cardId, String photo) {
        OkGo.<LzyResponse<ManMadeBean>>post(ApiUrls.ID_CARD_MANUAL_VERIFY)
                .params("real_name", name)
                .params("id_card", cardId)
                .params("id_card_pics", photo)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ManMadeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ManMadeBean>> response) {
                        // A response that arrives after the activity has closed is ignored, along
                        // with its dialog change, toast and event.
                        if (IdentityManMadeActivity.this.isDestroyed() || IdentityManMadeActivity.this.isFinishing()) {
                            return;
                        }
                        closeLoadingDialog();
                        Logger.d("  onSuccess  ");
                        ToastUtil.showToast("提交资料成功！");
                        // SumbitCardEvent tells EventBus subscribers that the manual review was
                        // submitted; it is posted before this screen finishes.
                        EventBus.getDefault().post(new SumbitCardEvent());
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<ManMadeBean>> response) {
                        // On failure the dialog closes and the error is logged; the form and the
                        // uploaded keys are kept, so the user can submit again.
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d("  onError = " + response.getException().getMessage());
                    }
                });
    }
}
