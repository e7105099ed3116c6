/*
 * Lists the user's profile questions with their answers; tapping a row opens a dialog that saves a
 * new answer. The caller's question list arrives as a Gson JSON string extra, is parsed in init,
 * and becomes one row per question.
 */
package com.pelsalio.moyuapp.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.EditUserOtherBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;
import com.pelsalio.moyuapp.ui.home.presenter.EditUserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/** The user's profile questions and answers; tapping one edits its answer. */
public class QuestionListActivity extends BaseActivity {
    private List<EditUserOtherBean.QuestionBean> questions = new ArrayList<>();
    private TextRowAdapter adapter;

    public static void toActivity(Context context, List<EditUserOtherBean.QuestionBean> list) {
        context.startActivity(new Intent(context, QuestionListActivity.class).putExtra("questions", new Gson().toJson(list)));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的问答");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Gson returns null for a missing extra, and in that case the empty list is kept.
        List<EditUserOtherBean.QuestionBean> list = new Gson().fromJson(getIntent().getStringExtra("questions"),
                new TypeToken<List<EditUserOtherBean.QuestionBean>>() { }.getType());
        if (list != null) questions = list;
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this);
        // Short and long presses both open the editor. The bounds check ignores positions outside
        // the question list.
        adapter.setOnRowListener((position, longPress) -> {
            if (position >= 0 && position < questions.size()) edit(questions.get(position));
        });
        rv.setAdapter(adapter);
        show();
    }

    private void show() {
        List<String[]> rows = new ArrayList<>();
        for (EditUserOtherBean.QuestionBean q : questions) rows.add(new String[]{q.getQuestion(), q.getAnswer()});
        adapter.updateItems(rows);
    }

    private void edit(EditUserOtherBean.QuestionBean q) {
        EditText et = new EditText(this);
        et.setText(q.getAnswer());
        new AlertDialog.Builder(this).setTitle(q.getQuestion()).setView(et).setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, w) -> {
                    // The trimmed answer is sent even when it is empty.
                    String answer = et.getText().toString().trim();
                    OkGo.<LzyResponse<CommonBean>>post(EditUserInfoPresenter.UPDATE_USER_EXTRA)
                            .params("question_id", q.getId()).params("answer", answer).tag(this)
                            .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                                    // The in-memory bean is updated only after the server accepts
                                    // the answer, and then the rows are rebuilt from the updated
                                    // list.
                                    q.setAnswer(answer);
                                    if (!isFinishing()) show();
                                }
                            });
                }).show();
    }
}
