/*
 * Holds a favourite story as read from the server, with its tag data nested in TagObj. Every field
 * except selectedToDelete has only a getter. Because the fields are private, they can only be
 * filled reflectively, the way a JSON parser does it.
 */
package cn.com.cynerex.entity;

/**
 * A favourite story; publishTime is in epoch milliseconds.
 * selectedToDelete is set on the client only.
 */
public class MyFavoriteBean {
    private String itemId;
    private String title;
    private String jsonUrl;
    private String url;
    private String coverUrl;
    private long publishTime;
    private TagObj tagObj;
    /**
     * The only writable field; the list screen can toggle it without changing any server value.
     */
    private boolean selectedToDelete;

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

    public long getPublishTime() {
        return publishTime;
    }

    public TagObj getTagObj() {
        return tagObj;
    }

    public boolean isSelectedToDelete() {
        return selectedToDelete;
    }

    public void setSelectedToDelete(boolean selectedToDelete) {
        this.selectedToDelete = selectedToDelete;
    }

    /**
     * Nested tag data: content and story type, plus the paper and column names, all read-only.
     */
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
