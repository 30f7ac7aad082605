/*
 * Holds one story the user liked, with the same links, cover and TagObj shape as the favourites.
 * All fields are read-only and filled reflectively.
 */
package cn.com.cynerex.entity;

/**
 * A story the user liked.
 */
public class MyZanBean {
    private String itemId;
    private String title;
    private String jsonUrl;
    private String url;
    private String coverUrl;
    private String columnName;
    /**
     * Unlike MyFavoriteBean's long publishTime, this is a String, so it must be parsed before it
     * can be used as a time.
     */
    private String publishTime;
    private TagObj tagObj;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public TagObj getTagObj() {
        return tagObj;
    }

    public static class TagObj {
        private int contentType;
        private String storyType;
        private String paperName;
        private String columnName;

        public int getContentType() {
            return contentType;
        }

        public String getStoryType() {
            return storyType;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getColumnName() {
            return columnName;
        }
    }
}
