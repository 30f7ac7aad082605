package cn.com.cynerex.obj;

/**
 * A paper of the e-paper screen; uuid is its bookId.
 */
public class EpaperObj {
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
