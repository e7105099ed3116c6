// Stand-in for RongCloud IMLib's BlockedMessageInfo: a message the service refused to deliver.
package io.rong.imlib.model;

public class BlockedMessageInfo {
    private final Conversation.ConversationType type;
    private final String targetId, blockMsgUId;
    private final int blockType;

    public BlockedMessageInfo(Conversation.ConversationType type, String targetId, String blockMsgUId, int blockType) {
        this.type = type;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.blockType = blockType;
    }

    public Conversation.ConversationType getConversationType() { return type; }
    public String getTargetId() { return targetId; }
    public String getBlockMsgUId() { return blockMsgUId; }
    public int getType() { return blockType; }
}
