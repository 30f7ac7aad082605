/*
 * Shows a swipe-refreshable news list for one column, with an optional horizontal strip of
 * sub-column tabs. handlerRequest fetches the blocks and stories for the current id into mBlocks
 * and mStories, and on success fixData rebuilds mList from them. The rebuilt list holds, in order,
 * the stories of blocks whose order tag ends in 01, at most one advertisement row, and then the
 * remaining stories. setStoryData lays stories out in groups of five, where two slots get the
 * prominent form from fixObjContentType and the rest get a compact form. myList and randomIndex
 * carry that pattern across load-more pages, and every successful full reload resets them together
 * with pageCount and isMore.
 */
package cn.com.cynerex.fragment.list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.eventbus.NeuEvent;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.FragmentNewsListBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.BlockObj;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DoubleResult;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registers itself on the SwipeRefreshLayout in initView, so a pull calls onRefresh and starts a
 * full reload.
 */
public class NewsEPaperFragment extends  SimpleFragment<FragmentNewsListBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Column read from the "column" argument; its children define the tabs.
     */
    ColumnObj columnInfo;

    /**
     * Column uuid sent with every story request. It starts as the parent's uuid, becomes the first
     * child's uuid when there are children, and later becomes the uuid of the tapped tab.
     */
    String id = "";
    /**
     * Parent column uuid; fixData highlights no tab while id equals it.
     */
    String fatherId = "";

    NewsListAdapter mAdapter;

    /**
     * Emitter of the latest handlerRequest. The observer's onNext reads this field to complete
     * that same stream, which is how fixData is reached.
     */
    ObservableEmitter emitter;

    boolean isInit = false;
    /**
     * Set by a tab tap so that the next fixData scrolls back to the top; fixData then clears it.
     */
    boolean isTop = false;
    List<NewsListEntity> mList = new ArrayList<>();


    /**
     * Page passed to the next load-more request. A full reload sets it to 1, and it rises only
     * when a page returns stories.
     */
    int pageCount = 0;
    /**
     * Becomes false once a load-more page comes back empty; the load-more listener then ends
     * paging instead of sending a request.
     */
    boolean isMore = true;
    List<BlockObj> mBlocks = new ArrayList<>();
    List<StoryObj> mStories = new ArrayList<>();

    /**
     * Every story placed by setStoryData since the last reload. Its size modulo 5 gives the slot
     * of the next story.
     */
    List<StoryObj> myList = new ArrayList<>();

    /**
     * Second prominent slot within each group of five; it cycles 1, 2, 3, 4, 1 and so on.
     */
    int randomIndex = 0;

    public static NewsEPaperFragment newInstance(ColumnObj columnObj){
        NewsEPaperFragment fragment = new NewsEPaperFragment();
        Bundle args = new Bundle();
        args.putSerializable("column", columnObj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        initView();

        // The "column" entry exists only when the fragment was built through newInstance.
        ColumnObj obj = (ColumnObj) getArguments().getSerializable("column");


        columnInfo = obj;

        fatherId = id = columnInfo.getUuid();

        // Without children, no tabs are built and id stays the parent's uuid.
        if(columnInfo.getChildren().size() > 0){
            mBinding.viewColumn.setVisibility(View.VISIBLE);
            initSecondLevel();
        }

    }

    @Override
    protected void hideFragmentData() {
        CustomToast.INSTANCE.showToast("切换tab");
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void registerListener() {

    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    /**
     * Runs its body once. It rebuilds the list view, shows the spinner and starts the first
     * request; later calls do nothing.
     */
    public void refreshData(){
        if(!isInit){
            initView();
            mBinding.srLayout.setRefreshing(true);
            handlerRequest();
            isInit = true;
        }
    }

    @Override
    public void onMainBusMsg(NeuEvent event) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds one tab per child whose position is not 9. A tab tap switches id and starts a full
     * reload.
     */
    private void initSecondLevel(){
        for (int i = 0; i < columnInfo.getChildren().size(); i++) {
            ColumnObj columnObj = columnInfo.getChildren().get(i);
            if(columnObj.getPosition() != 9){
                View view = View.inflate(mContext , R.layout.item_level , null);
                TextView levelText = view.findViewById(R.id.tv_level);
                levelText.setText(columnObj.getName());
                if(i == 0){
                    levelText.setTextColor(getResources().getColor(R.color.app_theme));
                }
                levelText.setOnClickListener(v-> {
                    // Tapping the current tab does nothing. While a refresh is running, the tap is
                    // refused with a toast, so a second request is not started on top of it.
                    if (!id.equals(columnObj.getUuid())) {
                        if(mBinding.srLayout.isRefreshing()){
                            CustomToast.INSTANCE.showToast("Loading...");
                            return;
                        }
                        isTop = true;
                        clearTextColor();
                        levelText.setTextColor(getResources().getColor(R.color.app_theme));
                        id = columnObj.getUuid();
                        mBinding.srLayout.setRefreshing(true);
                        onRefresh();
                    }
                });

                // The extra right margin goes to the last child's tab; a last child with position
                // 9 has no tab, so no margin is added.
                if(i == columnInfo.getChildren().size() - 1){
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                    params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_20);
                }
                mBinding.viewColumn.addView(view);
            }

        }
        // id becomes child 0's uuid whether or not that child got a tab.
        id = columnInfo.getChildren().get(0).getUuid();
    }

    private void initView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(mLayoutManager);

        mAdapter = new NewsListAdapter(mList , mContext);

        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // pageCount is read when load-more fires; once isMore is false, the listener only marks
        // the end of paging.
        mAdapter.setOnLoadMoreListener(() -> {
            if(isMore){
                getMoreStoryList(pageCount);
            }else{
                mAdapter.loadMoreEnd();
            }

        }, mBinding.recycleView);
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
     * Success emits 1, which makes the observer complete the stored emitter and run fixData.
     * Failure emits 0, which only stops the spinner, so mList keeps its old rows.
     */
    private void handlerRequest(){


        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                NewsEPaperFragment.this.emitter = emitter;
                HttpManager.getInstance().getEStoryList(id, new JsonCallback<LzyResponse<StoryListObj>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StoryListObj>> response) {

                        // Restarts paging at page 1 and restarts the five-slot pattern before the
                        // new data is copied in.
                        pageCount = 1;
                        isMore = true;
                        mBlocks.clear();
                        mStories.clear();

                        myList.clear();
                        randomIndex = 0;

                        mBlocks.addAll(response.body().data.getBlocks());
                        mStories.addAll(response.body().data.getStories());




                        emitter.onNext(1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<StoryListObj>> response) {
                        super.onError(response);
                        mBinding.srLayout.setRefreshing(false);
                        emitter.onNext(0);
                    }
                });

            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // Only 1 completes the stream; 0 leaves it open and fixData does not run.
                if(integer == 1){
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                fixData();
            }
        });


    }

    /**
     * Places each story by the size of myList modulo 5. At slot 0, randomIndex advances and the
     * story is prominent; at slot randomIndex the story is also prominent; every other slot gets a
     * compact row. Starting empty with randomIndex 0: story 0 sets randomIndex to 1 and is
     * prominent, story 1 is prominent, stories 2 to 4 are compact, story 5 sets randomIndex to 2,
     * and story 7 is prominent. With isDeleteBlock true, stories already shown from 01 blocks are
     * skipped and take no slot.
     */
    private synchronized void setStoryData(List<StoryObj> list , boolean isDeleteBlock){
        for (int i = 0; i < list.size(); i++) {
            StoryObj story = list.get(i);
            if(!isDeleteBlock || !deleteBlock(story)){
                if(myList.size() % 5 == 0){
                    if(randomIndex < 4){
                        randomIndex++;
                    }else{
                        randomIndex = 1;
                    }
                    fixObjContentType(story);
                    myList.add(story);
                }else{
                    if(myList.size() % 5 == randomIndex){
                        fixObjContentType(story);
                        myList.add(story);
                    }else{
                        // Compact form. Content types 6 and 2 keep their own rows. Otherwise,
                        // thumbnail style 9, no thumbnails, or a first-thumbnail proportion whose
                        // DoubleResult value is below 0.33333334 gives the no-image row (12);
                        // everything else gets the left-image row (2).
                        if(story.getContentType() == 6){
                            NewsListEntity entity = new NewsListEntity(3);
                            NewsListEntity.BigEntity bigEntity = new NewsListEntity.BigEntity(story);
                            entity.setBigClassEntity(bigEntity);
                            mList.add(entity);
                        }else if(story.getContentType() == 2){
                            NewsListEntity entity = new NewsListEntity(10);
                            entity.setSpecialEntity(new NewsListEntity.SpecialEntity(story));
                            mList.add(entity);
                        }  else if(story.getThumbnailStyle() == 9 || story.getThumbnails().size() == 0){
                            NewsListEntity entity = new NewsListEntity(12);
                            entity.setNoImageEntity(new NewsListEntity.NoImageEntity(story));
                            mList.add(entity);
                        }else{
                            if(story.getThumbnails().size() > 0 && !TextUtils.isEmpty(story.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(story.getThumbnails().get(0).getProportion()) < 0.33333334f){
                                NewsListEntity entity = new NewsListEntity(12);
                                entity.setNoImageEntity(new NewsListEntity.NoImageEntity(story));
                                mList.add(entity);
                            }else{
                                NewsListEntity newsListEntity = new NewsListEntity(2);
                                newsListEntity.setlClassEntity(new NewsListEntity.LeftEntity(story));
                                mList.add(newsListEntity);
                            }
                        }

                        // Compact rows also count toward the pattern, so every placed story moves
                        // to the next slot.
                        myList.add(story);
                    }
                }
            }
        }
    }

    // Every block with order tag ending in 01 and non-empty stories is checked
    public boolean deleteBlock(StoryObj story){
        // Returns true when the story's id matches any story in those blocks. setStoryData uses
        // this to skip stories that setBlockData already placed.
        for (BlockObj blockObj : mBlocks) {
            if(blockObj.getOrderTag() % 100 == 1) {
                if(blockObj.getStories().size() > 0) {
                    for (int j = 0; j < blockObj.getStories().size(); j++) {
                        StoryObj storyObj = blockObj.getStories().get(j);
                        if(storyObj.getId().equals(story.getId())){
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    /**
     * Prominent form. Content type 6 is checked first, so a type 6 video gets the big row (3), not
     * the video row (1). Image stories end in the big row rather than the left row used by the
     * compact form.
     */
    public void fixObjContentType(StoryObj story){
        if(story.getContentType() == 6){
            NewsListEntity entity = new NewsListEntity(3);
            NewsListEntity.BigEntity bigEntity = new NewsListEntity.BigEntity(story);
            entity.setBigClassEntity(bigEntity);
            mList.add(entity);
        }else if(story.getStoryType().equals("VIDEO")){
            NewsListEntity videoEntity = new NewsListEntity(1);
            videoEntity.setvClassEntity(new NewsListEntity.VideoEntity(story));
            mList.add(videoEntity);
        }else if(story.getContentType() == 2){
            NewsListEntity entity = new NewsListEntity(10);
            entity.setSpecialEntity(new NewsListEntity.SpecialEntity(story));
            mList.add(entity);
        } else if(story.getThumbnailStyle() == 9 || story.getThumbnails().size() == 0){
            NewsListEntity entity = new NewsListEntity(12);
            entity.setNoImageEntity(new NewsListEntity.NoImageEntity(story));
            mList.add(entity);
        }else{
            if(story.getThumbnails().size() > 0 && !TextUtils.isEmpty(story.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(story.getThumbnails().get(0).getProportion()) < 0.33333334f){
                NewsListEntity entity = new NewsListEntity(12);
                entity.setNoImageEntity(new NewsListEntity.NoImageEntity(story));
                mList.add(entity);
            }else{
                NewsListEntity entity = new NewsListEntity(3);
                entity.setBigClassEntity(new NewsListEntity.BigEntity(story));
                mList.add(entity);
            }
        }
    }

    /**
     * Stops any player and hides its view. It then places the stories of each 01 block without
     * filtering, so they take the first pattern slots.
     */
    private void setBlockData(List<BlockObj> list){
        if(mBinding.player != null){
            mBinding.player.end();
        }
        mBinding.viewPlayer.setVisibility(View.GONE);


        for (BlockObj block : list) {
            if(block.getOrderTag() % 100 == 1){
                if(block.getStories().size() > 0)
                    setStoryData(block.getStories() , false);
            }

        }

        mBinding.ivBg.setVisibility(View.GONE);
        // Only the first block whose order tag ends in 10 and has stories becomes an advertisement
        // row (8). Its first story's first thumbnail is also loaded as the background; ivBg stays
        // hidden when no such block exists.
        for (BlockObj block : list) {
            if(block.getOrderTag() % 100 == 10){
                if(block.getStories().size() > 0){
                    NewsListEntity advertisementEntity = new NewsListEntity(8);

                    NewsListEntity.AdvertisementEntity entity = new NewsListEntity.AdvertisementEntity(block.getStories());
                    advertisementEntity.setAdvertisementEntityClassEntity(entity);
                    mList.add(advertisementEntity);
                    setAdvertisementBackground(entity.getList().get(0).getThumbnails().get(0).getUrl());
                    break;
                }
            }

        }


    }

    private void setAdvertisementBackground(String img){
        mBinding.ivBg.setVisibility(View.VISIBLE);
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.loadPreImage(mBinding.ivBg, img);
    }


    private void fixData(){
        clearTextColor();
        if(!id.equals(fatherId)){
            if(columnInfo != null){
                // Example: with children A, B (position 9) and C, and id equal to C's uuid, A
                // raises viewIndex to 2, B leaves it at 2, and C is highlighted at index 2.
                int viewIndex = 1;
                for (int i = 0; i < columnInfo.getChildren().size(); i++) {
                    ColumnObj columnObj = columnInfo.getChildren().get(i);
                    if (id.equals(columnObj.getUuid())) {
                        // The tabs follow tv_level at viewColumn index 0, and position-9 children
                        // have none. Nothing is highlighted while id equals the parent's uuid.
                        setTextColor(viewIndex);
                    }
                    if (columnObj.getPosition() != 9) {
                        viewIndex++;
                    }
                }
            }


        }

        mBinding.srLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();

        // mList is cleared only after a successful response, so the old rows stay visible while a
        // reload runs. Block rows are added before the main stories so they lead the list.
        mList.clear();
        setBlockData(mBlocks);
        setStoryData(mStories , true);



        mAdapter.notifyDataSetChanged();
        if(isTop){
            mBinding.recycleView.scrollToPosition(0);
            isTop = false;
        }
    }


    /**
     * Appends one page to the existing pattern. An empty page stops paging, and a non-empty page
     * advances pageCount. On failure pageCount is unchanged, so the next load-more asks for the
     * same page again.
     */
    private void getMoreStoryList(int page){
        HttpManager.getInstance().getEMoreStoryList(id, page, new JsonCallback<LzyResponse<List<StoryObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                if (response.body().data.size()==0){
                    isMore = false;
                }else{
                    isMore = true;
                    pageCount++;
                    setStoryData(response.body().data , true);
                }
                mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<StoryObj>>> response) {
                super.onError(response);

                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Resets the tv_level text of every viewColumn child to the normal color.
     */
    private void clearTextColor(){
        for (int i = 0; i < mBinding.viewColumn.getChildCount(); i++) {
            View view = mBinding.viewColumn.getChildAt(i);
            TextView levelText = view.findViewById(R.id.tv_level);
            levelText.setTextColor(getResources().getColor(R.color.black_4a));
        }
    }

    /**
     * Highlights the child at index and scrolls the strip to that child's left edge; index 0
     * scrolls fully left. An index with no child highlights nothing.
     */
    private void setTextColor(int index){
        for (int i = 0; i < mBinding.viewColumn.getChildCount(); i++) {
            View view = mBinding.viewColumn.getChildAt(i);
            if(i == index){
                TextView levelText = view.findViewById(R.id.tv_level);
                levelText.setTextColor(getResources().getColor(R.color.app_theme));
                if(i > 0){
                    mBinding.scrollView.smoothScrollTo(view.getLeft(), 0);
                }else{
                    mBinding.scrollView.smoothScrollTo(0, 0);
                }
            }

        }
    }



    /**
     * Opens the detail screen for the story behind the tapped row, chosen by item type. An
     * advertisement row opens its first story; types without a case do nothing.
     */
    private void pushActivity(int postion){
       switch (mList.get(postion).getItemType()){
           case 1:
               ActivityRequest.goDetailsActivity(mContext ,  mList.get(postion).getvClassEntity().getObj() , true);
               break;
           case 2:
               ActivityRequest.goDetailsActivity(mContext , mList.get(postion).getlClassEntity().getObj(), true);
               break;
           case 3:

               ActivityRequest.goDetailsActivity(mContext ,  mList.get(postion).getBigClassEntity().getObj(), true);
               break;
           case 4:

               ActivityRequest.goDetailsActivity(mContext ,  mList.get(postion).getmClassEntity().getObj(), true);
               break;
           case 10:
               ActivityRequest.goDetailsActivity(mContext ,  mList.get(postion).getSpecialEntity().getObj(), true);
               break;
           case 12:
               ActivityRequest.goDetailsActivity(mContext,  mList.get(postion).getNoImageEntity().getObj(), true);
               break;
           case 8:
               ActivityRequest.goDetailsActivity(mContext , mList.get(postion).getAdvertisementEntityClassEntity().getList().get(0) , true);
               break;
       }

    }


}
