package cn.com.cynerex.obj;

import java.util.List;

/**
 * One page of replies to a comment (pages count from 0).
 */
public class CCommentListObj {
    private List<CCommentObj> content;
    private int totalElements;
    private int totalPages;

    public List<CCommentObj> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
