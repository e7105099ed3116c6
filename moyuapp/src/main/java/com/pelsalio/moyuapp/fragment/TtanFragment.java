/*
 * Shows a stack of swipeable user cards and keeps it filled from the view model. initData asks for
 * the user profile and the first batch of cards; each cardEvent turns a batch into card views and
 * appends them to the adapter. Dismissing the top card removes it and fetches more once fewer than
 * three remain, while an empty result shows a panel that fetches again when tapped. Card taps go
 * through TtanCardClickListener, and startDshan either opens a chat or sends an accost gift, whose
 * image the giftImageEvent observer animates.
 */
package com.pelsalio.moyuapp.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.beyondsw.lib.widget.StackCardsView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.main.CardBean;
import com.pelsalio.moyuapp.databinding.FragmentTtanLayoutBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.TtanFragmentViewModel;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ObjectAnimatorUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.widget.card.CardItem;
import com.pelsalio.moyuapp.widget.card.CardItemView;
import com.pelsalio.moyuapp.widget.card.CardStackAdapter;
import com.garnevik.wchat.mvvm.view.BaseMvvmFragment;

import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TtanFragment extends BaseMvvmFragment<FragmentTtanLayoutBinding, TtanFragmentViewModel>
        implements StackCardsView.OnCardSwipedListener {

    private CardStackAdapter mAdapter;
    StackCardsView mCardsView;

    @Override
    public void initData() {
        mViewModel.getUserInfo();
        mViewModel.getTtanInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the empty panel retries the same card request that initData made.
        mBinding.llempty.setOnClickListener(v -> mViewModel.getTtanInfo());
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");
        // Top padding equal to the status bar height keeps the content clear of the status bar.
        mBinding.flttanrview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mCardsView = mBinding.cards;
        mCardsView.addOnCardSwipedListener(this);

        mAdapter = new CardStackAdapter();
        mCardsView.setAdapter(mAdapter);
    }

    /**
     * Gender 0 starts a chat with the user id passed as a string; any other gender sends an accost
     * gift, but only when ClickUtils.isFastClick() returns true. Requires the stored profile to be
     * present, because its gender is read without a null check.
     */
    final void startDshan(int userId) {
        if (Shareds.getInstance().getMyInfo().getGender() == 0) {
            mViewModel.startChat(userId + "", true);
        } else {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            mViewModel.showAccostGift(userId);
        }
    }

    @Override
    protected void initViewObservable() {
        mViewModel.uc.giftImageEvent.observe(this, giftUrl -> ObjectAnimatorUtils.starGiftLargeAnimation(ActivityUtils.getTopActivity(), mBinding.ivgift, giftUrl));
        mViewModel.uc.emptyEvent.observe(this, o -> {
            // The empty panel is shown and a toast explains that no matching users are available.
            mBinding.llempty.setVisibility(View.VISIBLE);
            ToastUtil.showToast("暂无匹配用户，敬请期待！");
        });
        mViewModel.uc.cardEvent.observe(this, listBean -> {
            // A new batch hides the empty panel before the cards are built.
            mBinding.llempty.setVisibility(View.GONE);
            List<CardItem> cards = new ArrayList<>();
            for (int index = 0; index < listBean.list.size(); index++) {
                CardBean.ListDTO title = listBean.list.get(index);
                CardItemView item = new CardItemView(getActivity(), title);
                item.swipeDir = 15;
                // Marks the card as one the stack may swipe away, which is what leads to
                // onCardDismiss.
                item.dismissable = true;
                cards.add(item);
                item.setOnItemClickLis(new TtanCardClickListener(this,title));
            }
            // Cards are appended behind those still in the stack, so the current top card is not
            // replaced.
            mAdapter.appendItems(cards);
        });
    }

    @Override
    public TtanFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(TtanFragmentViewModel.class);
    }

    @Override
    public void onCardDismiss(int index) {
        if (mAdapter != null) {
            // Removes item 0, the top card, whatever index is passed. With three cards left, one
            // dismissal leaves two, which is below 3 and triggers another fetch.
            mAdapter.remove(0);
            if (mAdapter.getCount() < 3) {
                mViewModel.getTtanInfo();
            }
        }
    }

    @Override
    public void onCardScrolled(View view, float v, int direction) {
        final Object tag = view.getTag();
        if (tag instanceof CardItemView.CardViewTag) {
            final CardItemView.CardViewTag viewTag = (CardItemView.CardViewTag) tag;
            int progressSign = v > 0.0F ? 1 : v == 0.0F ? 0 : -1;
        }
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected String onBindBarTitleText() {
        return "kaka";
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_ttan_layout;
    }
}
