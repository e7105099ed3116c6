package com.kd.current.imagetrans.listener;

/**
 * 手势监听
 */
public interface OnGestureListener {

    /**
     * 横向缩放系数
     *
     * @param scale 缩放系数
     * @param x     缩放中心X
     * @param y     缩放中心Y
     */
    void onScale(float scale, float x, float y);

    /**
     * 拖动
     *
     * @param x 横向拖动距离
     * @param y 纵向拖动距离
     */
    void onDrag(float x, float y);

    /**
     * 滑动
     *
     * @param velocityX 横向移动初始速度
     * @param velocityY 纵向移动初始速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

}
