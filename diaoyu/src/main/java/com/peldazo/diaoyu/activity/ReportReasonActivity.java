/*
 * Reports a video. Reason radio buttons are built from a string array, and the chosen reason's
 * text, plus an optional description, is posted to Video/report along with the member and the
 * video id taken from the intent.
 */
package com.peldazo.diaoyu.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

import java.util.HashMap;

/**
 * Reports the video "videoId": one reason from the list and an optional description.
 */
public class ReportReasonActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_report;
    }

    @Override
    protected String provideTitle() {
        return "举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        RadioGroup group = findViewById(R.id.rg_report);
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            RadioButton rb = new RadioButton(this);
            rb.setText(reason);
            // RadioGroup gives each added button a generated id, which is the id
            // getCheckedRadioButtonId returns later.
            group.addView(rb);
        }
        EditText detail = findViewById(R.id.et_report);
        findViewById(R.id.bt_report).setOnClickListener(v -> {
            // With nothing checked the id is -1, findViewById finds no view, and the null triggers
            // the prompt.
            RadioButton checked = findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                toast("请选择举报原因");
                return;
            }
            HashMap<String, Object> map = ScreenApi.me();
            map.put("videoId", getIntent().getStringExtra("videoId"));
            // The reason is sent as the button's text, so the array's wording is exactly what the
            // server receives.
            map.put("reason", checked.getText().toString());
            // When the description is left blank, it is sent as "".
            map.put("content", detail.getText().toString().trim());
            ScreenApi.post(this, "Video/report", map, data -> {
                toast("举报成功，我们会尽快处理");
                finish();
            });
        });
    }
}
