package cn.com.cynerex.obj;

import java.io.Serializable;

/**
 * One image of a story: thumbnail or gallery picture. proportion is "W:H", e.g. "16:9".
 */
public class CoverImageObj implements Serializable {
    private String id;
    private String url;
    private String proportion;
    private String comment;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProportion() {
        return proportion;
    }

    public String getComment() {
        return comment;
    }
}
