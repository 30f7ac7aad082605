package cn.com.cynerex.main.obj;

import java.io.Serializable;

/**
 * A page of the guide shown on first start.
 */
public class GuideWelcomeEntity implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}
