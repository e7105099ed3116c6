/*
 * Shows a two-column set of image slots, each from a HelloBaseBean with a URL and a review status.
 * Cell size is worked out once from the screen width when the adapter is built. A status 0 slot
 * shows an add placeholder when the URL is empty, or the image with a delete button otherwise. A
 * slot with any other status always shows the image and delete button. Taps must pass
 * ClickUtils.isFastClick, then go to the OnImageActionListener as onAdd or onDel with the bound
 * position, or open an XPopup image viewer for a non-empty URL.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.hello.HelloBaseBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.orhanobut.logger.Logger;

public class HelloImgAdapter extends BaseRecyclerMoreAdapter<HelloBaseBean> {
    private OnImageActionListener mOnItemClickListener;
    /**
     * Field initializers run after super(context) returns, so margin and the sizes read mContext
     * as the base constructor left it, and they are not recomputed later.
     */
    private int margin = ScreenUtils.dip2px(mContext, 12);
    /**
     * Screen width minus three margins (left, middle, right) split over two columns; if margin is
     * 36 px on a 1080 px screen, itemW = (1080 - 108) / 2 = 486 and itemH = (int) (486 * 1.3) =
     * 631.
     */
    private int itemW = (ScreenUtils.getScreenWidth(mContext) - margin * 3) / 2;
    private int itemH = (int) (itemW * 1.3);

    public HelloImgAdapter(Context context) {
        super(context);
    }

    public OnImageActionListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ImgHolder imgHolder = (ImgHolder) holder;
        final HelloBaseBean bean = mDatas.get(position);
        // A non-positive width, such as a screen width of 0, keeps the sizes from the layout file
        // instead of forcing zero-sized cells.
        if (itemW > 0){
            // Each cell carries only a left and top margin; the image is sized to the full cell
            // and centered in it.
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(itemW, itemH);
            viewParams.leftMargin = margin;
            viewParams.topMargin = margin;
            imgHolder.rlMain.setLayoutParams(viewParams);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(itemW, itemH);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imgHolder.image.setLayoutParams(imageParams);
        }

        int status = bean.getStatus();
        // 0 hides the review label, while 1 and 2 show it, each with its own text.
        switch (status){
            case 0:
                imgHolder.tvstates.setVisibility(View.GONE);
                break;
            case 1://1:待审核
                imgHolder.tvstates.setVisibility(View.VISIBLE);
                imgHolder.tvstates.setText("审核中");
                break;
            case 2:
                imgHolder.tvstates.setVisibility(View.VISIBLE);
                imgHolder.tvstates.setText("审核不通过");
                break;
        }
        Logger.d( "  position = "+position);
        // Add and delete listeners are wired here only for status 0; the placeholder shows only
        // for this status.
        if (bean.getStatus() == 0) {
            if (TextUtils.isEmpty(bean.getUrl())) {
                imgHolder.tvDel.setVisibility(View.GONE);
                imgHolder.image.setVisibility(View.GONE);
                imgHolder.rlNone.setVisibility(View.VISIBLE);
            }else {
                imgHolder.image.setVisibility(View.VISIBLE);
                imgHolder.tvDel.setVisibility(View.VISIBLE);
                imgHolder.rlNone.setVisibility(View.GONE);
            }
            // The listeners capture position at bind time, so onAdd and onDel report the index
            // this row was bound at.
            imgHolder.rlNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap goes through only when ClickUtils.isFastClick() returns true;
                    // otherwise it is dropped.
                    if (!ClickUtils.isFastClick())
                        return;
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onAdd(position);
                }
            });
            imgHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick())
                        return;
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onDel(position);
                }
            });
            imgHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick())
                        return;
                    // The viewer opens only for a non-empty URL, starts from this ImageView, and
                    // is destroyed when dismissed.
                    if (!TextUtils.isEmpty(bean.getUrl()))
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asImageViewer(imgHolder.image, bean.getUrl(), false, mContext.getResources().getColor(R.color.transparent),-1,0,false,Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher),new OnImageViewerLongPressListener() {
                                    @Override
                                    public void onLongPressed(BasePopupView popupView, int position) {
                                        Logger.d( "长按了第"+position+"个图片");
                                    }
                                })
                                .isInfinite(false) //不无限滚动
                                .show();
                }
            });
        } else {
            // Any non-zero status forces the image and delete button visible and hides the
            // placeholder, whatever the URL.
            imgHolder.image.setVisibility(View.VISIBLE);
            imgHolder.tvDel.setVisibility(View.VISIBLE);
            imgHolder.rlNone.setVisibility(View.GONE);
            imgHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick())
                        return;
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onDel(position);
                }
            });

            imgHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick())
                        return;

                    if (bean.getStatus() != 0 && !TextUtils.isEmpty(bean.getUrl()))
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asImageViewer(imgHolder.image, bean.getUrl(), false, mContext.getResources().getColor(R.color.transparent),-1,0,false,Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher),new OnImageViewerLongPressListener() {
                                    @Override
                                    public void onLongPressed(BasePopupView popupView, int position) {
                                        Logger.d( "长按了第"+position+"个图片");
                                    }
                                })
                                .isInfinite(false) //不无限滚动
                                .show();
                }
            });
        }
        // Runs for every status, loading the URL into the image with a corner radius of 12.
        ImageLoadeUtils.loadCornerImage(mContext,bean.getUrl(),12,imgHolder.image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's mContext rather than the parent's context.
        return new ImgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hello_image, parent, false));
    }

    public void setOnItemClickListener(OnImageActionListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Fields stay package-private so HelloImgAdapter$ImgHolder_ViewBinding, created by
     * ButterKnife.bind, can assign them.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_no_select_pic)
        RelativeLayout rlNone;
        @BindView(R.id.stv_delete_select_image)
        SuperTextView tvDel;
        @BindView(R.id.iv_show_select_pic)
        ImageView image;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.tvstates)
        TextView tvstates;
        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onAdd fires from the empty placeholder and onDel from the delete button; pos is the adapter
     * position the row was bound at.
     */
    public interface OnImageActionListener {
        void onAdd(int pos);
        void onDel(int pos);
    }

}
