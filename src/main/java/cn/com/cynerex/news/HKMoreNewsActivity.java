/*
 * Shows a fixed list of stories passed in as a serialized HotCommentEntity under the "model"
 * extra, with no network request. setStoryData turns each story into a typed NewsListEntity row
 * based on its story type and thumbnail style. It runs before initView, so the list is complete
 * when the adapter is created. A tap opens the details screen for the row's story, chosen by item
 * type.
 */
package cn.com.cynerex.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.ActivityMoreNewsBinding;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.ActivityRequest;

import java.util.ArrayList;
import java.util.List;

public class HKMoreNewsActivity extends SimpleActivity<ActivityMoreNewsBinding> implements View.OnClickListener {
    protected LinearLayoutManager mLinearLayoutManager;
    NewsListAdapter mAdapter;
    /**
     * Filled only by setStoryData before the adapter is built, so no change notification is
     * needed.
     */
    List<NewsListEntity> mList = new ArrayList<>();

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.title.setText("熱門評論");
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(view -> finish());
        // A missing or differently typed "model" extra fails here, because the cast and getList
        // are applied directly.
        setStoryData(((NewsListEntity.HotCommentEntity) getIntent().getSerializableExtra("model")).getList());
        initView();
    }

    /**
     * Description: 给集合设置数据。
     */
    private void setStoryData(List<StoryObj> storyObjList) {
        for (StoryObj story : storyObjList) {
            // Stories whose type is neither "VIDEO" nor "COMPO" get no row. A null story type
            // would throw at this equals call.
            if (story.getStoryType().equals("VIDEO")) {
                // Video stories use item type 1 only with thumbnail style 1; any other style falls
                // back to the left-image row, type 2.
                if (story.getThumbnailStyle() == 1) {
                    NewsListEntity entity = new NewsListEntity(1);
                    entity.setvClassEntity(new NewsListEntity.VideoEntity(story));
                    mList.add(entity);
                } else {
                    NewsListEntity entity = new NewsListEntity(2);
                    entity.setlClassEntity(new NewsListEntity.LeftEntity(story));
                    mList.add(entity);
                }
            } else if (story.getStoryType().equals("COMPO")) {
                // For "COMPO" stories, style 1 maps to type 3, style 3 to type 4, and style 9 to
                // type 12. Any other style maps to type 2.
                switch (story.getThumbnailStyle()) {
                    case 1:
                        // 大图
                        NewsListEntity entity = new NewsListEntity(3);
                        entity.setBigClassEntity(new NewsListEntity.BigEntity(story));
                        mList.add(entity);
                        break;
                    case 3:
                        // 3图
                        NewsListEntity entity1 = new NewsListEntity(4);
                        entity1.setmClassEntity(new NewsListEntity.MultiEntity(story));
                        mList.add(entity1);
                        break;
                    case 9:
                        // 文字
                        NewsListEntity entity2 = new NewsListEntity(12);
                        entity2.setNoImageEntity(new NewsListEntity.NoImageEntity(story));
                        mList.add(entity2);
                        break;
                    default:
                        // 左图
                        NewsListEntity entity3 = new NewsListEntity(2);
                        entity3.setlClassEntity(new NewsListEntity.LeftEntity(story));
                        mList.add(entity3);
                        break;
                }
            }
        }
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new NewsListAdapter(mList, mContext);
        mBinding.recycleView.setAdapter(mAdapter);

        //点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isDoubleClick()) {
                pushActivity(position);
            }
        });
    }

    /**
     * Description: 跳转详情页面。
     */
    private void pushActivity(int position) {
        // Each case reads the entity field that setStoryData filled for that item type.
        // setStoryData here produces only types 1, 2, 3, 4 and 12, and any type without a case is
        // ignored.
        switch (mList.get(position).getItemType()) {
            case 1:
                // 视频
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getvClassEntity().getObj());
                break;
            case 2:
                // 左图
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getlClassEntity().getObj());
                break;
            case 3:
                // 大图
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getBigClassEntity().getObj());
                break;
            case 4:
                // 小图
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getmClassEntity().getObj());
                break;
            case 10:
                // 专栏
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getSpecialEntity().getObj());
                break;
            case 8:
                // 广告
                ActivityRequest.goDetailsActivity(mContext, (StoryObj) mList.get(position).getAdvertisementEntityClassEntity().getList().get(0));
                break;
            case 12:
                // 没有图片。
                ActivityRequest.goDetailsActivity(mContext, mList.get(position).getNoImageEntity().getObj());
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_top_bar) {
            // Scrolls to the top only when isDoubleClick reports a quick second tap on the top
            // bar.
            if (isDoubleClick()) {
                mBinding.recycleView.scrollToPosition(0);
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_more_news;
    }
}
