/*
 * Shows chat messages in a RecyclerView that follows the newest message until the user drags it. A
 * scroll listener registered in the constructor sets isUserScroll on a drag and clears it once the
 * last row's bottom edge reaches the list's bottom edge. notifyDataChanged rebinds all rows and,
 * while the flag is clear, smooth-scrolls to the last position. convert styles each LiveImBean by
 * its numeric type.
 */
package com.soldatec.penglive.dapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.LiveImBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.utlis.MyImageGetter;

import java.util.List;

public class LiveIMAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    //判断用户是否手动拖动列表
    private boolean isUserScroll = false;
    /**
     * The list this adapter scrolls; the constructor adds a listener to it, so each new adapter
     * built on the same RecyclerView adds one more.
     */
    RecyclerView recycler;

    public LiveIMAdapter(int layoutId, List<T> data, RecyclerView recycler) {
        super(layoutId, data);
        this.recycler = recycler;

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only DRAGGING marks a user scroll; the programmatic smooth scroll passes through
                // SETTLING and so does not stop auto-following.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //用户拖动屏幕
                    isUserScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast requires a LinearLayoutManager or a subclass of it.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    View firstVisibleChildView = recyclerView.getChildAt(0);
                    if (firstVisibleChildView != null && firstVisibleChildView.getTop() == 0) {
                        Log.e("ListView", "##### 滚动到顶部 #####");
                    }
                }
                // A list that fits on screen is at its top and its bottom at once.
                if (firstVisibleItemPosition + visibleItemCount == totalItemCount) {
                    // 滚动到底部后恢复自动滚动
                    View lastVisibleChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // The last child must end exactly at the RecyclerView's height, so a
                    // half-shown last row does not resume auto-scrolling.
                    if (lastVisibleChildView != null && lastVisibleChildView.getBottom() == recyclerView.getHeight()) {
                        isUserScroll = false;
                        Log.e("ListView", "##### 滚动到底部 ######");
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        LiveImBean liveImBean = (LiveImBean) item;
        TextView live_im_tv_content = helper.getView(R.id.live_im_tv_content);
        // Type 100070 shows plain text, 100071 prefixes a room-notice label, and 100072 renders
        // HTML built by the helper, with MyImageGetter supplying inline images; any other type
        // leaves the view as it was.
        if (liveImBean.type == 100070) {
            live_im_tv_content.setTextColor(mContext.getResources().getColor(R.color.fontYellow));

            live_im_tv_content.setText(liveImBean.content);
        } else if (liveImBean.type == 100071) {
            live_im_tv_content.setTextColor(mContext.getResources().getColor(R.color.fontGreen3));
            live_im_tv_content.setText("房间公告：" + liveImBean.content);
        } else if (liveImBean.type == 100072) {
            live_im_tv_content.setText(Html.fromHtml(Helper.getHelp().sendLiveImType(liveImBean.grpSendHead, liveImBean.grpSendName, liveImBean.content), new MyImageGetter(mContext, live_im_tv_content), null));
        }

    }

    /**
     * 刷新消息，用户未手动拖动时滚动到最底部
     *
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        //用户未手动拖动时，平滑滚动到最下面
        if (!isUserScroll) {
            // Posting defers the scroll until after the layout started by notifyDataSetChanged,
            // and getItemCount is read when the Runnable runs, so the target is the last row at
            // that moment.
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    recycler.smoothScrollToPosition(getItemCount() - 1);
                }
            });
        }

    }
}
