/*
 * Holds one comment on a story with its author, text, counters and the first replies, each kept as
 * a CommentReplyWrapper. Every field has a setter except the reply list, which is only read. The
 * class and its nested type are Serializable, so a comment can be put into an Intent or Bundle as
 * a Serializable extra, as HKSloganActivity does with StoryObj and ColumnObj; the nested type must
 * be Serializable too, because serialising the list writes each reply.
 */
package cn.com.cynerex.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a story. commentLikedFlag is 0 unless the requesting user liked it.
 * commentReplyWrappers holds the first replies, shown under the comment.
 */
public class CommentObj implements Serializable {
    private String uuid;
    private String itemId;
    private String userId;
    private String nickname;
    private String content;
    private long created;
    private String createdBy;
    private int commentLikeCount;
    /**
     * Like count and liked flag are separate fields; nothing here keeps them in step.
     */
    private int commentLikedFlag;
    /**
     * Kept apart from commentReplyWrappers; nothing in this class ties this count to the size of
     * that list.
     */
    private int commentReplyCount;
    /**
     * Null when no replies were set; there is no setter, so it is only replaced by filling the
     * fields from outside.
     */
    private ArrayList<CommentReplyWrapper> commentReplyWrappers;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getCommentLikeCount() {
        return commentLikeCount;
    }

    public void setCommentLikeCount(int commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }

    public int getCommentLikedFlag() {
        return commentLikedFlag;
    }

    public void setCommentLikedFlag(int commentLikedFlag) {
        this.commentLikedFlag = commentLikedFlag;
    }

    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    /**
     * Returns the list itself, so adding or removing items through it changes this comment.
     */
    public ArrayList<CommentReplyWrapper> getCommentReplyWrappers() {
        return commentReplyWrappers;
    }

    /**
     * A reply shown under its comment; replyNickname is the user answered.
     */
    public static class CommentReplyWrapper implements Serializable {
        private String uuid;
        private String itemId;
        private String userId;
        private String nickname;
        /**
         * nickname is the reply's author; replyNickname is the user being answered, so the two
         * differ when replying to someone else.
         */
        private String replyNickname;
        private String content;
        private long created;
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

        public String getReplyNickname() {
            return replyNickname;
        }

        public String getContent() {
            return content;
        }

        public long getCreated() {
            return created;
        }

        public int getReplyLikeCount() {
            return replyLikeCount;
        }

        public int getReplyLikedFlag() {
            return replyLikedFlag;
        }

        public int getReplyedNumber() {
            return replyedNumber;
        }
    }
}
