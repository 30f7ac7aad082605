/*
 * Shows a paged, day-grouped timeline of stories with a floating date bar and a date picker that
 * opens one day's news. getChannelNews fetches a page, and the reply for page 0 (first load or
 * pull-to-refresh) replaces mList. A reply for the page held in pageCount is first filtered by
 * RemoveOfSameData and then appended. fixData sets each story's header, top and bottom flags by
 * comparing the first 10 characters of the formatted publish time, and it must run before the
 * stories join mList because it reads and changes mList's last item. The scroll listener reads
 * mList and mCurrentPosition to move and relabel the bar, and the bar click and the item child
 * click open the same picker.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.TimeLineAdapter;
import cn.com.cynerex.databinding.FragmentNewsLineBinding;
import cn.com.cynerex.news.HKDayNewsActivity;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.DensityUtil;
import cn.com.cynerex.tools.utils.TimeUtils;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsLineFragment extends SimpleFragment<FragmentNewsLineBinding> implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Page index the next load-more asks for: the page-0 reply sets it to 1 and each accepted
     * later page adds one, so it only advances on replies, never on requests.
     */
    int pageCount = 0;
    // 控制抬头
    private int mSuspensionBarHeight;
    /**
     * Holds the latest reply's data; its total page count decides in the load-more listener when
     * paging stops.
     */
    SearchStoryListObj object = new SearchStoryListObj();
    private TimeLineAdapter mAdapter;
    List<StoryObj> mList = new ArrayList<>();
    //悬浮头部条目的position
    private int mCurrentPosition = 0;

    public static NewsLineFragment newInstance(){
        NewsLineFragment fragment = new NewsLineFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_line;
    }

    /**
     * Picker state: startCalendar is now and is the upper bound, endCalendar is 100 years earlier
     * and is the lower bound, c is only scratch for that subtraction, and current is the date the
     * picker opens on, moved to each confirmed date.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    Calendar c = Calendar.getInstance();
    Calendar current = Calendar.getInstance();
    @Override
    protected void initEventAndData() {
        mBinding.viewTopBar.title.setText(R.string.main_tab_time);
        mBinding.suspensionBar.setOnClickListener(this);
        mBinding.viewTopBar.viewBottomLine.setVisibility(View.GONE);
        mBinding.viewTopBar.ivEp.setOnClickListener(this);

        // The first page is requested as page 0, so its reply takes the refresh branch, which
        // replaces the list and sets pageCount to 1.
        getChannelNews(pageCount);


        startCalendar.setTime(new Date());
        c.setTime(new Date());
        c.add(Calendar.YEAR,-100);
        endCalendar.setTime(c.getTime());
        current.setTime(startCalendar.getTime());


        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(manager);
        mAdapter = new TimeLineAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //因为初始化后才有正确的高度
                mSuspensionBarHeight = mBinding.suspensionBar.getHeight();
                //处理刷新
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING&&!mBinding.recyclerView.canScrollVertically(-1)) {
                    mBinding.suspensionBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(mBinding.suspensionBar.getVisibility()!=View.VISIBLE){
                    mBinding.suspensionBar.setVisibility(View.VISIBLE);
                }
                //第一个可见条目之后的条目
                View view = manager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    // When the item after the first visible one starts a new day and its top has
                    // entered the bar's height, the bar is shifted up by the overlap so the new
                    // header pushes it away. Example: bar height 40 and header top 25 put the bar
                    // at base minus 15, where base is title height plus rlTop height plus 14dp.
                    if (view.getTop() <= mSuspensionBarHeight&&mCurrentPosition + 1 < mList.size()&&mList.get(mCurrentPosition + 1).isHeader()) {
                        mBinding.suspensionBar.setY(mBinding.viewTopBar.rlTitle.getHeight()+mBinding.rlTop.getHeight()+ DensityUtil.dip2px(mContext,14)-(mSuspensionBarHeight - view.getTop()));
                    } else {
                        mBinding.suspensionBar.setY(mBinding.viewTopBar.rlTitle.getHeight()+mBinding.rlTop.getHeight()+DensityUtil.dip2px(mContext,14));
                    }
                }
                // findFirstVisibleItemPosition can return -1 when nothing is laid out, which the
                // range check below filters before the label is read.
                if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = manager.findFirstVisibleItemPosition();
                }
                if (mCurrentPosition >= 0 && mCurrentPosition < mList.size()) {
                    updateSuspensionBar(DateUtil.getNormalByFormat(mList.get(mCurrentPosition).getPublishTime()).substring(0,10));
                }
            }
        });

        mBinding.srLayout.setOnRefreshListener(this);
        // The spinner stays on until the page-0 reply or an error; onError uses it to tell a
        // refresh from a load-more.
        mBinding.srLayout.setRefreshing(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if(!isDoubleClick()){
                pushNewsActivity(i);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: totalPages 3 lets pages 1 and 2 load; after page 2 is accepted pageCount is
            // 3, which is greater than 2, so load-more ends.
            if(pageCount>object.getTotalPages()-1){
                mAdapter.loadMoreEnd();
            }else{
                getChannelNews(pageCount);
            }
        },mBinding.recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Confirming a date stores it in current, so the next picker opens there, and opens
            // the day page titled with that date as yyyy-MM-dd. setRangDate takes the older bound
            // first, hence endCalendar before startCalendar.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                current.setTime(date);
                pushDayActivity(format.format(date));
            }).setCancelText("取消")
                    .setSubmitText("確定")
                    .setSubmitColor(getResources().getColor(R.color.app_theme))
                    .setCancelColor(getResources().getColor(R.color.app_theme))
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(getResources().getColor(R.color.black))
                    .setTextColorOut(getResources().getColor(R.color.gray_81))
                    .setTitleBgColor(getResources().getColor(R.color.gray_f2)).setBgColor(getResources().getColor(R.color.white))
                    .setDate(current)
                    .setRangDate(endCalendar,startCalendar);
            timePickerBuilder.build().show();
        });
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
        // Page-analytics start and end are paired by the same label as the fragment becomes
        // visible and invisible.
        CiCustom.CIOnPageStart(mContext,"時間鏈");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext,"時間鏈");
    }

    @Override
    protected void registerListener() {
        // Clicks on the whole top bar root reach onClick, which matches them by the view_top_bar
        // id.
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.suspension_bar){
			TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, (date, v1) -> {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				current.setTime(date);
				pushDayActivity(format.format(date));
			}).setCancelText("取消")
					.setSubmitText("確定")
					.setSubmitColor(getResources().getColor(R.color.app_theme))
					.setCancelColor(getResources().getColor(R.color.app_theme))
					.setLineSpacingMultiplier(2.5f)
					.setTextColorCenter(getResources().getColor(R.color.black))
					.setTextColorOut(getResources().getColor(R.color.gray_81))
					.setTitleBgColor(getResources().getColor(R.color.gray_f2)).setBgColor(getResources().getColor(R.color.white))
					.setDate(current)
					.setRangDate(endCalendar,startCalendar);
			timePickerBuilder.build().show();
		} else if (id == R.id.view_top_bar) {
			// Scrolls to the first item only when isDoubleClick() returns true, the opposite of
			// the item click, which opens a story only when it returns false.
			if (isDoubleClick()) {
				mBinding.recyclerView.scrollToPosition(0);
			}
		} else if (v == mBinding.viewTopBar.ivEp) {
			startActivity(new Intent(mContext, EPaperActivity.class));
		}
	}

    private void updateSuspensionBar(String time) {
        mBinding.tvTime.setText(time);
    }

    /**
     * Number of trailing mList items RemoveOfSameData checks for repeated ids; it is lowered to
     * mList's size when the list holds fewer than 20.
     */
    int num = 20;
    private void getChannelNews(int pageCount) {
        HttpManager.getInstance().getSearchTimeInfo("", pageCount,new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                object = response.body().data;
				mBinding.suspensionBar.setVisibility(View.VISIBLE);
                // The label is seeded from the reply's first story only while it is still empty;
                // afterwards onScrolled keeps it current.
                if(TextUtils.isEmpty(mBinding.tvTime.getText()) && object.getContent().size() > 0){
                    updateSuspensionBar(DateUtil.getNormalByFormat(object.getContent().get(0).getPublishTime()).substring(0,10));

                }
                // The pageCount parameter is the page requested and shadows the field. A reply
                // that is neither page 0 nor the field's current page changes no data. For
                // example, if page 2 is requested twice, the first reply moves the field to 3 and
                // the second is dropped.
                if(pageCount == 0){
                    NewsLineFragment.this.pageCount = 1;
                    mAdapter.loadMoreComplete();
                    mBinding.srLayout.setRefreshing(false);
                    mList.clear();
                    mList.addAll(fixData(response.body().data.getContent()));
                }else if(pageCount == NewsLineFragment.this.pageCount){
                    mAdapter.loadMoreComplete();
                    NewsLineFragment.this.pageCount ++;
                    List<StoryObj> objList = new ArrayList<>();
                    objList.addAll(RemoveOfSameData(response.body().data.getContent()));
                    mList.addAll(fixData(objList));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
				mBinding.suspensionBar.setVisibility(View.VISIBLE);
                // A running refresh marks this as a page-0 failure, so only the spinner stops;
                // otherwise a load-more failed and the adapter is told so.
                if(mBinding.srLayout.isRefreshing()){
                    mBinding.srLayout.setRefreshing(false);
                }else{
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Marks day groups: header is the first story of a day, top means the same day continues from
     * the previous item, and bottom means the next item is the same day. Example for days A, A, B
     * on an empty list: A1 is a header with bottom true, A2 has top true and bottom false, and B
     * is a header with bottom false.
     */
    public List<StoryObj> fixData(List<StoryObj> objList){
        for(int i=0;i<objList.size();i++){
            if(mList.size()==0){
                if(i==0){
                    objList.get(i).setHeader(true);
                    objList.get(i).setTop(false);
                }else{
                    if(!DateUtil.getNormalByFormat(objList.get(i).getPublishTime()).substring(0,10).equals(DateUtil.getNormalByFormat(objList.get(i-1).getPublishTime()).substring(0,10))){
                        objList.get(i).setHeader(true);
                        objList.get(i).setTop(false);
                    }else{
                        objList.get(i).setHeader(false);
                        objList.get(i).setTop(true);
                    }
                }
            }else{
                if(i==0){
                    // If the incoming first story shares the day of mList's last item, it
                    // continues that group, so the last shown item gains a bottom connector.
                    if(DateUtil.getNormalByFormat(objList.get(i).getPublishTime()).substring(0,10).equals(DateUtil.getNormalByFormat(mList.get(mList.size()-1).getPublishTime()).substring(0,10))){
                        mList.get(mList.size()-1).setBottom(true);
                        objList.get(i).setHeader(false);
                        objList.get(i).setTop(true);
                    }else{
                        objList.get(i).setHeader(true);
                        objList.get(i).setTop(false);
                    }
                }else{
                    if(!DateUtil.getNormalByFormat(objList.get(i).getPublishTime()).substring(0,10).equals(DateUtil.getNormalByFormat(objList.get(i-1).getPublishTime()).substring(0,10))){
                        objList.get(i).setHeader(true);
                        objList.get(i).setTop(false);
                    }else{
                        objList.get(i).setHeader(false);
                        objList.get(i).setTop(true);
                    }
                }
            }
        }
        // The second pass sets bottom flags within the page; the last story always gets false
        // until a later page continues its day.
        for(int i=0;i<objList.size();i++){
            if(i<objList.size()-1){
                if(DateUtil.getNormalByFormat(objList.get(i).getPublishTime()).substring(0,10).equals(DateUtil.getNormalByFormat(objList.get(i+1).getPublishTime()).substring(0,10))){
                    objList.get(i).setBottom(true);
                }else{
                    objList.get(i).setBottom(false);
                }
            }else{
                objList.get(i).setBottom(false);
            }
        }
        return objList;
    }

    private void pushNewsActivity(int postion){
        // The adapter's click index maps straight into mList, since the adapter was built on this
        // list.
        ActivityRequest.goDetailsActivity(mContext,mList.get(postion));
    }

    private void pushDayActivity(String s) {
        Intent intent = new Intent();
        // The title extra carries the chosen date formatted as yyyy-MM-dd.
        intent.putExtra("title",s);
        intent.setClass(mContext, HKDayNewsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Asking for page 0 sends the reply down the replace branch, which resets pageCount to 1.
        getChannelNews(0);
    }

    /**
     * Needs a non-empty mList. It works on copies so the lists being iterated are never changed.
     * Stories published later than mList's last item are dropped, then stories whose id matches
     * one of mList's last num items. Example: with the last item at 10:00, an incoming 10:05 story
     * is removed, and so is a 09:00 story whose id is already among the last 20 shown.
     */
    public List<StoryObj> RemoveOfSameData(List<StoryObj> objList){
        if (mList.size()<20){
            num = mList.size();
        }
        List<StoryObj> objList2 = new ArrayList<>();
        objList2.addAll(objList);
        StoryObj obj = mList.get(mList.size()-1);
        long l = 0;
        try {
            // If this parse fails, l stays 0 and every incoming story whose time parses to a
            // positive value is dropped as newer.
            l = TimeUtils.stringToLong(DateUtil.getNormalByFormat(obj.getPublishTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (StoryObj storyObj: objList){
            long l1 = 0;
            try {
                // A story whose time fails to parse keeps l1 at 0 and so survives the newer-than
                // filter.
                l1 = TimeUtils.stringToLong(DateUtil.getNormalByFormat(storyObj.getPublishTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (l1>l){
                objList2.remove(storyObj);
            }
        }
        List<StoryObj> objList3 = new ArrayList<>();
        objList3.addAll(objList2);
        for (StoryObj storyObj: objList2){
            // Scans only mList indices from size minus num up to the end.
            for (int i=(mList.size()-num); i<mList.size(); i++){
                if (storyObj.getId().equals(mList.get(i).getId())){
                    objList3.remove(storyObj);
                }
            }
        }
        return objList3;
    }
}
