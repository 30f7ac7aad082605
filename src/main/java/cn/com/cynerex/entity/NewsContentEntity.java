/*
 * Represents one row of a multi-type list for an adapter library that reads the view type through
 * MultiItemEntity.getItemType. The type code is fixed by the constructor and picks which of six
 * public payload fields the row carries. Each payload is a small nested wrapper around a string or
 * a comment or story object. Nothing ties type to payload: the caller sets the matching field, and
 * the others stay null.
 */
package cn.com.cynerex.entity;

import cn.com.cynerex.obj.CCommentObj;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.StoryObj;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsContentEntity implements MultiItemEntity {
    /**
     * Returned as the item type, so each code must be distinct.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_CCOMMENT = 31;
    public static final int TYPE_SLOGAN = 4;

    /**
     * No setter exists, so the type can only be set by the constructor.
     */
    private int type;
    /**
     * The payload fields are public, so they can be read and written directly as well as through
     * the accessors.
     */
    public  TitleEntity tClassEntity;
    public  ButtonEntity bClassEntity;
    public  LeftEntity lClassEntity;
    public  CommentEntity cClassEntity;
    public  CCommentEntity ccClassEntity;
    public  SloganEntity sClassEntity;

    public TitleEntity gettClassEntity() {
        return tClassEntity;
    }

    public void settClassEntity(TitleEntity tClassEntity) {
        this.tClassEntity = tClassEntity;
    }

    public ButtonEntity getbClassEntity() {
        return bClassEntity;
    }

    public void setbClassEntity(ButtonEntity bClassEntity) {
        this.bClassEntity = bClassEntity;
    }

    public LeftEntity getlClassEntity() {
        return lClassEntity;
    }

    public void setlClassEntity(LeftEntity lClassEntity) {
        this.lClassEntity = lClassEntity;
    }

    public CommentEntity getcClassEntity() {
        return cClassEntity;
    }

    public void setcClassEntity(CommentEntity cClassEntity) {
        this.cClassEntity = cClassEntity;
    }

    public CCommentEntity getccClassEntity() {
        return ccClassEntity;
    }

    /**
     * An overload of setcClassEntity: a CCommentEntity argument selects this version, which writes
     * ccClassEntity. A bare null argument would not compile, being ambiguous between the two.
     */
    public void setcClassEntity(CCommentEntity ccClassEntity) {
        this.ccClassEntity = ccClassEntity;
    }

    public SloganEntity getsClassEntity() {
        return sClassEntity;
    }

    public void setsClassEntity(SloganEntity sClassEntity) {
        this.sClassEntity = sClassEntity;
    }

    /**
     * Only the type is set; every payload field is null until assigned.
     */
    public NewsContentEntity(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public static class CommentEntity{
        private  CommentObj obj;

        public CommentObj getObj() {
            return obj;
        }

        public void setObj(CommentObj obj) {
            this.obj = obj;
        }

        public CommentEntity(CommentObj obj) {
            this.obj = obj;
        }
    }

    public static class CCommentEntity{
        private  CCommentObj obj;

        public CCommentObj getObj() {
            return obj;
        }

        public void setObj(CCommentObj obj) {
            this.obj = obj;
        }

        public CCommentEntity(CCommentObj obj) {
            this.obj = obj;
        }
    }

    public static class ButtonEntity{
        private  String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ButtonEntity(String title) {
            this.title = title;
        }
    }

    public static class LeftEntity{
        private  StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public LeftEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    /**
     * str has package access, so classes in this package can read it without the getter.
     */
    public static class TitleEntity{
        String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public TitleEntity(String str) {
            this.str = str;
        }
    }

    public static class SloganEntity{
        private  String str;
        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public SloganEntity(String str) {
            this.str = str;
        }
    }
}
