// Stand-in for MobTech SMSSDK's cn.smssdk.OnSendMessageHandler: returning true stops the code being sent.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
