// Stand-in for the Agora RTC 3.x SDK: beauty effect levels.
package io.agora.rtc.video;

public class BeautyOptions {
    public static final int LIGHTENING_CONTRAST_NORMAL = 1;
    public int lighteningContrastLevel = LIGHTENING_CONTRAST_NORMAL;
    public float lighteningLevel, smoothnessLevel, rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        lighteningContrastLevel = contrastLevel; lighteningLevel = lightening; smoothnessLevel = smoothness; rednessLevel = redness;
    }
}
