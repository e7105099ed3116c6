// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the account a platform sign-in read (user id, icon, name).
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId = "", userIcon = "", userName = "";

    public String getUserId() { return userId; }

    public String getUserIcon() { return userIcon; }

    public String getUserName() { return userName; }
}
