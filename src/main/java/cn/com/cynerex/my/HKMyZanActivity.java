/*
 * Shows the user's liked items as a paged list and opens a detail screen for the tapped item. Each
 * resume and each pull-to-refresh requests page 0, which replaces the list and sets pageCount to
 * 1. The adapter's load-more callback then requests page pageCount, and each later page that
 * succeeds is appended and advances the count. The latest response is kept in object, and
 * load-more reads its page and element totals to decide when to stop, so it depends on a page-0
 * response having arrived first.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.MyZanAdapter;
import cn.com.cynerex.databinding.ActivityMyZanBinding;
import cn.com.cynerex.entity.MyZanBean;
import cn.com.cynerex.entity.MyZanListBean;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的点赞
 */

public class HKMyZanActivity extends SimpleActivity<ActivityMyZanBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    private MyZanAdapter myZanAdapter;
    private List<MyZanBean> mZanList = new ArrayList<>();
    /**
     * Most recent page response; load-more compares pageCount against its totals.
     */
    private  MyZanListBean object;
    /**
     * Next page number that load-more will request. It is zero until the first page-0 success, and
     * after that it is one more than the highest page loaded.
     */
    int pageCount = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_zan;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.getRoot().setOnClickListener(this);
        mBinding.topBarInclude.title.setText(R.string.my_zan);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);

        myZanAdapter = new MyZanAdapter(mZanList);
        // The position indexes mZanList directly, the same list the adapter displays, and the
        // tapped item's fields and tag object are copied into a StoryObj for the detail screen.
        myZanAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoryObj storyObj = new StoryObj();
            storyObj.setJsonUrl(mZanList.get(position).getJsonUrl());
            storyObj.setUrl(mZanList.get(position).getUrl());
            storyObj.setStoryType(mZanList.get(position).getTagObj().getStoryType());
            storyObj.setId(mZanList.get(position).getItemId());
            storyObj.setContentType(mZanList.get(position).getTagObj().getContentType());
            storyObj.setPaperName(mZanList.get(position).getTagObj().getPaperName());
            ActivityRequest.goDetailsActivity(mContext, storyObj);
        });

        mBinding.zanList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.zanList.setAdapter(myZanAdapter);
        mBinding.srLayout.setOnRefreshListener(this);
        myZanAdapter.setLoadMoreView(new CustomLoadMoreView());
        myZanAdapter.setOnLoadMoreListener(() -> {
            // 上拉加载更多
            if (pageCount > object.getTotalPages() - 1) {
                myZanAdapter.loadMoreEnd();
            } else {
                // An empty result reports zero pages, so this stops paging when the server has no
                // items at all.
                if (object.getTotalElements() == 0) {
                    myZanAdapter.loadMoreEnd();
                } else {
                    refreshData(pageCount);
                }
            }
        }, mBinding.zanList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The spinner is turned on by hand because setRefreshing does not call onRefresh. Page 0
        // is reloaded on every return to the foreground.
        mBinding.srLayout.setRefreshing(true);
        mBinding.zanList.scrollToPosition(0);
        refreshData(0);
    }

    public synchronized void refreshData(int currentPageNumber) {
        HttpManager.getInstance().getMyZanList(currentPageNumber, new JsonCallback<LzyResponse<MyZanListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyZanListBean>> response) {
                object = response.body().data;
                // The requested page decides the mode. Page 0 (pull or resume) replaces the list
                // and resets paging, and any other page is a load-more that appends.
                if (currentPageNumber == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    // Page 0 is now loaded, so the next load-more asks for page 1.
                    pageCount = 1;

                    mZanList.clear();
                    mZanList.addAll(object.getContent());
                    myZanAdapter.loadMoreComplete();
                } else {
                    myZanAdapter.loadMoreComplete();
                    pageCount++;

                    mZanList.addAll(object.getContent());
                }

                myZanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<MyZanListBean>> response) {

                super.onError(response);
                // The spinner state tells which request failed. A running spinner means a page-0
                // load, so it is stopped and the server message is shown when there is one.
                // Otherwise a load-more failed, and the footer is marked as failed.
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);

                    if (response.getException() instanceof MyException) {
                        CustomToast customToast = CustomToast.INSTANCE;
                        customToast.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                } else {
                    myZanAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A double tap on the title bar scrolls back to the top, but only when the list is not
        // already there.
        if (v == mBinding.topBarInclude.getRoot()) {
            if (isDoubleClick()) {
                if (mBinding.zanList.canScrollVertically(-1)) {
                    mBinding.zanList.smoothScrollToPosition(0);
                }
            }
        } else if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        refreshData(0);
    }
}
