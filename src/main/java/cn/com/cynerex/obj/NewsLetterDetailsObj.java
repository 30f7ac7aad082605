/*
 * Holds one e-paper article's detail answer, with its attached files as FilesBean items. Only
 * title has a setter, so the client can replace the heading and nothing else.
 */
package cn.com.cynerex.obj;

import java.util.List;

/**
 * An e-paper article; createTime is in epoch milliseconds.
 */
public class NewsLetterDetailsObj {
    private String uuid;
    private String newsId;
    private String bookId;
    private String title;
    private String author;
    private String content;
    private String columnName;
    private String columnids;
    /**
     * A long because epoch milliseconds exceed int's range: values near 1,700,000,000,000 are far
     * above 2,147,483,647.
     */
    private long createTime;
    private String detailUrl;
    private String issueUrl;
    /**
     * Has no initial value, so it stays null when the answer has no files; check it before
     * iterating.
     */
    private List<FilesBean> files;

    public String getUuid() {
        return uuid;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnids() {
        return columnids;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    /**
     * A picture or file of the article; an empty fileMeta means a picture.
     */
    public static class FilesBean {
        private String uuid;
        /**
         * path is kept exactly as the answer gives it; no host is added in this class.
         */
        private String path;
        private String title;
        private String fileMeta;

        public String getUuid() {
            return uuid;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getFileMeta() {
            return fileMeta;
        }
    }
}
