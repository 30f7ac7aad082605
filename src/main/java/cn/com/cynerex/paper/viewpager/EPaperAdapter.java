/*
 * Feeds a ViewPager one page per SimpleFragment in the given list. Position n shows
 * mFragments.get(n), and the page count is the list's size at the moment getCount is called.
 */
package cn.com.cynerex.paper.viewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.belrovio.base.SimpleFragment;

import java.util.List;

/**
 * One EPaperFragment a paper. The list is held by reference.
 */
public class EPaperAdapter extends FragmentPagerAdapter {

    private List<SimpleFragment> mFragments;

    public EPaperAdapter(FragmentManager fm, List<SimpleFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public SimpleFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
