// Stand-in for LikeButton (com.like): an image that a tap toggles between liked and unliked, telling the listener.
// Shows the like/unlike drawables set in code (framework stars until then).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private int likeRes = android.R.drawable.star_big_on, unlikeRes = android.R.drawable.star_big_off;
    private OnLikeListener listener;

    public LikeButton(Context context) { this(context, null); }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) { if (liked) listener.liked(this); else listener.unLiked(this); }
        });
        refresh();
    }

    public void setOnLikeListener(OnLikeListener listener) { this.listener = listener; }

    /** Sets the state without telling the listener. */
    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        refresh();
    }

    public boolean isLiked() { return liked; }

    public void setLikeDrawableRes(int resId) { likeRes = resId; refresh(); }

    public void setUnlikeDrawableRes(int resId) { unlikeRes = resId; refresh(); }

    private void refresh() {
        setImageResource(liked ? likeRes : unlikeRes);
        setSelected(liked);
    }
}
