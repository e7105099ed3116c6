// Stand-in for the Agora RTC 3.x SDK: video encoder settings.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static class VideoDimensions {
        public int width, height;
        public VideoDimensions() { this(640, 360); }
        public VideoDimensions(int width, int height) { this.width = width; this.height = height; }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_1(1), FRAME_RATE_FPS_7(7), FRAME_RATE_FPS_10(10), FRAME_RATE_FPS_15(15), FRAME_RATE_FPS_24(24),
        FRAME_RATE_FPS_30(30), FRAME_RATE_FPS_60(60);
        private final int value;
        FRAME_RATE(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE(0), ORIENTATION_MODE_FIXED_LANDSCAPE(1), ORIENTATION_MODE_FIXED_PORTRAIT(2);
        private final int value;
        ORIENTATION_MODE(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public static final int STANDARD_BITRATE = 0;

    /**
     * Only four encoder settings exist here; the SDK also has minFrameRate, minBitrate,
     * degradationPrefer and mirrorMode.
     */
    public VideoDimensions dimensions = new VideoDimensions();
    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public int bitrate = STANDARD_BITRATE;
    public ORIENTATION_MODE orientationMode = ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

    public VideoEncoderConfiguration() { }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
