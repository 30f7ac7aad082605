/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves in a usable
 * version: the enter and exit animations that SupportActivity.start uses for a fragment. Called members only.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {

    private int enter;
    private int exit;

    public FragmentAnimator(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public FragmentAnimator setEnter(int enter) {
        this.enter = enter;
        return this;
    }

    public int getExit() {
        return exit;
    }

    public FragmentAnimator setExit(int exit) {
        this.exit = exit;
        return this;
    }
}
