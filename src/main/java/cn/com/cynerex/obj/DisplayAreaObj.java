package cn.com.cynerex.obj;

/**
 * Answer of the display-area check: readable 0 means the story may be shown.
 */
public class DisplayAreaObj {
    private int readable;

    public int getReadable() {
        return readable;
    }
}
