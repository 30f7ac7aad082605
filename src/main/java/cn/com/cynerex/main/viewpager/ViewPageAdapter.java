package cn.com.cynerex.main.viewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.belrovio.base.SimpleFragment;

import java.util.List;

/**
 * The news tab's channel pages, one fragment a column. The list is held by reference.
 */
public class ViewPageAdapter extends FragmentStatePagerAdapter {

    private List<SimpleFragment> mFragments;

    public ViewPageAdapter(FragmentManager fm, List<SimpleFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    /**
     * The page itself, not a copy: callers reach it here to refresh or scroll it. A new adapter
     * over a reordered list shows these fragments, not the ones an earlier adapter added.
     */
    @Override
    public SimpleFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
