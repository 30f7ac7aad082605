/*
 * Shows the user's saved favourites as a paged list that can be pulled to refresh or scrolled to
 * load more, and lets the user select entries and delete them on the server. HttpManager fetches
 * pages into myFavoriteBeanList, which backs the adapter, and pageCount tracks the next page to
 * ask for. Tapping the title-bar right button flips the adapter into edit mode. In edit mode, row
 * taps mark beans and update the count on the delete label, and the delete button sends the marked
 * item ids. Outside edit mode, a tap opens the item's details screen. The list is reloaded from
 * page 0 on every resume and on each exit from edit mode.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.MyFavoriteAdapter;
import cn.com.cynerex.databinding.ActivityMyFavoriteBinding;
import cn.com.cynerex.entity.MyFavoriteBean;
import cn.com.cynerex.obj.MyFavoriteContentObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HKMyFavoriteActivity extends SimpleActivity<ActivityMyFavoriteBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list handed to the adapter at construction; every change made to it here is followed
     * by a notify call on the adapter.
     */
    private List<MyFavoriteBean> myFavoriteBeanList;
    private MyFavoriteAdapter myFavoriteAdapter;
    /**
     * Last page response received; the load-more listener reads its page and element totals, so it
     * is dereferenced before any response has arrived only if load more fires that early.
     */
    private MyFavoriteContentObj object;
    /**
     * Number of marked beans shown in the delete label as "delete（n)"; it goes up and down with
     * row taps and is set back to 0 after any page load, mode toggle or deletion.
     */
    private int selectedToDeleteNum = 0;
    /**
     * Index of the next page to request: a page 0 response sets it to 1 and each accepted later
     * page adds one.
     */
    int pageCount = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.my_collect);
        mBinding.topBarInclude.tvOperate.setVisibility(View.VISIBLE);
        mBinding.topBarInclude.tvOperate.setText(R.string.edit);
        // Starts the label with a count of zero, e.g. the delete string followed by "（0)".
        mBinding.deleteTextView.setText(getString(R.string.delete) + "（" + selectedToDeleteNum + ")");
        mBinding.topBarInclude.getRoot().setOnClickListener(this);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.selectAllTextView.setOnClickListener(this);
        mBinding.deleteTextView.setOnClickListener(this);
        myFavoriteBeanList = new ArrayList<>();
        myFavoriteAdapter = new MyFavoriteAdapter(myFavoriteBeanList);
        myFavoriteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's edit mode decides whether a tap selects the row for deletion or
                // opens its details.
                if (((MyFavoriteAdapter) adapter).isEditMode()) {
                    MyFavoriteBean bean = myFavoriteBeanList.get(position);
                    // The radio icon is swapped on the tapped row directly while the bean's flag
                    // is flipped, so the counter stays in step: each select adds one and each
                    // deselect takes one away.
                    ImageView selectIv = (ImageView) view.findViewById(R.id.select_radio);
                    if (bean.isSelectedToDelete()) {
                        selectedToDeleteNum--;
                        selectIv.setImageDrawable(mContext.getDrawable(R.mipmap.unselected_member_msg));
                        bean.setSelectedToDelete(false);
                    } else {
                        selectedToDeleteNum++;
                        selectIv.setImageDrawable(mContext.getDrawable(R.mipmap.selected_member_msg));
                        bean.setSelectedToDelete(true);
                    }
                    myFavoriteBeanList.set(position, bean);
                    adapter.setData(position, bean);
                    mBinding.deleteTextView.setText(getString(R.string.delete) + "（" + selectedToDeleteNum + ")");
                } else {
                    ActivityRequest.goDetailsActivity(mContext, myFavoriteBeanList.get(position));
                }
            }
        });
        myFavoriteAdapter.setLoadMoreView(new CustomLoadMoreView());
        myFavoriteAdapter.setOnLoadMoreListener(() -> {
            // Ends loading when the next page is past the last one, e.g. with 3 total pages and
            // pages 0 to 2 loaded, pageCount is 3 and 3 > 2.
            if (pageCount > (object.getTotalPages() - 1)) {
                myFavoriteAdapter.loadMoreEnd();
            } else if (object.getTotalElements() == 0) {
                myFavoriteAdapter.loadMoreEnd();
            } else {
                refreshData(pageCount);
            }
        }, mBinding.favoriteList);

        mBinding.favoriteList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.favoriteList.setAdapter(myFavoriteAdapter);
        mBinding.srLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. after the details screen, so the list is
        // scrolled up and rebuilt from page 0.
        mBinding.srLayout.setRefreshing(true);
        mBinding.favoriteList.scrollToPosition(0);
        refreshData(0);
    }

    /**
     * Page 0 replaces the list and any page equal to pageCount is appended. For any other page
     * number the contents are left as they are, but the stored response and the delete counter are
     * still updated.
     */
    public synchronized void refreshData(int page) {
        HttpManager.getInstance().getMyFavoriteList(page, new JsonCallback<LzyResponse<MyFavoriteContentObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyFavoriteContentObj>> response) {
                object = response.body().data;
                if (page == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    // After a full reload, the next load-more request is for page 1.
                    pageCount = 1;
                    // Null content leaves the list empty, which triggers the edit-mode exit below.
                    myFavoriteBeanList.clear();
                    if (null != object.getContent()) {
                        myFavoriteBeanList.addAll(object.getContent());
                    }
                    myFavoriteAdapter.notifyDataSetChanged();
                    // Re-arms load more, which a previous loadMoreEnd may have stopped.
                    myFavoriteAdapter.notifyLoadMoreToLoading();
                } else if (page == pageCount) {
                    myFavoriteAdapter.loadMoreComplete();
                    pageCount++;
                    if (null != object.getContent()) {
                        myFavoriteBeanList.addAll(object.getContent());
                    }
                    myFavoriteAdapter.notifyDataSetChanged();
                }
                selectedToDeleteNum = 0;
                mBinding.deleteTextView.setText(getString(R.string.delete) + "（" + selectedToDeleteNum + ")");
                // With nothing left to show, the bottom delete bar is hidden and edit mode is
                // switched off.
                if (myFavoriteBeanList.size() == 0) {
                    //退出多选模式
                    mBinding.bottomOperateContainer.setVisibility(View.GONE);
                    mBinding.deleteTextView.setText(R.string.delete);
                    mBinding.topBarInclude.tvOperate.setText(R.string.edit);
                    myFavoriteAdapter.setEditMode(false);
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyFavoriteContentObj>> response) {
                super.onError(response);
                mBinding.srLayout.setRefreshing(false);
                if (mBinding.srLayout.isRefreshing()) {
                    mBinding.srLayout.setRefreshing(false);
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                } else {
                    myFavoriteAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 全选
     */
    public void selectAll() {
        // The list is null until initEventAndData has run.
        if (null == myFavoriteBeanList) {
            return;
        }
        // Marks every bean; the caller updates selectedToDeleteNum and the label itself.
        for (int i = 0; i < myFavoriteBeanList.size(); i++) {
            MyFavoriteBean bean = myFavoriteBeanList.get(i);
            bean.setSelectedToDelete(true);
            myFavoriteBeanList.set(i, bean);
        }
        myFavoriteAdapter.notifyDataSetChanged();
    }

    /**
     * 清空所有选中，并切换编辑模式
     */
    public void clearAll() {
        if (null == myFavoriteBeanList) {
            return;
        }
        for (int i = 0; i < myFavoriteBeanList.size(); i++) {
            MyFavoriteBean bean = myFavoriteBeanList.get(i);
            bean.setSelectedToDelete(false);
            myFavoriteBeanList.set(i, bean);
        }
        myFavoriteAdapter.changeEditMode();
        myFavoriteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.getRoot()) {
            if (isDoubleClick()) {
                //判断当前是否已经到顶，没到顶则移动到顶部
                if (mBinding.favoriteList.canScrollVertically(-1)) {
                    mBinding.favoriteList.smoothScrollToPosition(0);
                }
            }
        } else if (v == mBinding.topBarInclude.rlTitleRight) {
            //点击操作，切换到多选模式或者关闭多选模式
            clearAll();
            // Entering edit mode turns off pull-to-refresh and load more so the list cannot change
            // while items are marked. Leaving it turns both back on and reloads page 0.
            selectedToDeleteNum = 0;
            if (myFavoriteAdapter.isEditMode()) {
                mBinding.bottomOperateContainer.setVisibility(View.VISIBLE);
                mBinding.topBarInclude.tvOperate.setText(R.string.done);
                mBinding.srLayout.setEnabled(false);
                mBinding.srLayout.setRefreshing(false);
                myFavoriteAdapter.setEnableLoadMore(false);
            } else {
                mBinding.bottomOperateContainer.setVisibility(View.GONE);
                mBinding.deleteTextView.setText(R.string.delete);
                mBinding.topBarInclude.tvOperate.setText(R.string.edit);
                mBinding.srLayout.setEnabled(true);
                myFavoriteAdapter.setEnableLoadMore(true);
                mBinding.srLayout.setRefreshing(true);
                refreshData(0);
            }
        } else if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (v == mBinding.deleteTextView) {
            //删除
            List<String> list = new ArrayList<>();
            List<MyFavoriteBean> removeList = new ArrayList<>();
            // Ids for the request and beans for local removal are gathered in one pass so both
            // lists hold the same entries.
            for (MyFavoriteBean bean : myFavoriteBeanList) {
                if (bean.isSelectedToDelete()) {
                    list.add(bean.getItemId());
                    removeList.add(bean);
                }
            }
            // With nothing marked, no request is sent and no progress dialog is shown.
            if (list.size() == 0) {
                return;
            }
            showCircleProgress();
            HttpManager.getInstance().deleteMyFavoriteList(list, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    closeCircleProgress();
                    // Rows are removed locally only after the server reports success; no page is
                    // refetched.
                    myFavoriteBeanList.removeAll(removeList);
                    myFavoriteAdapter.notifyDataSetChanged();
                    selectedToDeleteNum = 0;
                    mBinding.deleteTextView.setText(getString(R.string.delete) + "（" + selectedToDeleteNum + ")");
                    // When the last row is deleted, edit mode is left and refresh and load more
                    // are turned back on, without a reload.
                    if (myFavoriteBeanList.size() == 0) {
                        mBinding.bottomOperateContainer.setVisibility(View.GONE);
                        mBinding.deleteTextView.setText(R.string.delete);
                        mBinding.topBarInclude.tvOperate.setText(R.string.edit);
                        myFavoriteAdapter.setEditMode(false);
                        mBinding.srLayout.setEnabled(true);
                        myFavoriteAdapter.setEnableLoadMore(true);
                    }
                }

                @Override
                public void onError(Response<LzyResponse<JavaBean>> response) {
                    super.onError(response);
                    closeCircleProgress();
                    // A toast with the server's message is shown only when the failure is a
                    // MyException; the marks stay so the user can retry.
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                }
            });
        } else if (v == mBinding.selectAllTextView) {
            //全选
            selectAll();
            // On an empty list the counter and label keep their previous values.
            if (null!=myFavoriteBeanList&&myFavoriteBeanList.size()>0){
                selectedToDeleteNum =myFavoriteBeanList.size();
                mBinding.deleteTextView.setText(getString(R.string.delete) + "（" + myFavoriteBeanList.size()+ ")");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is ignored in edit mode; the spinner is simply stopped.
        if (myFavoriteAdapter.isEditMode()) {
            mBinding.srLayout.setRefreshing(false);
        } else {
            refreshData(0);
        }
    }
}
