/*
 * An ImageView whose height follows its drawable's aspect ratio at the width it is offered.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 가로 폭에 맞추고 이미지 비율에 따라 높이를 정하는 ImageView
 */
public class ResizableImageView extends AppCompatImageView
{

    public ResizableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ResizableImageView(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable d = getDrawable();

        if (d != null)
        {
            // Takes the offered width whatever the spec mode and rounds the scaled height up; e.g.
            // width 1000 with a 300x200 drawable gives ceil(666.67) = 667.
            int width  = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
