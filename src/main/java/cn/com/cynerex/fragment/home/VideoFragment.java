/*
 * Builds a scrolling news feed: an initial request fills block and story buffers, fixData turns
 * them into adapter rows, and load-more pages append further story rows to the same list. Block
 * rows (hot-comment and banner) are added first, then stories are laid out in groups of five, each
 * group holding two large or video rows at the group start and a rotating slot, with the rest as
 * small rows. The adapter, pagination and grouping share mList, myList, pageCount, randomIndex and
 * isMore, and getStoryList resets all of them before each rebuild. Tapping a story row opens its
 * detail screen.
 */
package cn.com.cynerex.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.logger.JLog;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.FragmentVideoListBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.BlockObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends SimpleFragment<FragmentVideoListBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private NewsListAdapter mAdapter;
    /**
     * Backing list of the adapter, which is built on this same instance, so rows appear only after
     * notifyDataSetChanged.
     */
    List<NewsListEntity> mList = new ArrayList<>();
    /**
     * Only its size is read, as the running story position whose value mod 5 places each story
     * inside its group; it keeps counting across load-more pages.
     */
    List<StoryObj> myList = new ArrayList<>();//存放已经展示新闻，按5个一组排版
    boolean isMore = true;
    /**
     * Page number sent by the next load-more request; it advances only after a non-empty page, so
     * a failed request retries the same page.
     */
    int pageCount = 1;
    /**
     * Chooses the second large slot in the current group; it cycles 1, 2, 3, 4 and is 0 only
     * before the first group starts.
     */
    int randomIndex = 0;

    List<BlockObj> mBlocks = new ArrayList<>();
    List<StoryObj> mStories = new ArrayList<>();
    /**
     * Stories left over after a short 6001 block has been filled up to five.
     */
    List<StoryObj> dStories = new ArrayList<>();


    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void hideFragmentData() {
    }

    @Override
    protected void showFragmentData() {
    }

    public interface OnFragmentListener {
        void onNewspaperClick();
        void onSearchClick();
    }

    private OnFragmentListener mListener;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The page-start and page-end reports use the same label, so each visible span is reported
        // as a pair.
        CiCustom.CIOnPageStart(mContext, "獨家");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext, "獨家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void registerListener() {
        mBinding.viewTopBar.rlSearchBtn.setOnClickListener(this);//放大镜
        mBinding.viewTopBar.rlRight.setOnClickListener(this);//报纸
        mBinding.viewTopBar.rlLogo.setOnClickListener(this);//多看佬

    }

    @Override
    protected void initEventAndData() {
        JLog.e("进来了2-1");
        // The hosting context must implement OnFragmentListener, or this cast throws.
        mListener = ((OnFragmentListener) mContext);
        initView();
        // The spinner is shown before the first request, and fixData or onError hides it.
        mBinding.srLayout.setRefreshing(true);
        getStoryList();

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(manager);
        mAdapter = new NewsListAdapter(mList, mContext);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Once an empty page has cleared isMore, further triggers end load-more instead of sending
        // requests.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isMore) {//如果有数据
                getMoreStoryList(pageCount);
            } else {
                mAdapter.loadMoreEnd();//停止加载更多
            }
        }, mBinding.recycleView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!isDoubleClick()) {
                pushActivity(i);
            }
        });
    }

    private void getStoryList() {
        HttpManager.getInstance().getOriginStoryListNew(new JsonCallback<LzyResponse<StoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                // The reset comes first, so a pull-to-refresh rebuilds from page one and the
                // grouping restarts at position 0 with randomIndex 0.
                pageCount = 1;
                isMore = true;
                randomIndex = 0;
                mBlocks.clear();
                mStories.clear();
                myList.clear();
                dStories.clear();
                if (response.body().data.getBlocks() != null && response.body().data.getBlocks().size() > 0) {
                    for (BlockObj obj : response.body().data.getBlocks()) {
                        // Buffers are filled only inside this check, so a non-empty block list
                        // with no 6001 block leaves both buffers empty and the feed blank.
                        if (obj.getOrderTag() == 6001) {
                            if (obj.getStories() != null && obj.getStories().size() >= 5) {
                                mBlocks.addAll(response.body().data.getBlocks());//bloc类，如果有数据直接存
                                mStories.addAll(response.body().data.getStories());//stories有数据直接存
                            } else if (obj.getStories() != null && obj.getStories().size() < 5) {//不够5个就补齐5个
                                // Example: the block holds 3 stories and the response has 4. The
                                // first 2 are appended to the block, which then has 5, and the
                                // last 2 go to dStories and end up as mStories.
                                for (StoryObj obj1 : response.body().data.getStories()) {
                                    if (obj.getStories().size() < 5) {
                                        obj.getStories().add(obj1);//把stories填充满存在bloc
                                    } else {
                                        dStories.add(obj1);//进位的stories就从其中往后
                                    }
                                }
                                mBlocks.addAll(response.body().data.getBlocks());//bloc已经经过改造
                                mStories.addAll(dStories);//后面多余的stories再存stories里面
                            } else {
                                mBlocks.addAll(response.body().data.getBlocks());//bloc类，如果有数据直接存
                                mStories.addAll(response.body().data.getStories());//stories有数据直接存
                            }
                        }
                    }
                } else {
                    if (response.body().data.getBlocks() != null) {
                        mBlocks.addAll(response.body().data.getBlocks());//bloc类，如果没数据也存，就是空列表
                    }
                    mStories.addAll(response.body().data.getStories());//如果没数据也存，就是空列表
                }
                fixData();
            }

            @Override
            public void onError(Response<LzyResponse<StoryListObj>> response) {
                super.onError(response);
                mBinding.srLayout.setRefreshing(false);
            }
        });
    }

    private void setBlockData(List<BlockObj> datas) {
        for (BlockObj obj : datas) {
            // Every block whose tag ends in 02 (tag mod 100 is 2) and has stories becomes a
            // hot-comment row of type 11, placed above the banner.
            if (obj.getOrderTag() % 100 == 2 && obj.getStories().size() > 0) {
                NewsListEntity entity = new NewsListEntity(11);
                entity.setHotCommentEntity(new NewsListEntity.HotCommentEntity(obj.getStories()));
                mList.add(entity);
            }
        }
        for (BlockObj obj : datas) {
            // Only the first matching block becomes a banner because of the break. A 6001 block
            // matches, since 6001 mod 100 is 1, which is why it was padded to five stories. The
            // banner keeps at most the first five stories.
            if (obj.getOrderTag() % 100 == 1 && obj.getStories().size() > 0) {
                NewsListEntity entity = new NewsListEntity(5);
                entity.setBannerClassEntity(obj.getStories().size() > 5 ? new NewsListEntity.BannerEntity(obj.getStories().subList(0, 5)) : new NewsListEntity.BannerEntity(obj.getStories()));
                mList.add(entity);
                break;
            }
        }
    }

    private void fixData() {
        mBinding.srLayout.setRefreshing(false);
        // Clears any pending load-more state so that paging starts again from the rebuilt list.
        mAdapter.loadMoreComplete();
        mList.clear();
        // Block rows go in before stories so that the hot-comment and banner rows sit at the top.
        setBlockData(mBlocks);//先填充blockData
        setStoryData(mStories);//后添Story
        mAdapter.notifyDataSetChanged();
    }

    private void getMoreStoryList(int page) {
        HttpManager.getInstance().getMoreOriginStoryListNew(page, new JsonCallback<LzyResponse<List<StoryObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                // An empty page clears isMore, so the next load-more trigger calls loadMoreEnd
                // instead of requesting.
                if (response.body().data.size() == 0) {
                    isMore = false;
                } else {
                    isMore = true;
                    setStoryData(response.body().data);
                    pageCount++;
                }
                // The rows are already appended to mList by setStoryData, and this call only makes
                // the adapter show them.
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

    @Override
    public void onRefresh() {
        getStoryList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_btn:
                mListener.onSearchClick();
                break;
            case R.id.rl_right:
                mListener.onNewspaperClick();
                break;
            case R.id.rl_logo:
                // Scrolls to the top only when isDoubleClick reports true and the list is not
                // already at its top.
                if (isDoubleClick() && mBinding.recycleView.canScrollVertically(-1)) {
                    mBinding.recycleView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Positions continue from myList.size(), so groups carry over between pages. Example from
     * empty: position 0 sets randomIndex to 1, so positions 0 and 1 are large and 2 to 4 are
     * small. At position 5 randomIndex becomes 2, so 5 and 7 are large. After 4, randomIndex wraps
     * back to 1.
     */
    private synchronized void setStoryData(List<StoryObj> stories) {
        for (int i = 0; i < stories.size(); i++) {
            StoryObj obj = stories.get(i);
            // This check runs before the randomIndex check, so a group start is always a large
            // row, and randomIndex is never 0 when the second check runs.
            if (myList.size() % 5 == 0) {
                //每组开头放大图或视频
                randomIndex = randomIndex < 4 ? randomIndex + 1 : 1;//1、2、3、4
                // Video stories become type 1 rows and all other stories become type 3 big-image
                // rows.
                if (obj.getStoryType().equals("VIDEO")) {
                    NewsListEntity entity = new NewsListEntity(1);
                    entity.setvClassEntity(new NewsListEntity.VideoEntity(obj));
                    mList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(3);
                    entity.setBigClassEntity(new NewsListEntity.BigEntity(obj));
                    mList.add(entity);
                }
                myList.add(obj);
            } else if (myList.size() % 5 == randomIndex) {
                //组内随机位置再放大图或视频
                if (obj.getStoryType().equals("VIDEO")) {
                    NewsListEntity entity = new NewsListEntity(1);
                    entity.setvClassEntity(new NewsListEntity.VideoEntity(obj));
                    mList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(3);
                    entity.setBigClassEntity(new NewsListEntity.BigEntity(obj));
                    mList.add(entity);
                }
                myList.add(obj);
            } else {
                //找到图片新闻
                if (obj.getThumbnailStyle() == 3) {
                    NewsListEntity entity = new NewsListEntity(4);
                    entity.setmClassEntity(new NewsListEntity.MultiEntity(obj));
                    mList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(2);
                    entity.setlClassEntity(new NewsListEntity.LeftEntity(obj));
                    mList.add(entity);
                }
                myList.add(obj);
            }

        }
    }


    /**
     * 跳转到详情
     */
    private void pushActivity(int index) {
        // Each story row type maps to the entity that wraps its StoryObj. Banner (5) and
        // hot-comment (11) rows fall to the default case and open nothing.
        switch (mList.get(index).getItemType()) {
            case 1://视频
                ActivityRequest.goDetailsActivity(mContext, mList.get(index).getvClassEntity().getObj());
                break;
            case 2:
                ActivityRequest.goDetailsActivity(mContext, mList.get(index).getlClassEntity().getObj());
                break;
            case 4:
                ActivityRequest.goDetailsActivity(mContext, mList.get(index).getmClassEntity().getObj());
                break;
            case 3:
                ActivityRequest.goDetailsActivity(mContext, mList.get(index).getBigClassEntity().getObj());
                break;
            default:
        }

    }
}
