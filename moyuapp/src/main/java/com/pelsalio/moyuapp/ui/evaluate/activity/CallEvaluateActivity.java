/*
 * Shows the post-call rating screen. On init it posts the session's user id to fetch the peer's
 * avatar, nickname and comment tags, then fills the header, the rating radio group and a flexbox
 * list of tags, and keeps a typed-character counter. The rating buttons set commentLevel. Tag
 * choices are stored as isChoice flags on the tag objects; EvaluateTagAdapter toggles them and
 * getTags reads them back at submit time. Submitting posts the level, joined tag ids, text,
 * channel id and call type, then shows a toast and closes when the request succeeds.
 */
package com.pelsalio.moyuapp.ui.evaluate.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.evaluate.EvaluateBean;
import com.pelsalio.moyuapp.bean.evaluate.EvaluateSubmitBean;
import com.pelsalio.moyuapp.call.UserSession;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.evaluate.activity.adapter.EvaluateTagAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.CirImageView;

import com.orhanobut.logger.Logger;

import java.util.List;

public class CallEvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CirImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    private EvaluateTagAdapter mFlexAdapter;
    /**
     * Rating sent as comment_level: 1 good, 2 normal, 3 bad. It starts at 1, so a user who taps no
     * button submits a good rating.
     */
    private int commentLevel = 1;
    private String comment_desc = "";//评论信息
    /**
     * Rebuilt by getTags on every submit as comma-joined ids of the chosen tags. It stays an empty
     * string when nothing is chosen or no tags were loaded.
     */
    private String tags = "";//评论标签
    /**
     * The list handed to the adapter in initTag. The isChoice flags that getTags reads are set
     * when the user taps rows in that adapter.
     */
    private List<EvaluateBean.CommentTagDTO> commentTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_evaluate;
    }

    @Override
    protected void init() {
        super.init();
        getData();
        initEdit();


    }

    /***
     * 获取数据
     */
    private void getData() {
        // The peer id comes from UserSession, not from the intent, so the session must hold it
        // before this screen opens.
        int targetId = UserSession.getInstance().getUserId();
        Logger.d(" userId = " + targetId);
        OkGo.<LzyResponse<EvaluateBean>>post(ApiUrls.CALL_EVALUATE_INFO)
                .params("chat_user_id", targetId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EvaluateBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<EvaluateBean>> response) {
                        super.onError(response);
                        Logger.d(" getData -->>  onError  = ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<EvaluateBean>> response) {
                        // Drops the result if the screen closed while the request was in flight,
                        // so no views are touched after finish.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        // The body is serialized only for the log line below; the UI is built from
                        // the data object itself.
                        String s = new Gson().toJson(response.body().data);
                        Logger.d(" getData -->>  onSuccess " + s);

                        if (response != null && response.body().data != null) {
                            EvaluateBean data = response.body().data;
                            initUI(data);
                        }
                    }
                });
    }

    /***
     * 拼接选中的标签id
     */
    private void getTags() {
        // Example: with tags 3 and 7 chosen, the loop builds "3,7," and the trim below turns it
        // into "3,7". With none chosen the result is "".
        StringBuilder builder = new StringBuilder();
        if (commentTag != null && commentTag.size() > 0) {
            for (EvaluateBean.CommentTagDTO dto : commentTag) {
                if (dto.isChoice()) {
                    builder.append(dto.getTag_id() + ",");
                }

            }
        }
        tags = builder.toString();
        if (!TextUtils.isEmpty(tags)) {
            // Removes the trailing comma the loop leaves after the last id.
            if (tags.endsWith(",") && tags.length() > 1) {
                tags = tags.substring(0, tags.length() - 1);
            }
        }
        Logger.d(" tags = " + tags);

    }

    private void initEdit() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvTextSize != null) {
                    // Counter text is the current length over 30, e.g. 12 characters shows
                    // "12/30". Only the label changes here; the text itself is not cut.
                    tvTextSize.setText(edContent.length() + "/30");
                }

            }
        });
    }

    /***
     * 加载数据
     * @param data
     */

    private void initTag(EvaluateBean data) {
        commentTag = data.getComment_tag();
        // A null or empty tag list hides the list and leaves commentTag without entries, so
        // getTags later yields "".
        if (commentTag == null || commentTag.size() == 0) {
            rvList.setVisibility(View.GONE);
            return;
        } else {
            rvList.setVisibility(View.VISIBLE);
        }

        // The adapter and flexbox layout manager are created once; a later load only replaces the
        // items.
        if (mFlexAdapter == null) {
            mFlexAdapter = new EvaluateTagAdapter(mContext);
            final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            rvList.setLayoutManager(flexboxLayoutManager);
            rvList.setAdapter(mFlexAdapter);
            mFlexAdapter.updateItems(commentTag);
        } else {
            mFlexAdapter.updateItems(commentTag);
        }
    }


    private void initUI(EvaluateBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), ivHead);
        }
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            tvUserName.setText(bean.getNick_name());
        }
        // Checks the button that matches the current commentLevel, which starts at 1 (good).
        rg.check(commentLevel == 3 ? R.id.rb_bad : commentLevel == 2 ? R.id.rb_normal : R.id.rb_good);
        initTag(bean);
    }

    @OnClick({R.id.iv_back, R.id.rb_good, R.id.rb_bad, R.id.rb_normal, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_good:
                // Each button checks itself in the group and stores its level, so commentLevel
                // always matches the visible choice.
                if (rg != null) {
                    rg.check(R.id.rb_good);
                    commentLevel = 1;
                }
                break;
            case R.id.rb_bad:
                if (rg != null) {
                    rg.check(R.id.rb_bad);
                    commentLevel = 3;
                }
                break;
            case R.id.rb_normal:
                if (rg != null) {
                    rg.check(R.id.rb_normal);
                    commentLevel = 2;
                }
                break;

            case R.id.tv_submit:
                // Submission goes ahead only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSubmit();
                break;
        }
    }

    /***
     * 提交
     */
    private void toSubmit() {
        // getTags must run first so the request carries the tags chosen at this moment.
        getTags();
        comment_desc = edContent.getText().toString();
        int targetId = UserSession.getInstance().getUserId();
        // Call type and channel id are read from UserSession, so the call flow must have stored
        // them before this screen opened.
        int callType = UserSession.getInstance().getCallType();
        String channel_id = UserSession.getInstance().getChannel_id();
        OkGo.<LzyResponse<EvaluateSubmitBean>>post(ApiUrls.CALL_EVALUATE_SUBMIT)
                .params("chat_user_id", targetId)
                .params("channel_id", channel_id)
                .params("call_type", callType)
                .params("comment_level", commentLevel)
                .params("comment_tag", tags)
                .params("comment_desc", comment_desc)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EvaluateSubmitBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<EvaluateSubmitBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<EvaluateSubmitBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        // Only success closes the screen. On error the response is just logged and
                        // the user stays here with their input and can submit again.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }

                        ToastUtil.showToast("提交成功");
                        finish();
                    }
                });
    }

    /***
     * 跳转
     */
    public static void toActivity() {
        // A user id of 0 means the session has no peer, so the screen is not opened.
        if (UserSession.getInstance().getUserId() == 0) {
            return;
        }
        Intent intent = new Intent(MyApplication.getInstance(), CallEvaluateActivity.class);
        // Needed because the activity is started from the application context, not from another
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

}
