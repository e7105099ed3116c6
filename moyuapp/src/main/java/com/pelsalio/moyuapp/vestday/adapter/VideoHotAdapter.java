/*
 * Builds each grid cell in code instead of a layout resource, so the super constructor gets layout
 * id 0 and onCreateDefViewHolder supplies the view. convert loads the avatar through Glide and
 * builds the name line from the item. The card and call-button views carry the two ids registered
 * for child clicks.
 */
package com.pelsalio.moyuapp.vestday.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;

/**
 * Two-column host grid: avatar, name and age, and a video-call button. The card (R.id.ctlrview) and
 * the button (R.id.ivcallvideo) go to the owner's child click listener.
 */
public class VideoHotAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * These small ids are set on the avatar and name views and are looked up only inside one
     * card's holder.
     */
    private static final int ID_AVATAR = 1, ID_NAME = 2;

    public VideoHotAdapter() {
        super(0);
        addChildClickViewIds(R.id.ivcallvideo, R.id.ctlrview);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        // dp sizes are multiplied by density and rounded: at density 3 the 170 dp photo is 510 px
        // and the 4 dp padding is 12 px.
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(c);
        card.setId(R.id.ctlrview);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding((int) (4 * d + 0.5f), (int) (4 * d + 0.5f), (int) (4 * d + 0.5f), (int) (4 * d + 0.5f));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        card.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        FrameLayout photo = new FrameLayout(c);
        ImageView avatar = new ImageView(c);
        avatar.setId(ID_AVATAR);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.addView(avatar, new FrameLayout.LayoutParams(-1, (int) (170 * d + 0.5f)));
        ImageView call = new ImageView(c);
        call.setId(R.id.ivcallvideo);
        call.setImageResource(android.R.drawable.presence_video_online);
        // Added after the avatar, so the call button draws on top of the photo in its bottom end
        // corner.
        photo.addView(call, new FrameLayout.LayoutParams((int) (36 * d + 0.5f), (int) (36 * d + 0.5f), Gravity.BOTTOM | Gravity.END));
        card.addView(photo);
        TextView name = new TextView(c);
        name.setId(ID_NAME);
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        card.addView(name);
        return new BaseViewHolder(card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemUserInfoBean item) {
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView) holder.getView(ID_AVATAR));
        // An age "23" with the nick "abc" gives "abc  23岁"; a null or empty age shows the nick
        // alone, and a null nick becomes "".
        String age = item.getAge() == null || item.getAge().isEmpty() ? "" : "  " + item.getAge() + "岁";
        holder.setText(ID_NAME, (item.getNick_name() == null ? "" : item.getNick_name()) + age);
    }
}
