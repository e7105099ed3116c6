// Stand-in for Agora RTM 1.x's RemoteInvitation: a call invitation this user received.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId, content, channelId;
    private String response;
    int state = RtmStatusCode.RemoteInvitationState.REMOTE_INVITATION_STATE_INVITATION_RECEIVED;
    RtmClient callee;
    LocalInvitation local;

    RemoteInvitation(String callerId, String content, String channelId) {
        this.callerId = callerId;
        this.content = content;
        this.channelId = channelId;
    }

    public String getCallerId() { return callerId; }
    public String getContent() { return content; }
    public String getChannelId() { return channelId; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
    public int getState() { return state; }
}
