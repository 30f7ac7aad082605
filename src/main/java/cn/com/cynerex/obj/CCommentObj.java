/*
 * Holds one reply to a comment: its id, the item it belongs to, its author, text, creation time
 * and counters. Only the like count and liked flag have setters, so those two can change after the
 * object is built while every other field stays fixed.
 */
package cn.com.cynerex.obj;

/**
 * A reply to a comment; updatedBy is its author.
 */
public class CCommentObj {
    private String uuid;
    private String itemId;
    private String userId;
    private String nickname;
    private String content;
    private long created;
    private String updatedBy;
    private int replyLikeCount;
    private int replyLikedFlag;
    private int replyedNumber;

    public String getUuid() {
        return uuid;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public int getReplyLikeCount() {
        return replyLikeCount;
    }

    /**
     * Count and flag are set separately; neither setter updates the other, so callers change both
     * together.
     */
    public void setReplyLikeCount(int replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public int getReplyLikedFlag() {
        return replyLikedFlag;
    }

    public void setReplyLikedFlag(int replyLikedFlag) {
        this.replyLikedFlag = replyLikedFlag;
    }

    public int getReplyedNumber() {
        return replyedNumber;
    }
}
