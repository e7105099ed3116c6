/*
 * Fetches one moment from the server and follows or unfollows its author. Both calls are OkGo
 * POSTs whose JSON callbacks run the success branch only. A failure changes nothing here, so the
 * view and the button keep their previous state.
 */
package com.pelsalio.moyuapp.mvp.dynamic.presenter;

import android.content.Context;
import android.graphics.Color;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvp.dynamic.view.DynamicDetailView;
import com.pelsalio.moyuapp.view.RoundTextView;

/** Loads one moment for the detail screen and follows/unfollows its author. */
public class DynamicDetailPresenter {
    private final Context context;
    private final DynamicDetailView view;
    /**
     * Sent as moment_id on every detail request, so one presenter serves one moment.
     */
    private final int momentId;

    public DynamicDetailPresenter(Context context, DynamicDetailView view, int momentId) {
        this.context = context;
        this.view = view;
        this.momentId = momentId;
    }

    public void getDynamicData() {
        // Tagging with the context lets all of this screen's requests be cancelled together
        // through OkGo's cancel-by-tag.
        OkGo.<LzyResponse<DynamicListBean.ListBean>>post(ApiUrls.dynamic_details).params("moment_id", momentId).tag(context)
                .execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        // When the body has no data, the view gets no callback at all.
                        if (view != null && response.body().data != null) view.getDetail(response.body().data);
                    }
                });
    }

    /** op 1 follows, 0 unfollows; on success the bean and the button show the new state. */
    public void user_follow(RoundTextView button, DynamicListBean.ListBean dynamic, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.user_follow).params("profile_user_id", dynamic.getUser_id()).params("op", op).tag(context)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // op is stored as is_followed unchanged, so callers must pass 1 or 0 with
                        // the meaning the bean uses.
                        dynamic.setIs_followed(op);
                        // Example: op 1 turns the button grey and reads 已关注; op 0 turns it red and
                        // reads +关注.
                        String color = op == 1 ? "#D1D1D1" : "#F55363";
                        button.setText(op == 1 ? "已关注" : "+关注");
                        button.setTextColor(Color.parseColor(color));
                        // The outline is given the same colour as the text, so the border and the
                        // label change together.
                        button.getDelegate().setStrokeColor(Color.parseColor(color));
                    }
                });
    }
}
