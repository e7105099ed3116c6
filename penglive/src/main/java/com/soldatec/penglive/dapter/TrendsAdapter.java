/*
 * Binds feed and topic rows, and also serves as the adapter for the photo grid nested inside a
 * feed row. For type 602, setRecyclerData builds a second TrendsAdapter of type 604 over the row's
 * photo URLs. In that mode convert binds each photo in its first switch, picking single-cover or
 * grid-cell views by list size, and taps open a video player for ".mp4" URLs or an image viewer
 * with the whole list. Types 600, 601 and 608 bind a GIF header, a sized tag background and a
 * selectable tag.
 */
package com.soldatec.penglive.dapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.TrendsBean;
import com.kd.current.custom.MyRecyclerView;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.square.VideoPlayActivity;
import com.soldatec.penglive.square.topic.PicLookActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class TrendsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    int type;
    List<T> list;
    /**
     * Replaced by each setRecyclerData call, so it refers only to the grid of the row bound most
     * recently.
     */
    TrendsAdapter<String> photoAdapter;

    public TrendsAdapter(int layoutId, List<T> data, int type) {
        super(layoutId, data);
        this.type = type;
        this.list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {

        TrendsBean trendsBean = null;
        String photo = null;
        // Type 604 items are URL strings bound here; every other type casts to TrendsBean, and 604
        // has no case in the second switch.
        switch (type) {
            case 604://照片墙
                photo = (String) item;
                Log.e(TAG, "convert: >>>");
                // The size test mirrors the layout choice in setRecyclerData: one photo uses the
                // single-photo layout, whose view ids are read here, and two or more use the grid
                // cell.
                if (getData().size() <= 1) {
                    ImageView id = helper.getView(R.id.iv_photo_sola_cover);
                    ImageView iv_photo_sola_video = helper.getView(R.id.iv_photo_sola_video);
                    //如果图片中包含了.mp4
                    if (photo.contains(".mp4")) {
                        iv_photo_sola_video.setVisibility(View.VISIBLE);
                    } else {
                        iv_photo_sola_video.setVisibility(View.GONE);
                    }
                    Helper.getHelp().imageCircularNumGlide(mContext, photo, id, 15);
                } else {
                    ImageView iv_photo_img = helper.getView(R.id.iv_photo_img);
                    Helper.getHelp().imageCircularNumGlide(mContext, photo, iv_photo_img, 15);
                }

                break;
            default:
                trendsBean = (TrendsBean) item;
                break;
        }
        switch (type) {
            case 600:
                View v_item_head_circular = helper.getView(R.id.v_item_head_circular);
                CircleImageView iv_item_follow_head = helper.getView(R.id.iv_item_follow_head);
                ImageView iv_item_head_bg = helper.getView(R.id.iv_item_head_bg);
                // A fixed GIF resource is loaded whatever the item holds.
                Helper.getHelp().headGifGlide(mContext, R.drawable.trends_gif_follow_man, iv_item_head_bg);
                break;
            case 602://圈子头像
                CircleImageView iv_item_circle_head = helper.getView(R.id.iv_item_circle_head);
                MyRecyclerView tv_item_circle_rv = helper.getView(R.id.tv_item_circle_rv);
                // Null or empty photos leave the nested list untouched, so a recycled row may
                // still show the grid set for an earlier row.
                if (trendsBean.photo != null && trendsBean.photo.size() > 0) {
                    setRecyclerData(tv_item_circle_rv, trendsBean.photo);
                }
                break;
            case 608://发布热门
                TextView tv_send_hot_name = helper.getView(R.id.tv_send_hot_name);
                tv_send_hot_name.setText(trendsBean.name);
                // Only select 1 highlights the tag.
                if (trendsBean.select == 1) {
                    helper.getView(R.id.ly_send_hot_tag).setBackgroundResource(R.drawable.yellow_fillet_25_bg);
                } else {
                    helper.getView(R.id.ly_send_hot_tag).setBackgroundResource(R.drawable.grey2_fillet_null_25_bg);
                }
                break;
            case 601://热门标签
                TextView tv_hot_name = helper.getView(R.id.tv_hot_name);
                tv_hot_name.setText(trendsBean.name);
                //      TextView实例 中设置 view.measure(0,0);
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                tv_hot_name.measure(w, h);
                //      获取view实例的宽度
                View v_hot_bg = helper.getView(R.id.v_hot_bg);
                // The cast requires the background view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_hot_bg.getLayoutParams();
                int width = tv_hot_name.getMeasuredWidth();
                layoutParams.width = width + 10;
                v_hot_bg.setLayoutParams(layoutParams);

                break;

        }
    }

    /**
     * One photo gets a single column; more get three columns, so five photos fill a row of three
     * and a row of two. Vertical scrolling is turned off in the layout manager so the outer list
     * handles drags.
     */
    public void setRecyclerData(MyRecyclerView rv, final List<String> data) {
        //一张用单图布局，多张用三列布局
        photoAdapter = new TrendsAdapter<String>(data.size() <= 1 ? R.layout.ry_friend_photo_sola :
                R.layout.ry_friend_photo_list, data, 604);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext,
                data.size() <= 1 ? 1 : 3, GridLayoutManager.VERTICAL, false) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(photoAdapter);
        //添加点击监听
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                //如果图片中包含了.mp4
                if (data.get(position).contains(".mp4")) {
                    bundle.putString("video",data.get(position));
                    Helper.getHelp().Jump(mContext,VideoPlayActivity.class,bundle);
                } else {
                    // The cast needs the list to be Serializable, as ArrayList is; the viewer
                    // receives the whole list plus the tapped index.
                    bundle.putSerializable("imgList", (Serializable) data);
                    bundle.putInt("index", position);
                    Helper.getHelp().Jump(mContext, PicLookActivity.class, bundle);
                }


            }
        });
        // Nested scrolling is turned off so the grid does not take part in the parent's scroll.
        rv.setNestedScrollingEnabled(false);
    }
}
