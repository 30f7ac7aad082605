package cn.com.cynerex.obj;

/**
 * A signed live stream address.
 */
public class LiveObj {
    private String m3u8;

    public String getM3u8() {
        return m3u8;
    }
}
