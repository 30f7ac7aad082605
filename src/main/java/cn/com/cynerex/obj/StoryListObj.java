/*
 * Pairs a list of StoryObj with a list of BlockObj; both start null and are stored and returned as
 * the same list objects, with no copying.
 */
package cn.com.cynerex.obj;

import java.util.List;

public class StoryListObj {
    List<StoryObj> stories;
    List<BlockObj> blocks;

    public List<StoryObj> getStories() {
        return stories;
    }

    public void setStories(List<StoryObj> stories) {
        this.stories = stories;
    }

    public List<BlockObj> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<BlockObj> blocks) {
        this.blocks = blocks;
    }
}
