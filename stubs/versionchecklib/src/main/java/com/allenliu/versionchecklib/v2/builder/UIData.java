// Stand-in for AllenVersionChecker v2 builder.UIData: title, text and APK address of the offered version.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String title = "", content = "", downloadUrl;

    public static UIData create() { return new UIData(); }

    public UIData setTitle(String title) { this.title = title; return this; }
    public UIData setContent(String content) { this.content = content; return this; }
    public UIData setDownloadUrl(String url) { this.downloadUrl = url; return this; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getDownloadUrl() { return downloadUrl; }
}
