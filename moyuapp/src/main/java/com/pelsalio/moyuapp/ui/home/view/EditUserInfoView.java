package com.pelsalio.moyuapp.ui.home.view;

import com.pelsalio.moyuapp.bean.home.EditUserOtherBean;

import java.util.HashMap;

/** What the edit-profile page does with EditUserInfoPresenter's replies. */
public interface EditUserInfoView {
    /** A basic field (name) was saved. */
    void undateOnsuccess(String name);

    /** The extra fields in params were saved. */
    void undateExtraOnsuccess(HashMap<String, String> params);

    void getOtherInfo(EditUserOtherBean bean);
}
