package cn.com.cynerex.obj;

import java.util.List;

/**
 * One page of comments on a story (pages count from 0).
 */
public class CommentListObj {
    private List<CommentObj> content;
    private int totalElements;
    private int totalPages;

    public List<CommentObj> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
