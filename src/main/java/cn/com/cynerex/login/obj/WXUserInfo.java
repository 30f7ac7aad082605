/*
 * Read-only holder for WeChat's user info answer. With no setters or constructor shown, each field
 * keeps whatever value was written into it when the object was built.
 */
package cn.com.cynerex.login.obj;

/**
 * WeChat's user info answer; errmsg is empty on success.
 */
public class WXUserInfo {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
