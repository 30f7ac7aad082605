/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves in a usable
 * version: an AppCompatActivity that loads root fragments into a container, shows one and hides the others,
 * starts a fragment over the current one, and hands Back first to the visible fragments (innermost first),
 * then to onBackPressedSupport. Fragments are tagged with their class name. Called members only.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** Back stack name of a root fragment: Back finishes the activity rather than popping it. */
    private static final String ROOT = "fragmentation:root";

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        Fragment to = (Fragment) toFragment;
        if (to.isAdded()) {
            return;     // restored with the activity
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (allowAnimation) {
            ft.setCustomAnimations(toFragment.onCreateFragmentAnimator().getEnter(), 0);
        }
        ft.add(containerId, to, to.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(ROOT);
        }
        ft.commit();
    }

    /** Adds all fragments to the container and hides all but the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commit();
    }

    /** Shows the fragment and hides every other shown fragment of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(show);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != show && f.getId() == show.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.commit();
    }

    /** Adds the fragment over the topmost shown one, in its container, on the back stack. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        Fragment from = null;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() != 0) {
                from = f;
            }
        }
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        String tag = to.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit())
                .add(from.getId(), to, tag)
                .hide(from)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // A subclass may finish in onBackPressedSupport and then call super.onBackPressed(): nothing is left to do.
        if (isFinishing()) {
            return;
        }
        if (!dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Back that no visible fragment handled: pops a started fragment, else finishes. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0 && !ROOT.equals(fm.getBackStackEntryAt(count - 1).getName())) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    private static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).supportVisible) {
                return dispatchBackPressed(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
