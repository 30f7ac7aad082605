package cn.com.cynerex.entity;

/**
 * Header of the service menu.
 */
public class HeaderEntity {
    private boolean display;

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
