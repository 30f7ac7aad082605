/*
 * Shows a paged timeline of stories for the search term passed in the "title" extra, with
 * pull-to-refresh and load-more. pageCount holds the next page to request and object holds the
 * last response, which the load-more listener reads to decide when to stop. getChannelNews(0)
 * replaces the list and any other page appends to it. fixData sets each story's header, top and
 * bottom flags before insertion so that rows join up across page boundaries. Double-tapping the
 * top bar scrolls back to the first row.
 */
package cn.com.cynerex.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.TimeLineAdapter;
import cn.com.cynerex.databinding.ActivityDayNewsBinding;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HKDayNewsActivity extends SimpleActivity<ActivityDayNewsBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts at 0 for the first request. The success handler sets it to 1 after page 0 and adds
     * one after each later page.
     */
    int pageCount = 0;
    /**
     * Replaced by each successful response and read for getTotalPages in the load-more listener.
     */
    SearchStoryListObj object = new SearchStoryListObj();
    List<StoryObj> mList = new ArrayList<>();
    private TimeLineAdapter mAdapter;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.title.setText(R.string.main_tab_time);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(view -> finish());
        mBinding.viewTopBar.getRoot().setOnClickListener(this);

        // 请求接口
        getChannelNews(pageCount);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layout);
        mAdapter = new TimeLineAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        // 刷新监听。
        mBinding.srLayout.setOnRefreshListener(this);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isDoubleClick()) {
                ActivityRequest.goDetailsActivity(mContext, mList.get(position));
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // With 3 total pages, a pageCount of 2 requests page 2, while a pageCount of 3 is
            // greater than 2 and ends loading.
            if (pageCount > (object.getTotalPages() - 1)) {
                mAdapter.loadMoreEnd();
            } else {
                getChannelNews(pageCount);
            }
        }, mBinding.recyclerView);
    }

    /**
     * Description: 获取频道信息。
     */
    private void getChannelNews(int count) {
        // The search term comes from the "title" intent extra, and count is the zero-based page
        // number.
        HttpManager.getInstance().getSearchTimeInfo(getIntent().getStringExtra("title"), count, new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                object = response.body().data;
                // Page 0 (the first load or a refresh) makes the next page 1 and replaces the
                // list. Any other page appends and moves one page on.
                if (count == 0) {
                    // 刷新成功以后，将所有的数据都置于默认状态
                    pageCount = 1;
                    mAdapter.loadMoreComplete();
                    mBinding.srLayout.setRefreshing(false);
                    mList.clear();
                    mList.addAll(fixData(response.body().data.getContent()));
                } else {
                    mAdapter.loadMoreComplete();
                    pageCount++;
                    mList.addAll(fixData(response.body().data.getContent()));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
                // A failed refresh only stops the spinner; any other failure, including the first
                // load, marks load-more as failed so it can be retried.
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Returns the same list it was given, changed in place. The first item of an empty mList gets
     * top false, and the last item of each batch gets bottom false. mList's current last row has
     * bottom set back to true.
     */
    public List<StoryObj> fixData(List<StoryObj> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setHeader(false);
            list.get(i).setTop(true);
            list.get(i).setBottom(true);
            // On a refresh this check sees an empty mList because the caller clears it before
            // calling fixData. Example: a first page of 3 gives item 0 top=false, and item 2
            // bottom=false.
            if (mList.size() == 0 && i == 0) {
                list.get(i).setTop(false);
            }
            if (mList.size() > 0) {
                // When a second page arrives, the previous last row, which had bottom=false, is
                // set to true so it connects to the new rows. This runs again on each pass of the
                // loop without changing the result.
                mList.get(mList.size() - 1).setBottom(true);
            }
            if (i == (list.size() - 1)) {
                list.get(i).setBottom(false);
            }
        }
        return list;
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the success handler reset pageCount to 1 and replace the list.
        getChannelNews(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_top_bar) {
            // Scrolls to the top only when isDoubleClick reports a quick second tap; a single tap
            // does nothing.
            if (isDoubleClick()) {
                mBinding.recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_day_news;
    }
}
