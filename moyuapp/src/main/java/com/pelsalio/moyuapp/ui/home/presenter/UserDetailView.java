package com.pelsalio.moyuapp.ui.home.presenter;

import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;

/** What the profile page shows for UserDetailPresenter's replies. */
public interface UserDetailView {
    void getUserDetailData(UserDetailsBean userDetailsBean);

    void getExtraData(UserDetailExtraBean userDetailExtraBean);

    void showUserDetailError(String errorMsg);

    void showExtraError(String errorMsg);

    /** @param liked 1 followed, 0 not */
    void attentionSuccess(int liked);

    void attentionError(String msg);
}
