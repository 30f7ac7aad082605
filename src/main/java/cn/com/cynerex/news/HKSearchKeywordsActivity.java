/*
 * Shows news stories matching a keyword passed in the launching intent, fetched page by page
 * through HttpManager.getSearchOnlyKeywordInfo and shown in a RecyclerView via NewsListAdapter.
 * initEventAndData wires the listeners and starts the page 0 request. onRefresh repeats page 0,
 * and the adapter's load-more callback requests the page held in pageCount. Each successful
 * response goes through setStoryData, which turns every StoryObj into a typed NewsListEntity
 * appended to searchResultBeanList, the list the adapter was built on, so notifyDataSetChanged is
 * enough to redraw it. Item taps go to pushActivity, which opens the details screen for the story
 * held by that row's entity.
 */
package cn.com.cynerex.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.ActivitySearchTagsBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DoubleResult;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索页面
 */
public class HKSearchKeywordsActivity extends SimpleActivity<ActivitySearchTagsBinding> implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read once from the "search_key_word" extra; it is both the bar title and the query for every
     * page.
     */
    private String keyWord;//关键字

    NewsListAdapter searchResultAdapter;
    /**
     * Shared with the adapter by reference and never reassigned; it is cleared and refilled in
     * place, so the adapter always sees the current rows.
     */
    List<NewsListEntity> searchResultBeanList = new ArrayList<>();

    /**
     * Next page index to request: 0 before the first success, 1 after any page 0 response, then
     * one more per later page, so it equals the number of pages loaded.
     */
    int pageCount = 0;

    /**
     * Last response body; here only its total page count is read, by the load-more callback, to
     * decide when paging stops.
     */
    SearchStoryListObj object = new SearchStoryListObj();

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.rlTitleBack.setOnClickListener((v) -> {
            finish();
        });
        // Taps on the top bar go to onClick, which can scroll the list back to its first row.
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        keyWord = this.getIntent().getStringExtra("search_key_word");

        mBinding.viewTopBar.title.setText(keyWord);
        searchResultAdapter = new NewsListAdapter(searchResultBeanList,mContext);
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.searchResultList.setAdapter(searchResultAdapter);
        mBinding.srLayout.setOnRefreshListener(this);

        searchResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A tap is dropped when isDoubleClick() returns true, so a quick second tap does not open
        // a second details screen.
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isDoubleClick()){
                return;
            }
            pushActivity(position);
        });

        searchResultAdapter.setOnLoadMoreListener(() -> {
            // Paging stops once pageCount reaches the total: with 3 total pages, loading pages 0
            // to 2 leaves pageCount at 3, 3 > 2, so loadMoreEnd is called instead of a fourth
            // request.
            if (pageCount > object.getTotalPages() - 1) {
                searchResultAdapter.loadMoreEnd();
            } else {
                // The channel id sent with the request depends only on App.getInstance().isEn().
                if (App.getInstance().isEn()) {
                    getSearchStoryInfo(keyWord, pageCount, "somenewsen");
                } else {
                    getSearchStoryInfo(keyWord, pageCount, "tkww");
                }
            }
        }, mBinding.searchResultList);
        // The spinner is set before the first request so that onError can tell this load from a
        // load-more failure by isRefreshing().
        mBinding.srLayout.setRefreshing(true);
        if (App.getInstance().isEn()) {
            getSearchStoryInfo(keyWord, pageCount, "somenewsen");
        } else {
            getSearchStoryInfo(keyWord, pageCount, "tkww");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_tags;
    }

    /**
     * Requests one page; page 0 means a fresh list, any other value an appended page. The
     * callbacks run after the request completes and use the captured page argument, not the
     * pageCount value at that time.
     */
    private void getSearchStoryInfo(String keyword, int page, String channelId) {
        HttpManager.getInstance().getSearchOnlyKeywordInfo(keyword, page, channelId, new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                // Stored first so that the next load-more check uses this response's total page
                // count.
                object = response.body().data;
                // The requested page decides whether this response replaces the list (first load or
                // pull-to-refresh) or is appended as the next page.
                if (page == 0) {
                    searchResultAdapter.loadMoreComplete();
                    mBinding.srLayout.setRefreshing(false);
                    // Set to 1 rather than incremented, because page 0 has just been loaded
                    // whatever pageCount held before a refresh.
                    pageCount = 1;
                    // setStoryData only appends, so the old rows must be removed first.
                    searchResultBeanList.clear();
                    setStoryData(response.body().data.getContent());
                } else {
                    searchResultAdapter.loadMoreComplete();
                    // Moves to the next page index, e.g. when page 1 arrives pageCount goes from 1
                    // to 2.
                    pageCount++;
                    setStoryData(response.body().data.getContent());
                }
                // One full redraw covers both the refilled and the appended case.
                searchResultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
                // A failure while the spinner shows (first load or pull-to-refresh) only stops the
                // spinner; otherwise it was a load-more request, and pageCount stays unchanged so
                // the next load-more asks for the same page.
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);
                }else{
                    searchResultAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_top_bar://点击头部滚动到顶部
                // The scroll happens only when isDoubleClick() returns true, the reverse of the
                // item tap guard, so a single tap on the bar does nothing.
                if (!isDoubleClick()){
                    return;
                }
                // canScrollVertically(-1) is true only when the list is not already at its top, so
                // the jump is skipped there.
                boolean canScrollHorizontally = mBinding.searchResultList.canScrollVertically(-1);
                if (canScrollHorizontally){
                    mBinding.searchResultList.scrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Appends only; the caller clears for page 0. The item types chosen here are the ones
     * pushActivity switches on: 1 video, 2 left image, 3 big image, 4 multi image, 12 no image.
     */
    private void setStoryData(List<StoryObj> storyLists){
        NewsListEntity listEntity ;
        for(StoryObj data : storyLists){
            // Videos use the video row only with thumbnail style 1; any other style shows them as
            // a left-image row.
            if(data.getStoryType().equals("VIDEO")){
                if (data.getThumbnailStyle() != 1){
                    listEntity = new NewsListEntity(2);
                    listEntity.setlClassEntity(new NewsListEntity.LeftEntity(data));
                    searchResultBeanList.add(listEntity);
                }else{
                    listEntity = new NewsListEntity(1);
                    listEntity.setvClassEntity(new NewsListEntity.VideoEntity(data));
                    searchResultBeanList.add(listEntity);
                }
            } else {
                // Stories with no thumbnails are caught here, before the next check reads
                // thumbnail 0.
                if (data.getThumbnailStyle() ==9 || data.getThumbnails().size() == 0){//style为9处理 没有图文样式
                    listEntity = new NewsListEntity(12);
                    listEntity.setNoImageEntity(new NewsListEntity.NoImageEntity(data));
                    searchResultBeanList.add(listEntity);
                } else if (data.getThumbnails().size() > 0 && !TextUtils.isEmpty(data.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(data.getThumbnails().get(0).getProportion()) < 0.3333333432674408){//根据图片的比例来判断当前的布局样式
                    // Reached when the first thumbnail's proportion, parsed by
                    // DoubleResult.getResult, is below 0.3333333432674408, e.g. "0.25"; such
                    // stories also get the no-image row.
                    listEntity = new NewsListEntity(12);
                    listEntity.setNoImageEntity(new NewsListEntity.NoImageEntity(data));
                    searchResultBeanList.add(listEntity);
                } else {
                    // The remaining stories take their layout from thumbnail style, with style 2
                    // and any unlisted style becoming a left-image row; e.g. style 5 with
                    // proportion "0.5" becomes type 2.
                    switch (data.getThumbnailStyle()){
                        case 1://大图
                            listEntity = new NewsListEntity(3);
                            listEntity.setBigClassEntity(new NewsListEntity.BigEntity(data));
                            searchResultBeanList.add(listEntity);
                            break;
                        case 3://多图
                            listEntity = new NewsListEntity(4);
                            listEntity.setmClassEntity(new NewsListEntity.MultiEntity(data));
                            searchResultBeanList.add(listEntity);
                            break;
                        case 2://左图
                        default:
                            listEntity = new NewsListEntity(2);
                            listEntity.setlClassEntity(new NewsListEntity.LeftEntity(data));
                            searchResultBeanList.add(listEntity);
                            break;
                        case 9://没有图片
                            listEntity = new NewsListEntity(12);
                            listEntity.setNoImageEntity(new NewsListEntity.NoImageEntity(data));
                            searchResultBeanList.add(listEntity);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (App.getInstance().isEn()) {
            getSearchStoryInfo(keyWord, 0, "somenewsen");
        } else {
            getSearchStoryInfo(keyWord, 0, "tkww");
        }
    }

    /**
     * 跳转界面
     */
    private void pushActivity(int position) {
        // The row's item type tells which wrapped entity holds the StoryObj to open; a type with
        // no case does nothing.
        switch (searchResultBeanList.get(position).getItemType()) {
            case 1:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getvClassEntity().getObj());
                break;
            case 2:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getlClassEntity().getObj());
                break;
            case 4:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getmClassEntity().getObj());
                break;
            case 3:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getBigClassEntity().getObj());
                break;
            case 12:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getNoImageEntity().getObj());
                break;
            case 8:
                // This row type opens the first element of the entity's list, cast to StoryObj.
                ActivityRequest.goDetailsActivity(mContext, (StoryObj) searchResultBeanList.get(position).getAdvertisementEntityClassEntity().getList().get(0));
                break;
            case 10:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(position).getSpecialEntity().getObj());
                break;
        }
    }
}
