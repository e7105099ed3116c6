/*
 * A per-card click handler that keeps the TtanFragment and the card's bean, so both taps act on
 * that card's user id.
 */
package com.pelsalio.moyuapp.fragment;

import android.view.View;

import com.pelsalio.moyuapp.bean.main.CardBean;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.widget.card.CardItemView;

/** Clicks on a TtanFragment card: the photo opens the profile, the button accosts the user. */
class TtanCardClickListener implements CardItemView.OnItemClickLis {
    private final TtanFragment fragment;
    private final CardBean.ListDTO bean;

    TtanCardClickListener(TtanFragment fragment, CardBean.ListDTO bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onAvatarClick(View view) {
        // Does nothing once the fragment has lost its activity. Otherwise the profile opens only
        // when ClickUtils.isFastClick returns true.
        if (fragment.getActivity() != null && ClickUtils.isFastClick())
            UserDetailNewActivity.toActivity(fragment.getActivity(), bean.getUser_id());
    }

    @Override
    public void onAccostClick(View view) {
        // The accost action is left to the fragment, which receives only the user id.
        fragment.startDshan(bean.getUser_id());
    }
}
