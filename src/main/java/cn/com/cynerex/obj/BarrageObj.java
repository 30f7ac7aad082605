/*
 * Holds one live-chat message with its id, sender, text and creation time. It has no setters, so
 * these fields are only read here.
 */
package cn.com.cynerex.obj;

/**
 * A live-chat message; created is in epoch milliseconds.
 */
public class BarrageObj {
    private String uuid;
    private String userId;
    private String nickname;
    private String content;
    private long created;

    public String getUuid() {
        return uuid;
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
}
