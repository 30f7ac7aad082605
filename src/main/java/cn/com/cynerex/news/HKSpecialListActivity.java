/*
 * Shows one topic's story feed. It takes the topic URL from the launching intent and keeps its
 * last path segment as the id, then fetches that topic's blocks and stories and turns them into
 * typed NewsListEntity rows for a NewsListAdapter. A full load (first load or pull-to-refresh)
 * resets the paging and grouping state, puts at most one banner row first and then the stories.
 * Reaching the end of the list fetches the page in pageCount and appends more rows. setStoryData
 * shares myList and randomIndex across calls, so groups of five carry on from one page to the
 * next, and a tapped row's item type picks which wrapped story opens in the detail screen.
 */
package cn.com.cynerex.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.ActivitySpecialBindingImpl;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.BlockObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 *    专题列表界面
 */
public class HKSpecialListActivity extends SimpleActivity<ActivitySpecialBindingImpl> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView over mList, so that list must be changed in place and never replaced.
     */
    NewsListAdapter mAdapter;
    String id = "";
    /**
     * The rows the adapter shows, in display order: an optional banner row, then one row per
     * story.
     */
    List<NewsListEntity> mList = new ArrayList<>();

    /**
     * Every story that setStoryData has placed. Its size, not mList's, gives a story's position
     * within a group of five, so the banner row does not shift the grouping.
     */
    List<StoryObj> myList = new ArrayList<>();
    /**
     * Page number sent with the next load-more request. It is reset to 1 on a full load and
     * advanced only when a page comes back non-empty.
     */
    int pageCount = 1;
    /**
     * Cleared only when a load-more page comes back empty. After that the load-more listener ends
     * loading without another request, until a full load sets it again.
     */
    boolean isMore = true;

    List<BlockObj> mBlocks = new ArrayList<>();//贴图流文
    List<StoryObj> mStories = new ArrayList<>();//分页流文

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.ivBack.setColorFilter(getResources().getColor(R.color.black));
        mBinding.viewTopBar.rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.viewTopBar.title.setText("專題");
        mBinding.viewTopBar.title.setTextColor(getResources().getColor(R.color.app_theme_tab));
        registerListener();
        // For example, "a/b/123" becomes the id "123". When the extra is missing or empty the
        // activity finishes, but initView below still runs.
        id = getIntent().getStringExtra("columnUrl");
        if (TextUtils.isEmpty(id)){
            finish();
        }else{
            mBinding.viewTopBar.title.setText(getIntent().getStringExtra("columnTitle"));
            String[] str = id.split("/");
            id = str[str.length-1];
            loadData();
        }
        initView();

    }


    private void registerListener() {
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.viewTopBar.imgRight.setOnClickListener(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.view_top_bar:
            {
                //双击标题栏回到顶部
                if (isDoubleClick()){
                    // Scrolls only when the list can still move up, meaning it is not already at
                    // the top.
                    if (mBinding.recycleView.canScrollVertically(-1))
                        mBinding.recycleView.smoothScrollToPosition(0);
                }
            }
            break;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        LinearLayoutManager managerX = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(managerX);
        mAdapter = new NewsListAdapter(mList,mContext);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Fires when the list reaches the end. It asks for the page in pageCount while isMore
        // holds, and otherwise marks the list as fully loaded.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isMore){
                getMoreList(pageCount);
            }else{
                mAdapter.loadMoreEnd();
            }
        }, mBinding.recycleView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            pushActivity(i);
        });
    }

    /**
     * 获取专题数据内容
     */
    private void loadData() {
        HttpManager.getInstance().getStoryList(id, new JsonCallback<LzyResponse<StoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                // A refresh rebuilds everything from the first response. Paging, the grouping
                // index and myList are reset here so the rows rebuilt in fixData start a new group
                // at position 0.
                pageCount = 1;
                isMore = true;
                mBlocks.clear();
                mStories.clear();
                randomIndex = 0;
                myList.clear();
                mBlocks.addAll(response.body().data.getBlocks());
                mStories.addAll(response.body().data.getStories());
                fixData();
            }

            @Override
            public void onError(Response<LzyResponse<StoryListObj>> response) {
                super.onError(response);
                // Stops the refresh spinner. mList keeps its previous rows.
                mBinding.srLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 处理数据
     */
    private void fixData() {
        mBinding.srLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // Clears and rebuilds mList in order, banner first and stories after, then refreshes the
        // adapter once.
        mList.clear();
        setBlockData(mBlocks);
        setStoryData(mStories);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取分页数据
     * @param pageCount
     */
    private void getMoreList(int pageCount) {
        HttpManager.getInstance().getMoreStoryList(id, pageCount, new JsonCallback<LzyResponse<List<StoryObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                // On an empty page pageCount is left as is and isMore is cleared, so the next
                // end-of-list event calls loadMoreEnd.
                if (response.body().data.size() == 0){
                    isMore = false;
                }else{
                    isMore = true;
                    HKSpecialListActivity.this.pageCount ++;
                    setStoryData(response.body().data);
                }
                mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<StoryObj>>> response) {
                super.onError(response);
                // pageCount is not advanced, so a retry asks for the same page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 设置流文
     * 每5条中,首条和随机位置的一条按视频/专题/无图/大图处理
     * 其余流文:contentType为6时使用大图,contentType为2时加入专题数据类,
     * thumbnailStyle为9时使用无图新闻,否则使用小图
     * @param list
     */
    private synchronized void setStoryData(List<StoryObj> list){
        for (int i = 0; i < list.size(); i++) {
            StoryObj obj = list.get(i);
            //每5条的首条重新选定本组的随机位置(1~4循环)
            if (myList.size()%5 == 0){
                if (randomIndex<4){
                    randomIndex++;
                }else{
                    randomIndex = 1;
                }
                fixObjContentType(obj);
                myList.add(obj);
            }else if(myList.size()%5 == randomIndex){
                fixObjContentType(obj);
                myList.add(obj);
            }else{
                // Ordinary positions: contentType 6 gives a big-image row (type 3), 2 gives a
                // topic row (10), thumbnailStyle 9 gives a text-only row (12), and any other story
                // gives a small-image row (2).
                if (obj.getContentType() ==6) {//大图
                    NewsListEntity entity = new NewsListEntity(3);
                    NewsListEntity.BigEntity bigEntity = new NewsListEntity.BigEntity(obj);
                    entity.setBigClassEntity(bigEntity);
                    mList.add(entity);
                } else if (obj.getContentType() == 2) {//专题
                    NewsListEntity entity = new NewsListEntity(10);
                    NewsListEntity.SpecialEntity specialEntity = new NewsListEntity.SpecialEntity(obj);
                    entity.setSpecialEntity(specialEntity);
                    mList.add(entity);
                } else if (obj.getThumbnailStyle()==9) {//标题,无图
                    NewsListEntity entity = new NewsListEntity(12);
                    NewsListEntity.NoImageEntity noImageEntity = new NewsListEntity.NoImageEntity(obj);
                    entity.setNoImageEntity(noImageEntity);
                    mList.add(entity);
                } else{
                    NewsListEntity entity = new NewsListEntity(2);
                    NewsListEntity.LeftEntity leftEntity = new NewsListEntity.LeftEntity(obj);
                    entity.setlClassEntity(leftEntity);
                    mList.add(entity);
                }
                // Every branch adds the story to myList, so the next story's position within its
                // group advances by one.
                myList.add(obj);
            }
        }
    }

    /**
     * Position within the current group of five of the second featured story. It is 0 only before
     * the first story of a full load.
     */
    int randomIndex = 0;

    /**
     * Builds the row for a featured story. A "VIDEO" story type gives a video row (1), contentType
     * 2 gives a topic row (10), and thumbnailStyle 9 gives a text-only row (12) unless contentType
     * is 6. Every other story gets a big-image row (3), where an ordinary position would give a
     * small-image row.
     */
    public void fixObjContentType(StoryObj obj){
        //判断新闻是视频或者文章
        if (obj.getStoryType().equals("VIDEO")){
            NewsListEntity entity = new NewsListEntity(1);
            NewsListEntity.VideoEntity videoEntity = new NewsListEntity.VideoEntity(obj);
            entity.setvClassEntity(videoEntity);
            mList.add(entity);
        } else if (obj.getContentType() ==2) {//专题
            NewsListEntity entity = new NewsListEntity(10);
            NewsListEntity.SpecialEntity specialEntity = new NewsListEntity.SpecialEntity(obj);
            entity.setSpecialEntity(specialEntity);
            mList.add(entity);
        } else {
            if (obj.getContentType() !=6 && obj.getThumbnailStyle()==9) {//标题,无图
                NewsListEntity entity = new NewsListEntity(12);
                NewsListEntity.NoImageEntity noImageEntity = new NewsListEntity.NoImageEntity(obj);
                entity.setNoImageEntity(noImageEntity);
                mList.add(entity);
            } else{
                NewsListEntity entity = new NewsListEntity(3);
                NewsListEntity.BigEntity bigEntity = new NewsListEntity.BigEntity(obj);
                entity.setBigClassEntity(bigEntity);
                mList.add(entity);
            }
        }
    }

    /**
     * 获取专题的banner
     * 取首个orderTag尾数为1且含流文的block,最多取前5条流文
     * @param list
     */
    private void setBlockData(List<BlockObj> list) {
        // Uses the first block whose orderTag ends in 01, such as 1 or 101 but not 102, and that
        // holds stories. Matching blocks without stories are passed over. The return after adding
        // a row means at most one banner.
        for (BlockObj obj : list) {
            if (obj.getOrderTag() % 100 == 1){
                if (obj.getStories().size()>0){
                    NewsListEntity entity = new NewsListEntity(5);
                    NewsListEntity.BannerEntity bannerEntity;
                    // A block with 8 stories shows stories 0–4; one with 3 shows all three.
                    if (obj.getStories().size()>5){
                        bannerEntity = new NewsListEntity.BannerEntity(obj.getStories().subList(0,5));
                        entity.setBannerClassEntity(bannerEntity);
                        mList.add(entity);
                        return;
                    }else{
                        bannerEntity = new NewsListEntity.BannerEntity(obj.getStories());
                        entity.setBannerClassEntity(bannerEntity);
                        mList.add(entity);
                        return;
                    }
                }else{
                    continue;
                }
            }
        }
    }

    /**
     * 点击跳转对应的Activity
     * @param i
     */
    private void pushActivity(int i){
        // Maps the row's item type to the entity holding its story and opens that story's details.
        // Type 8 opens the first element of its list, cast to StoryObj. Banner rows (type 5) have
        // no case, so a tap on one does nothing.
        switch (mList.get(i).getItemType()) {
            case 3:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getBigClassEntity().getObj());
                break;
            case 2:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getlClassEntity().getObj());
                break;
            case 4:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getmClassEntity().getObj());
                break;
            case 1:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getvClassEntity().getObj());
                break;
            case 10:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getSpecialEntity().getObj());
                break;
            case 12:
                ActivityRequest.goDetailsActivity(mContext,mList.get(i).getNoImageEntity().getObj());
                break;
            case 8:
                ActivityRequest.goDetailsActivity(mContext,(StoryObj) mList.get(i).getAdvertisementEntityClassEntity().getList().get(0));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_special;
    }
}
