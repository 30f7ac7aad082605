package cn.com.cynerex.obj;

import java.util.List;

/**
 * One page of search results (pages count from 0).
 */
public class SearchStoryListObj {
    private List<StoryObj> content;
    private int totalPages;

    public List<StoryObj> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
