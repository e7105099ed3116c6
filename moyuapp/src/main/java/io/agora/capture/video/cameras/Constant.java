/*
 * Camera facing codes: front is 0, back is 1, and -1 marks no valid facing.
 */
package io.agora.capture.video.cameras;

/**
 * 常量
 */

public class Constant {
    //摄像头朝向
    public static final int CAMERA_FACING_FRONT = 0;
    public static final int CAMERA_FACING_BACK = 1;
    public static final int CAMERA_FACING_INVALID = -1;
}
