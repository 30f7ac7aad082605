/*
 * Models one item of a two-layout list for the com.chad MultiItemEntity adapter. The type given to
 * the constructor selects the layout, and the matching public slot carries its data; any int is
 * stored, not only the two constants. A TYPE_SCROLL item holds one StoryObj in its own nested
 * ScrollEntity, which is unrelated to NewsListEntity.ScrollEntity, where a list is held.
 */
package cn.com.cynerex.entity;

import cn.com.cynerex.obj.StoryObj;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页更多:
 */

public class ScrollMoreEntity implements MultiItemEntity{
    /***
     *0:滚图
     * 1:更多,
     */
    public static final int TYPE_SCROLL = 0;
    public static final int TYPE_MORE = 1;
    public ScrollEntity sClassEntity;
    public MoreEntity mClassEntity;
    public ScrollEntity getsClassEntity() {
        return sClassEntity;
    }
    public void setsClassEntity(ScrollEntity sClassEntity) {
        this.sClassEntity = sClassEntity;
    }
    public MoreEntity getmClassEntity() {
        return mClassEntity;
    }
    public void setmClassEntity(MoreEntity mClassEntity) {
        this.mClassEntity = mClassEntity;
    }

    public ScrollMoreEntity(int type) {
        this.type = type;
    }
    private int type;
    @Override
    public int getItemType() {
        return type;
    }

    public static class ScrollEntity{
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public ScrollEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    /**
     * Has no fields, so a TYPE_MORE item is identified by its type alone.
     */
    public static class MoreEntity{
    }

}
