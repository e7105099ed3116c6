/*
 * Sends the profile page's network requests through OkGo and either hands each reply to the
 * optional UserDetailView or acts on it directly. Profile detail and extra data are fetched
 * separately, so the view may receive either one first. Follow results echo the requested op back
 * to the view. Chat and call requests bypass the view: a chat reply opens ChatActivity, and a call
 * reply goes to the shared CallManager. Every request is tagged with the constructor's context,
 * and every view call is guarded because the view may be null.
 */
package com.pelsalio.moyuapp.ui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import java.io.Serializable;

/** Loads a profile (detail + extra blocks), follows, opens the chat and dials calls for the profile page. The view may be null. */
public class UserDetailPresenter {
    /**
     * Endpoints built on ApiUrls.HOST; both send the profile owner's id as profile_user_id.
     */
    public static final String USER_DETAIL = ApiUrls.HOST + "/user/detail";
    public static final String USER_DETAIL_EXTRA = ApiUrls.HOST + "/user/detail_extra";

    /**
     * Serves as the tag on every request, so they can be cancelled together by that tag, and as
     * the base for starting ChatActivity.
     */
    private final Context context;
    private final UserDetailView view;

    public UserDetailPresenter(Context context, UserDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Error text for the view is empty when the response holds no exception. Otherwise it is the
     * exception's message, which becomes the text "null" when the message itself is null.
     */
    private static String msg(Response<?> r) {
        return r.getException() == null ? "" : String.valueOf(r.getException().getMessage());
    }

    /**
     * Runs independently of getUserDetailExtra; callers may start both, and their replies can come
     * back in either order.
     */
    public void getUserDetail(String userId) {
        OkGo.<LzyResponse<UserDetailsBean>>post(USER_DETAIL).params("profile_user_id", userId).tag(context)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // The data is passed on without checks, so the view receives whatever the
                        // server sent, including null.
                        if (view != null) view.getUserDetailData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailsBean>> response) {
                        // Keeps JsonCallback's own error handling, then reports the message to the
                        // view.
                        super.onError(response);
                        if (view != null) view.showUserDetailError(msg(response));
                    }
                });
    }

    public void getUserDetailExtra(String userId) {
        OkGo.<LzyResponse<UserDetailExtraBean>>post(USER_DETAIL_EXTRA).params("profile_user_id", userId).tag(context)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        if (view != null) view.getExtraData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean>> response) {
                        super.onError(response);
                        if (view != null) view.showExtraError(msg(response));
                    }
                });
    }

    /** op 1 follows, 0 unfollows. */
    public void userAttention(String userId, int op) {
        // op is sent unchanged, and on success the same op is echoed to attentionSuccess, so the
        // view learns the new follow state without reading the reply body.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW).params("profile_user_id", userId).params("op", op).tag(context)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (view != null) view.attentionSuccess(op);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        if (view != null) view.attentionError(msg(response));
                    }
                });
    }

    /** Opens the chat with the user, carrying the server's automatic first messages. */
    public void startChat(String userId) {
        // Only success is handled; on failure no chat opens and nothing beyond JsonCallback's
        // default handling happens.
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT).params("chat_user_id", userId).params("from", "2").tag(context)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        StartChatBean data = response.body().data;
                        // A missing payload or context ends the callback silently without opening
                        // the chat.
                        if (data == null || context == null) return;
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("im_account", data.getIm_account());
                        // The bundle is added only for a non-empty list. The list must be
                        // Serializable at runtime, or the cast below throws.
                        if (data.getAutoMsgs() != null && !data.getAutoMsgs().isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) data.getAutoMsgs());
                            intent.putExtras(bundle);
                        }
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context such as the application.
                        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * use_coupon is sent as 1 for true and 0 for false.
     */
    public void startCallVideo(String userId, boolean useCoupon) {
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.START_VIDEO_CALL).params("host_user_id", userId)
                .params("use_coupon", useCoupon ? 1 : 0).tag(context)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean data = response.body().data;
                        // Without user info, no call is placed and nothing is shown.
                        if (data == null || data.getUser_info() == null) return;
                        // Only a support_face value of exactly 1 turns the flag on, and it is set
                        // before sendVideoCall is invoked.
                        CallManager.getInstance().setSupportFace(data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(data.getUser_info(), CallConstants.CALL_SOURCE, data.jHConfig);
                    }
                });
    }

    /**
     * Only the host id is sent here; unlike the video call, there is no coupon option.
     */
    public void startSoundCall(String userId) {
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.SOUND_CALL).params("host_user_id", userId).tag(context)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean data = response.body().data;
                        // The call is placed only when permit equals 1. Any other value, or a
                        // missing payload, does nothing here and shows the user nothing.
                        if (data != null && data.getPermit() == 1)
                            CallManager.getInstance().sendSoundCall(data.getUser_info(), CallConstants.CALL_SOURCE);
                    }
                });
    }
}
