/*
 * Shows the user's messages as a paged list using the same paging scheme as the favourites screen,
 * without any edit mode. Each resume and each pull-to-refresh reload page 0 into
 * myMessageBeanList. Load more requests the page held in pageCount and appends it, and the last
 * response's totals decide when paging ends. Tapping a child view in a row opens the message's
 * details screen.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.MyMessageAdapter;
import cn.com.cynerex.databinding.ActivityMyMessageBinding;
import cn.com.cynerex.entity.MyMessageBean;
import cn.com.cynerex.obj.MyMessageObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HKMyMessageActivity extends SimpleActivity<ActivityMyMessageBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private List<MyMessageBean> myMessageBeanList;
    private MyMessageAdapter adapter;
    private MyMessageObj object;
    /**
     * Next page to request; set to 1 by a page 0 response and increased by every later response.
     */
    int pageCount = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.getRoot().setOnClickListener(this);
        mBinding.topBarInclude.title.setText(R.string.my_message);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.myMessageList.setLayoutManager(new LinearLayoutManager(this));
        myMessageBeanList = new ArrayList<>();
        adapter = new MyMessageAdapter(myMessageBeanList);
        mBinding.myMessageList.setAdapter(adapter);
        mBinding.srLayout.setOnRefreshListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            // Stops when every page has been fetched, e.g. 2 total pages and pageCount 2 gives 2 >
            // 1.
            if (pageCount > (object.getTotalPages() - 1)) {
                adapter.loadMoreEnd();
            } else if (object.getTotalElements() == 0) {
                adapter.loadMoreEnd();
            } else {
                getMyMessageList(pageCount);
            }
        }, mBinding.myMessageList);
        // Reacts to clicks on row child views, not to whole-row clicks.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ActivityRequest.goDetailsActivity(mContext, myMessageBeanList.get(position));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.srLayout.setRefreshing(true);
        getMyMessageList(0);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.getRoot()) {
            if (isDoubleClick()) {
                //判断当前是否已经到顶，没到顶则移动到顶部
                if (mBinding.myMessageList.canScrollVertically(-1)) {
                    mBinding.myMessageList.smoothScrollToPosition(0);
                }
            }
        } else if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        }
    }

    /**
     * A page 0 response replaces the list. Every other response is appended and bumps pageCount,
     * whatever page number it carried.
     */
    private synchronized void getMyMessageList(int page) {
        HttpManager.getInstance().getMyMessageList(page, new JsonCallback<LzyResponse<MyMessageObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyMessageObj>> response) {
                object = response.body().data;
                if (page == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    pageCount = 1;
                    myMessageBeanList.clear();
                    myMessageBeanList.addAll(object.getContent());
                    adapter.notifyDataSetChanged();
                    // Re-enables load more after a full reload.
                    adapter.notifyLoadMoreToLoading();
                } else {
                    adapter.loadMoreComplete();
                    pageCount++;
                    myMessageBeanList.addAll(object.getContent());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyMessageObj>> response) {
                super.onError(response);
                // A visible refresh spinner marks the failure as a page 0 reload, which is
                // stopped, with a toast for MyException errors. Otherwise the adapter is told that
                // load more failed.
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull always reloads from page 0.
        getMyMessageList(0);
    }
}
