/*
 * Subclasses supply the hints and a submit step. initAllMembersView adds one edit text per hint to
 * the form box, in hint order, and wires the button to validate and then call submit. Because the
 * fields list lines up with hints by index, head, fill, inputType and password rely on that order,
 * and subclasses must call super before using them. done shows a message and closes the screen.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled form (layout screen_form): one input per hint, an optional head text and a submit
 * button. Every field must be filled unless its hint ends with "（选填）"; submit gets the trimmed values.
 */
public abstract class FormActivity<P extends BasePresenter> extends ToolBarColorActivity<P> {
    protected static final String OPTIONAL = "（选填）";
    /**
     * Filled only by initAllMembersView, so it is empty before that runs and the index helpers
     * would throw.
     */
    protected final List<EditText> fields = new ArrayList<>();

    protected abstract String[] hints();

    protected abstract void submit(String[] values);

    protected String submitText() {
        return "提交";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_form;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        LinearLayout box = findViewById(R.id.ll_form);
        // Read once and captured by the click handler, so validation and values match the fields
        // that were built.
        String[] hints = hints();
        for (String hint : hints) {
            EditText et = new EditText(this);
            et.setHint(hint);
            box.addView(et, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            fields.add(et);
        }
        Button bt = findViewById(R.id.bt_form);
        bt.setText(submitText());
        bt.setOnClickListener(v -> {
            String[] values = new String[hints.length];
            for (int i = 0; i < hints.length; i++) {
                values[i] = fields.get(i).getText().toString().trim();
                // Validation stops at the first empty required field in hint order. For example,
                // with hints "A" and "B"+OPTIONAL, an empty B passes, but an empty A shows the
                // prompt for A and submit is skipped.
                if (values[i].isEmpty() && !hints[i].endsWith(OPTIONAL)) {
                    toast("请输入" + hints[i]);
                    return;
                }
            }
            submit(values);
        });
    }

    protected void head(String text) {
        TextView tv = findViewById(R.id.tv_form_head);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
    }

    protected void fill(int field, String value) {
        fields.get(field).setText(value);
    }

    protected void inputType(int field, int type) {
        fields.get(field).setInputType(type);
    }

    protected void password(int field) {
        inputType(field, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    protected void done(String msg) {
        toast(msg);
        finish();
    }
}
