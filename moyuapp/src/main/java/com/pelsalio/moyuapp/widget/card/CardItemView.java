package com.pelsalio.moyuapp.widget.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsalio.moyuapp.bean.main.CardBean;

/** A user card: photo, name/age, intro and a "搭讪" button; the photo opens the profile via the click listener. */
public class CardItemView extends CardItem {
    public interface OnItemClickLis {
        void onAvatarClick(View view);

        void onAccostClick(View view);
    }

    /** The card's views, kept as the card root's tag. */
    public static class CardViewTag {
        public ImageView avatar;
        public TextView name;
        public TextView intro;
        public TextView accost;
    }

    private final Context context;
    private final CardBean.ListDTO bean;
    private OnItemClickLis listener;

    public CardItemView(Context context, CardBean.ListDTO bean) {
        this.context = context;
        this.bean = bean;
    }

    public void setOnItemClickLis(OnItemClickLis listener) {
        this.listener = listener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View root = convertView != null && convertView.getTag() instanceof CardViewTag ? convertView : build();
        CardViewTag tag = (CardViewTag) root.getTag();
        Glide.with(context).load(bean.getAvatar()).into(tag.avatar);
        String age = bean.getAge() == null || bean.getAge().isEmpty() ? "" : "  " + bean.getAge() + "岁";
        tag.name.setText((bean.getNick_name() == null ? "" : bean.getNick_name()) + age);
        tag.intro.setText(bean.getSelf_intro() == null ? "" : bean.getSelf_intro());
        tag.avatar.setOnClickListener(v -> { if (listener != null) listener.onAvatarClick(v); });
        tag.accost.setOnClickListener(v -> { if (listener != null) listener.onAccostClick(v); });
        return root;
    }

    private View build() {
        float d = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * d);
        root.setBackground(bg);
        root.setClipToOutline(true);
        CardViewTag tag = new CardViewTag();
        tag.avatar = new ImageView(context);
        tag.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(tag.avatar, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(Math.round(16 * d), Math.round(16 * d), Math.round(16 * d), Math.round(16 * d));
        info.setBackgroundColor(0x66000000);
        tag.name = new TextView(context);
        tag.name.setTextColor(Color.WHITE);
        tag.name.setTextSize(18);
        tag.intro = new TextView(context);
        tag.intro.setTextColor(Color.WHITE);
        tag.accost = new TextView(context);
        tag.accost.setText("搭讪");
        tag.accost.setTextColor(Color.WHITE);
        tag.accost.setGravity(Gravity.CENTER);
        tag.accost.setPadding(0, Math.round(10 * d), 0, Math.round(10 * d));
        tag.accost.setBackgroundColor(Color.parseColor("#F55363"));
        info.addView(tag.name);
        info.addView(tag.intro);
        info.addView(tag.accost, new LinearLayout.LayoutParams(-1, -2));
        root.addView(info, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, Math.round(480 * d)));
        root.setTag(tag);
        return root;
    }
}
