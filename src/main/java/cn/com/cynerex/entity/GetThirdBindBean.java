package cn.com.cynerex.entity;

/**
 * A bound third-party account: "FACEBOOK", "GOOGLE" or "WECHAT_OPEN".
 */
public class GetThirdBindBean {
    private String type;

    public String getType() {
        return type;
    }
}
