/*
 * Has no setters, so only a deserializer writing the fields fills these two tokens.
 */
package cn.com.cynerex.obj;

/**
 * Tokens handed out on sign-in.
 */
public class LoginObj {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
