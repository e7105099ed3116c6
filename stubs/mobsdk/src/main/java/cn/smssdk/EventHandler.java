// Stand-in for MobTech SMSSDK's cn.smssdk.EventHandler: receives SMS code events.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {}
}
