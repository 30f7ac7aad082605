/*
 * Plain holder of six strings: a user id, a creator value and the id, avatar, email and nickname
 * of the ignored user.
 */
package cn.com.cynerex.entity;

public class MyBannedBean {
    private String ignoreUserId;

    /**
     * userId is separate from ignoreUserId; nothing here links or compares them.
     */
    private String userId;

    private String createdby;

    private String ignoreUserAvatar;

    private  String ignoreUserEmail;

    private  String ignoreUserNickname;

    /**
     * Each accessor stores or returns the value as given, with no check; every field starts as
     * null until its setter runs.
     */
    public String getIgnoreUserId() {
        return ignoreUserId;
    }

    public void setIgnoreUserId(String ignoreUserId) {
        this.ignoreUserId = ignoreUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getIgnoreUserAvatar() {
        return ignoreUserAvatar;
    }

    public void setIgnoreUserAvatar(String ignoreUserAvatar) {
        this.ignoreUserAvatar = ignoreUserAvatar;
    }

    public String getIgnoreUserEmail() {
        return ignoreUserEmail;
    }

    public void setIgnoreUserEmail(String ignoreUserEmail) {
        this.ignoreUserEmail = ignoreUserEmail;
    }

    public String getIgnoreUserNickname() {
        return ignoreUserNickname;
    }

    public void setIgnoreUserNickname(String ignoreUserNickname) {
        this.ignoreUserNickname = ignoreUserNickname;
    }
}
