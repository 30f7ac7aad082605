/*
 * Shows one news column as a scrolling list with an optional strip of second-level column tabs and
 * an optional video or thumbnail header above the list. handlerRequest fetches the column's blocks
 * and stories, plus extra column news for one column id, through an RxJava Observable. The
 * emissions are counted, and once every expected response has arrived, fixData rebuilds mList.
 * setBlockData adds the block rows and the header, setStoryData adds story rows in a repeating
 * five-slot layout pattern, and load-more pages are appended through the same setStoryData. The
 * shared lists, paging counters and the latest emitter are fields that every refresh resets or
 * checks.
 */
package cn.com.cynerex.fragment.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.eventbus.MessageWrap;
import cn.com.belrovio.eventbus.NeuEvent;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.ScreenUtils;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.FragmentNewsListBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.AdvertisementObj;
import cn.com.cynerex.obj.BlockObj;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.DisplayAreaObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DensityUtil;
import cn.com.cynerex.tools.utils.DoubleResult;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renravia.jsplayersdk.player.SmallModeListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends SimpleFragment<FragmentNewsListBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Uuid of the column whose content is currently requested; it changes to a child uuid when a
     * tab is tapped.
     */
    String id = "";
    /**
     * Uuid of the column passed in as an argument; fixData highlights a tab only while id differs
     * from it.
     */
    String fatherId = "";
    /**
     * Set by refreshData so that the first load runs only once per fragment instance.
     */
    boolean isInit = false;
    /**
     * Set by a tab tap and cleared by fixData after it scrolls the rebuilt list back to position
     * 0.
     */
    boolean isTop = false;
    ColumnObj columnInfo;
    NewsListAdapter mAdapter;
    /**
     * Rows shown by the adapter; initView hands this same list to NewsListAdapter, so every change
     * must be followed by notifyDataSetChanged.
     */
    List<NewsListEntity> mList = new ArrayList<>();
    /**
     * Stories already placed by setStoryData; its size drives the five-slot layout pattern and is
     * reset only when a refresh succeeds, so load-more pages continue the pattern.
     */
    List<StoryObj> myList = new ArrayList<>();
    /**
     * Next page number for getMoreStoryList; it is set to 1 on a successful refresh and grows by
     * one for each non-empty page.
     */
    int pageCount = 1;
    /**
     * Cleared when a page comes back empty, after which the load-more listener only calls
     * loadMoreEnd until the next refresh sets it again.
     */
    boolean isMore = true;
    List<BlockObj> mBlocks = new ArrayList<>();
    List<StoryObj> mStories = new ArrayList<>();
    List<StoryObj> dStories = new ArrayList<>();
    List<StoryObj> mNews = new ArrayList<>();
    /**
     * Slot within each group of five stories that gets the same layout as slot 0; it cycles 1, 2,
     * 3, 4, 1 and is reset to 0 on refresh.
     */
    int randomIndex = 0;
    private OnFragmentViewListener mListener = null;
    /**
     * Emitter of the most recent handlerRequest; HTTP callbacks compare their own emitter with it
     * to ignore replies to earlier requests.
     */
    ObservableEmitter emitter;

    /**
     * With a column argument, initEventAndData sets id and fatherId and may build tabs, but
     * loading waits until refreshData runs.
     */
    public static NewsListFragment newInstance(ColumnObj columnObj) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("column", columnObj);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a plain id argument, initEventAndData requests data at once and no tabs are built,
     * because columnInfo stays null.
     */
    public static NewsListFragment newInstance(String guide) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("id", guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onMainBusMsg(NeuEvent obj) {
        super.onMainBusMsg(obj);
        // Only the first-level refresh event is handled; other event marks fall through after the
        // superclass has seen them.
        switch (obj.getEventMark()) {
            case "REFRESH_FIRST_LEVEL_CONTENT":
            // Only the tapped column (the event's uuid) drops its second-level selection and
            // reloads.
            if (!columnInfo.getUuid().equals(obj.getEvent1())) {
                break;
            }
            // Resetting id to fatherId means fixData will not highlight any tab after the reload.
            id=columnInfo.getUuid();
            fatherId=id;
                clearTextColor();
                onRefresh();
                break;
        }
    }

    /**
     * The hosting context is cast to OnFragmentViewListener, so a host that does not implement it
     * fails here with a ClassCastException. The column argument is read before the id argument, so
     * when both are present the id argument wins and a request starts immediately.
     */
    @Override
    protected void initEventAndData() {
        initView();
        mListener = (OnFragmentViewListener) mContext;
        if (getArguments().getSerializable("column") != null) {
            columnInfo = (ColumnObj) getArguments().getSerializable("column");
            id = columnInfo.getUuid();
            fatherId = id;
            //这几个栏目不显示二级标题
            if (!"609a4307e4b0c6fb6f6aab8c".equals(id)
                    && !"5ee72afae4b0cc64d0f5d568".equals(id)
                    && !"5fa39b28e4b024217fcc7a3a".equals(id)
                    && columnInfo != null && columnInfo.getChildren() != null && columnInfo.getChildren().size() > 0) {
                mBinding.viewColumn.setVisibility(View.VISIBLE);
                this.initSecondLevel();
            }
        }
        if (!TextUtils.isEmpty(getArguments().getString("id"))) {
            id = getArguments().getString("id");
            handlerRequest();
        }
        // userId is read once here and is later sent with the ad report in pushActivity; it stays
        // empty for a user who is not logged in.
        if (HKLoginActivity.IsLogin(mContext)) {
            userId = ((UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key")).getUuid();
        }
    }

    /**
     * Builds one tab per child column in the order given, skipping children at position 9, and
     * appends each tab to viewColumn.
     */
    private void initSecondLevel() {
        for (int i = 0; i < columnInfo.getChildren().size(); i++) {
            ColumnObj columnObj = columnInfo.getChildren().get(i);

            int position = columnObj.getPosition();
            //position 为 9 的二级栏目不显示
            if(position==9){
                continue;
            }

            View view = View.inflate(mContext, R.layout.item_level, null);
            TextView tv_level = view.findViewById(R.id.tv_level);
            tv_level.setText(columnObj.getName());
            // The handler captures columnObj and tv_level, so each tab switches id to its own
            // child uuid and highlights itself.
            tv_level.setOnClickListener(v -> {
                if (!id.equals(columnObj.getUuid())) {
                    // A tap while a refresh runs is refused with a toast, so id cannot change
                    // under an in-flight request.
                    if (mBinding.srLayout.isRefreshing()) {
                        CustomToast.INSTANCE.showToast("Loading...");
                        return;
                    }
                    // isTop makes fixData scroll to the top once the new content is in place.
                    isTop=true;
                    clearTextColor();
                    tv_level.setTextColor(getResources().getColor(R.color.app_theme));
                    id = columnObj.getUuid();
                    Log.d("", tv_level.getText().toString());
                    //点击下级菜单, 刷新数据, 页面归top
                    mBinding.srLayout.setRefreshing(true);
                    onRefresh();
                }
            });
            //最后一个加右边距
            if (i == columnInfo.getChildren().size() - 1) {
                ((LinearLayout.LayoutParams) tv_level.getLayoutParams()).rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_20);
            }
            // The right margin is set on the tab's existing layout params, so tv_level must sit
            // inside a LinearLayout in item_level or the cast throws.
            mBinding.viewColumn.addView(view);
        }
    }

    /**
     * Resets every tab in viewColumn to the default colour; each child must contain a tv_level
     * view or the call to setTextColor fails with a NullPointerException.
     */
    private void clearTextColor() {
        for (int i = 0; i < mBinding.viewColumn.getChildCount(); i++) {
            View view = mBinding.viewColumn.getChildAt(i);
            TextView tv_level = view.findViewById(R.id.tv_level);
            tv_level.setTextColor(getResources().getColor(R.color.black_4a));
        }
    }
    /**
     * Runs initView again before the first load, so a new adapter over the same mList and fresh
     * listeners replace the ones set up in initEventAndData.
     */
    @Override
    public void refreshData() {
        if (!isInit) {
            initView();
            mBinding.srLayout.setRefreshing(true);
            handlerRequest();
            isInit = true;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Wires the RecyclerView, the adapter and the swipe listener; the adapter reads mList
     * directly, so it reflects whatever fixData and setStoryData put there.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(mLayoutManager);
        mAdapter = new NewsListAdapter(mList, mContext);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for page pageCount while isMore holds; otherwise it tells the adapter
        // there is nothing more, which stops further load-more calls.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isMore) {
                getMoreStoryList(pageCount);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mBinding.recycleView);

        // Taps go to pushActivity only when isDoubleClick returns false, so a quick second tap
        // does not open the detail screen twice.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isDoubleClick()) {
                pushActivity(position);
            }
        });
    }

    //播放器未显示时, 检查视频是否可以展示
    private void checkPlayerVisible(BlockObj obj) {
        // setBlockData hides viewPlayer before it gets here, so on a rebuild the check runs again;
        // the header appears later, only when the asynchronous check succeeds.
        if (mBinding.viewPlayer.getVisibility() == View.GONE) {
            UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            String userId = "";
            if (userMessageObj != null) {
                userId = userMessageObj.getUuid();
            }
            // The check uses the first story of the block and an empty user id when no user
            // message is stored; a failed check leaves the header hidden.
            HttpManager.getInstance().checkDisplayArea(obj.getStories().get(0).getId(), userId, new JsonCallback<DisplayAreaObj>() {
                @Override
                public void onSuccess(Response<DisplayAreaObj> response) {
                    // Only a readable value of 0 shows the player; any other value leaves the
                    // header hidden.
                    if (response.body().getReadable() == 0) {
                        initPlayerHeader(obj);
                    }
                }

                @Override
                public void onError(Response<DisplayAreaObj> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * Shows the header with the player visible and the thumbnail hidden, installs the shrink,
     * enlarge and mute handlers, then starts the first story's media stream muted. It does nothing
     * while the header is already visible.
     */
    private void initPlayerHeader(BlockObj obj) {
        if (mBinding.viewPlayer.getVisibility() == View.GONE) {
            Glide.with(this).load(R.mipmap.small_player).into(mBinding.noticeTopImg);
            mBinding.noticeTopMarquee.setContent(obj.getStories().get(0).getTitle());
            mBinding.noticeTopMarquee.setSelected(true);
            mBinding.viewPlayer.setVisibility(View.VISIBLE);
            mBinding.player.setVisibility(View.VISIBLE);
            mBinding.thumb.setVisibility(View.GONE);
            //小窗和退出的回调
            mBinding.player.setSmallMode(new SmallModeListener() {
                @Override
                public void onSmallClick() {
                    // Over 250 ms the width goes from currentWidth down to 40 % of it; for
                    // example, 1000 px shrinks to 1000 - 1 * 1000 * 0.6 = 400 px at the end.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                    valueAnimator.setDuration(250).setInterpolator(new DecelerateInterpolator());

                    // The width is read once before animating, so every frame scales from the same
                    // starting size rather than from the width of the previous frame.
                    int currentWidth = mBinding.player.getWidth();
                    valueAnimator.addUpdateListener(valueAnim -> {
                        float value = (float) valueAnim.getAnimatedValue();
                        //根据值显示view的大小
                        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (currentWidth - value * currentWidth * 0.6f), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        mBinding.player.setLayoutParams(lp);
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Tiny mode and the bottom tool bar are switched on at the start, and
                            // the mute icon is set from the player's current state so that it
                            // matches.
                            mBinding.toolsBottom.setVisibility(View.VISIBLE);
                            mBinding.toolsBottomMute.setBackgroundResource(mBinding.player.isMute() ? R.mipmap.mute_player : R.mipmap.unmute_player);
                            mBinding.player.setTinyMode(true);
                        }

                        // The space beside the small player is split into a notice area and a tool
                        // bar of 3/5 and 2/5 of a 16:9 height. With currentWidth 1000, (int) 400 /
                        // 16 = 25, * 9 = 225, / 5 = 45, so the notice area is 135 px and the tool
                        // bar 90 px. Integer division truncates at each step.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            //16:9宽高比换算=width/16*9/5(smallMode比例系数）
                            ConstraintLayout.LayoutParams lp1 = new ConstraintLayout.LayoutParams(0, (int) (currentWidth * 0.4f) / 16 * 9 / 5 * 3);
                            lp1.leftToRight = R.id.player;
                            lp1.rightToRight = R.id.view_player;
                            mBinding.noticeTop.setLayoutParams(lp1);
                            //工具栏的大小布局与上面的view等宽,比例占2/5
                            ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(0, (int) (currentWidth * 0.4f) / 16 * 9 / 5 * 2);
                            lp2.topToBottom = R.id.notice_top;
                            lp2.leftToRight = R.id.player;
                            lp2.rightToRight = R.id.view_player;
                            mBinding.toolsBottom.setLayoutParams(lp2);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    valueAnimator.start();
                }

                @Override
                public void onExitClick() {
                    // Exit stops playback and hides the whole header; it is shown again only by a
                    // later rebuild that reaches initPlayerHeader or initThumbHeader.
                    if (mBinding.player != null) {
                        mBinding.player.end();
                    }
                    mBinding.viewPlayer.setVisibility(View.GONE);
                }
            });
            // Enlarges from the current width to the screen width minus 14 dp over 250 ms; for
            // example, a 400 px player on a 1080 px screen with a 14 dp offset of 42 px grows to
            // 1038 px.
            mBinding.toolsBottomBig.setOnClickListener(v -> {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(250).setInterpolator(new DecelerateInterpolator());

                int currentWidth = mBinding.player.getWidth();
                //14是左右margin的偏移值
                int targetWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 14);
                valueAnimator.addUpdateListener(valueAnim -> {
                    float value = (float) valueAnim.getAnimatedValue();
                    //根据值显示view的大小
                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (currentWidth + (targetWidth - currentWidth) * value), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    mBinding.player.setLayoutParams(lp);
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    // At the end the temporary width-only params are replaced with the full
                    // constraint set: a 45 dp notice area at the top and the player below it, both
                    // spanning view_player. Without this the player would keep an unconstrained
                    // width.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //toolbar,player布局条件恢复原样
                        ConstraintLayout.LayoutParams lp1 = new ConstraintLayout.LayoutParams(0, DensityUtil.dip2px(mContext, 45));
                        lp1.topToTop = R.id.view_player;
                        lp1.leftToLeft = R.id.view_player;
                        lp1.rightToRight = R.id.view_player;
                        mBinding.noticeTop.setLayoutParams(lp1);
                        ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        lp2.topToBottom = R.id.notice_top;
                        lp2.leftToLeft = R.id.view_player;
                        lp2.rightToRight = R.id.view_player;
                        mBinding.player.setLayoutParams(lp2);
                        mBinding.toolsBottom.setVisibility(View.INVISIBLE);
                        mBinding.player.setTinyMode(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                valueAnimator.start();
            });

            // Flips the mute state and sets the icon to match the new state; the icon must change
            // together with the player or the two drift apart.
            mBinding.toolsBottomMute.setOnClickListener(v -> {
                if (mBinding.player.isMute()) {
                    mBinding.toolsBottomMute.setBackgroundResource(R.mipmap.unmute_player);
                    mBinding.player.unmute();
                } else {
                    mBinding.toolsBottomMute.setBackgroundResource(R.mipmap.mute_player);
                    mBinding.player.mute();
                }
            });

            // Playback always starts muted, and the poster is set only when the first story has at
            // least one thumbnail.
            mBinding.player.mute();
            if (obj.getStories().get(0).getThumbnails().size() > 0) {
                mBinding.player.setPoster(obj.getStories().get(0).getThumbnails().get(0).getUrl());
            }

            mBinding.player.setup(obj.getStories().get(0).getMediaStream().getUrl(), null);
            mBinding.player.start();
        }
    }

    /**
     * Shows the header with a clickable thumbnail instead of the player; it does nothing while the
     * header is already visible. If the player was left in tiny mode, the enlarge animation runs
     * first, so a later player header starts with the full-width layout.
     */
    private void initThumbHeader(BlockObj obj) {
        if (mBinding.viewPlayer.getVisibility() == View.GONE) {
            Glide.with(this).load(R.mipmap.small_player).into(mBinding.noticeTopImg);
            mBinding.noticeTopMarquee.setContent(obj.getStories().get(0).getTitle());
            mBinding.noticeTopMarquee.setSelected(true);
            mBinding.viewPlayer.setVisibility(View.VISIBLE);
            mBinding.thumb.setVisibility(View.VISIBLE);
            mBinding.player.setVisibility(View.GONE);
            if (mBinding.player.isTinyMode()) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(250).setInterpolator(new DecelerateInterpolator());

                int currentWidth = mBinding.player.getWidth();
                //14是左右margin的偏移值
                int targetWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 14);
                valueAnimator.addUpdateListener(valueAnim -> {
                    float value = (float) valueAnim.getAnimatedValue();
                    //根据值显示view的大小
                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (currentWidth + (targetWidth - currentWidth) * value), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    mBinding.player.setLayoutParams(lp);
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //toolbar,player布局条件恢复原样
                        ConstraintLayout.LayoutParams lp1 = new ConstraintLayout.LayoutParams(0, DensityUtil.dip2px(mContext, 45));
                        lp1.topToTop = R.id.view_player;
                        lp1.leftToLeft = R.id.view_player;
                        lp1.rightToRight = R.id.view_player;
                        mBinding.noticeTop.setLayoutParams(lp1);
                        ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        lp2.topToBottom = R.id.notice_top;
                        lp2.leftToLeft = R.id.view_player;
                        lp2.rightToRight = R.id.view_player;
                        mBinding.player.setLayoutParams(lp2);
                        mBinding.toolsBottom.setVisibility(View.INVISIBLE);
                        mBinding.player.setTinyMode(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                valueAnimator.start();
            }
            // With no thumbnails the URL stays empty and the loader is given the default drawable
            // to show instead.
            GlideLoader glideLoader = new GlideLoader();
            String imgUrl = "";
            if (obj.getStories().get(0).getThumbnails().size() > 0) {
                imgUrl = obj.getStories().get(0).getThumbnails().get(0).getUrl();
            }
            glideLoader.loadImage(mBinding.thumb, imgUrl, R.drawable.icon_image_default);
            mBinding.thumb.setOnClickListener(v -> ActivityRequest.goDetailsActivity(mContext, obj.getStories().get(0)));
        }
    }

    /**
     * Called by the swipe gesture, by tab taps and by the first-level refresh event; each call
     * starts a new request whose emitter replaces the previous one.
     */
    @Override
    public void onRefresh() {
        this.handlerRequest();
    }

    @Override
    public void scrollToTop() {
        mBinding.recycleView.scrollToPosition(0);
    }

    /*
    关于请求
    请求当前栏目的列表, 首页还要额外请求几个栏目的新闻, 全部返回后再统一处理数据.
     */
    private void handlerRequest() {
        // Each subscription stores its emitter in the field, and the HTTP callbacks emit 1 or 0
        // into it. The observer below counts the emissions and completes the emitter once all
        // expected replies have arrived, which runs fixData. The emitted value itself is never
        // read; only the number of emissions matters.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                emitter = e;
                //子列表
                HttpManager.getInstance().getStoryList(id, new JsonCallback<LzyResponse<StoryListObj>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                        // A reply whose emitter is no longer the latest belongs to an earlier
                        // request; it is dropped, so a slow old reply cannot overwrite the data of
                        // the column now selected.
                        if (emitter != e) return;
                        pageCount = 1;
                        isMore = true;
                        mBlocks.clear();
                        mStories.clear();
                        myList.clear();
                        randomIndex = 0;
                        //2001 板块不足5条时, 用列表数据补足5条
                        if (response.body().data.getBlocks() != null && response.body().data.getBlocks().size() > 0) {
                            for (BlockObj tlObj : response.body().data.getBlocks()) {
                                if (tlObj.getOrderTag() == 2001) {
                                    if (tlObj.getStories() != null && tlObj.getStories().size() < 5) {
                                        for (StoryObj obj : response.body().data.getStories()) {
                                            if (tlObj.getStories().size() < 5) {
                                                tlObj.getStories().add(obj);
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mBlocks.addAll(response.body().data.getBlocks());
                        mStories.addAll(response.body().data.getStories());
                        e.onNext(1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<StoryListObj>> response) {
                        super.onError(response);
                        // A failed list request still emits, so the count completes and fixData
                        // runs. That rebuild uses the blocks and stories left from the last
                        // successful load, because the clearing happens only on success.
                        if (emitter == e) e.onNext(0);
                    }
                });
                // Only this column id waits for a second reply, which is the stories of the four
                // listed columns shown in the notice row.
                if (id.equals("5ee72b9be4b0cc64d0f5d574")) {
                    List<String> ids = new ArrayList<>();
                    ids.add("5ee72b9be4b0cc64d0f5d574");
                    ids.add("5ee72b82e4b0cc64d0f5d572");
                    ids.add("5ee72b76e4b0cc64d0f5d571");
                    ids.add("5ee72b5de4b0cc64d0f5d56f");
                    HttpManager.getInstance().getMoreColumns(ids, new JsonCallback<LzyResponse<List<StoryObj>>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                            if (emitter != e) return;
                            mNews.clear();
                            // At most 10 stories are kept; for example, 14 returned stories keep
                            // indices 0 to 9.
                            if (response.body().data.size() > 10) {
                                mNews.addAll(response.body().data.subList(0, 10));
                            } else {
                                mNews.addAll(response.body().data);
                            }
                            e.onNext(1);
                        }

                        @Override
                        public void onError(Response<LzyResponse<List<StoryObj>>> response) {
                            super.onError(response);
                            // An error also emits 1, so the list still shows; mNews then keeps
                            // what the previous load left in it.
                            if (emitter == e) e.onNext(1);
                        }
                    });
                }
            }
        }).subscribe(new Observer<Integer>() {
            // The counter belongs to this one subscription, so each handlerRequest starts counting
            // from zero.
            private int i = 0;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                i++;
                // This column needs two emissions, the list and the extra columns, and every other
                // column needs one. Completing the emitter calls this observer's onComplete, which
                // runs fixData.
                if (id.equals("5ee72b9be4b0cc64d0f5d574")) {
                    if (i == 2) {
                        emitter.onComplete();
                    }
                } else {
                    if (i == 1) {
                        emitter.onComplete();
                    }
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

    private void fixData() {
        // A tab is highlighted only when a child column is selected; the loop runs to the end, so
        // with duplicate child uuids each matching tab is highlighted.
        if (!id.equals(fatherId) && columnInfo != null) {
            int viewIndex = 1;
            for (int i = 0; i < columnInfo.getChildren().size(); i++) {
                ColumnObj obj = columnInfo.getChildren().get(i);
                if (id.equals(obj.getUuid())) {
                    // The tabs follow tv_level at viewColumn index 0, and position-9 children have
                    // none, so only shown children count toward the view index.
                    setTextColor(viewIndex);
                }
                if (obj.getPosition() != 9) {
                    viewIndex++;
                }
            }
        }
        // The spinner and the load-more state are reset first, so they end even when the rebuilt
        // list is empty.
        mBinding.srLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mList.clear();
        // Must run before setStoryData. It removes from mStories every story whose id also appears
        // in the first block, so those stories are not listed twice. It is skipped when there are
        // no blocks.
        if (!mBlocks.isEmpty()) {
            removeRepeat(mBlocks.get(0).getStories());
        }

        // Block rows are added before story rows, so headers, banners and ads come first in mList
        // and stories follow.
        setBlockData(mBlocks);
        setStoryData(mStories, true);
        mAdapter.notifyDataSetChanged();
        // The special rows are inserted by index after the story rows are built, and only for this
        // column.
        if (id.equals("5ee72b9be4b0cc64d0f5d574")) {
            for (BlockObj obj : mBlocks) {
                if (obj.getOrderTag() == 3034) {
                    if (obj.getStories().size() > 0) {
                        NewsListEntity entity = new NewsListEntity(13);
                        NewsListEntity.SpecialEntity entity1 = new NewsListEntity.SpecialEntity(obj.getStories().get(0));
                        entity.setSpecialEntity(entity1);
                        // The 3034 row goes in at index 4 before the 3035 row goes in at index 8,
                        // so they end at positions 4 and 8. pushActivity relies on position 4 to
                        // tell the first ad space from the second.
                        mList.add(4, entity);
                        break;
                    }
                }
            }
            for (BlockObj obj : mBlocks) {
                if (obj.getOrderTag() == 3035) {
                    if (obj.getStories().size() > 0) {
                        NewsListEntity entity = new NewsListEntity(13);
                        NewsListEntity.SpecialEntity entity1 = new NewsListEntity.SpecialEntity(obj.getStories().get(0));
                        entity.setSpecialEntity(entity1);
                        mList.add(8, entity);
                        break;
                    }
                }
            }
        }
        // Scrolling happens after the list is rebuilt, so a tab tap lands at the top of the new
        // content.
        if(isTop){
            mBinding.recycleView.scrollToPosition(0);
            isTop=false;
        }
    }

    /**
     * Removes from mStories every story whose id is in the given list. The index steps back after
     * a removal so that the element that shifted into the freed slot is also checked; for example,
     * [x, y, z] with y removed at i = 1 goes back to i = 0, and the next pass checks z at 1.
     */
    private void removeRepeat(List<StoryObj> stories) {
        List<String> objs = new ArrayList<>();
        for (StoryObj obj : stories) {
            objs.add(obj.getId());
        }
        for (int i = 0; i < mStories.size(); i++) {
            StoryObj obj = mStories.get(i);
            if (objs.contains(obj.getId())) {
                mStories.remove(obj);
                i--;
            }
        }
    }

    /**
     * Highlights only the tab at the given index and scrolls the strip so that its left edge is in
     * view; index 0 scrolls to the very start. Other tabs keep their colour, so callers clear them
     * first where needed.
     */
    private void setTextColor(int position) {
        for (int i = 0; i < mBinding.viewColumn.getChildCount(); i++) {
            View view = mBinding.viewColumn.getChildAt(i);
            if (i == position) {
                TextView tv_level = view.findViewById(R.id.tv_level);
                tv_level.setTextColor(getResources().getColor(R.color.app_theme));
                if (i>0) {
                    mBinding.scrollView.smoothScrollTo(view.getLeft(), 0);
                } else {
                    mBinding.scrollView.smoothScrollTo(0, 0);
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so the field is updated through NewsListFragment.this.
     * Paging starts at 1 after each refresh, and the first page of the initial list comes from
     * getStoryList, not from this call.
     */
    private void getMoreStoryList(int pageCount) {
        HttpManager.getInstance().getMoreStoryList(id, pageCount, new JsonCallback<LzyResponse<List<StoryObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                // An empty page sets isMore to false, so the next load-more ends the list; a
                // non-empty page advances the page counter and appends with reject set to true.
                if (response.body().data.size() == 0) {
                    isMore = false;
                } else {
                    isMore = true;
                    NewsListFragment.this.pageCount++;
                    setStoryData(response.body().data, true);
                }
                NewsListFragment.this.mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<StoryObj>>> response) {
                super.onError(response);
                // On failure pageCount is unchanged, so a retry asks for the same page again.
                NewsListFragment.this.mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Appends one row per story to mList and records each placed story in myList. The first story
     * of every group of five, and the story in slot randomIndex, go through fixObjContentType; the
     * rest use the regular layout. Stories skipped by the reject check are not counted.
     */
    private synchronized void setStoryData(List<StoryObj> datas, boolean reject) {
        for (int i = 0; i < datas.size(); i++) {
            StoryObj obj = datas.get(i);
            //这几个栏目跳过已在 %100==1 板块中出现的文章
            if (reject && (id.equals("5ee72b8fe4b0cc64d0f5d573") || id.equals("5efdb8e1e4b08d787e99832e") || id.equals("5ee72b27e4b0cc64d0f5d56b") || id.equals("5ee72b3fe4b0cc64d0f5d56d") || id.equals("5ee72b33e4b0cc64d0f5d56c")) && deleteBlock(obj)) {
                continue;
            }
            //取余是为了在后面进入特殊布局
            if (myList.size() % 5 == 0) {
                // Starting from an empty myList with randomIndex 0, story 0 moves randomIndex to 1
                // and story 1 matches slot 1. Story 5 moves it to 2, so story 7 matches; later
                // groups match slots 3, then 4, then 1 again.
                int current = randomIndex;
                int min = 1;
                int max = 4;
                if (current < max) {
                    current = current + 1;
                } else {
                    current = min;
                }
                randomIndex = current;
                fixObjContentType(obj);
                myList.add(obj);
            } else if (myList.size() % 5 == randomIndex) {
                fixObjContentType(obj);
                myList.add(obj);
            } else {
                // The regular layout has no video case, and its default is layout 2 rather than
                // the big layout 3 that fixObjContentType uses.
                if (obj.getContentType() == 6) {
                    NewsListEntity entity = new NewsListEntity(3);
                    NewsListEntity.BigEntity entity1 = new NewsListEntity.BigEntity(obj);
                    entity.setBigClassEntity(entity1);
                    mList.add(entity);
                } else if (obj.getContentType() == 2) {
                    NewsListEntity entity = new NewsListEntity(10);
                    NewsListEntity.SpecialEntity entity1 = new NewsListEntity.SpecialEntity(obj);
                    entity.setSpecialEntity(entity1);
                    mList.add(entity);
                }
                else if (obj.getThumbnailStyle() == 9 || obj.getThumbnails().size() == 0) { //没有图片样式
                    NewsListEntity entity = new NewsListEntity(12);
                    NewsListEntity.NoImageEntity entity1 = new NewsListEntity.NoImageEntity(obj);
                    entity.setNoImageEntity(entity1);
                    mList.add(entity);
                } else if (obj.getThumbnails().size() > 0 && !TextUtils.isEmpty(obj.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(obj.getThumbnails().get(0).getProportion()) < (1 / 3.0f)) {
                    NewsListEntity entity = new NewsListEntity(12);
                    NewsListEntity.NoImageEntity entity1 = new NewsListEntity.NoImageEntity(obj);
                    entity.setNoImageEntity(entity1);
                    mList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(2);
                    NewsListEntity.LeftEntity entity1 = new NewsListEntity.LeftEntity(obj);
                    entity.setlClassEntity(entity1);
                    mList.add(entity);
                }
                // Stories shown with the regular layout are also added to myList, so every placed
                // story advances the five-slot pattern.
                myList.add(obj);
            }
        }
    }

    public boolean deleteBlock(StoryObj obj) {
        //只检查第一个 %100==1 且有文章的板块
        for (BlockObj tlObj : mBlocks) {
            if (tlObj.getOrderTag() % 100 == 1 && tlObj.getStories().size() > 0) {
                for (int j = 0; j < tlObj.getStories().size(); j++) {
                    if (tlObj.getStories().get(j).getId().equals(obj.getId())) {
                        return true;
                    }
                }
                // Returning here means later blocks whose orderTag modulo 100 equals 1 are never
                // consulted; with no such block holding stories, the result is false.
                return false;
            }
        }
        return false;
    }

    /**
     * Chooses the row layout for the slots that the pattern singles out. The order of the checks
     * matters: content type 6 comes first, so such a story gets the big layout even when its
     * storyType is VIDEO. Any story not caught by the checks falls through to the big layout.
     */
    public void fixObjContentType(StoryObj obj) {
        if (obj.getContentType() == 6) {
            NewsListEntity entity = new NewsListEntity(3);
            NewsListEntity.BigEntity entity1 = new NewsListEntity.BigEntity(obj);
            entity.setBigClassEntity(entity1);
            mList.add(entity);
        } else if (obj.getStoryType().equals("VIDEO")) {
            NewsListEntity entity = new NewsListEntity(1);
            NewsListEntity.VideoEntity entity1 = new NewsListEntity.VideoEntity(obj);
            entity.setvClassEntity(entity1);
            mList.add(entity);
        } else if (obj.getContentType() == 2) {
            NewsListEntity entity = new NewsListEntity(10);
            NewsListEntity.SpecialEntity entity1 = new NewsListEntity.SpecialEntity(obj);
            entity.setSpecialEntity(entity1);
            mList.add(entity);
        } else if (obj.getThumbnailStyle() == 9 || obj.getThumbnails().size() == 0) { //没有图片样式
            NewsListEntity entity = new NewsListEntity(12);
            NewsListEntity.NoImageEntity entity1 = new NewsListEntity.NoImageEntity(obj);
            entity.setNoImageEntity(entity1);
            mList.add(entity);
        } else if (obj.getThumbnails().size() > 0 && !TextUtils.isEmpty(obj.getThumbnails().get(0).getProportion()) && DoubleResult.getResult(obj.getThumbnails().get(0).getProportion()) < (1 / 3.0f)) {//如果图片的比例小于1/3还是采用12的布局
            NewsListEntity entity = new NewsListEntity(12);
            NewsListEntity.NoImageEntity entity1 = new NewsListEntity.NoImageEntity(obj);
            entity.setNoImageEntity(entity1);
            mList.add(entity);
        } else {
            NewsListEntity entity = new NewsListEntity(3);
            NewsListEntity.BigEntity entity1 = new NewsListEntity.BigEntity(obj);
            entity.setBigClassEntity(entity1);
            mList.add(entity);
        }
    }

    /**
     * Rebuilds the rows and the header that come from blocks, in this order: header, notice row,
     * hot comments, banner or inline stories, ad, and host callback. Blocks are chosen by orderTag
     * modulo 100.
     */
    private void setBlockData(List<BlockObj> list) {
        // The player is stopped and the header hidden before any block is checked, so a column
        // with no qualifying block ends with no header.
        if (mBinding.player != null) {
            mBinding.player.end();
        }
        mBinding.viewPlayer.setVisibility(View.GONE);
        for (BlockObj obj : list) {
            // Only the first block with remainder 7 that holds stories sets the header; the break
            // ignores any later ones.
            if (obj.getOrderTag() % 100 == 7) {
                if (obj.getStories().size() > 0) {
                    //content_type 为 3 时是视频
                    if (obj.getStories().get(0).getContentType() == 3) {
                        //调用验证接口，查看当前视频是否可用，是否展示播放器
                        checkPlayerVisible(obj);
                    } else {
                        initThumbHeader(obj);
                    }
                    break;
                }
            }
        }
        // The notice row is added only when the extra column request left stories in mNews.
        if (id.equals("5ee72b9be4b0cc64d0f5d574")) {
            if (mNews.size() > 0) {
                NewsListEntity entity = new NewsListEntity(9);
                NewsListEntity.HomeNoticeEntity entity1 = new NewsListEntity.HomeNoticeEntity();
                entity1.addList(mNews);
                entity.setHomeNoticeEntity(entity1);
                mList.add(entity);
            }
        }
        // Unlike the other block types, every block with remainder 2 that holds stories adds its
        // own hot comment row.
        for (BlockObj obj : list) {
            if (obj.getOrderTag() % 100 == 2) {
                if (obj.getStories().size() > 0) {
                    NewsListEntity entity = new NewsListEntity(11);
                    NewsListEntity.HotCommentEntity entity1 = new NewsListEntity.HotCommentEntity(obj.getStories());
                    entity.setHotCommentEntity(entity1);
                    mList.add(entity);
                }
            }
        }
        // For the columns listed here, stories of remainder 1 blocks are laid out inline instead
        // of in a banner. For all other columns, the first non-empty block gives a banner of at
        // most 5 stories; for example, 8 stories become indices 0 to 4.
        if (!id.equals("5ee72b8fe4b0cc64d0f5d573") && !id.equals("5efdb8e1e4b08d787e99832e") && !id.equals("5ee72b27e4b0cc64d0f5d56b")&& !id.equals("5ee72b3fe4b0cc64d0f5d56d")&& !id.equals("5ee72b33e4b0cc64d0f5d56c")&& !id.equals("621849c9e4b0b5c7e1e9e09d")&& !id.equals("609a4307e4b0c6fb6f6aab8c")) {
            for (BlockObj obj : list) {
                if (obj.getOrderTag() % 100 == 1) {
                    if (obj.getStories().size() > 0) {
                        NewsListEntity entity = new NewsListEntity(5);
                        NewsListEntity.BannerEntity entity1 = obj.getStories().size() > 5 ?
                                new NewsListEntity.BannerEntity(obj.getStories().subList(0, 5)) :
                                new NewsListEntity.BannerEntity(obj.getStories());
                        entity.setBannerClassEntity(entity1);
                        mList.add(entity);
                        break;
                    }
                }
            }
        } else {
            for (BlockObj obj : list) {
                if (obj.getOrderTag() % 100 == 1) {
                    if (obj.getStories().size() > 0) {
                        setStoryData(obj.getStories(), false);
                    }
                }
            }
        }
        // The background is hidden first and shown again only when an ad block supplies an image.
        mBinding.ivBg.setVisibility(View.GONE);
        for (BlockObj obj : list) {
            if (obj.getOrderTag() % 100 == 10) {
                if (obj.getStories().size() > 0) {
                    NewsListEntity entity = new NewsListEntity(8);
                    NewsListEntity.AdvertisementEntity entity1 = new NewsListEntity.AdvertisementEntity(obj.getStories());
                    entity.setAdvertisementEntityClassEntity(entity1);
                    mList.add(entity);
                    // The background uses the first thumbnail of the first ad story, so that story
                    // must have at least one thumbnail.
                    setAdvertisementBackground(entity1.getList().get(0).getThumbnails().get(0).getUrl());
                    break;
                }
            }
        }
        // The first block with remainder 9 decides whether the host shows its view with those
        // stories or dismisses it; the return skips any later block of that kind.
        if (id.equals("5ee72b9be4b0cc64d0f5d574")) {
            for (BlockObj obj : list) {
                if (obj.getOrderTag() % 100 == 9) {
                    if (obj.getStories().size() > 0) {
                        mListener.onViewShow(obj.getStories());
                    } else {
                        mListener.onViewDismiss();
                    }
                    return;
                }
            }
        }
    }

    private void setAdvertisementBackground(String imageUrl) {
        new GlideLoader().loadPreImage(mBinding.ivBg, imageUrl);
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void hideFragmentData() {
        CustomToast.INSTANCE.showToast("切换tab");
    }

    @Override
    public void onClick(View v) {
    }

    //列表点击跳转
    private void pushActivity(int position) {
        // Rows of types 5, 9 and 11 have no case here, so tapping them does nothing in this
        // method.
        switch (mList.get(position).getItemType()) {
            case 1:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getvClassEntity().getObj());
                break;
            case 2:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getlClassEntity().getObj());
                break;
            case 3:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getBigClassEntity().getObj());
                break;
            case 4:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getmClassEntity().getObj());
                break;
            //广告
            case 8:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getAdvertisementEntityClassEntity().getList().get(0));
                break;
            case 10:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getSpecialEntity().getObj());
                break;
            //无图文章
            case 12:
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getNoImageEntity().getObj());
                break;
            //首页广告位, 上报后打开网页
            case 13:
                // Builds the ad report from the row's story: the click event, source, story id and
                // the stored userId.
                AdvertisementObj ad = new AdvertisementObj();
                ad.setClientId("YOUR_CLIENT_ID");
                ad.setEquipmentType("");
                ad.setEventType("adBrowse");
                ad.setReferLink(mList.get(position).getSpecialEntity().getObj().getUrl());
                ad.setReportIp("");
                ad.setReportSource("android");
                ad.setStoryId(mList.get(position).getSpecialEntity().getObj().getId());
                ad.setUserId(userId);
                AdvertisementObj.TrackInfo tf = new AdvertisementObj.TrackInfo();
                tf.setAdId(mList.get(position).getSpecialEntity().getObj().getId());
                tf.setAdLink(mList.get(position).getSpecialEntity().getObj().getUrl());
                // Position 4 is where fixData inserts the 3034 row, so it maps to the first ad
                // space, and any other position, such as 8 for the 3035 row, maps to the second.
                if (position == 4) {
                    tf.setAdSpaceId("607688f0b59dabd5259d3352");
                    tf.setAdSpaceName("app首頁廣告1");
                    tf.setAdTitle("app首頁廣告1");
                    String view = "advert" + mList.get(position).getSpecialEntity().getObj().getUrl() + "tkwwAd0022";
                    NewCIUtils.miniCiReportItem("tkwwAd0022", mList.get(position).getSpecialEntity().getObj().getSummary(), mList.get(position).getSpecialEntity().getObj().getUrl(), "advert", view, NewCIUtils.TRACE_ID.adTraceId);
                    NewCIUtils.miniCiReport(mContext, "view", view, "{}", NewCIUtils.TRACE_ID.adTraceId);
                } else {
                    tf.setAdSpaceId("607688f0b59dabd5259d3353");
                    tf.setAdSpaceName("app首頁廣告2");
                    tf.setAdTitle("app首頁廣告2");
                    String view = "advert" + mList.get(position).getSpecialEntity().getObj().getUrl() + "tkwwAd0023";
                    NewCIUtils.miniCiReportItem("tkwwAd0023", mList.get(position).getSpecialEntity().getObj().getSummary(), mList.get(position).getSpecialEntity().getObj().getUrl(), "advert", view, NewCIUtils.TRACE_ID.adTraceId);
                    NewCIUtils.miniCiReport(mContext, "view", view, "{}", NewCIUtils.TRACE_ID.adTraceId);
                }
                tf.setAdType("link");
                ad.setTrackInfo(tf);
                Gson gson = new Gson();
                // The report is sent as Gson JSON before the web page opens, and the call does not
                // wait for a reply.
                HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(ad));
                Intent webAD = new Intent();
                webAD.putExtra("web_slogan_url", mList.get(position).getSpecialEntity().getObj().getUrl());
                webAD.putExtra("columnTitle", mList.get(position).getSpecialEntity().getObj().getTitle());
                webAD.putExtra("web_slogan_obj", mList.get(position).getSpecialEntity().getObj());
                Log.e("zt", "NewsListFragment");
                // The target screen receives the URL, the title and the story object as extras.
                webAD.setClass(getContext(), HKSloganActivity.class);
                startActivity(webAD);
                break;
        }
    }

    /**
     * Empty unless initEventAndData finds a logged-in user; it is sent only with the ad report.
     */
    String userId = "";

    /**
     * Playback resumes only while the header is visible; a thumbnail header or a hidden header
     * leaves the player alone.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (mBinding.player != null && mBinding.viewPlayer.getVisibility() == View.VISIBLE) {
            mBinding.player.start();
        }

    }

    /**
     * Mirrors onSupportVisible, pausing the header player when the fragment stops being visible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mBinding.player != null && mBinding.viewPlayer.getVisibility() == View.VISIBLE) {
            mBinding.player.pause();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
    }

    @Override
    protected void registerListener() {
    }

    /**
     * Ends playback when the fragment detaches, so the player does not go on after the fragment
     * leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (mBinding.player != null) {
            mBinding.player.end();
        }
    }
    /**
     * Returning true consumes the back press, so leaving full screen does not also close the
     * screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        //如果player是全屏幕就退回到正常大小
        if (mBinding.player != null && mBinding.player.isFullScreen()) {
            mBinding.player.exitFullScreen();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    /**
     * 首页 9 号板块的显示和隐藏回调
     */
    public interface OnFragmentViewListener {
        /**
         * onViewShow gets the stories of the first block whose orderTag modulo 100 equals 9, and
         * onViewDismiss is called when that block is empty. Neither is called when no such block
         * exists or when the column id differs from the one checked in setBlockData.
         */
        void onViewDismiss();
        void onViewShow(List<StoryObj> stories);
    }
}
