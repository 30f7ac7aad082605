package cn.com.cynerex.entity;

/**
 * An article on an e-paper page; createTime is in epoch milliseconds.
 */
public class NewsLetterFloatEntity {
    private String uuid;
    private String bookId;
    private String title;
    private String detailUrl;
    private long createTime;

    public String getUuid() {
        return uuid;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public long getCreateTime() {
        return createTime;
    }
}
