/*
 * Lets the user edit their profile signature and save it to the server. `init` fills the editor
 * from the cached profile, keeps a length counter, and wires the back, save and "sync to moment"
 * toggle views. Save sends the trimmed text through `updateUserInfo`, together with the toggle
 * state. Only after the server succeeds is the cached profile updated and the screen closed.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

public class SetSignatureActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.edit_signature)
    EditText edit_signature;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_pub_to_dynamic)
    TextView tvPubToDynamic;
    /**
     * Cached profile that the saved text is written into on success. It is never null after
     * `init`, because a blank bean stands in when nothing is cached.
     */
    private LoginBean.UserInfoBean myInfo;

    @Override
    protected void init() {
        myInfo = Shareds.getInstance().getMyInfo();
        // With no cached profile, a fresh bean lets the success callback still set and store the
        // signature instead of dereferencing null.
        if (myInfo == null) myInfo = new LoginBean.UserInfoBean();
        if (!TextUtils.isEmpty(myInfo.getSelf_intro())){
            edit_signature.setText(myInfo.getSelf_intro());
        }
        // Syncing to the moment feed is on by default; each click on this view flips it.
        tvPubToDynamic.setSelected(true);
        edit_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is set before this watcher is added, so a prefilled signature does not
                // update the counter until the first edit. The count uses the untrimmed length,
                // e.g. "hi  " shows "4/50".
                tv_count.setText(s.toString().length() + "/" + "50");
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty and only shows a prompt. The value sent
                // and later cached is the trimmed text.
                if (edit_signature.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入个性签名");
                    return;
                }
                updateUserInfo("self_intro", edit_signature.getText().toString().trim());
            }
        });
        tvPubToDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPubToDynamic.setSelected(!tvPubToDynamic.isSelected());
            }
        });
    }

    private void updateUserInfo(String key, String value) {
        // The toggle's selected state becomes the `sync_moment` flag: 1 when selected, 0
        // otherwise.
        boolean isSelected= tvPubToDynamic.isSelected();
        int selected = 0;
        if (isSelected){
            selected = 1;
        }
        Logger.d(" selected =  " + selected);
        // Caching is disabled so the update always reaches the server. Tagging with the activity
        // lets OkGo cancel this request by that tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params(key, value)
                .params("sync_moment", selected)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<CommonBean>> response) {
                        // A failure adds nothing beyond the base callback; the screen stays open
                        // with the user's text intact.
                        super.onError(response);
                    }

                    // Only a saved signature reaches the cached profile and closes the screen; a
                    // failed request leaves both as they were.
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<CommonBean>> response) {
                        myInfo.setSelf_intro(value);
                        Shareds.getInstance().setMyInfo(myInfo);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, discarding unsaved edits and any pending result.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_signature;
    }
}
