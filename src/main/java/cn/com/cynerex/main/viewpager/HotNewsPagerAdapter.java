/*
 * Feeds a ViewPager one ImageHotPagerFragment per GuideWelcomeEntity in the list it was given, and
 * the page count follows that list's size. The list is kept by reference.
 */
package cn.com.cynerex.main.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.cynerex.main.fragment.ImageHotPagerFragment;
import cn.com.cynerex.main.obj.GuideWelcomeEntity;

import java.util.List;

public class HotNewsPagerAdapter extends FragmentStatePagerAdapter {

    private List<GuideWelcomeEntity> mHotNewsList = null;
    private Context aty;

    public HotNewsPagerAdapter(Context aty, List<GuideWelcomeEntity> hotNewsList,
                               FragmentManager fm) {
        super(fm);
        this.aty = aty;
        this.mHotNewsList = hotNewsList;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageHotPagerFragment.newInstance(mHotNewsList.get(position));
    }

    @Override
    public int getCount() {
        return mHotNewsList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds all
        // fragments.
        return POSITION_NONE;
    }
}
