// Stand-in for Agora RTM 1.x's LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content, channelId, response;
    int state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_IDLE;
    RtmClient caller;
    RemoteInvitation remote;

    LocalInvitation(String calleeId) { this.calleeId = calleeId; }

    public String getCalleeId() { return calleeId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getResponse() { return response; }
    void setResponse(String response) { this.response = response; }
    public int getState() { return state; }
}
