/*
 * Shows the system message screen as four entries that each open another activity: comments,
 * contacts, fans and likes. Only the fans entry passes data, the current user's ids from the app
 * model under memberId. No presenter is used and no view setup is needed beyond the click binding.
 */
package com.peldazo.diaoyu.fragment.message;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.ComActivity;
import com.peldazo.diaoyu.activity.ContactActivity;
import com.peldazo.diaoyu.activity.MyFansActivity;
import com.peldazo.diaoyu.activity.ZanActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;

/**
 * 系统消息
 */
public class SysMessageFragment extends BaseFragment {

    @OnClick({R.id.ll_fans, R.id.ll_zan, R.id.ll_comment, R.id.ll_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_comment:
                startActivity(ComActivity.class);
                break;
            case R.id.ll_contact:
                startActivity(ContactActivity.class);
                break;
            case R.id.ll_fans:

                Bundle bundle = new Bundle();
                // Passed as is, without the emptiness check the search button in RecommendFragment
                // applies to the same value.
                bundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, bundle);
                break;
            case R.id.ll_zan:
                startActivity(ZanActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_sys_message;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Nothing to set up here; the click handling is attached by the view binder.
     */
    @Override
    protected void initAllMembersView(View view) {
        
    }

    
}
