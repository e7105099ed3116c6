// Stand-in for PictureSelector 2.2.x config.PictureConfig: selection modes and request codes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1, MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188, REQUEST_CAMERA = 909;
}
