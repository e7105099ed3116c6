/*
 * Shows the ordered product in the form head and posts a score and a text for the order to the
 * evaluate action.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

import java.util.HashMap;

/**
 * The review of an order ("orderId"; the product shown from "product_name", "specs_name",
 * "list_img"): a score of 1 to 5 and a text.
 */
public class EvaluateActivity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String[] hints() {
        return new String[]{"评分（1-5）", "评价内容"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing extra appears as the text null, because string concatenation turns a null
        // reference into "null".
        head(getIntent().getStringExtra("product_name") + "  " + getIntent().getStringExtra("specs_name"));
        ImageView iv = findViewById(R.id.iv_form_head);
        iv.setVisibility(View.VISIBLE);
        GlideLoad.getInstance().glideLoad(this, GeneralUtil.getImagePath(getIntent().getStringExtra("list_img")), iv, 1);
        // The number keypad does not stop multi-digit input; the check in submit refuses it.
        inputType(0, InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void submit(String[] v) {
        // Accepts exactly one digit from 1 to 5, so "0", "6" and "10" are refused and the parseInt
        // below cannot fail.
        if (!v[0].matches("[1-5]")) {
            toast("评分为1-5");
            return;
        }
        HashMap<String, Object> map = ScreenApi.me();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("star", Integer.parseInt(v[0]));
        map.put("content", v[1]);
        ScreenApi.post(this, "Order/evaluate", map, data -> done("评价成功"));
    }
}
