/*
 * Shows the signed-in user's profile screen and reloads it on every resume, whenever a hidden
 * fragment is shown again, and when a String event "my" arrives. Each reload asks MyPresenter for
 * data, and model fills the header from the returned MyBean: nickname, counts, age, signature,
 * avatar and level badge. It also rebuilds the tab titles for a ViewPager of child fragments. The
 * bean is kept in mMyBean and gates several clicks, and mBundle is reused as the extras for
 * launched activities. Showing and hiding the fragment posts "play" and "stop" events for other
 * subscribers.
 */
package com.peldazo.diaoyu.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.EditInfoActivity;
import com.peldazo.diaoyu.activity.GoShopActivity;
import com.peldazo.diaoyu.activity.MoreActivity;
import com.peldazo.diaoyu.activity.MyAttentionActivity;
import com.peldazo.diaoyu.activity.MyFansActivity;
import com.peldazo.diaoyu.activity.MyShopActivity;
import com.peldazo.diaoyu.activity.QuanActivity;
import com.peldazo.diaoyu.activity.WalletActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarFragment;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.factory.FragmentFactory;
import com.peldazo.diaoyu.presenter.MyPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.peldazo.diaoyu.view.ChangeView;
import com.peldazo.diaoyu.widget.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MyPresenter reports back through the ChangeView callbacks. Of those callbacks, only model does
 * work here.
 */
