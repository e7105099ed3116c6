/*
 * Edits text greetings on top of SayHelloEditActivity. It shows the shared input field, lists the
 * entries of the text section, posts trimmed input as a "text" item and deletes rows by their id.
 * Each successful change reloads the whole setting and passes it to show.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.EditTextSHAdapter;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** Text greetings: the list with review states, a field to add one, the delete icon per row. */
public class EditTextSHActivity extends SayHelloEditActivity {
    /**
     * Created in setupList, which the base init runs before the first show, so show always finds
     * it set.
     */
    private EditTextSHAdapter adapter;

    @Override
    protected String title() {
        return "文字招呼";
    }

    @Override
    protected void setupList() {
        etContent.setVisibility(View.VISIBLE);
        etContent.setHint("输入打招呼的话");
        adapter = new EditTextSHAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.iv_delete_item) delete(adapter.getData().get(position).getId());
        });
    }

    @Override
    protected void show(SayHelloBean bean) {
        // A bean without a text section hands the adapter null instead of a list.
        adapter.setNewInstance(bean.getMsg_text() == null ? null : bean.getMsg_text().getMsg_arr());
    }

    @Override
    protected void onAdd() {
        String text = etContent.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast; otherwise the field is cleared
        // before the request and the text is sent with duration 0.
        if (text.isEmpty()) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        etContent.setText("");
        add("text", text, 0);
    }
}
