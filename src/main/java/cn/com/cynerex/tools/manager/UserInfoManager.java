/*
 * Holds the current user's info in a lazily created singleton.
 */
package cn.com.cynerex.tools.manager;

import cn.com.cynerex.entity.UserInfoEntity;

public class UserInfoManager {
    public static UserInfoManager instance;

    private UserInfoEntity userInfoFrom = new UserInfoEntity();

    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public UserInfoEntity getUserInfoFrom() {
        return userInfoFrom;
    }

    public void setUserInfoFrom(UserInfoEntity userInfoFrom) {
        this.userInfoFrom = userInfoFrom;
    }

    /**
     * Drops only the shared instance; the next getInstance() builds a new manager holding a fresh
     * UserInfoEntity, while references to the old one stay untouched.
     */
    public void Clear() {
        instance = null;
    }
}
