/*
 * Edits the user's social profile one field at a time. initData fills the six text views from
 * USER_SOCIAL_INFO. Each row opens either a free-text dialog (height, weight, job) or a fixed list
 * (income, marriage, want). Both end in save, which posts just that one key and updates the view
 * only after the server answers successfully.
 */
package com.pelsalio.moyuapp.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.EditSocialBean;
import com.pelsalio.moyuapp.bean.home.UserSocialBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;

/** The user's social facts (height, weight, job, income, marriage, what they want): shown, and each saved when edited. */
public class EditSocialActivity extends BaseActivity {
    /**
     * The choice arrays are sent as the chosen text itself, not as an index. Example: picking the
     * third income entry posts income=10w-20w.
     */
    private static final String[] INCOME = {"不限", "5w以下", "10w-20w", "20w-30w", "30w-50w", "50w-100w", "100w以上"};
    private static final String[] MARRIAGE = {"未婚", "离异", "保密"};
    private static final String[] WANT = {"聊天", "交友", "恋爱", "结婚"};

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, EditSocialActivity.class));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_edit_social; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("社交资料");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_height).setOnClickListener(v -> input("height", "身高(cm)", R.id.tv_height));
        findViewById(R.id.rl_weight).setOnClickListener(v -> input("weight", "体重(kg)", R.id.tv_weight));
        findViewById(R.id.rl_job).setOnClickListener(v -> input("job", "职业", R.id.tv_job));
        // The income field is shown in the view with id tv_account.
        findViewById(R.id.rl_account).setOnClickListener(v -> pick("income", INCOME, R.id.tv_account));
        findViewById(R.id.rl_marriage).setOnClickListener(v -> pick("marriage", MARRIAGE, R.id.tv_marriage));
        findViewById(R.id.rl_want).setOnClickListener(v -> pick("want", WANT, R.id.tv_want));
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<UserSocialBean>>post(ApiUrls.USER_SOCIAL_INFO).tag(this)
                .execute(new JsonCallback<LzyResponse<UserSocialBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserSocialBean>> response) {
                        UserSocialBean b = response.body().data;
                        if (b == null || isFinishing()) return;
                        show(R.id.tv_height, b.getHeight());
                        show(R.id.tv_weight, b.getWeight());
                        show(R.id.tv_job, b.getJob());
                        show(R.id.tv_account, b.getIncome());
                        show(R.id.tv_marriage, b.getMarriage());
                        show(R.id.tv_want, b.getWant());
                    }
                });
    }

    private void show(int id, String value) {
        // Empty or null values leave the view's current text in place, so fields the server has
        // not filled keep their layout defaults.
        if (!TextUtils.isEmpty(value)) ((TextView) findViewById(id)).setText(value);
    }

    private void input(String key, String title, int tvId) {
        EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(et).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    String value = et.getText().toString().trim();
                    // Blank or whitespace-only input is dropped without a request. Other input is
                    // trimmed before saving.
                    if (!value.isEmpty()) save(key, value, tvId);
                }).show();
    }

    private void pick(String key, String[] items, int tvId) {
        new AlertDialog.Builder(this).setItems(items, (d, which) -> save(key, items[which], tvId)).show();
    }

    /**
     * Only the single edited field is posted. The view shows the new value only after a successful
     * answer, so a failed save leaves the old text.
     */
    private void save(String key, String value, int tvId) {
        OkGo.<LzyResponse<EditSocialBean>>post(ApiUrls.EDIT_SOCIAL_INFO).params(key, value).tag(this)
                .execute(new JsonCallback<LzyResponse<EditSocialBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditSocialBean>> response) {
                        if (!isFinishing()) show(tvId, value);
                    }
                });
    }
}
