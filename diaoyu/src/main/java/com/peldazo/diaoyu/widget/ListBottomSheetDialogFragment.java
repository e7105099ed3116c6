/*
 * Shows and posts the comments of one video in a bottom sheet. newInstance puts the video id into
 * the arguments, and onCreateView reads it back, sets up the list and the send button and starts
 * load. load and send both go through post, which sends the map as a JSON string in the form field
 * "parameter" to the fixed base plus an action name. A successful send posts an event, clears the
 * input and reloads the list.
 */
package com.peldazo.diaoyu.widget;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.RefreshEvent;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Comment sheet of one video: loads Video/commentList and sends Video/comment. A sent comment is
 * announced as RefreshEvent "refresh", which raises the feed's comment count.
 */
public class ListBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * post appends "commentList" or "comment" to this base.
     */
    private static final String URL = "http://api.app.example/api.php/Video/";
    private String mVideoId;
    private TextView mTitle;
    private EditText mInput;
    private BaseQuickAdapter<Comment, BaseViewHolder> mAdapter;

    /**
     * The id travels in the arguments bundle, which the system keeps when it recreates the
     * fragment, unlike a field set here.
     */
    public static ListBottomSheetDialogFragment newInstance(String videoId) {
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        ListBottomSheetDialogFragment fragment = new ListBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_comments, container, false);
        mVideoId = getArguments().getString("videoId");
        mTitle = view.findViewById(R.id.tv_comment_title);
        mInput = view.findViewById(R.id.et_comment);
        RecyclerView list = view.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; load fills it.
        mAdapter = new BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_video_comment, null) {
            @Override
            protected void convert(BaseViewHolder helper, Comment item) {
                helper.setText(R.id.tv_comment_name, item.nickName).setText(R.id.tv_comment_content, item.content);
            }
        };
        list.setAdapter(mAdapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        load();
        return view;
    }

    private void post(String action, HashMap<String, Object> map, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("parameter", GeneralUtil.encryptParams(map));
        // execute is asynchronous, so load and send return before any reply. Only onSuccess is
        // overridden in both callers, so a failed request changes nothing on screen.
        OkGo.<String>post(URL + action).params(params).execute(callback);
    }

    private void load() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", mVideoId);
        post("commentList", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentBean bean = JsonUtils.GsonToBean(response.body(), CommentBean.class);
                // The reply is used only if it parsed, has code 200 and data, and the fragment is
                // still added; the last check keeps getString and the views from being used after
                // the sheet has gone.
                if (bean == null || bean.code != 200 || bean.data == null || !isAdded()) return;
                // setNewData replaces the whole list, so a reload after sending shows the server's
                // list instead of appending to the old rows.
                mAdapter.setNewData(bean.data.list);
                // The title counts the rows of this reply, not a total from the server: 12
                // comments in the list put 12 into widget_comment_count.
                mTitle.setText(getString(R.string.widget_comment_count, mAdapter.getData().size()));
            }
        });
    }

    private void send() {
        // Trimming makes an input of only spaces count as empty, and the sent text has no leading
        // or trailing blanks.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(BaseApp.getContext(), R.string.widget_comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The author is the member id held by BaseApp's model.
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", mVideoId);
        map.put("content", content);
        post("comment", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (bean == null || bean.code != 200) {
                    // The application context lets this toast show even after the sheet is
                    // dismissed, when the fragment has no context of its own.
                    Toast.makeText(BaseApp.getContext(), R.string.widget_comment_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The event is posted before the isAdded check, so the feed still hears of the
                // comment if the sheet closed while the request ran; only the view updates below
                // are skipped then.
                EventBus.getDefault().post(new RefreshEvent("refresh", mVideoId, 0, 0));
                if (!isAdded()) return;
                mInput.setText("");
                // Reloading, rather than adding the text locally, makes the list and the count
                // show whatever the server returns after the comment.
                load();
            }
        });
    }

    /**
     * Only the fields read here are declared: code, data.list, and each comment's nickName and
     * content.
     */
    static class CommentBean {
        int code;
        Data data;
    }

    static class Data {
        List<Comment> list;
    }

    static class Comment {
        String nickName;
        String content;
    }
}
