/*
 * Runs the real-person verification flow for the user's avatar and lets the user replace that
 * avatar. Verification goes click guard, then getToken, then RPVerify; a passing result calls
 * refreshResult, which opens IdentityHeadStatusActivity and finishes this screen. Replacing the
 * avatar goes ImagePicker, then onActivityResult, then Luban compression, then an OssUtils upload,
 * then undateHead, which saves the new URL to the cached user and shows it. The data field carries
 * the token response from getToken to refreshResult. The myInfo field is filled from Shareds in
 * init, replaced by getUserInfo on every resume, and read by the click guard.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.base.IdentityTokenBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityHeadActivity extends BaseActivity {


  /**
   * Passed to ImagePicker.start and checked in onActivityResult; only picker results carrying this
   * code get compressed.
   */
  private final static int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;
  @BindView(R.id.tv_to_identity_head)
  TextView tvToIdentHead;
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_undate_head)
  TextView tvUndateHead;
  /**
   * Holds the last token response, whose biz_no refreshResult sends later. It stays null if no
   * token call has succeeded, and in that case biz_no is sent as an empty string.
   */
  private IdentityTokenBean data;
  /**
   * Read only by the verification click guard; it may be null if Shareds has no cached user.
   */
  private LoginBean.UserInfoBean myInfo;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_identity_head;
  }

  @Override
  protected void init() {
    super.init();

    // Loaded from the local cache so the click guard has a value before getUserInfo returns from
    // the network.
    myInfo = Shareds.getInstance().getMyInfo();

    tvToIdentHead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 防止重复点击
        if (!ClickUtils.isFastClick())
          return;
        // 申请人工审核中的头像不能实名认证
        if (myInfo != null) {
          // Avatar status 1 or 2 blocks verification with a toast. Any other value, or a null
          // myInfo, goes on to getToken.
          if (myInfo.getAvatar_status() == 1){
            ToastUtil.showToast("您的头像正在审核中，请等待人工审核通过后再认证");
            return;
          }
          if (myInfo.getAvatar_status() == 2){
            ToastUtil.showToast("您的头像审核不通过，请重新提交头像再认证");
            return;
          }
        }
        getToken();
      }
    });

    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    tvUndateHead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 防止重复点击
        if (!ClickUtils.isFastClick()) {
          return;
        }
        getImage();
      }
    });



  }


  private void getToken() {

    // Both callbacks below close this dialog.
    LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");

    // The same vrfy_type value "2" is sent again to IDENTITY_RESULT in refreshResult. Tagging the
    // request with the activity lets OkGo cancel it by that tag.
    OkGo.<LzyResponse<IdentityTokenBean>>post(ApiUrls.IDENTITY_TOKEN)
            .params("vrfy_type", "2")
            .tag(this)
            .execute(new JsonCallback<LzyResponse<IdentityTokenBean>>() {
              @Override
              public void onSuccess(Response<LzyResponse<IdentityTokenBean>> response) {

                // Ignores the result if the activity is already finishing or destroyed.
                if (isDestroyed() || isFinishing()) return;

                LoadingDialogUtil.getInstance().closeLoadingDialog();

                Logger.d("  onSuccess = " + response.toString());
                if (response == null || response.body() == null) return;

                // Saved for refreshResult. If the token is empty, nothing further happens and no
                // message is shown.
                data = response.body().data;
                if (data != null) {
                  String verfyToken = data.getVerfy_token();
                  if (!TextUtils.isEmpty(verfyToken)){
                    toIdentity(verfyToken);
                  }
                } else {
                  // 获取token失败的业务出来
                  ToastUtil.showToast(" 获取token失败! ");
                }

              }

              @Override
              public void onError(Response<LzyResponse<IdentityTokenBean>> response) {
                super.onError(response);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // A MyServerException carries a server message, and that message is shown; any
                // other failure shows a generic error toast.
                if (null != response && null != response.getException() && response.getException() instanceof MyServerException) {
                  MyServerException exception = (MyServerException) response.getException();
                  ToastUtil.showToast("" + exception.getMsg());
                } else {
                  ToastUtil.showToast("接口异常");
                }
                Logger.d("  onError = " + response.getException().getMessage());
              }
            });
  }

  // 调用阿里云刷脸认证
  private void toIdentity(String token) {
    ToastUtil.showToast("正在打开认证界面，请稍等");

    // Opens the verification UI and reports back through onFinish. Only AUDIT_PASS goes on to
    // refreshResult and leaves this screen; every other result only shows a message, so the user
    // stays here and can retry.
    RPVerify.startByNative(this, token, new RPEventListener() {
      @Override
      public void onFinish(RPResult auditResult, String code, String msg) {

        if (auditResult == RPResult.AUDIT_PASS) {

          /**
           * 认证通过
           */
          Logger.d(" 认证通过  ");
          ToastUtil.showToast("认证通过");
          refreshResult();
        } else if (auditResult == RPResult.AUDIT_FAIL) {
          /**
           * 认证不通过
           */
          Logger.d(" 认证不通过  ");
          ToastUtil.showToast("认证不通过,请重试");
        } else if(auditResult == RPResult.AUDIT_NOT){
          /**
           * 未完成认证
           */
          Logger.d(" 未完成认证  ");
          showErrorMsg(code);
        } else if (auditResult == RPResult.AUDIT_EXCEPTION) {
          /**
           * 认证过程出现异常
           */
          ToastUtil.showToast(" 客户端异常 ");
        }
      }
    });
  }


  private void showErrorMsg(String code) {

    // An empty code shows a generic retry message. Each listed code maps to its own fixed message,
    // and "3204" and "3206" share one. Any other code, for example "9999", is shown as a message
    // ending in "code= 9999".
    if (TextUtils.isEmpty(code)) {
      ToastUtil.showToast("未完成认证, 请重试 ");
    } else if (code.equals("3001")) {
      ToastUtil.showToast("认证token无效或已过期");
    } else if (code.equals("3101")) {
      ToastUtil.showToast("用户姓名身份证实名校验不匹配");
    } else if (code.equals("3102")) {
      ToastUtil.showToast("实名校验身份证号不存在");
    } else if (code.equals("3103")) {
      ToastUtil.showToast("实名校验身份证号不合法");
    } else if (code.equals("3104")) {
      ToastUtil.showToast("认证已通过，重复提交");
    } else if (code.equals("3203")) {
      ToastUtil.showToast("设备不支持刷脸");
    } else if (code.equals("3204") || code.equals("3206")) {
      ToastUtil.showToast("非本人操作");
    } else if (code.equals("-50")) {
      ToastUtil.showToast("用户活体失败次数超过限制");
    } else {
      ToastUtil.showToast("未完成认证, 错误码 code= "+ code);
    }
  }

  /**
   * 刷新人脸认证结果
   */
  private void refreshResult() {
    // Used only for the log line; the request parameter below evaluates the same expression again.
    String bizNo = data == null ? "" : data.getBiz_no();
    Logger.d(" biz_no " +bizNo);
    OkGo.<LzyResponse>post(ApiUrls.IDENTITY_RESULT)
            .params("vrfy_type", "2")
            .params("biz_no", data != null ? data.getBiz_no() : "")
            .tag(this)
            .execute(new JsonCallback<LzyResponse>() {
              @Override
              public void onSuccess(Response<LzyResponse> response) {
                Logger.d(" refreshResult onSuccess ");
                // 跳转结果页
                IdentityHeadStatusActivity.toActivity(mContext, 1);
                finish();
              }

              @Override
              public void onError(Response<LzyResponse> response) {
                super.onError(response);
                Logger.d(" refreshResult onError ");
                // 跳转结果页
                IdentityHeadStatusActivity.toActivity(mContext, 2);
                finish();
              }
            });
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Logger.d(" onActivityResult -->> ");
    // Only RESULT_OK with a non-empty "selectItems" list goes further, so a cancelled picker does
    // nothing.
    if (resultCode == RESULT_OK) {

      if (data == null) return;
      List<String> piclist = data.getStringArrayListExtra("selectItems");
      if (piclist == null || piclist.size() == 0) return;

      if (requestCode == REQUEST_CODE_CHOOSE_IMAGE_MORE) {
        compressImages(piclist);
      }
    }
  }

  private void getImage() {
    // The picker is limited to a single image with setMaxCount(1), but compressImages still loops
    // over whatever list comes back.
    ImagePicker.getInstance()
            .setTitle("图片")
            .showCamera(true)
            .showImage(true)
            .showVideo(false)
            .setSingleType(true)
            .setMaxCount(1)
            .setShowOriginal(false)
            .setImageLoader(new GlideLoader())
            .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
  }

  private void compressImages(List<String> imageList) {


    // 单图片压缩
    for (int i = 0; i < imageList.size(); i++) {
      // Each image is compressed asynchronously. Files under 100 KB are not compressed (ignoreBy),
      // and the filter excludes empty paths and GIFs from compression.
      Luban.with(this)
              .load(imageList.get(i))
              .ignoreBy(100)
              .filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                  return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
              })
              .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                  // Only an existing output file is uploaded; a compression error shows a toast
                  // and stops the chain there.
                  if (file != null && file.exists())
                    undateImage(file.getPath());
                }

                @Override
                public void onError(Throwable e) {
                  String msg = "压缩出错" + e.getMessage();
                  ToastUtil.showToast(msg);
                }
              }).launch();
    }

  }

  private void undateImage(String filePath) {
    // A failed upload is only logged, with no toast and no server update.
    OssUtils.putOnePhoto(mContext, filePath, new OssUtils.LoadCallBack() {

      @Override
      public void onError(String msg) {
        // 失败需要做的业务 msg 错误消息
        Logger.d(" 上传失败 onError ");
      }

      @Override
      public void onSuccess(String name) {
        // 成功需要做的业务 name 返回的路径
        Logger.d(" 上传成功 onSuccess name = " + name);

        // 修改头像
        undateHead(name);

      }
    });
  }

  /**
   * 修改头像信息
   */
  private void undateHead(String photoName) {
    // NO_CACHE makes every call go to the network.
    OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
            .params("poster", photoName)
            .cacheMode(CacheMode.NO_CACHE)
            .tag(this)
            .execute(new com.pelsalio.moyuapp.callback.JsonCallback<LzyResponse<CommonBean>>() {
              @Override
              public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Logger.d("updateUserInfo --->> ", "onSuccess");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                  return;
                }

                // This is plain concatenation with no separator added: prefix P and name "a.jpg"
                // give P + "a.jpg", so P must already end with any separator the URL needs.
                String photoPath = SpUtilsTagKey.getOssPhotoPath() + photoName;
                Logger.d(" undateHead =  " + photoPath);

                // 更新当前用户信息 并保存到本地
                LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                // The cached user gets the new URL and status 1, which is a value the verification
                // click guard rejects once myInfo holds it. The myInfo field itself is not
                // assigned here.
                if (userInfoBean != null) {
                  userInfoBean.setAvatar(photoPath);
                  userInfoBean.setAvatar_status(1);
                  Shareds.getInstance().setMyInfo(userInfoBean);
                }

                // Loads the new URL without the rounded corners that getUserInfo uses for the same
                // ImageView.
                runOnUiThread(() -> ImageLoadeUtils.loadImage(photoPath, ivHead));

              }

              @Override
              public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                Logger.d("updateUserInfo --->> ", "onError");
              }
            });

  }


  @Override
  protected void onResume() {
    // Refetching on every resume keeps myInfo and the avatar current after returning from the
    // picker or the verification UI.
    super.onResume();

    // 获取用户信息
    getUserInfo();

  }

  /**
   * 获取用户信息
   */
  private void getUserInfo() {
    OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
            .cacheMode(CacheMode.NO_CACHE)
            .tag(this)
            .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {

              @Override
              public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {

                if (mContext == null || isFinishing() || isDestroyed()) return;

                // Null data leaves myInfo, the local cache and the shown avatar unchanged.
                if (response.body().data == null) return;

                myInfo = response.body().data;

                // 更新当前用户信息 并保存到本地
                Shareds.getInstance().setMyInfo(response.body().data);

                if (response.body().data == null || ivHead == null) return;
                // Uses the server avatar URL with a corner radius of 8, replacing whatever
                // undateHead showed earlier.
                ImageLoadeUtils.loadCornerImage(mContext, response.body().data.getAvatar(),8, ivHead);

              }

              @Override
              public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                Logger.d(" getUserInfo onError  ");
              }
            });
  }

  /**
   * Entry point. No extras are passed, because the screen loads its state from Shareds and the
   * network.
   */
  public static void toActivity(Context context) {
    Intent intent = new Intent(context, IdentityHeadActivity.class);
    context.startActivity(intent);
  }


}
