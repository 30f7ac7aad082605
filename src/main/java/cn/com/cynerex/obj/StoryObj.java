package cn.com.cynerex.obj;

import java.io.Serializable;
import java.util.List;

/**
 * A story as the content server sends it, in lists and as the detail behind jsonUrl.
 * contentType: 0 article, 1 gallery, 2 special, 3 live, 4 audio, 5 video, 6 advert, 10086 e-paper.
 * header, top and bottom are set on the client only (time line rows).
 */
public class StoryObj implements Serializable {
    private String id;
    private String channelId;
    private String columnId;
    private String columnName;
    private String title;
    private String subtitle;
    private String summary;
    private String content;
    private int contentType;
    private String storyType;
    private int thumbnailStyle;
    private List<CoverImageObj> thumbnails;
    private List<CoverImageObj> images;
    private List<CoverImageObj> coverImages;
    private String jsonUrl;
    private String url;
    private String shareUrl;
    private String currentUrl;
    private String originUrl;
    private String publishTime;
    private String editor;
    private List<String> keywords;
    private List<String> tags;
    private String paperName;
    private int originalCategory;
    private MediaStream mediaStream;
    private Properties properties;
    private boolean header;
    private boolean top;
    private boolean bottom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public int getThumbnailStyle() {
        return thumbnailStyle;
    }

    public List<CoverImageObj> getThumbnails() {
        return thumbnails;
    }

    public List<CoverImageObj> getImages() {
        return images;
    }

    public void setCoverImages(List<CoverImageObj> coverImages) {
        this.coverImages = coverImages;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getEditor() {
        return editor;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getOriginalCategory() {
        return originalCategory;
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }

    public Properties getProperties() {
        return properties;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    /**
     * Video or live stream; duration in seconds.
     */
    public static class MediaStream implements Serializable {
        private int duration;
        private String url;

        public int getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * liveStatus: "1" live, "2" ended, anything else upcoming.
     */
    public static class Properties implements Serializable {
        private String liveStartTime;
        private String liveStatus;

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public String getLiveStatus() {
            return liveStatus;
        }
    }
}
