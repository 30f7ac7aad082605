package cn.com.cynerex.login.obj;

import java.io.Serializable;

/**
 * The Instagram account handed back by its sign-in screen.
 */
public class InstagramUserEntity implements Serializable {
    private String username;

    public String getUsername() {
        return username;
    }
}
