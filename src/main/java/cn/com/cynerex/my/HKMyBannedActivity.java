/*
 * Shows the user's block list in a paged, pull-to-refresh RecyclerView and lets them unblock
 * entries. getMyBannedList(page) does all loading: page 0 replaces the list and is called from
 * onResume, onRefresh and after a successful unblock, while higher pages are appended through the
 * adapter's load-more. pageCount holds the next page to request, and object holds the latest page
 * response, whose totals the load-more listener checks. Tapping the title bar twice scrolls the
 * list back to the top.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.MyBannedAdapter;
import cn.com.cynerex.databinding.ActivityMyBannedBinding;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.MyBannedListBean;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 封锁清单页
 */

public class HKMyBannedActivity extends SimpleActivity<ActivityMyBannedBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private MyBannedAdapter myBannedAdapter;
    /**
     * Latest page response; it stays null until the first load succeeds, and the load-more
     * listener reads its totals.
     */
    private MyBannedListBean object;
    private List<MyBannedBean> myBannedBeanList = new ArrayList<>();
    /**
     * Next page to fetch: set to 1 after page 0 loads and incremented with each appended page.
     */
    int pageCount = 0;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.getRoot().setOnClickListener(this);
        mBinding.topBarInclude.title.setText(R.string.my_banned);

        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);

        // The adapter is given this same list, so clearing or appending to it and calling
        // notifyDataSetChanged updates the view.
        myBannedAdapter = new MyBannedAdapter(myBannedBeanList);
        myBannedAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        mBinding.bannedList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.bannedList.setAdapter(myBannedAdapter);

        mBinding.srLayout.setOnRefreshListener(this);
        myBannedAdapter.setLoadMoreView(new CustomLoadMoreView());

        myBannedAdapter.setOnLoadMoreListener(() -> {
            // With 3 total pages, pages 0, 1 and 2 bring pageCount to 3, and 3 > 2 ends loading;
            // an empty result also ends it.
            if (pageCount > object.getTotalPages() - 1) {
                myBannedAdapter.loadMoreEnd();
            } else {
                if (object.getTotalElements() == 0) {
                    myBannedAdapter.loadMoreEnd();
                } else {
                    getMyBannedList(pageCount);
                }
            }
        }, mBinding.bannedList);

        myBannedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_unbanned) {
                // The position indexes myBannedBeanList because the adapter shows that list.
                postUnbannedUser(myBannedBeanList.get(position).getIgnoreUserId());
            }
        });
    }

    private void postUnbannedUser(String ignoreUserId) {
        HttpManager.getInstance().postUnBannedUser(ignoreUserId, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                int data = response.body().data;
                closeCircleProgress();
                // A returned 0 counts as failure; any other value shows success and reloads page 0
                // with the refresh spinner shown.
                if (data == 0) {
                    CustomToast.INSTANCE.showToast("取消封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("取消封鎖成功！");
                    mBinding.srLayout.setRefreshing(true);
                    getMyBannedList(0);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Integer>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException())
                            .getErrorBean().message);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.srLayout.setRefreshing(true);
        // Each return to the screen scrolls to the top and reloads from page 0, dropping any pages
        // loaded earlier.
        mBinding.bannedList.scrollToPosition(0);
        getMyBannedList(0);
    }

    public synchronized void getMyBannedList(final int page) {
        HttpManager.getInstance().getMyBannedList(page, new JsonCallback<LzyResponse<MyBannedListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedListBean>> response) {
                object = response.body().data;
                // The requested page decides the mode: page 0 replaces the list and resets
                // pageCount; any other page is appended as a load-more.
                if (page == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    pageCount = 1;
                    myBannedBeanList.clear();
                    myBannedBeanList.addAll(object.getContent());
                    myBannedAdapter.loadMoreComplete();
                } else {
                    myBannedAdapter.loadMoreComplete();
                    pageCount++;
                    myBannedBeanList.addAll(object.getContent());
                }
                myBannedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedListBean>> response) {
                super.onError(response);
                // Errors show a toast only for a page-0 reload. A failed load-more marks the footer
                // as failed so it can be retried.
                if (page == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException())
                                .getErrorBean().message);
                    }
                } else {
                    myBannedAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.topBarInclude.getRoot()) {
            // Only a double tap on the title bar scrolls, and only when the list is not already at
            // the top.
            if (isDoubleClick()) {
                if (mBinding.bannedList.canScrollVertically(-1)) {
                    mBinding.bannedList.smoothScrollToPosition(0);
                }
            }
        } else if (view == mBinding.topBarInclude.rlTitleBack) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_banned;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 0, which resets pageCount and replaces the list.
        getMyBannedList(0);
    }

}
