package com.pelsalio.moyuapp.utils.share_utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.pelsalio.moyuapp.utils.PUtil;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.TimoItemViewParameter;
import me.samlss.timomenu.TimoMenu;
import me.samlss.timomenu.animation.FlipItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoItemView;

/**
 * Holds one shared instance. Each call to show() builds a new bottom TimoMenu for the given
 * Activity and passes clicks on an item's column to the caller.
 */
public class ShareUtils {

    private Activity mContext;
    private static ShareUtils selectPublishUtils;

    private ShareUtils() {
    }

    /**
     * The instance is created on the first call and reused afterwards. The Activity and listener
     * are replaced on every show().
     */
    public static ShareUtils getInstance() {
        if (null == selectPublishUtils) {
            selectPublishUtils = new ShareUtils();
        }
        return selectPublishUtils;
    }

    private TimoMenu mTimoMenu;

    private void initView(Activity mContext) {

        this.mContext = mContext;

        // The display width is in pixels. Each menu item gets a third of it, e.g. a 1080 px screen
        // gives 360 px items.
        int screenWidth = mContext.getWindow().getWindowManager().getDefaultDisplay().getWidth();

        int timoMenuWidth = screenWidth / 3;

        mTimoMenu = new TimoMenu.Builder(mContext)
                .setGravity(Gravity.BOTTOM)
                .setMenuPadding(new Rect(0, 30, 0, 30))
                .setMenuBackgroundDrawable(new ColorDrawable(Color.WHITE))
                .setTimoMenuListener(new TimoMenuListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .setTimoItemClickListener(new OnTimoItemClickListener() {
                    @Override
                    public void onItemClick(int row, int col, TimoItemView timoItemView) {

                         // Only the column is passed on, because the menu is built with a single
                         // row. The listener field is read at click time, not at build time.
                         mOnClickLis.onClick(col);
                    }
                })
                .addRow(FlipItemAnimation.create(), getTopList(timoMenuWidth))
                .build();

    }

    /**
     * Item height is 1.3 times the width, e.g. 360 gives 468 px. The icon is a fixed 40dp square
     * with a 60 px text band 40 px below it.
     */
    public TimoItemViewParameter getTimoItemViewParameter(int width, int normalImageRes,
                                      int highlightedImageRes, int normalTextRes,
                                      int normalTextColorRes, int highlightedTextColorRes) {
        return new TimoItemViewParameter.Builder()
                .setWidth(width)
                .setHeight((int) (width * 1.3))
                .setImageHeight(PUtil.dip2px(40.0f))
                .setImageWidth(PUtil.dip2px(40.0f))
                .setTextMargin(new Rect(0, 40, 0, 0))
                .setNormalImageRes(normalImageRes)
                .setHighlightedImageRes(highlightedImageRes)
                .setNormalTextRes(normalTextRes)
                .setTextWidth(width)
                .setTextHeight(60)
                .setTextSize(14)
                .setNormalTextColorRes(normalTextColorRes)
                .setHighlightedTextColorRes(highlightedTextColorRes)
                .build();
    }


    /**
     * These are the items for the menu's only row, and timoMenuWidth is a third of the screen
     * width.
     */
    public List<TimoItemViewParameter> getTopList(int timoMenuWidth) {
        ArrayList<TimoItemViewParameter> topList = new ArrayList<>();

        return topList;
    }


    /**
     * 显示
     */
    public void show(Activity mContext, final OnClickListener mOnClickLis) {
        this.mContext = mContext;
        // The menu is built before the listener is stored. This order works because the click
        // callback reads mOnClickLis only when an item is clicked.
        initView(mContext);
        this.mOnClickLis = mOnClickLis;
        mTimoMenu.show();
    }

    private OnClickListener mOnClickLis;

    public interface OnClickListener {
        void onClick(int index);
    }


}
