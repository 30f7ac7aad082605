/*
 * Read-only page of messages: content holds this page's items, while totalElements counts them
 * across every page.
 */
package cn.com.cynerex.obj;

import cn.com.cynerex.entity.MyMessageBean;
import java.util.List;

/**
 * One page of the user's messages (pages count from 0).
 */
public class MyMessageObj {
    private List<MyMessageBean> content;
    private int totalElements;
    /**
     * With 4 pages, page indexes run from 0 to 3.
     */
    private int totalPages;

    public List<MyMessageBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
