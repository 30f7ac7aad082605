package cn.com.cynerex.entity;

/**
 * A cell of the service menu: path is a drawable of the built-in menu,
 * icon and url come from the server.
 */
public class FuncEntity {
    private String uuid;
    private String title;
    private String icon;
    private String url;
    private int path;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }
}
