/*
 * Shows paged news search results for the keyword passed in the "search_key_word" extra, with
 * swipe-to-refresh and load-more paging. getSearchStoryInfo is the single request path for the
 * first load, load-more, refresh and a new keyboard search. Its success callback replaces or
 * appends rows depending on whether the swipe layout is refreshing. pageCount holds the next
 * zero-based page to request, and object keeps the last response so load-more can compare against
 * its total page count. setStoryData turns each StoryObj into a typed NewsListEntity, and
 * pushActivity reads the matching entity back by that type when a row is tapped.
 */
package cn.com.cynerex.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.ActivitySearchResultBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.DoubleResult;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HKSearchResultActivity extends SimpleActivity<ActivitySearchResultBinding> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {


    NewsListAdapter searchResultAdapter;
    List<NewsListEntity> searchResultBeanList = new ArrayList<>();
    /**
     * Next page index to request; becomes 1 after page 0 arrives and grows by one for each
     * appended page.
     */
    int pageCount = 0;
    private String keyWord;
    /**
     * Latest page response; starts empty and is replaced on each successful request.
     */
    SearchStoryListObj object = new SearchStoryListObj();

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mBinding.rlTitleBack.setOnClickListener(HKSearchResultActivity.this);
        mBinding.searchTopBar.setOnClickListener(HKSearchResultActivity.this);

        // The keyword comes from the intent extra; a new search typed on this screen overwrites
        // it.
        keyWord = getIntent().getStringExtra("search_key_word");
        mBinding.searchKeyWordEditText.setText(keyWord);
        searchResultAdapter = new NewsListAdapter(searchResultBeanList, mContext);
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(HKSearchResultActivity.this));
        mBinding.searchResultList.setAdapter(searchResultAdapter);
        mBinding.srLayout.setOnRefreshListener(HKSearchResultActivity.this);
        searchResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps for which isDoubleClick() reports true are ignored, so a second quick tap does
            // not open the details screen again.
            if (isDoubleClick()) {
                return;
            }
            pushActivity(position);
        });

        searchResultAdapter.setOnLoadMoreListener(() -> {
            // Paging stops once pageCount reaches the total: with 3 total pages, pages 0, 1 and 2
            // load, pageCount becomes 3, and 3 > 2 ends loading.
            if (pageCount > object.getTotalPages() - 1) {
                searchResultAdapter.loadMoreEnd();
            } else {
                getSearchStoryInfo(keyWord, pageCount, RequestUrl.createChannelId());
            }
        }, mBinding.searchResultList);

        mBinding.searchResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll of the result list hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(HKSearchResultActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // First request, for page 0; the layout is not refreshing, so the success branch appends
        // and moves pageCount to 1.
        getSearchStoryInfo(keyWord, pageCount, RequestUrl.createChannelId());

        mBinding.searchKeyWordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mBinding.searchKeyWordEditText.getText().toString())) {
                    keyWord = mBinding.searchKeyWordEditText.getText().toString();
                    // History is read and written directly through SPUtil under the key the search
                    // screen uses, with the same move-to-front and five-entry cap, so the search
                    // screen shows this keyword after it resumes.
                    ArrayList<String> searchHistoryList = (ArrayList<String>) SPUtil.getObject(this, "search_history_list_key");
                    if (searchHistoryList == null) {
                        searchHistoryList = new ArrayList<>();
                    }
                    if (searchHistoryList.contains(keyWord)) {
                        searchHistoryList.remove(keyWord);
                    }
                    searchHistoryList.add(0, keyWord);
                    if (searchHistoryList.size() > 5) {
                        searchHistoryList.remove(5);
                    }
                    // Old rows are cleared and pageCount reset before requesting page 0, because
                    // the non-refresh success path appends and increments instead of replacing.
                    searchResultBeanList.clear();
                    searchResultAdapter.notifyDataSetChanged();
                    pageCount = 0;
                    getSearchStoryInfo(keyWord, 0, RequestUrl.createChannelId());
                    SPUtil.saveObject(this, "search_history_list_key", searchHistoryList);
                    Map map = new HashMap<>();
                    map.put("keywords", keyWord);
                    NewCIUtils.miniCiReport(this, "search", "search_keyword", new Gson().toJson(map), NewCIUtils.TRACE_ID.traceId);
                }
            }
            return false;
        });
    }

    private void getSearchStoryInfo(String keyWord, int pageCount, String channerId) {
        // The parameter pageCount shadows the field, so the callbacks write the field through
        // HKSearchResultActivity.this.
        HttpManager.getInstance().getSearchStoryInfo(keyWord, pageCount, channerId, new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                object = response.body().data;
                // A swipe refresh always requests page 0, so the list is replaced and the next
                // page becomes 1; otherwise the page is appended and the counter advances by one.
                if (mBinding.srLayout.isRefreshing()) {
                    searchResultAdapter.loadMoreComplete();
                    mBinding.srLayout.setRefreshing(false);
                    HKSearchResultActivity.this.pageCount = 1;
                    searchResultBeanList.clear();
                    setStoryData(response.body().data.getContent());
                } else {
                    HKSearchResultActivity.this.pageCount = HKSearchResultActivity.this.pageCount + 1;
                    setStoryData(response.body().data.getContent());
                    searchResultAdapter.loadMoreComplete();
                }
                searchResultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
                // A failed refresh only stops the spinner and keeps the current rows; a failed
                // page makes the adapter show its load-more failure state.
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);
                } else {
                    searchResultAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.rlTitleBack) {
            finish();
        } else {
            // The top bar scrolls the list to the first row only when isDoubleClick() reports
            // true.
            if (view.getId() == R.id.search_top_bar) {
                //搜索页回到顶部
                if (isDoubleClick()) {
                    mBinding.searchResultList.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Maps each story to an item type that pushActivity reads back: 1 video, 2 left image, 3 big
     * image, 4 multi-image and 12 no image, appending to searchResultBeanList in response order.
     */
    private void setStoryData(List<StoryObj> content) {
        for (StoryObj objX : content) {
            // Video stories use the video layout only for thumbnail style 1; every other style
            // falls back to the left-image layout.
            if (objX.getStoryType().equals("VIDEO")) {
                if (objX.getThumbnailStyle() != 1) {
                    NewsListEntity entity = new NewsListEntity(2);
                    entity.setlClassEntity(new NewsListEntity.LeftEntity(objX));
                    searchResultBeanList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(1);
                    entity.setvClassEntity(new NewsListEntity.VideoEntity(objX));
                    searchResultBeanList.add(entity);
                }
            } else {
                //无图新闻判断,只看第一张图比例
                if (objX.getThumbnailStyle() == 9 || objX.getThumbnails().size() == 0) {
                    NewsListEntity entity = new NewsListEntity(12);
                    entity.setNoImageEntity(new NewsListEntity.NoImageEntity(objX));
                    searchResultBeanList.add(entity);
                } else if (objX.getThumbnails().size() > 0 && !TextUtils.isEmpty(objX.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(objX.getThumbnails().get(0).getProportion()) < 0.33333334f) {
                    NewsListEntity entity = new NewsListEntity(12);
                    entity.setNoImageEntity(new NewsListEntity.NoImageEntity(objX));
                    searchResultBeanList.add(entity);
                } else {
                    // The remaining stories pick a layout by style: style 1 gives the big-image
                    // item, style 3 the multi-image item, and any unlisted style the left-image
                    // item.
                    switch (objX.getThumbnailStyle()) {
                        case 1:
                            NewsListEntity entity1 = new NewsListEntity(3);
                            entity1.setBigClassEntity(new NewsListEntity.BigEntity(objX));
                            searchResultBeanList.add(entity1);
                            break;
                        case 3:
                            NewsListEntity entity = new NewsListEntity(4);
                            entity.setmClassEntity(new NewsListEntity.MultiEntity(objX));
                            searchResultBeanList.add(entity);
                            break;
                        case 9:
                            NewsListEntity entity9 = new NewsListEntity(12);
                            entity9.setNoImageEntity(new NewsListEntity.NoImageEntity(objX));
                            searchResultBeanList.add(entity9);
                            break;
                        default:
                            NewsListEntity entity2 = new NewsListEntity(2);
                            entity2.setlClassEntity(new NewsListEntity.LeftEntity(objX));
                            searchResultBeanList.add(entity2);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Requests page 0 while the swipe layout is refreshing, so the success branch replaces the
        // list and sets pageCount to 1.
        getSearchStoryInfo(keyWord, 0, RequestUrl.createChannelId());
    }

    private void pushActivity(int pos) {
        // Each type reads the entity setStoryData stored for it; a type with no case here leaves
        // the tap with no effect.
        switch (searchResultBeanList.get(pos).getItemType()) {
            case 1:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getvClassEntity().getObj());
                break;
            case 2:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getlClassEntity().getObj());
                break;
            case 4:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getmClassEntity().getObj());
                break;
            case 3:
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getBigClassEntity().getObj());
                break;
            case 10:  // 专题
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getSpecialEntity().getObj());
                break;
            case 8:
                // Type 8 opens the first entry of the entity's list.
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getAdvertisementEntityClassEntity().getList().get(0)); // 广告
                break;
            case 12: // 无图
                ActivityRequest.goDetailsActivity(mContext, searchResultBeanList.get(pos).getNoImageEntity().getObj());
                break;
        }
    }
}
