/*
 * Lists the child columns of one parent column, found by a fixed uuid in the column-data response,
 * leaving out children whose position is 9. Tapping a row opens it in HKSloganActivity. Each swipe
 * refresh fetches all columns again and rebuilds mList, and refreshData starts the first fetch
 * once. The player callbacks act only when the binding has a player, and the visibility callbacks
 * act only while viewPlayer is shown.
 */
package cn.com.cynerex.fragment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.SpecialAdapter;
import cn.com.cynerex.databinding.FragmentNewsListBinding;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NewsSpecialFragment extends  SimpleFragment<FragmentNewsListBinding> implements View.OnClickListener
         , SwipeRefreshLayout.OnRefreshListener {

    ColumnObj columnInfo;

    String id = "";

    SpecialAdapter mAdapter;

    /**
     * Guards refreshData so the view setup and the first request run once.
     */
    boolean isInit = false;

    /**
     * Child columns handed to the adapter; cleared and refilled on every successful fetch.
     */
    List<ColumnObj> mList = new ArrayList<>();


    public static NewsSpecialFragment newInstance(ColumnObj columnObj){
        NewsSpecialFragment fragment = new NewsSpecialFragment();
        Bundle args = new Bundle();
        args.putSerializable("column", columnObj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void initEventAndData() {
        initView();


        ColumnObj obj = (ColumnObj) getArguments().getSerializable("column");

        columnInfo = obj;

        id = columnInfo.getUuid();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void registerListener() {

    }

    /**
     * This first load does not turn the spinner on; both onSuccess and onError turn it off.
     */
    public void refreshData(){
        if(!isInit){
            initView();
            handlerRequest();
            isInit = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }



    /**
     * Only item taps are wired; no load-more listener is set.
     */
    private void initView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(mLayoutManager);

        mAdapter = new SpecialAdapter(mList , mContext);

        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setOnItemClickListener((adapter, view, position)-> {
            if(!isDoubleClick()){
                pushActivity(position);
            }
        });

    }

    @Override
    public void onRefresh() {
        handlerRequest();
    }

    @Override
    public void scrollToTop() {
        mBinding.recycleView.scrollToPosition(0);
    }


    /**
     * Keeps the children of the parent whose uuid equals the constant, skipping position 9. If no
     * parent matches, the list becomes empty.
     */
    private void handlerRequest(){
        HttpManager.getInstance().getColumnData(new JsonCallback<LzyResponse<List<ColumnObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ColumnObj>>> response) {
                mBinding.srLayout.setRefreshing(false);
                mList.clear();
                for (ColumnObj parent : response.body().data) {
                    // Calling equals on the constant means a null parent uuid does not throw.
                    if("5ee72afae4b0cc64d0f5d568".equals(parent.getUuid())){
                        for (ColumnObj child : parent.getChildren()) {
                            if(child.getPosition() != 9){
                                mList.add(child);
                            }
                        }
                    }

                }


                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<ColumnObj>>> response) {
                // On failure the refresh indicator is reset and the previous list stays.
                mBinding.srLayout.setRefreshing(false);
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The url extra is added only for a non-empty url. The ColumnObj and isColumnObj=true are
     * always sent.
     */
    private void pushActivity(int position){
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
            intent.putExtra("web_slogan_url", mList.get(position).getUrl());
        }
        intent.putExtra("isColumnObj", true);
        intent.putExtra("web_slogan_obj", mList.get(position));
        Log.e("zt","NewsSpecialFragment");
        intent.setClass(mContext, HKSloganActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Resumes the player only while its view is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(mBinding.player != null){
            if(mBinding.viewPlayer.getVisibility() == View.VISIBLE){
                mBinding.player.start();
            }
        }

    }


    /**
     * Pauses the player only while its view is shown.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if(mBinding.player != null){
            if(mBinding.viewPlayer.getVisibility() == View.VISIBLE){
                mBinding.player.pause();
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the player whenever one exists, whatever its visibility.
        if(mBinding.player != null){
            mBinding.player.end();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // A back press first leaves fullscreen and is consumed; otherwise the default handling
        // runs.
        if(mBinding.player != null){
            if(mBinding.player.isFullScreen()){
                mBinding.player.exitFullScreen();
                return true;
            }
        }

        return super.onBackPressedSupport();
    }


}
