/*
 * Opens the chat screen with a customer-service IM account picked from the stored user info: users
 * with gender 0 get a separate account, and everyone else, including when no user info is stored,
 * gets the default one.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

public class SerSessionUtils {
    public static void startServiceSeeeion() {
        // Built on the top activity, so an activity must be in the foreground when this runs.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);

        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0)
            intent.putExtra("im_account", ApiUrls.SERVICE_IM_ACCOUNT_GENDER_ZERO);
        else
            intent.putExtra("im_account", ApiUrls.SERVICE_IM_ACCOUNT);

        ActivityUtils.startActivity(intent);
    }
}
