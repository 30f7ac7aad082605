/*
 * Read-only page of favourites: content is this page's items, and totalElements is their count
 * over all pages.
 */
package cn.com.cynerex.obj;

import cn.com.cynerex.entity.MyFavoriteBean;
import java.util.List;

/**
 * One page of the user's favourites (pages count from 0).
 */
public class MyFavoriteContentObj {
    private List<MyFavoriteBean> content;
    private int totalElements;
    /**
     * The last page index is totalPages - 1, so 3 pages end at page 2.
     */
    private int totalPages;

    public List<MyFavoriteBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
