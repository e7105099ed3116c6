/*
 * Shows an old-password and new-password form. On confirm it checks that both trimmed fields are
 * non-empty, then hands them with the root view to PwdChangePresenter; the presenter reports back
 * through model, which shows a success toast and closes the hosting activity.
 */
package com.peldazo.diaoyu.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.ToolBarFragment;
import com.peldazo.diaoyu.presenter.PwdChangePresenter;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.List;

@SuppressLint("ValidFragment")
public class PwdFragment extends ToolBarFragment<PwdChangePresenter> implements EntityView<List<String>> {
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;

    public static PwdFragment getInstance() {
        PwdFragment fragment = new PwdFragment();
        return fragment;
    }


    @Override
    public PwdChangePresenter createPresenter() {
        return new PwdChangePresenter();
    }


    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pwd;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Because the input is trimmed, a field holding only spaces counts as empty and is refused
        // by the checks below.
        String oldPwd = mEtPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            toast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            toast("新密码不能为空");
            return;
        }
        // Nothing else is checked here: equal old and new values are still sent to the presenter.
        presenter.pwdChange(rootView, oldPwd, newPwd);
    }


    @Override
    public void model(List<String> success) {
        toast("修改成功");
        finishActivity();
    }
}
