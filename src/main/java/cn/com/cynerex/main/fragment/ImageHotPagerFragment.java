/*
 * Shows one pager page holding a single image. newInstance stores a serializable
 * GuideWelcomeEntity under "data", and initEventAndData reads it back and has GlideLoader load its
 * picture into the layout's image view.
 */
package cn.com.cynerex.main.fragment;

import android.os.Bundle;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.HotNewsPageLayoutBinding;
import cn.com.cynerex.main.obj.GuideWelcomeEntity;
import cn.com.cynerex.tools.utils.GlideLoader;

public class ImageHotPagerFragment extends SimpleFragment<HotNewsPageLayoutBinding> {

    private GuideWelcomeEntity mGuideWelcomeEntity;

    public static ImageHotPagerFragment newInstance(GuideWelcomeEntity mGuideWelcomeEntity) {
        ImageHotPagerFragment fragment = new ImageHotPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", mGuideWelcomeEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_news_page_layout;
    }

    @Override
    protected void showFragmentData() {

    }
    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void registerListener() {

    }


    @Override
    protected void initEventAndData() {
        // The cast expects the stored value to be a GuideWelcomeEntity. A missing entry gives
        // null, and the getPic call on the next line then throws.
        mGuideWelcomeEntity = (GuideWelcomeEntity) getArguments().getSerializable("data");
        new GlideLoader().loadImageWithoutCache(mBinding.imageNews, mGuideWelcomeEntity.getPic());
    }

}
