/*
 * Shows a screen where the user can reorder a column list handed in by the caller, and can pick
 * from two fixed shortcut grids that open web pages or the e-paper screen. initEventAndData copies
 * the incoming list twice, starts background page fetches that fill the title and description
 * fields, and then builds the three grids. The shortcut click handlers read those fields later,
 * and fall back to built-in text when a fetch has not filled them. When the screen is destroyed,
 * onDestroy compares the edited list with the untouched copy and reports the chosen index and any
 * new order through sendEvent.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.ChannelSelectedAdapter;
import cn.com.cynerex.adapter.FuncAdapter;
import cn.com.cynerex.databinding.ActivityChannelSelectedBinding;
import cn.com.cynerex.entity.FuncEntity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.RequestUrl;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * initEventAndData reads views from mBinding straight away, so the layout returned by getLayout
 * must already be bound by the time it runs.
 */
public class HKChannelSelectedActivity extends SimpleActivity<ActivityChannelSelectedBinding> implements View.OnClickListener {

    /**
     * Holds the order as it was received and is not changed after it is filled. Its only use is
     * the equality check in onDestroy that decides whether the order changed.
     */
    List<ColumnObj> mListOriginal = new ArrayList<>();
    /**
     * Backs the draggable grid. It starts with the same elements in the same order as
     * mListOriginal, so any reordering the user makes shows up as a difference between the two
     * lists.
     */
    List<ColumnObj> mList = new ArrayList<>();
    ChannelSelectedAdapter mAdapter;
    /**
     * -1 means no channel was tapped. A tap in the grid sets it to the tapped position, and
     * onDestroy may instead set it to the first checked channel. It stays -1 when nothing is
     * tapped and nothing is checked.
     */
    private int clickIndex = -1;
    /**
     * Each title/description pair starts empty and is written by one fetch thread in getNetData.
     * The click handlers read the pair and replace an empty value with fallback text, so empty
     * means the fetch failed, found nothing, or has not finished yet.
     */
    private String groupDescription = "";
    private String groupTitle = "";
    private String mediaDesciption = "";
    private String mediaTitle = "";
    private String historyDescription = "";
    private String historyTitle = "";
    private String youngDescription = "";
    private String youngTitle = "";
    private String awardDescription = "";
    private String awardTitle = "";
    private String currentAffairsDesciption = "";
    private String currentAffairsTitle = "";
    private String financialForumDescription = "";
    private String financialForumTitle = "";
    private String esgDesciption = "";
    private String esgTitle = "";
    private String lectureHallDescription = "";
    private String lectureHallTitle = "";

