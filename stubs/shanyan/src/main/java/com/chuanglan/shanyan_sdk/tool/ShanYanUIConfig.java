// Stand-in for Shanyan's ShanYanUIConfig: the look of the one-key login page (kept; the page never opens here).
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public String navText, logBtnText, privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    public boolean privacyState, fullScreen;

    public static class Builder {
        private final ShanYanUIConfig c = new ShanYanUIConfig();

        public Builder setNavText(String text) { c.navText = text; return this; }
        public Builder setLogBtnText(String text) { c.logBtnText = text; return this; }
        public Builder setAppPrivacyOne(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }
        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }
        public Builder setFullScreen(boolean full) { c.fullScreen = full; return this; }
        public ShanYanUIConfig build() { return c; }
    }
}
