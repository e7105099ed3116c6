/*
 * Text editor screen used for two purposes, chosen by the int extra type: 1 shows one title and
 * hint, and any other value shows the room-rule title and hint. It starts from the ruleContent
 * extra. On confirm it returns non-blank text under ruleContent with result code 2001.
 */
package com.soldatec.penglive.live;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soldatec.livework.livebase.BaseAppActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.ActivityRoomRuleBinding;

public class RoomRuleActivity extends BaseAppActivity<ActivityRoomRuleBinding> {
    @Override
    protected void initView() {

        // getExtras() must be non-null. A missing type reads as 0, which selects the room-rule
        // branch.
        if (getIntent().getExtras().getInt("type") == 1) {
            init( getString(R.string.review_txt_fj));
            vBind.ruleEtContent.setHint(getString(R.string.review_txt_fj_hint));
        } else {
            init(getString(R.string.live_txt_room_rule_title));
            vBind.ruleEtContent.setHint(getString(R.string.live_txt_room_rule_hint));

        }
        vBind.ruleEtContent.setText(getIntent().getExtras().getString("ruleContent"));

    }

    /**
     * 点击事件
     */
    public void roomRuleClick(View view) {
        // Empty or whitespace-only text is refused with the hint that matches the current mode.
        if (StringUtils.isSpace(vBind.ruleEtContent.getText().toString())) {
            if (getIntent().getExtras().getInt("type") == 1) {
                ToastUtils.showShort(getString(R.string.review_txt_fj_hint));
            } else {
                ToastUtils.showShort(getString(R.string.live_txt_room_rule_hint));
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ruleContent", vBind.ruleEtContent.getText().toString());
        // LiveStartActivity checks for 2001 rather than RESULT_OK.
        setResult(2001, intent);
        finish();
    }

}
