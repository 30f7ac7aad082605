package cn.com.cynerex.view.marqueeview;

/**
 * One entry of the live-notice marquee: the story's title and, when known, its start time.
 */
public class MarqueeBean {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
