/*
 * Binds a mixed news feed in a RecyclerView, picking one of fourteen registered row layouts by
 * each entity's item type code and filling it in convert. Rows that carry several stories build a
 * nested widget on every bind: a horizontal story strip, a list of up to three hot-comment
 * stories, a banner carousel, or a flipping marquee. Single-story rows set the title, time, column
 * tag and thumbnail through a GlideLoader created for that bind. Taps open story details through
 * ActivityRequest, or the hot-comment list screen. Marquee rows (types 6, 7 and 9) start flipping
 * when attached to the window and stop when detached, so they flip only while on screen.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.belrovio.logger.JLog;
import cn.com.cynerex.R;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.entity.ScrollMoreEntity;
import cn.com.cynerex.news.HKMoreNewsActivity;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.StringUtils;
import cn.com.cynerex.view.marqueeview.MarqueeBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * convert reads each row's sub-entity through the getter that matches the row's item type, so an
 * entity's type and its filled sub-entity must agree, or a null sub-entity is dereferenced and
 * throws.
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListEntity, BaseViewHolder> {

    /**
     * Context supplied by the caller, used for the nested layout managers and adapters; the click
     * handlers use the base adapter's mContext instead.
     */
    private Context context;
    public NewsListAdapter(List<NewsListEntity> mData, Context context) {
        super(mData);

        this.context = context;
        // Maps each item type code to its layout; these codes are the values getItemType returns
        // and the case labels in convert, so a new row type needs both an entry here and a branch
        // there.
        addItemType(0, R.layout.item_news_scroll);
        addItemType(1, R.layout.item_news_video);
        addItemType(2, R.layout.item_news_left);
        addItemType(3, R.layout.item_news_big);
        addItemType(10, R.layout.item_news_special);
        addItemType(11, R.layout.item_hot_comment);
        addItemType(4, R.layout.item_news_multi);
        addItemType(5, R.layout.item_news_banner);
        addItemType(6, R.layout.item_news_notice);
        addItemType(7, R.layout.item_news_notice_live);
        addItemType(8, R.layout.item_news_advertisement);
        addItemType(9, R.layout.item_news_home_notice);
        addItemType(12, R.layout.item_news_no_image);
        addItemType(13, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsListEntity entity) {
        // A fresh loader on each bind, also captured by the banner's image callback in type 5
        // rows, which runs after convert returns.
        GlideLoader mGLoader = new GlideLoader();
        switch (entity.getItemType()){
            case 0 :
                // Horizontal strip of story cells, rebuilt from scratch on each bind.
                NewsListEntity.ScrollEntity sClassEntity = entity.getsClassEntity();

                RecyclerView scrollView = baseViewHolder.getView(R.id.scroll_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // A new LayoutManager and adapter are set on every bind, replacing whatever a
                // recycled holder carried from an earlier row.
                scrollView.setLayoutManager(layoutManager);

                List<ScrollMoreEntity> mDatas = new ArrayList<ScrollMoreEntity>();

                // Caps story cells at five: eight stories give five story cells plus the "more"
                // cell below, six cells in all; three stories give three cells and no "more" cell;
                // an empty list gives an empty strip.
                int scrollCount = sClassEntity.getList().size()>5?5:sClassEntity.getList().size();

                for (int i=0; i<scrollCount; i++){
                    ScrollMoreEntity bean = new ScrollMoreEntity(0);
                    bean.setsClassEntity(new ScrollMoreEntity.ScrollEntity(sClassEntity.getList().get(i)));
                    mDatas.add(bean);
                }

                // more than five stories: append a "more" item
                if (sClassEntity.getList().size() > 5){
                    ScrollMoreEntity bean = new ScrollMoreEntity(1);
                    bean.setmClassEntity(new ScrollMoreEntity.MoreEntity());
                    mDatas.add(bean);
                }

                VideoScrollAdapter scrollAdapter = new VideoScrollAdapter(mDatas, context);
                scrollView.setAdapter(scrollAdapter);

                // The cell position is used directly as an index into the story list, which lines
                // up for cells 0 to 4 because they were built from stories 0 to 4 in order.
                scrollAdapter.setOnItemClickListener((adapter, view, position) -> {
                        ActivityRequest.goDetailsActivity(mContext, sClassEntity.getList().get(position));
                });

                scrollAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                });

                break;

            case 7:
                // Live-notice marquee with one entry per live story, in list order.
                NewsListEntity.LiveEntity liveClassEntity = entity.getLiveClassEntity();

                List<MarqueeBean> marqueeLives = new ArrayList<MarqueeBean>();
                for (int i=0; i<liveClassEntity.getList().size(); i++){
                    MarqueeBean marqueeBean = new MarqueeBean();
                    marqueeBean.setContent(liveClassEntity.getList().get(i).getTitle());
                    String startTime = liveClassEntity.getList().get(i).getProperties().getLiveStartTime();
                    // The start time, with a fixed suffix, is set only when it is non-empty, so
                    // entries without a start time show the title alone.
                    if (!TextUtils.isEmpty(startTime)){
                        marqueeBean.setTime(startTime+"開始");
                    }
                    marqueeLives.add(marqueeBean);
                }

                MarqueeView marqueeLiveView = baseViewHolder.getView(R.id.marqueeView);
                MarqueeNoticeLiveAdapter marqueeLiveAdapter = new MarqueeNoticeLiveAdapter(mContext,marqueeLives);
                marqueeLiveAdapter.setOnItemClickListener((position, textView) -> {
                     // A marquee position equals the index in the live list because the entries
                     // were built one per story, in order.
                     ActivityRequest.goDetailsActivity(mContext, liveClassEntity.getList().get(position));
                });
                marqueeLiveView.setAdapter(marqueeLiveAdapter);
                // The count is turned into a String first, because setText with an int argument is
                // read as a string resource id.
                baseViewHolder.setText(R.id.tv_count, liveClassEntity.getList().size()+"");
                break;

            case 6:
                // Plain notice marquee with one title per notice; positions match the notice list
                // directly.
                NewsListEntity.NoticeEntity nClassEntity = entity.getnClassEntity();
                List<String> notices = new ArrayList<String>();
                for (int i=0; i<nClassEntity.getList().size(); i++){
                    notices.add(nClassEntity.getList().get(i).getTitle());
                }

                MarqueeView marqueeVeiw = baseViewHolder.getView(R.id.marqueeView);
                MarqueeNoticeAdapter marqueeAdapter = new MarqueeNoticeAdapter(mContext,notices);
                marqueeAdapter.setOnItemClickListener((position, textView) -> {
                    ActivityRequest.goDetailsActivity(mContext, nClassEntity.getList().get(position));
                });

                marqueeVeiw.setAdapter(marqueeAdapter);
                break;

            case 9:
                baseViewHolder.getView(R.id.iv_icon).setOnClickListener(v -> mListener  = (OnListFragmentListener) mContext);
                NewsListEntity.HomeNoticeEntity homeNoticeEntity = entity.getHomeNoticeEntity();
                // Home notices are packed two titles per marquee entry, under key 0 for the first
                // slot and key 1 for the second.
                List<HashMap<Integer, String>> noticeItems = new ArrayList<>();
                // An empty notice list skips building and attaching the marquee adapter entirely.
                if (homeNoticeEntity.getList().size()>0){
                    // two titles per marquee item
                    for (int i=0; i<Math.round(homeNoticeEntity.getList().size()/2.0);i++){
                        HashMap<Integer, String> items = new HashMap<>();
                        // With an even count, every entry holds the pair at indexes i*2 and i*2+1,
                        // e.g. entry 1 holds notices 2 and 3.
                        if (homeNoticeEntity.getList().size()%2 == 0){
                            items.put(0, homeNoticeEntity.getList().get(i*2).getTitle());
                            items.put(1, homeNoticeEntity.getList().get(i*2+1).getTitle());
                            noticeItems.add(items);
                        }else {
                            // With an odd count, all entries but the last hold pairs, and the last
                            // holds only index i*2; for 5 notices, entry 2 holds notice 4 alone.
                            if (i != Math.round(homeNoticeEntity.getList().size()/2.0)-1){
                                items.put(0, homeNoticeEntity.getList().get(i*2).getTitle());
                                items.put(1, homeNoticeEntity.getList().get(i*2+1).getTitle());
                                noticeItems.add(items);
                            }else {//奇数 , 最后一个
                                items.put(0, homeNoticeEntity.getList().get(i*2).getTitle());
                                noticeItems.add(items);
                            }
                        }

                    }

                    MarqueeView marqueeHomeNotice = baseViewHolder.getView(R.id.marqueeView);
                    MarqueeHomeNoticeAdapter mMarqueeHomeNoticeAdapter = new MarqueeHomeNoticeAdapter(mContext, noticeItems);
                    // A slot tap maps back to the flat list: in entry p the first container opens
                    // notice p*2 and the second opens p*2+1, so entry 1's second slot opens notice
                    // 3.
                    mMarqueeHomeNoticeAdapter.setOnItemChildClickListener((view,  position)-> {
                        if (view.getId() == R.id.container_notice1){
                            ActivityRequest.goDetailsActivity(mContext,homeNoticeEntity.getList().get(position*2));
                        }else if (view.getId() == R.id.container_notice2){
                            ActivityRequest.goDetailsActivity(mContext, homeNoticeEntity.getList().get(position*2+1));
                        }
                    });

                    marqueeHomeNotice.setAdapter(mMarqueeHomeNoticeAdapter);
                }
                break;

            case 5 :
                // Banner carousel over every banner story, switching pages on a delay of 2000 as
                // set by setDelayTime.
                NewsListEntity.BannerEntity bannerClassEntity = entity.getBannerClassEntity();
                BannerView mBannerView = baseViewHolder.getView(R.id.banner_view);

                mBannerView.setDelayTime(2000);
                mBannerView.setAdapter(new BannerAdapter<StoryObj>(bannerClassEntity.getList()) {

                    @Override
                    public void bindImage(ImageView imageView, StoryObj obj) {
                        String bannerUrl = "";

                        // A story with no thumbnails passes an empty URL, with the default
                        // drawable as the placeholder image.
                        if (obj.getThumbnails().size() > 0){
                            bannerUrl = obj.getThumbnails().get(0).getUrl();
                        }
                        mGLoader.loadImage(imageView, bannerUrl, R.drawable.icon_image_default);
                    }

                    @Override
                    public void bindTitle(TextView textView, StoryObj obj) {
                        // Writes to the row's own title, column and time views rather than the
                        // passed textView, so these fields show whichever story the banner bound
                        // last.
                        baseViewHolder.setText(R.id.tv_title, obj.getTitle());
                        baseViewHolder.setText(R.id.tv_column, obj.getColumnName());
                        baseViewHolder.setText(R.id.tv_time, DateUtil.getNormalByFormat(obj.getPublishTime()));
                    }

                    @Override
                    public void onItemClicked(int position, StoryObj obj) {
                        // A tap on a banner page opens that page's story directly, with no index
                        // lookup.
                        ActivityRequest.goDetailsActivity(mContext,obj);
                    }
                });

                break;

            case 2 :
                // Left-image story row. The duration label and play icon are hidden first and
                // shown again only when they apply, because a recycled holder may still show them
                // from another story.
                NewsListEntity.LeftEntity lClassEntity = entity.getlClassEntity();
                baseViewHolder.setText(R.id.tv_title, lClassEntity.getObj().getTitle());
                baseViewHolder.setText(R.id.tv_time, DateUtil.getNormalByFormat(lClassEntity.getObj().getPublishTime()));
                baseViewHolder.setGone(R.id.tv_video_time,false);
                baseViewHolder.setGone(R.id.iv_play,false);
                baseViewHolder.setText(R.id.tv_tag, StringUtils.subLongString(lClassEntity.getObj().getColumnName()));

                String leftImageUrl = "";

                // The play icon shows only for story type "VIDEO"; getStoryType must return
                // non-null here, since equals is called on its result.
                if (lClassEntity.getObj().getStoryType().equals("VIDEO")){
                    baseViewHolder.setVisible(R.id.iv_play,true);
                }

                // The duration shows only when a media stream exists with a positive length,
                // formatted from seconds by DateUtil; e.g. a zero duration leaves the label
                // hidden.
                if (null != lClassEntity.getObj().getMediaStream() && lClassEntity.getObj().getMediaStream().getDuration()>0){
                    baseViewHolder.setVisible(R.id.tv_video_time,true);
                    baseViewHolder.setText(R.id.tv_video_time, DateUtil.convertSecToTimeString(lClassEntity.getObj().getMediaStream().getDuration()));
                }

                // With no thumbnails the URL stays empty and both images fall back to the default
                // placeholder.
                if (lClassEntity.getObj().getThumbnails().size() > 0){
                    leftImageUrl = lClassEntity.getObj().getThumbnails().get(0).getUrl();
                }

                // The same URL feeds both the main image and the blurred image view.
                mGLoader.loadRangeImage((ImageView) baseViewHolder.getView(R.id.iv_icon), leftImageUrl, R.mipmap.icon_image_default);
                mGLoader.loadRectBlurImage((ImageView) baseViewHolder.getView(R.id.iv_blur_icon), leftImageUrl, R.mipmap.icon_image_default);
                break;

            case 3 :
                // Big-image story row. Content type 6 replaces the shortened column name in the
                // tag with a fixed label.
                NewsListEntity.BigEntity bigClassEntity = entity.getBigClassEntity();
                baseViewHolder.setText(R.id.tv_title, bigClassEntity.getObj().getTitle());
                baseViewHolder.setText(R.id.tv_time, DateUtil.getNormalByFormat(bigClassEntity.getObj().getPublishTime()));

                if ( bigClassEntity.getObj().getContentType() == 6 ) {
                    baseViewHolder.setText(R.id.tv_tag, "廣告");
                }else {
                    baseViewHolder.setText(R.id.tv_tag, StringUtils.subLongString(bigClassEntity.getObj().getColumnName()));
                }

                String bigImageUrl = "";

                if (bigClassEntity.getObj().getThumbnails().size() > 0){
                    bigImageUrl = bigClassEntity.getObj().getThumbnails().get(0).getUrl();
                }

                // As in the left-image row, one thumbnail URL feeds both the main image and the
                // blurred copy.
                mGLoader.loadRangeImage((ImageView) baseViewHolder.getView(R.id.iv_icon), bigImageUrl, R.mipmap.icon_image_default);
                mGLoader.loadRectBlurImage((ImageView) baseViewHolder.getView(R.id.iv_blur_icon), bigImageUrl, R.mipmap.icon_image_default);
                break;

            case 1 :
                // Video row. getProperties must be non-null here, since its live status is read
                // without a check.
                NewsListEntity.VideoEntity videoEntity = entity.getvClassEntity();
                baseViewHolder.setText(R.id.tv_title, videoEntity.getObj().getTitle());
                baseViewHolder.setText(R.id.tv_time, DateUtil.getNormalByFormat(videoEntity.getObj().getPublishTime()));
                baseViewHolder.setText(R.id.tv_tag, StringUtils.subLongString(videoEntity.getObj().getColumnName()));

                // The duration label is hidden before the check below, so a recycled row never
                // keeps another video's duration.
                baseViewHolder.setGone(R.id.tv_video_time, false);
                // A live status of "2", "1" or any other value picks one of three status icons; a
                // null status clears the icon so a recycled row does not keep a stale one.
                if (videoEntity.getObj().getProperties().getLiveStatus()!=null){
                    if (videoEntity.getObj().getProperties().getLiveStatus().equals("2")){
                        baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.icon_video_review);

                    }else if (videoEntity.getObj().getProperties().getLiveStatus().equals("1")){
                        baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.icon_living);

                    }else {
                        baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.icon_video_prevue);
                    }
                }else {
                    ((ImageView) baseViewHolder.getView(R.id.iv_status)).setImageDrawable(null);
                }

                if (videoEntity.getObj().getMediaStream() != null && videoEntity.getObj().getMediaStream().getDuration() > 0){
                    baseViewHolder.setVisible(R.id.tv_video_time, true);
                    baseViewHolder.setText(R.id.tv_video_time, DateUtil.convertSecToTimeString(videoEntity.getObj().getMediaStream().getDuration()));
                }

                String imageUrl = "";
                // Unlike the other rows, this one tolerates a null thumbnail list as well as an
                // empty one.
                if (videoEntity.getObj().getThumbnails()!=null && videoEntity.getObj().getThumbnails().size()>0){
                    imageUrl = videoEntity.getObj().getThumbnails().get(0).getUrl();
                }

                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_icon), imageUrl, R.drawable.icon_image_default);
                break;

            case 4 :
                // Three-image row that needs at least three thumbnails: with fewer, get(1) or
                // get(2) throws IndexOutOfBoundsException.
                NewsListEntity.MultiEntity multiEntity = entity.getmClassEntity();
                baseViewHolder.setText(R.id.tv_title, multiEntity.getObj().getTitle());
                baseViewHolder.setText(R.id.tv_time, DateUtil.getNormalByFormat(multiEntity.getObj().getPublishTime()));
                baseViewHolder.setText(R.id.tv_tag, StringUtils.subLongString(multiEntity.getObj().getColumnName()));

                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_left), multiEntity.getObj().getThumbnails().get(0).getUrl(), R.drawable.icon_image_default);
                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_center), multiEntity.getObj().getThumbnails().get(1).getUrl(),R.drawable.icon_image_default);
                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_right), multiEntity.getObj().getThumbnails().get(2).getUrl(),R.drawable.icon_image_default);
                break;

            case 10 :
                // Special-topic row showing only a title and the first thumbnail, or the default
                // image when there are none.
                NewsListEntity.SpecialEntity specialEntity = entity.getSpecialEntity();
                baseViewHolder.setText(R.id.tv_title, specialEntity.getObj().getTitle());

                String specialImgUrl = "";
                if (specialEntity.getObj().getThumbnails().size()>0){
                    specialImgUrl = specialEntity.getObj().getThumbnails().get(0).getUrl();
                }

                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_icon), specialImgUrl, R.drawable.icon_image_default);
                break;

            case 11:
                // Hot-comment block holding the first stories of the list.
                NewsListEntity.HotCommentEntity hotCommentEntity = entity.getHotCommentEntity();
                List<StoryObj> datas = new ArrayList<>();

                // At most three stories are shown, e.g. seven give three rows and two give two; an
                // empty list gives an empty nested list.
                int count = hotCommentEntity.getList().size() > 3 ? 3 : hotCommentEntity.getList().size();

                for (int i = 0; i<count; i++){
                    datas.add(hotCommentEntity.getList().get(i));
                }

                RecyclerView mRecycleView = baseViewHolder.getView(R.id.recycle_view);
                mRecycleView.setLayoutManager(new LinearLayoutManager(context));
                HotCommentAdapter mHotCommentAdapter = new HotCommentAdapter(datas, context);
                mRecycleView.setAdapter(mHotCommentAdapter);

                // Any row tap, whatever its position, opens HKMoreNewsActivity with the whole
                // entity under the "model" extra, the same as the "more" button below.
                mHotCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, HKMoreNewsActivity.class);
                        intent.putExtra("model",hotCommentEntity);
                        mContext.startActivity(intent);
                    }
                });

                baseViewHolder.<TextView>getView(R.id.tv_more).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, HKMoreNewsActivity.class);
                    intent.putExtra("model",hotCommentEntity);
                    mContext.startActivity(intent);
                });
                break;

            case 12:
                // Text-only row: title, formatted time and shortened column name, with no image
                // loading.
                NewsListEntity.NoImageEntity noImageEntity = entity.getNoImageEntity();
                baseViewHolder.setText(R.id.tv_title, noImageEntity.getObj().getTitle());
                baseViewHolder.setText(R.id.tv_time,DateUtil.getNormalByFormat(noImageEntity.getObj().getPublishTime()));
                baseViewHolder.setText(R.id.tv_tag,StringUtils.subLongString(noImageEntity.getObj().getColumnName()));
                break;

            case 13:
                // Reads the same special sub-entity as type 10 but uses the small-image
                // advertisement layout.
                NewsListEntity.SpecialEntity specialEntityS = entity.getSpecialEntity();

                baseViewHolder.setVisible(R.id.iv_right,true);
                // Content type 2 shows iv_right; any other type removes it from layout.
                if ( specialEntityS.getObj().getContentType() == 2){
                    baseViewHolder.setVisible(R.id.iv_right, true);
                }else {
                    baseViewHolder.setGone(R.id.iv_right, false);
                }

                // Content type 6 shows tv_ad; any other type makes it invisible while it keeps its
                // space.
                if ( specialEntityS.getObj().getContentType() == 6 ){
                    baseViewHolder.setVisible(R.id.tv_ad, true);
                }else {
                    baseViewHolder.setVisible(R.id.tv_ad, false);
                }

                String smallImgUrl = "";
                if (specialEntityS.getObj().getThumbnails().size()>0){
                    smallImgUrl = specialEntityS.getObj().getThumbnails().get(0).getUrl();
                }

                mGLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_icon), smallImgUrl, R.mipmap.icon_image_default);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Types 6, 7 and 9 are the marquee layouts. The non-short-circuit | evaluates all three
        // comparisons and gives the same result as ||.
        if (holder.getItemViewType() == 6 |
                holder.getItemViewType() == 7 |
                holder.getItemViewType() == 9){
            MarqueeView marqueeAdapter = holder.getView(R.id.marqueeView);
            // Flipping starts only when it is not already running, so a holder that stayed started
            // is not started a second time.
            if (!marqueeAdapter.isStart()){
                marqueeAdapter.startFlip();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == 6 |
                holder.getItemViewType() == 7 |
                holder.getItemViewType() == 9){
            MarqueeView marqueeAdapter = holder.getView(R.id.marqueeView);
            // Stopping on detach halts flipping for rows that have scrolled off screen; the
            // isStart check skips marquees that are not flipping.
            if (marqueeAdapter.isStart()){
                marqueeAdapter.stopFilp();
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // This only logs; no nested adapter or marquee is released here.
        JLog.e("onDetachedFromRecyclerView:");
    }

    private OnListFragmentListener mListener = null;
    public interface OnListFragmentListener{}
}