public class MyFragment extends ToolBarFragment<MyPresenter> implements ChangeView<MyBean> {
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.iv_headPic)
    CircleImageView mIvHeadPic;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_grade)
    ImageView mIvGrade;
    @Bind(R.id.fun_image_view)
    ImageView headerView;

    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.ll_attention)
    LinearLayout mLlAttention;
    @Bind(R.id.tv_gz_num)
    TextView mTvGzNum;
    @Bind(R.id.tv_fans_num)
    TextView mTvFansNum;
    @Bind(R.id.tv_heart_num)
    TextView mTvHeartNum;

    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mVg;
    /**
     * Built on the first model call and then kept, so later reloads only refresh the tab titles.
     */
    private MainFragmentStateAdapter mAdapter;
    /**
     * The adapter reads these titles for its page count and labels, so the pager has zero pages
     * until model has run once.
     */
    private String[] mTitles;
    /**
     * Created in onResume, so onViewClicked relies on onResume having run before any click.
     */
    private Bundle mBundle;

    /**
     * Null until the first load. Until then the wallet, shop and user-info clicks do nothing.
     */
    private MyBean mMyBean;

    @Bind(R.id.ll_user_info)
    View llUserInfo;

    @Bind(R.id.tv_autograph)
    TextView tvAutoGraph;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;

    @Bind(R.id.tv_bg)
    TextView tv_bg;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mys;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Pairs with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives any String posted on the default bus, but only "my" acts. It reruns onResume, which
     * also replaces mBundle.
     */
    @Subscribe
    public void event(String str) {
        if ("my".equals(str)) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh bundle each resume. The two wallet cases pass it without clearing, so they send
        // only what was added since the last resume.
        mBundle = new Bundle();
        presenter.my(rootView);
    }

    /**
     * A show/hide switch does not call onResume, so showing reloads here too. Tab index 1 being
     * selected posts "play", and hiding always posts "stop".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.my(rootView);
            if (mTabs.getCurrentTab() == 1) {
                EventBus.getDefault().post("play");
            }
        } else {
            EventBus.getDefault().post("stop");
        }
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }


    /**
     * One handler for every clickable id. Cases that need profile data return early while mMyBean
     * is null; the attention and fans cases do not.
     */
    @OnClick({R.id.ll_att, R.id.ll_fans, R.id.ll_user_info, R.id.iv_more, R.id.iv_shop, R.id.iv_wallet, R.id.ll_like, R.id.iv_wallet_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Clearing first keeps keys from an earlier click out of this launch.
                mBundle.clear();
                mBundle.putSerializable("myBean", mMyBean);
                startActivity(MoreActivity.class, mBundle);
                break;

            case R.id.iv_wallet:
                if (mMyBean == null) {
                    return;
                }
                startActivity(WalletActivity.class, mBundle);
                break;

            case R.id.iv_wallet_d:
                if (mMyBean == null) {
                    return;
                }
                startActivity(QuanActivity.class, mBundle);
                break;

            case R.id.ll_att:
                mBundle.clear();
                // The attention and fans screens are keyed by the id held in the app model, not by
                // mMyBean, so they open even before the profile loads.
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyAttentionActivity.class, mBundle);
                break;

            case R.id.ll_fans:
                mBundle.clear();
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, mBundle);
                break;

            case R.id.iv_shop:
                if (mMyBean == null) {
                    return;
                }
                // A storeId of 0 opens GoShopActivity and any other value opens MyShopActivity.
                // Neither launch gets extras.
                if (mMyBean.storeId == 0) {
                    startActivity(GoShopActivity.class);
                } else {
                    startActivity(MyShopActivity.class);
                }
                break;

            case R.id.ll_user_info:

                if (mMyBean != null) {
                    mBundle.clear();
                    mBundle.putSerializable("myBean", mMyBean);
                    startActivity(EditInfoActivity.class, mBundle);
                }
                break;
        }
    }


    /**
     * Called with each loaded profile. It stores the bean, copies member_type and growth into the
     * shared app model, then refreshes every header view. It runs on every reload, so the adapter
     * and offset listener are set up once and reused.
     */
    @Override
    public void model(MyBean myBean) {
        collapsingToolbar.setTitle("乐娱交友");
        mMyBean = myBean;
        BaseApp.getModel()
                .setType(mMyBean.member_type);
        BaseApp.getModel()
                .setMoneys(mMyBean.growth);
        mTvNickname.setText(mMyBean.nickName);

        if (!TextUtils.isEmpty(mMyBean.area)) {
            mTvAddress.setText(mMyBean.area);
            mTvAddress.setVisibility(View.VISIBLE);
        } else {
            mTvAddress.setVisibility(View.GONE);
        }

        // Re-read from resources each time so counts are appended to clean titles, not stacked.
        // For example, a title "T" with video_count 5 becomes "T 5". The array needs at least
        // three entries.
        mTitles = getResources().getStringArray(R.array.user_info_title);
        mTitles[0] = mTitles[0] + " " + mMyBean.video_count;
        mTitles[1] = mTitles[1] + " " + mMyBean.news_count;
        mTitles[2] = mTitles[2] + " " + mMyBean.goods;

        // On the first call only, this sets the adapter, keeps up to three pages on each side
        // alive and binds the tab strip. Later calls just tell the strip to redraw the new titles.
        if (mAdapter == null) {
            mAdapter = new MainFragmentStateAdapter(getChildFragmentManager());
            mVg.setAdapter(mAdapter);
            mVg.setOffscreenPageLimit(3);
            mTabs.setViewPager(mVg);
        }
        mTabs.notifyDataSetChanged();
        // The listener is created once. Removing before adding keeps exactly one registration
        // across repeated model calls.
        if (mOffsetListener == null) mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. The compact name bar fades in from alpha 0 to 1 in a straight line.
                // For example, offset -150 with a scroll range of 300 gives alpha 0.5.
                if (verticalOffset == 0) {
                    vertical = verticalOffset;
                    tv_bg.setAlpha(0f);
                    tv_name.setAlpha(0f);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tv_bg.setAlpha(1f);
                    tv_name.setAlpha(1f);
                } else {
                    float alpha = (float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange());
                    tv_bg.setAlpha(alpha);
                    tv_name.setAlpha(alpha);
                }
            }
        };
        app_bar.removeOnOffsetChangedListener(mOffsetListener);
        app_bar.addOnOffsetChangedListener(mOffsetListener);

        Typeface docker = ResourcesCompat.getFont(getContext(),R.font.din_alternate_bold);
        this.mTvFansNum.setTypeface(docker);
        this.mTvGzNum.setTypeface(docker);
        this.mTvHeartNum.setTypeface(docker);

        // fensi becomes text by concatenation, but focus and good_count go straight to setText.
        // setText shows a CharSequence as text, while an int is looked up as a string resource id.
        mTvFansNum.setText(mMyBean.fensi + "");
        mTvGzNum.setText(mMyBean.focus );
        mTvHeartNum.setText(mMyBean.good_count);
        tv_name.setText(mMyBean.nickName);
        // member_type 2 colours both names with colorTag3, and any other value sets white. Both
        // branches are needed because the views keep their colour across reloads.
        if (mMyBean.member_type == 2) {
            tv_name.setTextColor(getResources().getColor(R.color.colorTag3));
            mTvNickname.setTextColor(getResources().getColor(R.color.colorTag3));
        }else {
            tv_name.setTextColor(getResources().getColor(R.color.colorWhite));
            mTvNickname.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        mTvId.setText(mMyBean.memberId);

        // Age is the current year minus the text before the first '-'. Month and day are ignored,
        // so a birth year ten below the current year always shows 10. A non-numeric year part
        // makes parseInt throw.
        if (!TextUtils.isEmpty(mMyBean.birthday) && mMyBean.birthday.contains("-")) {
            int year = Integer.parseInt(mMyBean.birthday.split("-")[0]);
            int toYear = Calendar.getInstance().get(Calendar.YEAR);
            int age = (toYear - year);

            mTvAge.setText(age + "");
            mTvAge.setVisibility(View.VISIBLE);
        } else {
            mTvAge.setVisibility(View.GONE);
        }

        tvAutoGraph.setText(mMyBean.getSign());

        GlideLoad.getInstance()
                .glideLoad(getContext(), GeneralUtil.getImagePath(mMyBean.image_head), mIvHeadPic, 2);

        //等级展示
        showRank(mMyBean.experience_type, mIvGrade);

    }

    private int vertical;

    /**
     * Kept in a field so model can remove this same instance before adding it again.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;

    /**
     * Maps the value to one of twelve badge images by half-open ranges. For example, 12 gives
     * dengji_2, both 150 and 429 give dengji_9, 600 or more gives dengji_12, and any negative
     * value falls into the first branch.
     */
    private void showRank(int desk, ImageView ivGrade) {
        if (desk < 10) {
            ivGrade.setImageResource(R.mipmap.dengji_1);
        } else if (desk >= 10 && desk < 15) {
            ivGrade.setImageResource(R.mipmap.dengji_2);
        } else if (desk >= 15 && desk < 20) {
            ivGrade.setImageResource(R.mipmap.dengji_3);
        } else if (desk >= 20 && desk < 30) {
            ivGrade.setImageResource(R.mipmap.dengji_4);
        } else if (desk >= 30 && desk < 55) {
            ivGrade.setImageResource(R.mipmap.dengji_5);
        } else if (desk >= 55 && desk < 80) {
            ivGrade.setImageResource(R.mipmap.dengji_6);
        } else if (desk >= 80 && desk < 100) {
            ivGrade.setImageResource(R.mipmap.dengji_7);
        } else if (desk >= 100 && desk < 150) {
            ivGrade.setImageResource(R.mipmap.dengji_8);
        } else if (desk >= 150 && desk < 430) {
            ivGrade.setImageResource(R.mipmap.dengji_9);
        } else if (desk >= 430 && desk < 500) {
            ivGrade.setImageResource(R.mipmap.dengji_10);
        } else if (desk >= 500 && desk < 600) {
            ivGrade.setImageResource(R.mipmap.dengji_11);
        } else if (desk >= 600) {
            ivGrade.setImageResource(R.mipmap.dengji_12);
        }
    }

    @Override
    public void success(MyBean myBean) {

    }

    @Override
    public void version(TokenBean t) {

    }


    @Override
    public void focus(List<String> success) {

    }

    /**
     * Unregisters so String events stop reaching a destroyed fragment. The isRegistered check
     * keeps this step from running for an instance that was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each page comes from FragmentFactory with its position, the value 1 and the user id from the
     * app model. The page count follows mTitles, so it is zero until model has filled it.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.getFragment(position, 1, BaseApp.getModel().getIds());
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks for titles only at positions below getCount, so the index stays
            // within mTitles.
            return mTitles[position];
        }
    }
}
