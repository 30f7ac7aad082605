/*
 * Read-only profile as the server sends it. There are no setters, and putUserMessage sends a map
 * of fields rather than this object.
 */
package cn.com.cynerex.obj;

import java.io.Serializable;

/**
 * The signed-in user's profile. sex: "0" female, "1" male, anything else not given.
 */
public class UserMessageObj implements Serializable {
    /**
     * HttpManager sends this uuid as userId, with nickname beside it, when a reply is posted or a
     * story is liked.
     */
    private String uuid;
    private String username;
    private String nickname;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String mobile;
    /**
     * A String, so compare it as text, e.g. "1".equals(getSex()); a null sex falls under not
     * given.
     */
    private String sex;
    private String ageGroup;
    private String voteCategory;

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getVoteCategory() {
        return voteCategory;
    }
}
