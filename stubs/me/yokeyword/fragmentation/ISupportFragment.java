/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves in a usable
 * version: what SupportActivity asks of the fragments it shows, hides and starts. Called members only.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /** The fragment became visible to the user: resumed, not hidden, and its parent visible too. */
    void onSupportVisible();

    /** The fragment stopped being visible to the user. */
    void onSupportInvisible();

    /** Back was pressed while this fragment was visible; true if it handled it. */
    boolean onBackPressedSupport();

    /** The animations used when this fragment is started. */
    FragmentAnimator onCreateFragmentAnimator();
}
