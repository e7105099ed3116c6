/*
 * Runs matching for a voice or video call and, on success, dials the partner found and moves on to
 * the fast match screen. init reads the call type and wires the title, back and match-again
 * controls. initData starts both the avatar strip request and the first match. A match reply with
 * a partner stores it in the shared FastMatchManager, then dials, opens the match screen and
 * finishes this one.
 */
package com.pelsalio.moyuapp.ui.fllowCall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.fast.FastPollBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;
import com.pelsalio.moyuapp.ui.fastMatch.adapter.PollAdapter;

/**
 * "Heart match": shows who is matching now and asks the server for a partner of the call type (0 voice, else video),
 * then dials them and hands on to the fast match screen (ringing, the next partner on refusal, the call on answer); the
 * button asks again.
 */
public class FllowHeartCallActivity extends BaseActivity {
    private int callType;
    private TextView head;
    private RecyclerView rv;

    /**
     * Started from the application context, which is why the new-task flag is set: Android does
     * not start an activity from a non-activity context without it.
     */
    public static void toActivity(int callType, boolean isFromSmall) {
        Intent intent = new Intent(MyApplication.getInstance(), FllowHeartCallActivity.class);
        intent.putExtra("call_type", callType);
        intent.putExtra("from_small", isFromSmall);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        // A missing extra means 0, a voice match; any other value is treated as video.
        callType = getIntent().getIntExtra("call_type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(callType == 0 ? "语音速配" : "视频速配");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        head = findViewById(R.id.tv_head);
        head.setVisibility(View.VISIBLE);
        TextView again = findViewById(R.id.tv_save);
        again.setText("再匹配");
        again.setVisibility(View.VISIBLE);
        again.setOnClickListener(v -> match());
        rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // Fetches the avatars of people matching now; the strip is filled only if data came back
        // and the screen is still open.
        OkGo.<LzyResponse<FastPollBean>>post(ApiUrls.FAST_POLL).tag(this)
                .execute(new JsonCallback<LzyResponse<FastPollBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<FastPollBean>> response) {
                        FastPollBean data = response.body().data;
                        if (data != null && !isFinishing()) rv.setAdapter(new PollAdapter(data.getList(), FllowHeartCallActivity.this));
                    }
                });
        // The match starts at once, alongside the avatar request, so either reply may arrive
        // first.
        match();
    }

    private void match() {
        // Reset on every attempt, so an earlier failure message is replaced while waiting.
        head.setText("正在为你匹配心动的人…");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_MATCH_CALL).params("call_type", callType).tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean data = response.body().data;
                        // A reply that arrives after the screen is closing is dropped, so no call
                        // is dialed from it.
                        if (isFinishing() || isDestroyed()) return;
                        // Without user_info there is no partner: the screen stays open and shows
                        // the retry hint.
                        if (data == null || data.getUser_info() == null) {
                            head.setText("暂时没有匹配到，请稍后再试");
                            return;
                        }
                        FastMatchManager.getInstance().setCallBean(data);
                        head.setText("匹配成功，正在呼叫 " + data.getUser_info().getNick_name());
                        if (callType == 0) {
                            CallManager.getInstance().sendSoundCall(data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH);
                        } else {
                            // Video only: the face-beauty flag is set from support_face (1 means
                            // on) before the call goes out with the reply's jHConfig.
                            CallManager.getInstance().setSupportFace(data.getSupport_face() == 1);
                            CallManager.getInstance().sendVideoCall(data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH, data.jHConfig);
                        }
                        // Opens the match screen for the same call type with its second flag
                        // false, then finishes this screen so that back does not return here.
                        FastMatchActivity.toActivity(callType, false);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        super.onError(response);
                        // Errors show the same retry hint as an empty match.
                        if (!isFinishing()) head.setText("暂时没有匹配到，请稍后再试");
                    }
                });
    }
}
