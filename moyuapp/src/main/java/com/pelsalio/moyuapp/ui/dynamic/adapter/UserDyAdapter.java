/*
 * Renders a list of DynamicListBean.ListBean posts, with one DynamicItemViewHolder per row
 * inflated from item_dynamic_new_layout. bind fills a row from one post: the time, optional text,
 * an optional voice clip sized by its duration and played through the shared AudioPlayManager, up
 * to six thumbnails that open an image viewer, and an optional video player. Rows are recycled, so
 * bind resets the visibility of every optional view and reattaches every click listener on each
 * call. Tapping the row itself opens DynamicDetailNewActivity for that post.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.utils.AudioPlayManager;
import com.pelsalio.moyuapp.utils.IAudioPlayListener;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

public class UserDyAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

    public UserDyAdapter(Context ctx) {
        super(ctx);
    }
    /**
     * The id is the position itself, so an id follows the slot in the list rather than the post
     * shown there.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        // Unlike the publish adapter, no extra slot is added; each row is one post.
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicItemViewHolder) holder).bind(mDatas.get(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new_layout, parent, false));
    }

    class DynamicItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_center)
        LinearLayout ll_center;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        @BindView(R.id.fl_voice_bg)
        FrameLayout fl_voice_bg;
        @BindView(R.id.iv_voice_bg)
        ImageView iv_voice_bg;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;
        @BindView(R.id.viewline) View viewline;
        @BindView(R.id.player)
        SmallGSYVideoPlayer mVideoPlayer;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the four voice views and widens the voice background with the clip length. Up to 5
         * seconds it stays at item_voide_length. Beyond that it grows by PUtil.dip2px of half a
         * unit per extra second, so a 15-second clip adds dip2px(5f).
         */
        private void setFlVoiceLenght(int time){
            iv_voice_bg.setVisibility(View.VISIBLE);
            fl_voice_bg.setVisibility(View.VISIBLE);
            lvv.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            // The label is the raw seconds value plus "s", for example "15s".
            tv_voice_time.setText(time+"s");
            if(time<=5){
                iv_voice_bg.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
            }else{
                int px = (int) (mContext.getResources().getDimension(R.dimen.item_voide_length) + PUtil.dip2px(0.5f*(time-5)));
                iv_voice_bg.getLayoutParams().width = px;
            }
        }

        /**
         * position is used both to hide the divider on the first row and to tag the video player.
         * The post's getThumb_images() must not be null, because its size() is read directly
         * several times.
         */
        public void bind(DynamicListBean.ListBean dt,int position) {

            // The first row gets no divider line above it. Each other row shows one, and the
            // visibility is set both ways because the view may be recycled.
            if(position == 0){
                viewline.setVisibility(View.GONE);
            } else {
                viewline.setVisibility(View.VISIBLE);
            }
            tv_time.setText(dt.getPub_time());
            // Empty or null text hides the expandable text view rather than leaving it with stale
            // content from a recycled row.
            if(TextUtils.isEmpty(dt.getWords())){
                tv_content.setVisibility(View.GONE);
            }else{
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(dt.getWords());
            }

            // The middle block is hidden only when all three media kinds are absent: no voice
            // object, an empty thumbnail list, and no video or a video without a link.
            if(dt.getVoice()==null && dt.getThumb_images().size()<=0 && (dt.getVideo() == null || dt.getVideo().getLink() == null)){
                ll_center.setVisibility(View.GONE);
            }else{
                ll_center.setVisibility(View.VISIBLE);
            }
            if (dt.getVoice()!=null){
                setFlVoiceLenght(dt.getVoice().getDuration());
            } else {
                iv_voice_bg.setVisibility(View.GONE);
                fl_voice_bg.setVisibility(View.GONE);
                lvv.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
            }
            iv_voice_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap toggles playback, judged by whether lvv is animating. Stopping goes
                    // through the shared AudioPlayManager instance and then stops the wave.
                    if(lvv.isPlaying()){
                        AudioPlayManager.getInstance().stopPlay();
                        lvv.stopPlay();
                    }else{
                        // Playback starts only when the voice has a non-empty link. Otherwise the
                        // tap does nothing.
                        if(dt!= null && dt.getVoice() != null && !TextUtils.isEmpty(dt.getVoice().getLink())){
                            Uri uri = Uri.parse(dt.getVoice().getLink());
                            // The wave animation is driven by the player's callbacks: it starts on
                            // onStart and stops on stop, completion or pause.
                            AudioPlayManager.getInstance().startPlay(mContext, uri, false, new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {
                                    lvv.startPlay();
                                }
                                @Override
                                public void onStop(Uri uri) {
                                    lvv.stopPlay();
                                }
                                @Override
                                public void onComplete(Uri uri) {
                                    lvv.stopPlay();
                                }

                                @Override
                                public void onPause(Uri uri){
                                    lvv.stopPlay();
                                }
                            });
                        }
                    }
                }
            });

            // All six thumbnails are reset to GONE first, so a recycled row that had more images
            // than this post shows only the right ones. With 0 or more than 6 thumbnails they all
            // stay hidden.
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);

            if (dt.getThumb_images().size()==1){

                iv_one.setVisibility(View.VISIBLE);
                // With one image, iv_three is made INVISIBLE, so it keeps its space while showing
                // nothing. The two-image case below does the same.
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);

            }else if (dt.getThumb_images().size()==2){

                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(1), iv_two);

            }else if (dt.getThumb_images().size()==3){

                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(2), iv_three);

            }else if (dt.getThumb_images().size()==4){

                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                // With four images, iv_five and iv_six are INVISIBLE rather than GONE, so their
                // space stays reserved. With five images only iv_six is treated this way.
                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(3), iv_four);

            }else if (dt.getThumb_images().size()==5){

                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(4), iv_five);

            }else if (dt.getThumb_images().size()==6){

                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadImage(dt.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(dt.getThumb_images().get(5), iv_six);

            }

            // Each thumbnail opens Utils.lookImage at its own index. The list passed is
            // dt.getImages(), not the thumbnail list used for loading. These listeners are set
            // even on hidden thumbnails.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,0,dt.getImages());
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,1,dt.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,2,dt.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,3,dt.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,4,dt.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext,5,dt.getImages());
                }
            });

            // Tapping anywhere else on the row opens the detail screen. The post's moment_id and
            // show_comment values are passed under those extra keys.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id",dt.getMoment_id());
                    intent.putExtra("show_comment", dt.getShow_comment());
                    mContext.startActivity(intent);
                }
            });
            // A player is shown only when the video has a link. It is given the URL, the video's
            // width, height and duration, and this row's position as both an int and a string tag.
            // Otherwise it is hidden so a recycled row does not keep an old video.
            if(dt.getVideo() != null && dt.getVideo().getLink() != null){
                String url = dt.getVideo().getLink();
                mVideoPlayer.setUp(url, false, "");
                mVideoPlayer.setParams(dt.getVideo().getWidth(),dt.getVideo().getHeight());
                mVideoPlayer.setDuration(dt.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                mVideoPlayer.setPlayPosition(position);
                mVideoPlayer.setPlayTag(position+"");
            } else {
                mVideoPlayer.setVisibility(View.GONE);
            }
        }
    }
}
