// Stand-in for RongCloud's PushNotificationMessage: one push notice (title, content, data, conversation).
package io.rong.push.notification;

/**
 * Six strings only, not Parcelable, unlike RongCloud's class, which also carries the conversation
 * type.
 */
public class PushNotificationMessage {
    private String pushTitle, pushContent, pushData, targetId, senderId, objectName;

    public String getPushTitle() { return pushTitle; }
    public void setPushTitle(String s) { pushTitle = s; }
    public String getPushContent() { return pushContent; }
    public void setPushContent(String s) { pushContent = s; }
    public String getPushData() { return pushData; }
    public void setPushData(String s) { pushData = s; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String s) { targetId = s; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String s) { senderId = s; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String s) { objectName = s; }
}
