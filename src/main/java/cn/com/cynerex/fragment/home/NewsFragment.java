/*
 * Shows the news home screen as a row of tabs, one per column, each backed by its own child
 * fragment in a ViewPager. On startup two HTTP requests fetch the main columns and the e-paper
 * columns; once both are handled, fixColumnData merges the server columns into the locally stored
 * order, saves that order and builds the tabs. When the channel-selection screen reports back
 * through the event bus, sortItems saves and rebuilds from the returned list. A floating,
 * draggable story view can be shown through onViewShow; tapping it sends ad tracking reports and
 * opens the story.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.eventbus.NeuEvent;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.FragmentNewsBinding;
import cn.com.cynerex.fragment.list.HealthFragment;
import cn.com.cynerex.fragment.list.NewsEPaperFragment;
import cn.com.cynerex.fragment.list.NewsListFragment;
import cn.com.cynerex.fragment.list.NewsSpecialFragment;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.viewpager.ViewPageAdapter;
import cn.com.cynerex.news.HKChannelSelectedActivity;
import cn.com.cynerex.obj.AdvertisementObj;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.database.CommonDaoUtils;
import cn.com.cynerex.tools.database.DaoUtilsStore;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.view.MyDragTouchListener;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsFragment extends SimpleFragment<FragmentNewsBinding> implements View.OnClickListener {
    private static final String REFRESH_FIRST_LEVEL_CONTENT = "REFRESH_FIRST_LEVEL_CONTENT";
    ViewPageAdapter adapter;
    /**
     * Kept so the observer in requestColumnData can complete the stream once both results have
     * arrived.
     */
    ObservableEmitter emitter;
    /**
     * Story behind the floating view; null after onViewDismiss, which makes taps on that view do
     * nothing.
     */
    StoryObj obj;
    String[] mTitles = new String[0];
    /**
     * Current tab order, kept index-aligned with mFragments and mTitles so a tab or page position
     * can look up its column directly.
     */
    List<ColumnObj> data = new ArrayList();
    private List<SimpleFragment> mFragments = new ArrayList();
    private OnFragmentListener mListener = null;
    /**
     * Index of the page last selected; used by the logo double-tap, the channel screen and
     * sortItems.
     */
    private int position = 0;
    /**
     * Columns from the last main-column response, filtered in fixColumnData.
     */
    List<ColumnObj> mainColumns = new ArrayList();
    List<ColumnObj> ePaperColumns = new ArrayList();
    String userId = "";

    public interface OnFragmentListener {
        void onNewspaperClick();

        void onSearchClick();
    }

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initEventAndData() {
        // The host context must implement OnFragmentListener, or this cast throws
        // ClassCastException.
        this.mListener = (OnFragmentListener) this.mContext;
        requestColumnData();
        if (HKLoginActivity.IsLogin(this.mContext)) {
            // The stored user's uuid is only read when logged in; otherwise it stays empty and
            // goes into ad tracking as such.
            this.userId = ((UserMessageObj) SPUtil.getObject(this.mContext, "sp_user_message_key")).getUuid();
        }
    }

    // The tabs are built once the column request has succeeded and the e-paper request has finished.
    private synchronized void requestColumnData() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // The emitter is stored so the observer, which runs the counting, can call
                // onComplete on it.
                NewsFragment.this.emitter = e;
                HttpManager.getInstance().getColumnData(new JsonCallback<LzyResponse<List<ColumnObj>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<ColumnObj>>> response) {
                        NewsFragment.this.mainColumns.clear();
                        NewsFragment.this.mainColumns.addAll(response.body().data);
                        // A main-column success counts 1 toward the total of 2 that triggers
                        // completion.
                        e.onNext(1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<ColumnObj>>> response) {
                        super.onError(response);
                        // Emits 0, so a main-column failure adds nothing toward the total.
                        e.onNext(0);
                    }
                });
                HttpManager.getInstance().getEPaperColumnData(new JsonCallback<LzyResponse<List<ColumnObj>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<ColumnObj>>> response) {
                        NewsFragment.this.ePaperColumns.clear();
                        NewsFragment.this.ePaperColumns.addAll(response.body().data);
                        e.onNext(1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<ColumnObj>>> response) {
                        super.onError(response);
                        // An e-paper failure still counts 1, so the tabs are built without e-paper
                        // columns rather than never.
                        e.onNext(1);
                    }
                });
            }
        }).subscribe(new Observer<Integer>() {
            // Running total of results; each subscription to this observer has its own count.
            private int sum = 0;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final Integer integer) {
                // With both requests succeeding, the values 1 and 1 reach 2 and complete the
                // stream, which calls fixColumnData.
                this.sum += integer.intValue();
                if (this.sum == 2) {
                    NewsFragment.this.emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                NewsFragment.this.fixColumnData();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Starts page tracking under a fixed page name; onSupportInvisible ends it with the same
        // name so the two calls pair up.
        CiCustom.CIOnPageStart(this.mContext, "新聞首頁");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(this.mContext, "新聞首頁");
    }

    @Override
    protected void hideFragmentData() {
    }

    @Override
    protected void showFragmentData() {
    }

    @Override
    protected void registerListener() {
        this.mBinding.viewTopBar.rlSearchBtn.setOnClickListener(this);
        this.mBinding.viewTopBar.rlRight.setOnClickListener(this);
        this.mBinding.viewTopBar.rlLogo.setOnClickListener(this);
        this.mBinding.viewChannel.setOnClickListener(this);
        // The touch listener lets the user drag the floating view; the click listener below still
        // handles taps on it.
        this.mBinding.viewDrag.setOnTouchListener(new MyDragTouchListener());
        this.mBinding.viewDrag.setOnClickListener(this);
        this.mBinding.ivCancel.setOnClickListener(this);
    }

    @Override
    public void onMainBusMsg(NeuEvent event) {
        super.onMainBusMsg(event);
        String eventMark = event.getEventMark();
        // The event carries the reordered column list in event1 and the chosen tab index in
        // event2.
        if (eventMark.equals("CHANNEL_SELECTED_FINISHED")) {
            if (event.getEvent2() != null) {
                // position is set before sortItems so that its refreshData call targets the newly
                // chosen page.
                this.position = ((Integer) event.getEvent2()).intValue();
            }
            if (event.getEvent1() != null) {
                sortItems((List) event.getEvent1());
            }
            if (event.getEvent2() != null) {
                // Selecting the tab after the rebuild makes sure it uses the new titles.
                setCurrentTab(((Integer) event.getEvent2()).intValue());
                this.mBinding.tabLayout.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                onViewDismiss();
                return;
            case R.id.rl_logo:
                // Only a double tap acts: the current page scrolls back to the top.
                if (isDoubleClick()) {
                    this.adapter.getItem(this.position).scrollToTop();
                    return;
                }
                return;
            case R.id.rl_right:
                this.mListener.onNewspaperClick();
                return;
            case R.id.rl_search_btn:
                this.mListener.onSearchClick();
                return;
            case R.id.view_channel:
                // Reads the saved column order, marks only the entry at the current page index as
                // checked and hands the list to the channel-selection screen.
                List<ColumnObj> objectList = DaoUtilsStore.getInstance().getColumnDaoUtils().queryAll();
                for (int i = 0; i < objectList.size(); i++) {
                    boolean z = true;
                    ColumnObj columnObj = objectList.get(i);
                    if (this.position != i) {
                        z = false;
                    }
                    columnObj.setChannelChecked(z);
                }
                Intent intentSelectedChannel = new Intent();
                intentSelectedChannel.putExtra("objectList", (Serializable) objectList);
                intentSelectedChannel.setClass(this.mContext, HKChannelSelectedActivity.class);
                startActivity(intentSelectedChannel);
                return;
            case R.id.view_drag:
                // Tracking is sent only for a story with at least one thumbnail, but the details
                // screen opens for any non-null story.
                StoryObj storyObj = this.obj;
                if (storyObj != null) {
                    if (storyObj.getThumbnails() != null && this.obj.getThumbnails().size() > 0) {
                        AdvertisementObj advertisementObj = new AdvertisementObj();
                        AdvertisementObj.TrackInfo trackInfo = new AdvertisementObj.TrackInfo();
                        String url = this.obj.getUrl();
                        advertisementObj.setClientId("YOUR_CLIENT_ID");
                        trackInfo.setAdSpaceId("YOUR_AD_SPACE_ID");
                        advertisementObj.setEquipmentType("");
                        advertisementObj.setEventType("adBrowse");
                        advertisementObj.setReferLink(url);
                        advertisementObj.setReportIp("");
                        advertisementObj.setReportSource("android");
                        advertisementObj.setStoryId(this.obj.getId());
                        advertisementObj.setUserId(this.userId);
                        trackInfo.setAdId(this.obj.getId());
                        trackInfo.setAdLink(url);
                        trackInfo.setAdSpaceName("懸浮窗廣告");
                        trackInfo.setAdTitle(this.obj.getTitle());
                        trackInfo.setAdType("link");
                        advertisementObj.setTrackInfo(trackInfo);
                        Gson gson = new Gson();
                        // The ad record is serialized to JSON with Gson and posted as a tracking
                        // report.
                        HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(advertisementObj));
                        // The same parameter string is used by both reports so they refer to one
                        // ad view.
                        String miniCiParam = "advert" + this.obj.getUrl() + "tkwwAd0021";
                        NewCIUtils.miniCiReportItem("tkwwAd0021", this.obj.getSummary(), this.obj.getUrl(), "advert", miniCiParam, NewCIUtils.TRACE_ID.adTraceId);
                        NewCIUtils.miniCiReport(this.mContext, "view", miniCiParam, "{}", NewCIUtils.TRACE_ID.adTraceId);
                    }
                    ActivityRequest.goDetailsActivity(getActivity(), this.obj);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Merges the server columns into the locally stored column order, saves it and rebuilds the tabs.
    private synchronized void fixColumnData() {
        boolean result;
        this.data.clear();
        // Drops every server column whose position is 9.
        Iterator<ColumnObj> iterator = this.mainColumns.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPosition() == 9) {
                iterator.remove();
            }
        }
        // Iterates over a copy so children can be appended to mainColumns without a
        // ConcurrentModificationException.
        for (ColumnObj columnObj : new ArrayList<>(this.mainColumns)) {
            if (columnObj.getUuid().equals("5ee72afae4b0cc64d0f5d568")) {
                // Only the child with the second hard-coded uuid is promoted to a top-level
                // column.
                for (ColumnObj cobj : columnObj.getChildren()) {
                    if (cobj.getUuid().equals("5fa39b28e4b024217fcc7a3a")) {
                        this.mainColumns.add(cobj);
                    }
                }
            }
        }
        // Runs the position-9 filter again so a promoted child with position 9 is dropped too.
        Iterator<ColumnObj> iterator2 = this.mainColumns.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().getPosition() == 9) {
                iterator2.remove();
            }
        }
        // The e-paper tab is a synthetic column, added only when the e-paper request returned
        // columns; its uuid and name are the same literal, which later code uses to recognize it.
        if (this.ePaperColumns.size() > 0) {
            ColumnObj ePaperColumn = new ColumnObj();
            ePaperColumn.setUuid("今日大公");
            ePaperColumn.setName("今日大公");
            this.mainColumns.add(ePaperColumn);
        }
        CommonDaoUtils<ColumnObj> columnDaoUtils = DaoUtilsStore.getInstance().getColumnDaoUtils();
        List<ColumnObj> queryAll = columnDaoUtils.queryAll();
        // data starts as the saved order, so the user's earlier arrangement is kept.
        this.data.addAll(queryAll);
        int i = 0;
        while (true) {
            int stored = 1;
            if (i >= this.mainColumns.size()) {
                break;
            }
            // A server column counts as saved only if a saved column matches it by both uuid and
            // name; a renamed column is therefore treated as new.
            Iterator<ColumnObj> it = queryAll.iterator();
            while (true) {
                if (it.hasNext()) {
                    ColumnObj next = it.next();
                    if (next.getUuid().equals(this.mainColumns.get(i).getUuid()) && next.getName().equals(this.mainColumns.get(i).getName())) {
                        break;
                    }
                } else {
                    stored = 0;
                    break;
                }
            }
            if (stored == 0) {
                // Once more than 4 columns are held, the e-paper tab is inserted at index 9, or
                // at the end if fewer are held. For example, with 12 columns already held it becomes the
                // 10th tab.
                if (!"今日大公".equals(this.mainColumns.get(i).getUuid()) || this.data.size() <= 4) {
                    this.data.add(this.mainColumns.get(i));
                } else {
                    this.data.add(Math.min(9, this.data.size()), this.mainColumns.get(i));
                }
            }
            i++;
        }
        // Removes saved columns that the server no longer sends, again matching by uuid and name.
        // For example, saved [A, B, C] with server [B, C, D] becomes [A, B, C, D] after the loop
        // above and [B, C, D] here.
        for (int j = 0; j < this.data.size(); j++) {
            Iterator<ColumnObj> it = this.mainColumns.iterator();
            while (true) {
                if (it.hasNext()) {
                    ColumnObj next = it.next();
                    if (next.getUuid().equals(this.data.get(j).getUuid())) {
                        result = next.getName().equals(this.data.get(j).getName());
                        break;
                    }
                } else {
                    result = false;
                    break;
                }
            }
            // result now means that no server column matches this entry.
            result = result==false;
            if (result) {
                List<ColumnObj> list = this.data;
                list.remove(list.get(j));
                // Steps back one so the entry that shifted into index j is not skipped.
                j--;
            }
        }
        // The saved order is replaced wholesale: all rows are deleted, then the merged list is
        // inserted in tab order.
        columnDaoUtils.deleteAll();
        for (int j = 0; j < this.data.size(); j++) {
            // The id is cleared before each insert, so the rows are inserted without their old
            // ids.
            this.data.get(j).setId(null);
            columnDaoUtils.insert(this.data.get(j));
        }
        columnDaoUtils.queryAll();
        Log.d("ss", this.mainColumns.size() + "===" + this.data.size());
        this.mBinding.tabView.setVisibility(View.VISIBLE);
        List<String> titles = new ArrayList<>();
        this.mFragments.clear();
        // Chooses the page fragment per column: the first hard-coded uuid, the e-paper column, the
        // health uuid, a column with a non-empty link, then every other column.
        for (int j = 0; j < this.data.size(); j++) {
            if ("5ee72afae4b0cc64d0f5d568".equals(this.data.get(j).getUuid())) {
                setChildrenColumns();
                this.mFragments.add(NewsSpecialFragment.newInstance(this.data.get(j)));
            } else if ("今日大公".equals(this.data.get(j).getUuid())) {
                this.data.get(j).setChildren(this.ePaperColumns);
                this.mFragments.add(NewsEPaperFragment.newInstance(this.data.get(j)));
            } else if ("6093b58de4b0c6fb6f68833b".equals(this.data.get(j).getUuid())) {
                setChildrenColumns();
                this.mFragments.add(HealthFragment.newInstance(this.data.get(j)));
            } else if (!this.data.get(j).getLink().isEmpty()) {
                setChildrenColumns();
                this.mFragments.add(NewsListFragment.newInstance(this.data.get(j)));
            } else {
                setChildrenColumns();
                List<ColumnObj> children = this.data.get(j).getChildren();
                if (children != null && children.size() > 0) {
                    this.data.get(j).setChildren(children);
                }
                // In this branch the column in the last tab gets no children; others keep the
                // children copied by setChildrenColumns.
                if (this.data.size() - 1 == j) {
                    this.data.get(j).setChildren(null);
                } else {
                    this.data.get(j).setChildren(children);
                }
                this.mFragments.add(NewsListFragment.newInstance(this.data.get(j)));
            }
            titles.add(this.data.get(j).getName());
        }
        this.mTitles = titles.toArray(new String[titles.size()]);
        this.adapter = new ViewPageAdapter(getChildFragmentManager(), this.mFragments);
        this.mBinding.viewPager.setAdapter(this.adapter);
        // The offscreen limit equals the tab count, so every page fragment stays alive while the
        // user swipes.
        this.mBinding.viewPager.setOffscreenPageLimit(titles.size());
        this.mBinding.tabLayout.setViewPager(this.mBinding.viewPager, this.mTitles);
        this.mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting or reselecting a tab posts a refresh event carrying that column's uuid
                // and the column itself.
                NewsFragment.this.sendEvent(NewsFragment.REFRESH_FIRST_LEVEL_CONTENT, NewsFragment.this.data.get(position).getUuid(), NewsFragment.this.data.get(position));
            }

            @Override
            public void onTabReselect(int position) {
                NewsFragment.this.sendEvent(NewsFragment.REFRESH_FIRST_LEVEL_CONTENT, NewsFragment.this.data.get(position).getUuid(), NewsFragment.this.data.get(position));
            }
        });
        this.mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes each page when it becomes current and records its index for other
                // handlers.
                NewsFragment.this.adapter.getItem(position).refreshData();
                NewsFragment.this.position = position;
            }
        });
        // ViewPager does not call onPageSelected for the page shown first, so page 0 is refreshed
        // here.
        this.adapter.getItem(0).refreshData();
    }

    /**
     * Copies non-empty child lists from the matching server column (by uuid) onto every column in
     * data; it repeats the same copy on each call, so calling it inside a loop leaves the same
     * result.
     */
    void setChildrenColumns() {
        for (ColumnObj columnObj : this.data) {
            String uuid = columnObj.getUuid();
            for (ColumnObj columnObj2 : this.mainColumns) {
                if (uuid.equals(columnObj2.getUuid())) {
                    List<ColumnObj> children = columnObj2.getChildren();
                    if (children != null && children.size() > 0) {
                        columnObj.setChildren(children);
                    }
                }
            }
        }
    }

    /**
     * Selects a tab only once columns are loaded; before that it shows a toast and starts the
     * column requests again.
     */
    public void setCurrentTab(int position) {
        if (this.data.size() > 0) {
            this.mBinding.tabLayout.setCurrentTab(position);
            return;
        }
        CustomToast.INSTANCE.showToast("欄目獲取中");
        requestColumnData();
    }

    /**
     * Takes the list returned by the channel-selection screen as the new order: it is saved,
     * becomes data itself rather than a copy, and the tabs are rebuilt. Unlike fixColumnData, only
     * the health branch here copies children from the server columns.
     */
    public void sortItems(List<ColumnObj> mainColumns) {
        CommonDaoUtils<ColumnObj> columnDaoUtils = DaoUtilsStore.getInstance().getColumnDaoUtils();
        columnDaoUtils.deleteAll();
        for (int t = 0; t < mainColumns.size(); t++) {
            mainColumns.get(t).setId(null);
            columnDaoUtils.insert(mainColumns.get(t));
        }
        this.mFragments.clear();
        this.data = mainColumns;
        List<String> titles = new ArrayList<>();
        for (int t = 0; t < mainColumns.size(); t++) {
            if ("5ee72afae4b0cc64d0f5d568".equals(mainColumns.get(t).getUuid())) {
                this.mFragments.add(NewsSpecialFragment.newInstance(mainColumns.get(t)));
            } else if ("今日大公".equals(mainColumns.get(t).getUuid())) {
                mainColumns.get(t).setChildren(this.ePaperColumns);
                this.mFragments.add(NewsEPaperFragment.newInstance(mainColumns.get(t)));
            } else if ("6093b58de4b0c6fb6f68833b".equals(mainColumns.get(t).getUuid())) {
                setChildrenColumns();
                this.mFragments.add(HealthFragment.newInstance(mainColumns.get(t)));
            } else {
                this.mFragments.add(NewsListFragment.newInstance(mainColumns.get(t)));
            }
            titles.add(mainColumns.get(t).getName());
        }
        this.mTitles = titles.toArray(new String[titles.size()]);
        this.adapter = new ViewPageAdapter(getChildFragmentManager(), this.mFragments);
        this.mBinding.viewPager.setAdapter(this.adapter);
        this.mBinding.viewPager.setOffscreenPageLimit(titles.size());
        this.mBinding.tabLayout.setViewPager(this.mBinding.viewPager, this.mTitles);
        // Refreshes the page at position, which onMainBusMsg may already have set to the chosen
        // tab.
        this.adapter.getItem(this.position).refreshData();
    }

    /**
     * Requires a non-empty list; only the first story is shown.
     */
    public void onViewShow(List<StoryObj> storyObj) {
        // 4 is View.INVISIBLE: a hidden view is first moved to the bottom-right corner of its
        // parent, using its current size for the margins.
        if (this.mBinding.viewDrag.getVisibility() == 4) {
            int parentHeight = ((ViewGroup) this.mBinding.viewDrag.getParent()).getHeight();
            int parentWidth = ((ViewGroup) this.mBinding.viewDrag.getParent()).getWidth();
            int y = parentHeight - this.mBinding.viewDrag.getHeight();
            int x = parentWidth - this.mBinding.viewDrag.getWidth();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.mBinding.viewDrag.getLayoutParams();
            params.height = this.mBinding.viewDrag.getHeight();
            params.width = this.mBinding.viewDrag.getWidth();
            params.leftMargin = x;
            params.topMargin = y;
            this.mBinding.viewDrag.setLayoutParams(params);
        }
        this.obj = storyObj.get(0);
        // A content type of 6 shows the tvAd label; any other type hides it.
        if (this.obj.getContentType() == 6) {
            this.mBinding.tvAd.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.tvAd.setVisibility(View.GONE);
        }
        this.mBinding.viewDrag.setVisibility(View.VISIBLE);
        // Without a thumbnail the path stays empty and the loader is given the default drawable.
        String iconPath = "";
        if (storyObj.get(0).getThumbnails() != null && storyObj.get(0).getThumbnails().size() > 0) {
            iconPath = storyObj.get(0).getThumbnails().get(0).getUrl();
        }
        new GlideLoader().loadCenterImage(this.mBinding.ivDrag, iconPath, R.drawable.icon_image_default);
    }

    public void onViewDismiss() {
        this.obj = null;
        // INVISIBLE rather than GONE keeps the view measured, so onViewShow can read its width and
        // height to place it.
        this.mBinding.viewDrag.setVisibility(View.INVISIBLE);
    }
}
