package cn.com.cynerex.obj;

import java.util.List;

/**
 * A block of a column's first page; orderTag % 100 chooses its layout.
 */
public class BlockObj {
    private int orderTag;
    private List<StoryObj> stories;

    public int getOrderTag() {
        return orderTag;
    }

    public List<StoryObj> getStories() {
        return stories;
    }
}
