/*
 * Shows a full-screen, swipeable gallery of image URLs, one PicLookFragment per URL, opened at a
 * chosen position. The intent extras supply the start index and the URL list, and a counter label
 * follows the visible page.
 */
package com.soldatec.penglive.square.topic;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.PagerSelectAdapter;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityPicLookBinding;

import java.util.ArrayList;
import java.util.List;

public class PicLookActivity extends AppActivity<ActivityPicLookBinding> {

    List<Fragment> fragments;
    //图片显示
    PagerSelectAdapter pagerAdapter;
    //位置
    int index;
    //图片地址列表
    List<String> imgList;

    @Override
    protected void initView() {
        // Both extras are required: a missing bundle, index or list fails here or in the loop
        // below.
        index = getIntent().getExtras().getInt("index");
        imgList = (List<String>) getIntent().getExtras().getSerializable("imgList");
        fragments = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            fragments.add(PicLookFragment.newInstance(imgList.get(i)));
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments);
        vBind.pagerLook.setAdapter(pagerAdapter);
        vBind.pagerLook.setCurrentItem(index);
        // An offscreen limit equal to the page count keeps every image page alive once created, so
        // swiping back does not reload it.
        vBind.pagerLook.setOffscreenPageLimit(fragments.size());
        // The counter is 1-based: index 0 in a list of 5 shows "1/5", and onPageSelected keeps it
        // in step.
        vBind.lookIndex.setText((index + 1) + "/" + imgList.size());
        vBind.pagerLook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vBind.lookIndex.setText((position + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
