/*
 * Hosts the square screen: a ViewPager with two pages, TrendsFragment then NearbyFragment, titled
 * from ConstantsApp.squareTitle and mirrored by squareTab. onPageSelected restyles the tab text
 * and swaps the header controls, showing the filter row on the nearby page and the add button on
 * the trends page. A short tap on add calls selectAnchorState, which fetches the user's
 * broadcaster record and opens TrendsDlg only for a handled, certified user. A long tap opens
 * SendTrendsActivity directly, and a failed broadcaster request ends in onError, which shows
 * AnchorTipsDlg.
 */
package com.soldatec.penglive.square;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.databinding.FragmentSquareBinding;
import com.soldatec.penglive.dlg.AnchorTipsDlg;
import com.soldatec.penglive.dlg.TrendsDlg;
import com.soldatec.penglive.square.send.SendTrendsActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场板块
 */
public class SquareFragment extends BaseFragment<FragmentSquareBinding> implements ViewPager.OnPageChangeListener{


    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // titleList and fragments are filled in the same order, so title i names page i.
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        vBind.squarePager.addOnPageChangeListener(this);
        titleList.add(ConstantsApp.squareTitle[0]);
        fragments.add(TrendsFragment.newInstance());

        titleList.add(ConstantsApp.squareTitle[1]);
        fragments.add(NearbyFragment.newInstance());


        // The cast holds only because titleList was created as an ArrayList; giving it another
        // List type would throw ClassCastException here.
        pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(),fragments,(ArrayList<String>) titleList);
        vBind.squarePager.setAdapter(pagerAdapter);
        vBind.squarePager.setCurrentItem(0);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not tear
        // a page down and rebuild it.
        vBind.squarePager.setOffscreenPageLimit(fragments.size());
        vBind.squareTab.setViewPager(vBind.squarePager,titleList.toArray(new String[titleList.size()]));

        // Applies to the first tab the same text styling that onPageSelected applies to a newly
        // selected tab.
        Helper.getHelp().setTextSize(0,pagerAdapter,vBind.squareTab);

        vBind.squareLyScreen.setOnClickListener(this :: squareClick);
        vBind.squareTvAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A fresh Bundle is built on each long press, and trendsType 0 tells
                // SendTrendsActivity which kind of post to open.
                bundle = new Bundle();
                bundle.putInt("trendsType",0);//发布普通动态
                Helper.getHelp().Jump(getActivity(), SendTrendsActivity.class,bundle);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom,R.anim.anim_no);
                // Returning true consumes the long press, so the click listener set below does not
                // also fire and run selectAnchorState.
                return true;
            }
        });
        vBind.squareTvAdd.setOnClickListener(this :: squareClick);
    }

    Bundle bundle;

    public void squareClick(View view){
        switch (view.getId()){
            case R.id.square_ly_screen://筛选事件
                // Picking a city or a sex only logs the choice, and cancelling does nothing.
                CityPicker.from(getActivity()) //activity或者fragment
                        .enableAnimation(false) //启用动画效果，默认无
                        .setAnimationStyle(R.style.dialogWindowAnim) //自定义动画
                        .setLocatedCity(null) //APP自身已定位的城市，传null会自动定位（默认）
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                Log.e("TAG", "onPick: "+data.getName());
                            }

                            @Override
                            public void onSelectSex(String sex) {
                                Log.e("TAG", "onSelectSex: "+sex);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() { //定位接口，需要APP自身实现，这里模拟一个定位
                                // After a 500 ms delay, getActivity() is read again and a fixed
                                // located city is passed to locateComplete.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(getActivity()).locateComplete(new LocatedCity("重庆", "重庆", "101280601"), 132);
                                    }
                                }, 500);
                            }
                        })
                        .show();
                break;

            case R.id.square_tv_add://广场添加事件
                    selectAnchorState();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Helper.getHelp().setTextSize(position,pagerAdapter,vBind.squareTab);
        // Only positions 0 and 1 exist, and each shows exactly one of the two header controls.
        switch (position){
            case 0://动态
                vBind.squareLyScreen.setVisibility(View.GONE);
                vBind.squareTvAdd.setVisibility(View.VISIBLE);
                break;

            case 1://附近
                vBind.squareLyScreen.setVisibility(View.VISIBLE);
                vBind.squareTvAdd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 判断用户状态
     */
    public void selectAnchorState(){
        // The stored userId is appended to the request path, while the callback is tagged with the
        // bare broadcasters URL; onError matches that bare string, so the two must stay identical.
        OkGoManager.getOkManager().requestType("https://api.example/android/api/v1/broadcasters/"+SharedUtil.read("userId",null), null,
                getString(R.string.typeGet), new JsonAllCallback<DataBaseBean<LiveTypeBean>>("https://api.example/android/api/v1/broadcasters",this){

                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                        // Example: is_handled 1 with is_certified 1 opens TrendsDlg; is_handled 1
                        // with is_certified 0 shows the square_txt_auth_anchor_no toast; any other
                        // is_handled shows the square_txt_auth_anchor toast.
                        if (bean.data.is_handled==1){
                            if (bean.data.is_certified==1){
                                TrendsDlg dlg = new TrendsDlg(getActivity());
                                dlg.show();
                                // The dialog is made cancelable after show, so it can be dismissed
                                // by back or an outside tap.
                                dlg.setCancelable(true);
                            }else {
                                ToastUtils.showShort(getString(R.string.square_txt_auth_anchor_no));
                            }

                        }else {
                            ToastUtils.showShort(getString(R.string.square_txt_auth_anchor));
                        }

                    }

                }

        );
    }

    @Override
    public void onError(String code, String url, String msg) {
        // The base handling runs first, and then a dialog is shown for the one URL this fragment
        // knows.
        super.onError(code, url, msg);
        switch (url){
            // This must equal the tag passed to JsonAllCallback in selectAnchorState; if it does
            // not, errors for that request are not matched here.
            case "https://api.example/android/api/v1/broadcasters"://认证或获取认证状态
                AnchorTipsDlg dlg = new AnchorTipsDlg(getActivity());
                dlg.show();
                dlg.setTipsTitle();
                break;
        }
    }

    /**
     * 屏幕切换
     */
    List<String> titleList;
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

}
