/*
 * Edits the user's nickname: fills the field from the cached user info, posts the new name to the
 * server and updates the cache when the server accepts it. Save rejects input that is blank after
 * trimming, and the screen closes once the request finishes, whether it succeeded or not. The back
 * key and the back icon close the screen without saving.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

/**
 * Describe:设置昵称
 */
public class SetNickNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Cached user info, replaced by an empty instance when none is cached so the success handler
     * always has an object to write to.
     */
    private LoginBean.UserInfoBean myInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void init() {
        myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) myInfo = new LoginBean.UserInfoBean();
        if (!TextUtils.isEmpty(myInfo.getNick_name())) {
            edit_nickname.setText(myInfo.getNick_name());
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_nickname.setText("");
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty; for example, "  " trims to "" and shows
                // the prompt.
                if (edit_nickname.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入昵称");
                    return;
                }
                // Sends the trimmed text under the key "nick_name".
                updateUserInfo("nick_name", edit_nickname.getText().toString().trim());

            }
        });
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(String key, String value) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params(key, value)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The cache is updated only on success, storing the sent value as the
                        // nickname.
                        myInfo.setNick_name(value);
                        Shareds.getInstance().setMyInfo(myInfo);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the screen always closes once the
                        // request ends.
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Leaves without sending any pending edit.
        finish();
    }

}
