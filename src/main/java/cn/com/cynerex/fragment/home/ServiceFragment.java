/*
 * Lists the service menu sections fetched from the server, and tapping a cell opens its URL in
 * HKSimpleWebViewActivity. onRefresh requests the sections. The first non-empty reply fills mList
 * and builds the adapter through initListView; later non-empty replies replace mList's contents
 * and notify the adapter, while an empty reply leaves the list as it was. The item touch listener
 * records the tapped section in pos, and the adapter's child callback success(position) combines
 * pos with the cell index to pick the title and URL.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.ServiceAdapter;
import cn.com.cynerex.databinding.FragmentServiceListBinding;
import cn.com.cynerex.entity.FuncMenuEntity;
import cn.com.cynerex.entity.SectionEntity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends SimpleFragment<FragmentServiceListBinding> implements View.OnClickListener, ServiceAdapter.OnChildClickListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same list instance is handed to ServiceAdapter, so clearing and refilling it and then
     * notifying updates what is shown.
     */
    List<SectionEntity> mList = new ArrayList<>();

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void initEventAndData() {
        mBinding.viewTopBar.title.setText(R.string.service_fragment);
        mBinding.viewTopBar.viewBottomLine.setVisibility(View.GONE);
        mBinding.viewTopBar.ivEp.setOnClickListener(this);
        // The adapter is only created by the first non-empty reply, in initListView.
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.srLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        CiCustom.CIOnPageStart(mContext,"服務");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext,"服務");
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.viewTopBar.ivEp){
            startActivity(new Intent(mContext, EPaperActivity.class));
        }
    }

    /**
     * Runs once, on the first non-empty reply. Later refreshes reuse the adapter and only notify
     * it. Pull-to-refresh is also wired in initEventAndData, so it works before that first load.
     */
    private void initListView(List<SectionEntity> mList){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycleView.setLayoutManager(manager);
        adapter = new ServiceAdapter(mList,mContext);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(adapter);
        adapter.setOnChildPositionListener(this);
        // This listener stores the tapped section row, and success reads that stored row together
        // with the cell index the adapter reports.
        mBinding.recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
            }
        });
    }

    /**
     * Index of the last tapped section row, -1 until any row has been tapped.
     */
    int pos = -1;
    @Override
    public void success(int position) {
        if(mList.size()>0){
            Intent intent = new Intent();
            intent.setClass(mContext, HKSimpleWebViewActivity.class);
            intent.putExtra("web_view_title",mList.get(pos).getCells().get(position).getTitle());
            intent.putExtra("web_view_url",mList.get(pos).getCells().get(position).getUrl());
            intent.putExtra("web_view_share",true);
            startActivity(intent);
        }
    }

    ServiceAdapter adapter;

    @Override
    public void onRefresh() {
        HttpManager.getInstance().getServiceItemList(new JsonCallback<LzyResponse<FuncMenuEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<FuncMenuEntity>> response) {
                mBinding.srLayout.setRefreshing(false);
                // An empty reply only stops the spinner; mList and the adapter keep their earlier
                // content.
                if(response.body().data.getSections().size() == 0){
                    return ;
                }
                // An empty mList means the adapter does not exist yet, because only this callback
                // fills the list and empty replies return earlier.
                if(mList.size() == 0){
                    mList.addAll(response.body().data.getSections());
                    initListView(mList);
                }else{
                    mList.clear();
                    mList.addAll(response.body().data.getSections());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<LzyResponse<FuncMenuEntity>> response) {
                super.onError(response);
                // A failed request only stops the spinner and keeps the current list.
                mBinding.srLayout.setRefreshing(false);
            }
        });
    }
}