    /**
     * Both lists are filled before initView hands mList to the adapter. Without that, the grid
     * would show nothing and the comparison in onDestroy would have no baseline.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.topBarInclude.title.setText("欄目");
        // The caller must supply the "objectList" extra, because addAll throws a
        // NullPointerException when it is given null. The cast is unchecked, so elements that are
        // not ColumnObj only fail later, when they are read.
        mListOriginal.addAll((List<ColumnObj>) getIntent().getSerializableExtra("objectList"));
        // The extra is read a second time rather than copied from mListOriginal. Both lists end up
        // with the same elements in the same order, and later reordering touches only mList.
        mList.addAll((List<ColumnObj>) getIntent().getSerializableExtra("objectList"));

        // getNetData only starts threads and returns at once. The grids built next can therefore
        // be tapped before any fetch finishes, which is why every handler has fallback text.
        getNetData();
        initView();
        initFuncView();
        initGroupActivityView();
    }

    /**
     * Starts nine independent threads, one per page. Each one downloads a page with Jsoup, reads
     * the description meta tag and the title from its head, and stores them in one field pair. The
     * host comes from the "cynerex.host" system property, and each request uses its own default
     * host when that property is unset. An IOException is printed and leaves that pair empty. The
     * threads run in no fixed order and are not joined.
     */
    private void getNetData() {
        new Thread(() -> {
            try {
                // Jsoup's get() blocks until the page arrives or fails. That is why each fetch
                // runs on its own thread and not on the UI thread.
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/agreement/group-initiative-615.html").get();
                Element elementht = doc.head();
                // select can match several meta tags. attr then returns the content of the first
                // match that has the attribute, or an empty string when none does.
                Elements elementshc = elementht.select("meta[name=description]");
                groupDescription = elementshc.attr("content");
                // Elements.text() joins the text of all matched title elements with spaces, so a
                // page with no title leaves the field empty.
                Elements elementsht = elementht.select("title");
                groupTitle = elementsht.text();


                // Only this first fetch logs its result, under the tag "jsoup".
                Log.d("jsoup", groupTitle);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/MediaMatrix/MediaMatrix.html").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                mediaDesciption = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                mediaTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/whg/index.html").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                historyDescription = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                historyTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                // Unlike most of the other fetches, this one requests the root path "/" of its
                // host instead of a specific page path.
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://youth.news-group.example") + "/").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                youngDescription = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                youngTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/agreement/group-initiative-2.html").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                awardDescription = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                awardTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                // This request's default address uses plain http, unlike most of the other
                // defaults.
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "http://www.top10.daily-paper.example") + "/").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                currentAffairsDesciption = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                currentAffairsTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/agreement/group-initiative-4.html").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                financialForumDescription = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                financialForumTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.sustainability-awards.example") + "/").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                esgDesciption = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                esgTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(System.getProperty("cynerex.host", "https://www.news-group.example") + "/spec/xgdjt_node/").get();
                Element elementht = doc.head();
                Elements elementshc = elementht.select("meta[name=description]");
                lectureHallDescription = elementshc.attr("content");
                Elements elementsht = elementht.select("title");
                lectureHallTitle = elementsht.text();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Sets up a vertical grid of four columns over mList. Items can be dragged to reorder them,
     * and tapping a child view picks a channel and closes the screen.
     */
    public void initView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mBinding.recycleView.setLayoutManager(mLayoutManager);
        // The adapter is given mList itself. For onDestroy to report a new order, the reordering
        // has to show up in mList.
        mAdapter = new ChannelSelectedAdapter(mList, mContext);

        // The library callback turns ItemTouchHelper gestures into adapter moves. Attaching the
        // helper to the RecyclerView is what lets it receive those touch events.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.recycleView);

        // Records the tapped position and finishes. The index is not reported here: it is sent by
        // onDestroy, and because clickIndex is no longer -1, the checked-item scan there is
        // skipped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickIndex = position;
            finish();
        });

        // Drags start from the view with id channel_title, and the true flag makes this library
        // start the drag on a long press.
        mAdapter.enableDragItem(itemTouchHelper, R.id.channel_title, true);
        // 设置拖拽监听
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
        // The adapter is attached last, after drag support and the listeners are in place.
        mBinding.recycleView.setAdapter(mAdapter);
    }

    /**
     * Builds a four-entry shortcut grid. An entry's position in funcList is the case number in the
     * click switch below, so adding or reordering entries means changing the switch to match.
     * Positions 0, 2 and 3 open a web view, and position 1 opens the e-paper screen for a result.
     */
    public void initFuncView() {
        List<FuncEntity> funcList = new ArrayList<>();

        FuncEntity searchFuncEntity = new FuncEntity();
        searchFuncEntity.setTitle("集團簡介");
        searchFuncEntity.setPath(R.drawable.menu_about);
        funcList.add(searchFuncEntity);

        FuncEntity e_paperFuncEntity = new FuncEntity();
        e_paperFuncEntity.setTitle("電子報");
        e_paperFuncEntity.setPath(R.drawable.menu_newspaper_b);
        funcList.add(e_paperFuncEntity);

        FuncEntity matrixFuncEntity = new FuncEntity();
        matrixFuncEntity.setTitle("媒體矩陣");
        matrixFuncEntity.setPath(R.drawable.menu_matrix);
        funcList.add(matrixFuncEntity);

        FuncEntity historyFuncEntity = new FuncEntity();
        historyFuncEntity.setTitle("報史館");
        historyFuncEntity.setPath(R.drawable.menu_history);
        funcList.add(historyFuncEntity);


        // Four columns, so the four entries fill exactly one row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.rvFunc.setNestedScrollingEnabled(false);

        FuncAdapter mFuncAdapter = new FuncAdapter(funcList, mContext);
        mBinding.rvFunc.setLayoutManager(mGridLayoutManager);
        mBinding.rvFunc.setAdapter(mFuncAdapter);


        // A new Intent is made for each tap. A position outside 0 to 3 matches no case, and
        // nothing starts.
        mFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();

            switch (position) {
                case 0:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj storyObj = new StoryObj();
                    // The fallback is written back into the field, so later taps reuse it. A fetch
                    // that finishes afterwards still overwrites it with the fetched text.
                    if (TextUtils.isEmpty(groupTitle)) {
                        groupTitle = "集團簡介";
                    }
                    storyObj.setTitle(groupTitle);
                    // The share URL and web_view_url are built from the same path, so the link
                    // that is shared matches the page that is shown.
                    storyObj.setShareUrl(RequestUrl.createUrl("/agreement/group-initiative-615.html"));
                    if (TextUtils.isEmpty(groupDescription)) {
                        groupDescription = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }

                    storyObj.setSummary(groupDescription);
                    // The StoryObj is passed as a Gson JSON string. The web view gets the fixed
                    // label under web_view_title, not the fetched title, which travels only inside
                    // the JSON.
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(storyObj));
                    intent.putExtra("web_view_title", "集團簡介");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/group-initiative-615.html"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 1:
                    // The flag tells EPaperActivity it was opened from this screen. Request code
                    // 518 must match the check in onActivityResult.
                    intent.putExtra("isFromChannelSelect", true);
                    intent.setClass(mContext, EPaperActivity.class);
                    startActivityForResult(intent, 518);
                    break;
                case 2:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj shoryObj = new StoryObj();
                    // Same pattern as case 0: fetched title and description if present, otherwise
                    // fixed text, then share metadata plus the page URL.
                    if (TextUtils.isEmpty(mediaTitle)) {
                        mediaTitle = "媒體矩陣_星晨新聞網";
                    }
                    shoryObj.setTitle(mediaTitle);
                    shoryObj.setShareUrl(RequestUrl.createUrl("/MediaMatrix/MediaMatrix.html"));
                    if (TextUtils.isEmpty(mediaDesciption)) {
                        mediaDesciption = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    shoryObj.setSummary(mediaDesciption);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(shoryObj));
                    intent.putExtra("web_view_title", "媒體矩陣");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/MediaMatrix/MediaMatrix.html"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj stoObj = new StoryObj();
                    // The fallback title and summary here differ from the other cases. For
                    // example, if the fetch has not filled historyTitle, it becomes "報史館首頁".
                    if (TextUtils.isEmpty(historyTitle)) {
                        historyTitle = "報史館首頁";
                    }
                    stoObj.setTitle(historyTitle);
                    stoObj.setShareUrl(RequestUrl.createUrl("/whg/index.html"));
                    if (TextUtils.isEmpty(historyDescription)) {
                        historyDescription = "忘己之為大，無私之謂公。文以載道，匯則興邦。";
                    }
                    stoObj.setSummary(historyDescription);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(stoObj));
                    intent.putExtra("web_view_title", "報史館");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/whg/index.html"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Builds the six-entry activity grid with four columns, so it lays out as one row of four and
     * one row of two. Each position 0 to 5 maps to the case of the same number, and every case
     * opens a web view with share data.
     */
    public void initGroupActivityView() {
        List<FuncEntity> groupActivityList = new ArrayList<>();

        FuncEntity youthFuncEntity = new FuncEntity();
        youthFuncEntity.setTitle("青年活動");
        youthFuncEntity.setPath(R.drawable.menu_activity);
        groupActivityList.add(youthFuncEntity);

        FuncEntity awardFuncEntity = new FuncEntity();
        awardFuncEntity.setTitle("金紫荊獎");
        awardFuncEntity.setPath(R.drawable.menu_award);
        groupActivityList.add(awardFuncEntity);

        FuncEntity currentAffairsFuncEntity = new FuncEntity();
        currentAffairsFuncEntity.setTitle("時政大事");
        currentAffairsFuncEntity.setPath(R.drawable.menu_current_affairs);
        groupActivityList.add(currentAffairsFuncEntity);

        FuncEntity financialForumFuncEntity = new FuncEntity();
        financialForumFuncEntity.setTitle("財經論壇");
        financialForumFuncEntity.setPath(R.drawable.menu_financial_forum);
        groupActivityList.add(financialForumFuncEntity);

        FuncEntity esgFuncEntity = new FuncEntity();
        esgFuncEntity.setTitle("ESG評選");
        esgFuncEntity.setPath(R.drawable.menu_esg);
        groupActivityList.add(esgFuncEntity);

        FuncEntity lectureHallFuncEntity = new FuncEntity();
        lectureHallFuncEntity.setTitle("香港大講堂");
        lectureHallFuncEntity.setPath(R.drawable.menu_lecture_hall);
        groupActivityList.add(lectureHallFuncEntity);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.rvGroupActivity.setNestedScrollingEnabled(false);

        FuncAdapter mFuncAdapter = new FuncAdapter(groupActivityList, mContext);
        mBinding.rvGroupActivity.setLayoutManager(mGridLayoutManager);
        mBinding.rvGroupActivity.setAdapter(mFuncAdapter);

        // Every case fills the same four extras as the other grid, so the web view receives the
        // same kind of input whichever shortcut is tapped.
        mFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();

            switch (position) {
                case 0:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj stoObj0 = new StoryObj();
                    if (TextUtils.isEmpty(youngTitle)) {
                        youngTitle = "青年活動 - 星海晨光網";
                    }
                    stoObj0.setTitle(youngTitle);
                    // This case, and cases 2 and 4, pass full literal addresses for both the share
                    // URL and web_view_url instead of building them with RequestUrl.createUrl.
                    stoObj0.setShareUrl("https://youth.news-group.example/");
                    if (TextUtils.isEmpty(youngDescription)) {
                        youngDescription = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    stoObj0.setSummary(youngDescription);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(stoObj0));
                    intent.putExtra("web_view_title", "青年活動");
                    intent.putExtra("web_view_url", "http://youth.news-group.example/");
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj storyObj = new StoryObj();
                    // Cases 1, 3 and 5 build both URLs from one relative path with
                    // RequestUrl.createUrl, matching the path that getNetData fetched.
                    if (TextUtils.isEmpty(awardTitle)) {
                        awardTitle = "金紫荊獎";
                    }
                    storyObj.setTitle(awardTitle);
                    storyObj.setShareUrl(RequestUrl.createUrl("/agreement/group-initiative-2.html"));
                    if (TextUtils.isEmpty(awardDescription)) {
                        awardDescription = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    storyObj.setSummary(awardDescription);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(storyObj));
                    intent.putExtra("web_view_title", "金紫荊獎");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/group-initiative-2.html"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj shoryObj = new StoryObj();
                    // If the current-affairs fetch failed or has not finished, the title falls
                    // back to the fixed label, and the summary falls back to the shared
                    // description text below.
                    if (TextUtils.isEmpty(currentAffairsTitle)) {
                        currentAffairsTitle = "時政大事";
                    }
                    shoryObj.setTitle(currentAffairsTitle);
                    shoryObj.setShareUrl("http://www.top10.daily-paper.example/");
                    if (TextUtils.isEmpty(currentAffairsDesciption)) {
                        currentAffairsDesciption = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    shoryObj.setSummary(currentAffairsDesciption);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(shoryObj));
                    intent.putExtra("web_view_title", "時政大事");
                    intent.putExtra("web_view_url", "http://www.top10.daily-paper.example/");
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj stoObj = new StoryObj();
                    if (TextUtils.isEmpty(financialForumTitle)) {
                        financialForumTitle = "財經論壇";
                    }
                    stoObj.setTitle(financialForumTitle);
                    stoObj.setShareUrl(RequestUrl.createUrl("/agreement/group-initiative-4.html"));
                    if (TextUtils.isEmpty(financialForumDescription)) {
                        financialForumDescription = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    stoObj.setSummary(financialForumDescription);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(stoObj));
                    intent.putExtra("web_view_title", "財經論壇");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/group-initiative-4.html"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj shtoObj = new StoryObj();
                    // As in the other cases, the fallback is stored in esgTitle, so it persists
                    // across taps until a fetch result replaces it.
                    if (TextUtils.isEmpty(esgTitle)) {
                        esgTitle = "ESG評選";
                    }
                    shtoObj.setTitle(esgTitle);
                    shtoObj.setShareUrl("https://www.sustainability-awards.example/");
                    if (TextUtils.isEmpty(esgDesciption)) {
                        esgDesciption = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    shtoObj.setSummary(esgDesciption);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(shtoObj));
                    intent.putExtra("web_view_title", "ESG評選");
                    intent.putExtra("web_view_url", "https://www.sustainability-awards.example/");
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
                case 5:
                    intent.setClass(mContext, HKSimpleWebViewActivity.class);
                    StoryObj stObj = new StoryObj();
                    if (TextUtils.isEmpty(lectureHallTitle)) {
                        lectureHallTitle = "香港大講堂";
                    }
                    stObj.setTitle(lectureHallTitle);
                    stObj.setShareUrl(RequestUrl.createUrl("/spec/xgdjt_node/"));
                    if (TextUtils.isEmpty(lectureHallDescription)) {
                        lectureHallDescription = "香港星海晨光傳媒集團成立於2016年1月，旗下有《星海報》、香港《晨光報》、《南灣週刊》等報章和星海晨光集團官網、星海網、香港晨光網及覆蓋移動端、社交媒體的多個新媒體平台，是愛國愛港的全媒體傳媒集團。";
                    }
                    stObj.setSummary(lectureHallDescription);
                    intent.putExtra("extra_storyobj_json", new Gson().toJson(stObj));
                    intent.putExtra("web_view_title", "香港大講堂");
                    intent.putExtra("web_view_url", RequestUrl.createUrl("/spec/xgdjt_node/"));
                    intent.putExtra("web_view_share", true);
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Only the top bar's back view is registered with this listener. Any other id does nothing,
     * and going back here takes the same reporting path through onDestroy.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_title_back) {
            finish();
        }
    }

    /**
     * When nothing was tapped, the first checked channel is used. For example, with [A, B*, C*]
     * (checked items starred), clickIndex becomes 1. If none are checked, it stays -1.
     */
    @Override
    protected void onDestroy() {
        if (clickIndex == -1) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isChannelChecked()) {
                    clickIndex = i;
                    break;
                }
            }
        }
        // List.equals compares elements pairwise in order. [A, B, C] against [A, B, C] sends null,
        // meaning the order is unchanged, while [A, B, C] against [B, A, C] sends mList. An
        // unchanged order only produces null if ColumnObj's equals treats each element as equal to
        // itself.
        List<ColumnObj> listNew = mListOriginal.equals(mList) ? null : mList;
        // The event goes out before super.onDestroy, using state that is final by this point: the
        // tapped or derived index and the list, or null.
        sendEvent("CHANNEL_SELECTED_FINISHED", listNew, clickIndex);
        super.onDestroy();
    }

    /**
     * Only request code 518 from the e-paper shortcut counts, and only with RESULT_OK. This screen
     * then also returns RESULT_OK to its caller and closes. onDestroy still sends the channel
     * event afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 518 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Gives the base class the layout resource whose binding becomes mBinding.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_channel_selected;
    }
}
