package cn.com.cynerex.obj;

import java.io.Serializable;
import java.util.List;

/**
 * A column (a tab of the news page). uuid is the server's id; id is the key of the local column
 * table (null before it is stored). children come from the server only and are not stored.
 * position 9 means hidden; channelChecked is set on the client only.
 */
public class ColumnObj implements Serializable {
    private Long id;
    private String uuid;
    private String name;
    private String alias;
    private String link;
    private String url;
    private String thumbnail1Url;
    private String currentUrl;
    private int position;
    private List<ColumnObj> children;
    private boolean channelChecked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail1Url() {
        return thumbnail1Url;
    }

    public void setThumbnail1Url(String thumbnail1Url) {
        this.thumbnail1Url = thumbnail1Url;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<ColumnObj> getChildren() {
        return children;
    }

    public void setChildren(List<ColumnObj> children) {
        this.children = children;
    }

    public boolean isChannelChecked() {
        return channelChecked;
    }

    public void setChannelChecked(boolean channelChecked) {
        this.channelChecked = channelChecked;
    }
}
