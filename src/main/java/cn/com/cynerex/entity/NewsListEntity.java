/*
 * Models one row of a multi-layout news feed. Each instance carries an int item type, fixed at
 * construction and returned through getItemType for the com.chad adapter library, plus one public
 * slot per layout. Each slot holds a small nested wrapper around either a single StoryObj or a
 * list of them. Callers pick a TYPE_ constant and then fill the matching slot through its field or
 * setter. Nothing here links the type to a slot, so slots for other layouts stay null.
 */
package cn.com.cynerex.entity;

import cn.com.cynerex.obj.StoryObj;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListEntity implements MultiItemEntity {

    /***
     * 0:系统推荐(滑动),
     * 1:视频
     * 2：左图
     * 3：右图
     * 4:三图
     * 5:banner
     * 6：公告
     * 7:直播
     * 8:广告
     * 9:首页公告
     * 10：专题栏目
     * 11:实时评论
     * 12:无图文章
     * 13：外部广告
     */
    public static final int TYPE_SCROLL = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_BIG = 3;
    public static final int TYPE_MULTI = 4;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_NOTICE = 6;
    public static final int TYPE_NOTICE_LIVE = 7;
    public static final int TYPE_ADVERTISEMENT = 8;
    public static final int TYPE_NOTICE_HOME = 9;     //首页公告
    public static final int TYPE_SPECIAL = 10;      //专题栏目
    public static final int TYPE_HOT_COMMENT = 11;      //实时评论
    public static final int TYPE_NO_IMAGE = 12;      //无图文章
    public static final int TYPE_ITEM_ADVERTISEMENT = 13;      //外部广告
    /**
     * Each slot starts null and is filled only by direct assignment or its setter, since the
     * constructor sets none of them; for a row built as new NewsListEntity(TYPE_VIDEO), all
     * thirteen slots stay null until the caller fills vClassEntity or another one.
     */
    public ScrollEntity sClassEntity;  //系统推荐
    public VideoEntity vClassEntity;   //视频
    public LeftEntity lClassEntity;    //左图
    public BigEntity bigClassEntity;   //右图
    public MultiEntity mClassEntity;   //三图
    public BannerEntity bannerClassEntity; //banner
    public NoticeEntity nClassEntity; //公告
    public LiveEntity liveClassEntity; //直播
    public AdvertisementEntity advertisementEntityClassEntity; //广告
    public HomeNoticeEntity homeNoticeEntity;   //首页公告
    public SpecialEntity specialEntity;   //专题栏目
    public NoImageEntity noImageEntity;   //无图数据
    public HotCommentEntity hotCommentEntity;   //实时热评
    /**
     * Free-form label with no default value; neither getItemType nor any other member here reads
     * it.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The accessors below only read or replace the public fields, so code that assigns
     * sClassEntity directly and code that calls setsClassEntity see the same value.
     */
    public ScrollEntity getsClassEntity() {
        return sClassEntity;
    }

    public void setsClassEntity(ScrollEntity sClassEntity) {
        this.sClassEntity = sClassEntity;
    }

    public VideoEntity getvClassEntity() {
        return vClassEntity;
    }

    public void setvClassEntity(VideoEntity vClassEntity) {
        this.vClassEntity = vClassEntity;
    }

    public LeftEntity getlClassEntity() {
        return lClassEntity;
    }

    public void setlClassEntity(LeftEntity lClassEntity) {
        this.lClassEntity = lClassEntity;
    }

    public BigEntity getBigClassEntity() {
        return bigClassEntity;
    }

    public void setBigClassEntity(BigEntity bigClassEntity) {
        this.bigClassEntity = bigClassEntity;
    }

    public MultiEntity getmClassEntity() {
        return mClassEntity;
    }

    public void setmClassEntity(MultiEntity mClassEntity) {
        this.mClassEntity = mClassEntity;
    }

    public BannerEntity getBannerClassEntity() {
        return bannerClassEntity;
    }

    public void setBannerClassEntity(BannerEntity bannerClassEntity) {
        this.bannerClassEntity = bannerClassEntity;
    }

    public NoticeEntity getnClassEntity() {
        return nClassEntity;
    }

    public void setnClassEntity(NoticeEntity nClassEntity) {
        this.nClassEntity = nClassEntity;
    }

    public LiveEntity getLiveClassEntity() {
        return liveClassEntity;
    }

    public void setLiveClassEntity(LiveEntity liveClassEntity) {
        this.liveClassEntity = liveClassEntity;
    }

    public AdvertisementEntity getAdvertisementEntityClassEntity() {
        return advertisementEntityClassEntity;
    }

    public void setAdvertisementEntityClassEntity(AdvertisementEntity advertisementEntityClassEntity) {
        this.advertisementEntityClassEntity = advertisementEntityClassEntity;
    }

    public HomeNoticeEntity getHomeNoticeEntity() {
        return homeNoticeEntity;
    }

    public void setHomeNoticeEntity(HomeNoticeEntity homeNoticeEntity) {
        this.homeNoticeEntity = homeNoticeEntity;
    }

    public SpecialEntity getSpecialEntity() {
        return specialEntity;
    }

    public void setSpecialEntity(SpecialEntity specialEntity) {
        this.specialEntity = specialEntity;
    }

    public NoImageEntity getNoImageEntity() {
        return noImageEntity;
    }

    public void setNoImageEntity(NoImageEntity noImageEntity) {
        this.noImageEntity = noImageEntity;
    }

    public HotCommentEntity getHotCommentEntity() {
        return hotCommentEntity;
    }

    public void setHotCommentEntity(HotCommentEntity hotCommentEntity) {
        this.hotCommentEntity = hotCommentEntity;
    }

    /**
     * Stores the type unchecked, so any int, including values outside 0 to 13, is accepted and
     * later returned unchanged; with no setter for it, a row's layout cannot change after
     * construction.
     */
    public NewsListEntity(int type) {
        this.type = type;
    }

    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Holds the story list for a TYPE_SCROLL row; the list reference is kept as given, not copied,
     * so later changes the caller makes to that list show through getList, and a null list stays
     * null.
     */
    public static class ScrollEntity implements Serializable{
        private List<StoryObj> list;

        public List<StoryObj> getList() {
            return list;
        }

        public void setList(List<StoryObj> list) {
            this.list = list;
        }

        public ScrollEntity(List<StoryObj> list) {
            this.list = list;
        }
    }

    /**
     * The single-story wrappers (this one and LeftEntity, BigEntity, MultiEntity, SpecialEntity,
     * NoImageEntity) differ only in their type name, which is what tells the slots apart; the
     * story may be null because the constructor does not check it.
     */
    public static class VideoEntity{
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public VideoEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    public static class LeftEntity{
        private StoryObj obj;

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

    public static class BigEntity{
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public BigEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    public static class MultiEntity{
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public MultiEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    /**
     * List wrappers such as this one, NoticeEntity, LiveEntity and AdvertisementEntity take their
     * list in the constructor and keep it exactly as passed, so code reading getList must handle
     * both null and empty lists.
     */
    public  static class BannerEntity{
        private List<StoryObj> list;

        public List<StoryObj> getList() {
            return list;
        }

        public void setList(List<StoryObj> list) {
            this.list = list;
        }

        public BannerEntity(List<StoryObj> list) {
            this.list = list;
        }
    }

    public static class NoticeEntity{
        List<StoryObj> list;
        public List<StoryObj> getList() {
            return list;
        }
        public void setList(List<StoryObj> list) {
            this.list = list;
        }
        public NoticeEntity(List<StoryObj> list) {
            this.list = list;
        }
    }

    public static class LiveEntity{
        List<StoryObj> list;
        public List<StoryObj> getList() {
            return list;
        }
        public void setList(List<StoryObj> list) {
            this.list = list;
        }
        public LiveEntity(List<StoryObj> list) {
            this.list = list;
        }
    }

    public static class AdvertisementEntity{
        List<StoryObj> list;
        public List<StoryObj> getList() {
            return list;
        }
        public void setList(List<StoryObj> list) {
            this.list = list;
        }
        public AdvertisementEntity(List<StoryObj> list) {
            this.list = list;
        }
    }

    /**
     * Unlike the other list wrappers, this one has no constructor argument and starts with an
     * empty ArrayList, so addList can be called at once to gather notices from several batches;
     * adding lists of 3 and then 2 stories gives getList().size() == 5.
     */
    public static class HomeNoticeEntity{   //首页公告
        List<StoryObj> list = new ArrayList<>();

        public List<StoryObj> getList() {
            return list;
        }

        /**
         * Replaces the backing list without copying it: after setList(x), addList appends into x
         * itself, and after setList(null) the next addList throws NullPointerException.
         */
        public void setList(List<StoryObj> list) {
            this.list = list;
        }
        /**
         * Appends all elements in order with no duplicate filtering; an empty argument leaves the
         * contents unchanged, and a null argument throws NullPointerException from addAll.
         */
        public void addList(List<StoryObj> list) {
            this.list.addAll(list);
        }
    }

    public static class SpecialEntity{   //专题栏目
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public SpecialEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    public static class NoImageEntity{
        private StoryObj obj;

        public StoryObj getObj() {
            return obj;
        }

        public void setObj(StoryObj obj) {
            this.obj = obj;
        }

        public NoImageEntity(StoryObj obj) {
            this.obj = obj;
        }
    }

    /**
     * Backs TYPE_HOT_COMMENT rows with a list of stories; like ScrollEntity it is Serializable,
     * but serializing it succeeds only if the stored list and its StoryObj elements are
     * serializable too.
     */
    public static class HotCommentEntity implements Serializable{
        private List<StoryObj> list;

        public List<StoryObj> getList() {
            return list;
        }

        public void setList(List<StoryObj> list) {
            this.list = list;
        }

        public HotCommentEntity(List<StoryObj> list) {
            this.list = list;
        }
    }



}
