/*
 * Holds one message to the user about a story, as read from the server. Besides the sender's id
 * and nickname and the message content, it carries the story's title, cover, links and type. All
 * fields are private with getters only, so they are filled reflectively.
 */
package cn.com.cynerex.entity;

/**
 * A message to the user about a story; created is in epoch milliseconds.
 */
public class MyMessageBean {
    private String userId;
    private String nickname;
    private String content;
    private String title;
    private String coverUrl;
    private long created;
    private String itemId;
    private String jsonUrl;
    private String url;
    /**
     * contentType exists both here and in TagObj; the two are separate fields, and neither is
     * copied from the other.
     */
    private int contentType;
    private String storyType;
    private TagObj tagObj;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreated() {
        return created;
    }

    public String getItemId() {
        return itemId;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getContentType() {
        return contentType;
    }

    public String getStoryType() {
        return storyType;
    }

    public TagObj getTagObj() {
        return tagObj;
    }

    /**
     * Only the content type and paper name are nested; storyType sits on the outer class.
     */
    public static class TagObj {
        private int contentType;
        private String paperName;

        public int getContentType() {
            return contentType;
        }

        public String getPaperName() {
            return paperName;
        }
    }
}
