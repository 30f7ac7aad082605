/*
 * Holds one issue page's ids and image paths read-only. check is the only writable field and
 * starts false.
 */
package cn.com.cynerex.obj;

import java.io.Serializable;

/**
 * A page of an e-paper issue; check is set on the client only.
 */
public class NewsLetterObj implements Serializable {
    private String uuid;
    private String bookId;
    private String sectionName;
    private String imgFastPath;
    private String thumPath;
    /**
     * A plain boolean, so an unset page reads as unchecked; setCheck changes only this object and
     * sends nothing to the server.
     */
    private boolean check;

    public String getUuid() {
        return uuid;
    }

    public String getBookId() {
        return bookId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getImgFastPath() {
        return imgFastPath;
    }

    public String getThumPath() {
        return thumPath;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
