/*
 * Builds a centred result screen in code, with no layout resource: a title, the amount from the
 * "money" extra, and a button that finishes the activity.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shown after a confirmed Alipay top-up: the amount paid (extra "money") and a button back. */
public class ZhiFuBaoPayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String money = getIntent().getStringExtra("money");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this), amount = new TextView(this);
        title.setText("支付成功");
        title.setTextSize(20);
        // A missing or empty extra shows a blank amount. Example: "30" shows ¥30, exactly as
        // passed, with no number formatting.
        amount.setText(TextUtils.isEmpty(money) ? "" : "¥" + money);
        amount.setTextSize(28);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(amount);
        root.addView(done);
        // Views stack top to bottom in the order added: title, amount, button.
        setContentView(root);
    }
}
