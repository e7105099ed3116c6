/*
 * Shows a banner, a horizontal row of style tags and a two-column paged list of live rooms, plus
 * actions to open a room, open search or start broadcasting, each of which asks for login first.
 * refresh(int) requests rooms from HomeLivePresenter using the selected tag id, the page field and
 * a load type: 0 for automatic loads, 1 for pull-to-refresh or a tag change, 2 for load-more. The
 * results come back through model, refresh and more. page is shared between the listeners and
 * refresh(int): it is reset to 1 before types 0 and 1 and incremented before type 2. Creating a
 * room first fetches the user's profile, and loadMyInfoSuccess chooses the next screen from it.
 */
package com.peldazo.diaoyu.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.Cast1Activity;
import com.peldazo.diaoyu.activity.CastPreviewActivity;
import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.activity.PayShopActivity;
import com.peldazo.diaoyu.activity.SearchActivity;
import com.peldazo.diaoyu.adapter.HomeLiveAdapter;
import com.peldazo.diaoyu.adapter.HomeLiveTagAdapter;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.bean.Banner;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.RoomInfoBean;
import com.peldazo.diaoyu.bean.Style;
import com.peldazo.diaoyu.chat.liveroom.audience.TCAudienceActivity;
import com.peldazo.diaoyu.contract.HomeLiveContract;
import com.peldazo.diaoyu.presenter.HomeLivePresenter;
import com.peldazo.diaoyu.utils.ClickUtil;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.decoration.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeLiveFragment extends BaseFragment<HomeLivePresenter> implements HomeLiveContract.View {

    @Bind(R.id.banner)
    BGABanner mBanner;
    @Bind(R.id.indicator)
    RecyclerView indicator;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_create_room)
    TextView tvCreateRoom;
    @Bind(R.id.tv_search)
    TextView tvSearch;

    /**
     * 1-based page number sent with each room-list request.
     */
    private int page = 1;

    private HomeLiveAdapter homeLiveAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    private HomeLiveTagAdapter tagAdapter;

    @Override
    protected void initAllMembersView(View view) {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refresh(1);
        });
        // page is advanced before the request, so the presenter receives the next page number.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            refresh(2);
        });
        indicator.addItemDecoration(new HorizontalItemDecoration(ToolsUtils.dp2px(requireContext(),22)));
        tagAdapter = new HomeLiveTagAdapter();
        indicator.setAdapter(tagAdapter);

        recycleView.addItemDecoration(new GridSpacingItemDecoration(2, ToolsUtils.dp2px(requireActivity(),10),false));
        homeLiveAdapter=new HomeLiveAdapter();
        recycleView.setAdapter(homeLiveAdapter);

        // Choosing a tag restarts from page 1. The new tag id is read inside refresh through
        // getSelectId.
        tagAdapter.setAction(style -> {
            page = 1;
            refresh(1);
        });

        // ClickUtil.canClick gates repeated taps. A logged-in tap fetches the room's details, and
        // loadRoomInfoSuccess then opens the audience screen.
        homeLiveAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!ClickUtil.canClick()){
                return;
            }
            if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                startActivity(LoginActivity.class);
                return;
            }
            LiveListBean.Lists lists = (LiveListBean.Lists) adapter.getData().get(position);
            presenter.loadRoomInfo(lists.roomId);
        });

        homeLiveAdapter.setEmptyView(R.layout.home_empty_layout, recycleView);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, Banner>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable Banner model, int position) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(model.pic),itemView,1);
            }
        });

        // Fetches the user's own profile; which screen opens is decided in loadMyInfoSuccess from
        // its is_kai value.
        tvCreateRoom.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                startActivity(LoginActivity.class);
                return;
            }
            presenter.loadMyInfo();

        });

        tvSearch.setOnClickListener(view12 -> {
            if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                startActivity(LoginActivity.class);
            } else {
                startActivity(SearchActivity.class);
            }
        });

        // The first room load (type 0) and the banner load are both requested when the view is set
        // up.
        autoRefresh();
        presenter.loadBannerList();
    }

    private void refresh(int loadType){
        presenter.loadRoomList(tagAdapter.getSelectId(),page,loadType);
    }

    @Override
    public HomeLivePresenter createPresenter() {
        return new HomeLivePresenter();
    }

    @Override
    public void loadBannerListSuccess(List<Banner> list) {
        mBanner.setData(list, null);
    }

    @Override
    public void model(LiveListBean liveListBean) {
        Style style = new Style();
        style.style_name = "全部";
        liveListBean.style.add(0,style);
        tagAdapter.setNewData(liveListBean.style);
        homeLiveAdapter.setNewData(liveListBean.list);
    }

    @Override
    public void refresh(LiveListBean liveListBean) {
        // Replaces the room list; the tags are left unchanged.
        homeLiveAdapter.setNewData(liveListBean.list);
    }

    @Override
    public void more(LiveListBean liveListBean) {
        // Appends the next page's rooms to those already shown.
        homeLiveAdapter.addData(liveListBean.list);

    }

    @Override
    public void loadRoomInfoSuccess(RoomInfoBean data) {
        if (data==null){
            return;
        }
        // Sends the room under the "roomInfo" extra; this putExtra overload requires RoomInfoBean
        // to be Parcelable or Serializable.
        Intent intent = new Intent(requireActivity(), TCAudienceActivity.class);
        intent.putExtra("roomInfo",data);
        startActivity(intent);
    }

    @Override
    public void loadMyInfoSuccess(MyBean data) {
        int isKai = data.is_kai;
        int fenNum = data.fen_num;
        int fensi = data.fensi;
        if (isKai == 0) {
            startActivity(Cast1Activity.class);
        } else if (isKai == 1) {
            toast("请等待审核");
        } else if (isKai == 2) {
            startActivity(CastPreviewActivity.class);
        } else if (isKai == 3) {
            toast("审核不通过，请重新提交");
            startActivity(Cast1Activity.class);
        } else if (isKai == 4) {
            AnyLayer.with(requireActivity())
                    .contentView(R.layout.pop_cast_tip)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                        @Override
                        public void onShowing(AnyLayer layer) {
                            TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                            // The dialog's text is filled in only when both counts are
                            // non-negative; otherwise the layout's own text stays. Example:
                            // fen_num 100 and fensi 20 give a message saying 100 fans are needed
                            // and the user has 20.
                            if (fenNum >= 0 && fensi >= 0) {
                                String text = "尊敬的用户，开通直播间需要粉丝数达到" + fenNum + "，您当前的粉丝数为" + fensi + "，请继续努力吧！";
                                tvContent.setText(text);
                            }
                        }

                        @Override
                        public void onShown(AnyLayer layer) {
                        }
                    })
                    .onClick(R.id.tv_dismiss, (layer, v) -> {
                        layer.dismiss();
                    })
                    .onClick(R.id.tv_affirm, (layer, v) -> {
                        // Confirming dismisses the dialog, opens PayShopActivity and finishes the
                        // host activity.
                        layer.dismiss();
                        startActivity(PayShopActivity.class);
                        finishActivity();
                    })
                    .show();
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void autoRefresh() {
        page = 1;
        refresh(0);
    }

}
