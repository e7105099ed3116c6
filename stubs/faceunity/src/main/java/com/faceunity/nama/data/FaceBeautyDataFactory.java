// Stand-in for FaceUnity's FaceBeautyDataFactory: the beauty settings (kept in memory; nothing renders them here).
package com.faceunity.nama.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceBeautyDataFactory {
    /** One setting: its label, its maximum and its value. */
    public static final class Param {
        public final String key, label;
        public final double max;
        public double value;
        Param(String key, String label, double max, double value) { this.key = key; this.label = label; this.max = max; this.value = value; }
    }

    private final Map<String, Param> params = new LinkedHashMap<>();

    public FaceBeautyDataFactory() {
        add("blur_intensity", "磨皮", 6, 4.2);
        add("color_intensity", "美白", 1, 0.3);
        add("red_intensity", "红润", 1, 0.3);
        add("eye_enlarging_intensity", "大眼", 1, 0.4);
        add("cheek_thinning_intensity", "瘦脸", 1, 0);
    }

    private void add(String key, String label, double max, double value) { params.put(key, new Param(key, label, max, value)); }

    public Map<String, Param> getParams() { return params; }

    public double getParamIntensity(String key) {
        Param p = params.get(key);
        return p == null ? 0 : p.value;
    }

    /** Sets a known setting, clamped to 0..max. */
    public void updateParamIntensity(String key, double value) {
        Param p = params.get(key);
        if (p != null) p.value = Math.max(0, Math.min(p.max, value));
    }
}
