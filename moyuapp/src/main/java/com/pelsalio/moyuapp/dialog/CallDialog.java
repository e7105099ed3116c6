/*
 * Presents a bottom-sheet call dialog for one host user and starts either a voice call or a video
 * call from it. Construction inflates the layout, wires the three click handlers and fires a
 * coin-setting request that replaces the price text once it returns. A tap on either call button
 * passes a fast-click gate, then CallManager's state check, then the matching runtime permission,
 * and only then posts the call request and dismisses the dialog. Each call request turns selected
 * MyServerException codes into a ConfirmDialog or HintDialog and hands every other failure to
 * JsonCallback.onError.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.CoinSettingBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CallDialog extends AlertDialog {

    /**
     * Hosting activity, kept so that the permission checks, the loading dialog, the error dialogs
     * in callVideo and the activity launches all have an activity to work with.
     */
    private FragmentActivity mContext;
    private TextView tv_jinbi;
    private ImageView iv_close;
    private FrameLayout fl_call;
    private TextView tv_call;
    private TextView tv_video;

    /**
     * Inflated once in the constructor but attached only in init(), so the findViewById lookups
     * below can run before the dialog is ever shown.
     */
    private View view;
    /**
     * Sent as host_user_id by the call requests and as host_id by the coin-setting request.
     */
    private int userId;
    /**
     * Selects which coin field fills tv_jinbi: 0 uses getCoin_setting(), and any other value uses
     * getVideo_coin_setting().
     */
    private int callType;
    /**
     * Only used for the first price text, which coin_setting() replaces when its request succeeds
     * with data.
     */
    private double money;


    /**
     * Builds the whole dialog, including its network request, as soon as it is created; the window
     * sizing waits for onCreate.
     */
    public CallDialog(FragmentActivity context,int userId,double money,int callType) {
        super(context, R.style.CustomDialogStyle2);
        mContext =  context;
        this.userId = userId;
        this.money = money;
        this.callType = callType;

        // A null parent is passed because the dialog window supplies the layout parameters later
        // in init().
        view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        tv_jinbi = view.findViewById(R.id.tv_jinbi);
        iv_close = view.findViewById(R.id.iv_close);
        fl_call = view.findViewById(R.id.fl_call);
        tv_call = view.findViewById(R.id.tv_call);
        tv_video = view.findViewById(R.id.tv_video);

        // Shows the passed amount using Java's double-to-string form; for example, money = 20
        // displays "20.0" until coin_setting() answers.
        tv_jinbi.setText(""+money);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler continues only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if(!ClickUtils.isFastClick())
                    return ;
                // When the state callback reports true, the tap ends here with no permission check
                // and no request.
                CallManager.getInstance().checkCallState(new CallStateListener() {
                    @Override
                    public void onState(boolean b) {
                        if(b){
                            return;
                        }

                        // The voice request is posted and the dialog dismissed only after the
                        // sound permission is granted; a denial shows the hint toast and leaves
                        // the dialog open.
                        PermissionUtils.checkSoundPermission(mContext,granted -> {
                            if(granted){
                                // index_call() runs before dismiss(), so its request is already
                                // queued and its callback still fires after the dialog closes.
                                index_call();
                                dismiss();
                            }else{
                                ToastUtil.showToast(CallConstants.SOUND_PERMISSION_HINT);
                            }
                        });
                    }
                });

            }
        });

        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses the same gate and state check as the voice button, but asks for the video
                // permission and calls callVideo() instead.
                if(!ClickUtils.isFastClick())
                    return ;
                CallManager.getInstance().checkCallState(new CallStateListener() {
                    @Override
                    public void onState(boolean b) {
                        if(b){
                            return;
                        }

                        PermissionUtils.checkVideoPermission(mContext,granted -> {
                            if(granted){
                                callVideo();
                                dismiss();
                            }else{
                                ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_HINT);
                            }
                        });


                    }
                });
            }
        });

        // fl_call stays disabled until coin_setting() gets data back; tv_call and tv_video keep
        // their own listeners regardless of this flag.
        fl_call.setEnabled(false);
        // Fired from the constructor, so the price can arrive before or after show().
        coin_setting();
    }

    /**
     * Requests a video call and shows a loading dialog on mContext. The loading dialog is closed
     * in onSuccess, which starts the call when data and user_info are both present, and in
     * onError.
     */
    private void callVideo() {
        // Shown on the activity rather than on this dialog, because the tap handler dismisses this
        // dialog right after calling callVideo().
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext,"加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_VIDEO)
                .params("host_user_id", String.valueOf(userId))
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Guards against a cleared activity reference before any UI work is done.
                        if(mContext == null){
                            return;
                        }
                        if(response != null){
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // Both data and user_info must be present; without them the response
                            // is dropped with no message to the user.
                            if(response.body().data != null && response.body().data.getUser_info() != null){
                                // The face-support flag is stored on CallManager before
                                // sendVideoCall, so the call setup can read it; the flag is true
                                // only when support_face equals 1.
                                CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                                CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(),CallConstants.CALL_SOURCE,response.body().data.jHConfig);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();

                        // Only MyServerException carries a server code; any other exception goes
                        // straight to super.onError.
                        if (response.getException() instanceof MyServerException) {
                            final MyServerException myServerException = (MyServerException) response.getException();
                            // Each known code shows its own dialog and returns, so super.onError
                            // never runs for it; 100010 offers to open BindPhoneActivity.
                            if(myServerException.getCode() == 100010){
                                //绑定手机号
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            // Codes 100007, 100008 and 100009 all build the same ConfirmDialog,
                            // whose OK button opens TopUpMoneyActivity.
                            if(myServerException.getCode() == 100007){
                                //跳转到金币页充值
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            if(myServerException.getCode() == 100008){
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            // 100013 shows an information-only HintDialog with its button text
                            // set, while 100014 below leaves that text at HintDialog's default.
                            if(myServerException.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                                return;
                            }

                            if(myServerException.getCode() == 100009){
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            if(myServerException.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.show();
                                return;
                            }

                        }

                        // Reached for codes not listed above and for non-server failures, leaving
                        // the default error handling to JsonCallback.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Adds nothing to the base callback; the loading dialog is already closed
                        // in onSuccess and onError.
                        super.onFinish();

                    }
                });
    }

    /**
     * Attaches the prebuilt view and pins the window to the bottom of the screen; it must run
     * after super.onCreate so that getWindow() has a window to configure.
     */
    private void init() {
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width in pixels by 170 dp converted to pixels; for example, at a density of
        // 3.0 the height is about 510 px.
        params.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = UIUtil.dip2px(mContext,170);
        params.gravity = Gravity.BOTTOM;//设置弹出位置
        window.setAttributes(params);
        // Tapping outside the window or pressing back closes the dialog without starting any call.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

    }


    /**
     * Fetches the price for this host and writes it into tv_jinbi; nothing happens when data is
     * null, and failures go to JsonCallback's default handling.
     */
    public void coin_setting(){
        // The request is tagged with this dialog, so the requests for one dialog can be cancelled
        // together by that tag.
        OkGo.<LzyResponse<CoinSettingBean>>post(ApiUrls.COIN_SETTING)
                .params("host_id", userId)
                .params("call_from", CallConstants.COIN_CALL_FROM)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinSettingBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinSettingBean>> response) {

                        if(response.body().data != null){
                            // For example, with callType 1 and a video_coin_setting of 30, the
                            // label shows "30"; with callType 0 the coin_setting value is used as
                            // returned.
                            tv_jinbi.setText(callType == 0?response.body().data.getCoin_setting():""+response.body().data.getVideo_coin_setting());
                            fl_call.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Posts the voice-call request; unlike callVideo, it shows no loading dialog and builds its
     * error dialogs from getContext() instead of mContext.
     */
    public void index_call(){
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.INDEX_CALL)
                .params("host_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {

                        if(response.body().data != null){
                            // The sound call is sent only when permit equals 1; any other value
                            // ends the request silently.
                            if(response.body().data.getPermit() == 1){
                                 CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(),CallConstants.CALL_SOURCE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Uses the same code-to-dialog mapping as callVideo: 100010 leads to phone
                        // binding, 100007, 100008 and 100009 lead to top-up, and 100013 and 100014
                        // show a hint.
                        if (response.getException() instanceof MyServerException) {
                            final MyServerException myServerException = (MyServerException) response.getException();
                            if(myServerException.getCode() == 100010){
                                //绑定手机号
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            if(myServerException.getCode() == 100007){
                                //跳转到金币页充值
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            if(myServerException.getCode() == 100008){
                                //跳转到金币页充值
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }

                            if(myServerException.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                                return;
                            }

                            if(myServerException.getCode() == 100009){
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener(){

                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                                return;
                            }
                            if(myServerException.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.show();
                                return;
                            }
                        }

                        // Any other failure falls back to the JsonCallback default.
                        super.onError(response);
                    }
                });

    }




    /**
     * The window sizing has to wait for onCreate, because the Dialog window is not set up until
     * the dialog is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


}
