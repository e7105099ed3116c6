/*
 * First step of profile completion: the user picks man or woman, and the choice is stored in
 * InvitationManager as 1 or 0 for the age step to submit. The two labels' selected states mirror
 * the stored value. Man is preselected and stored in init, so a value exists even without a tap.
 * The next button posts a CompleteStepEvent on the default EventBus to move on.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.event.CompleteStepEvent;
import com.pelsalio.moyuapp.ui.login.InvitationManager;

import org.greenrobot.eventbus.EventBus;

public class LoginCompleteSexFragment extends BaseFragment {

    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_complete_sex, null);
    }

    @Override
    public void init() {
        mTvMan.setSelected(true);
        mTvWoman.setSelected(false);
        InvitationManager.getInstance().setSex(1);
    }


    /**
     * One handler serves three ids. Each sex tap updates both labels, so exactly one stays
     * selected.
     */
    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                mTvMan.setSelected(true);
                mTvWoman.setSelected(false);
                InvitationManager.getInstance().setSex(1);
                break;
            case R.id.tv_woman:
                mTvMan.setSelected(false);
                mTvWoman.setSelected(true);
                InvitationManager.getInstance().setSex(0);
                break;
            case R.id.tv_next:// 根据性别，跳转到哪个页面

                // Both genders go on to the age step, which submits the gender stored above.
                if (InvitationManager.getInstance().getSex() == 0) {// 是女生

                    // Only this branch checks for a host activity before posting; the other branch
                    // posts in every case.
                    if (getActivity() == null) return;

                        EventBus.getDefault().post(new CompleteStepEvent());

                } else { // 是男生
                    EventBus.getDefault().post(new CompleteStepEvent());

                }

                break;
            default:
                break;
        }
    }
}
