// Stand-in for TUIKit 4.x config.TUIKitConfigs (the kit has nothing to configure here).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    public static TUIKitConfigs getConfigs() { return new TUIKitConfigs(); }
}
