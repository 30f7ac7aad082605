/*
 * Implements the news details binding. At construction it walks the inflated tree once, caches
 * each view in the parent's fields and links two included layouts as child bindings. A long of
 * dirty bits tracks pending work: invalidateAll and the change handlers set bits, and
 * hasPendingBindings reads them, each under the object's lock. executeBindings clears the bits
 * before forwarding to both child bindings. Because the binding has no variables of its own, its
 * rebind work consists of running the children's pending bindings.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityNewsDetailsBindingImpl extends ActivityNewsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Index 0 is the root, 1 and 2 receive the bindings of the top bar
        // and listen layouts included under the root, and 3 to 6 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_new", "layout_news_listen"},
            new int[] {1, 2},
            new int[] {R.layout.layout_bar_new, R.layout.layout_news_listen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.fl_full_screen_play, 6);
    }
    @NonNull
    private final RelativeLayout rootView;

    public ActivityNewsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts rely on the slot numbers set in the static block; for example, slot 5 is
     * fl_content and so becomes flContent. The 2 passed up is the count of observable local
     * fields, matching the two cases in onFieldChange.
     */
    private ActivityNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (LayoutNewsListenBinding) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[4]
            , (LayoutBarNewBinding) bindings[1]
            );
        // Marking each included binding as contained routes a rebind request from either child
        // through this binding.
        setContainedBinding(this.listenLayout);
        this.rootView = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where a later bind call on that view finds it.
        this.rootView.setTag(null);
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        // The binding starts fully dirty with a rebind queued, so the bindings run once before the
        // first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 has no field in the mapping below. Setting it alone still makes
                // mDirtyFlags nonzero, so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x4L;
        }
        viewTopBar.invalidateAll();
        listenLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each child, so pending work in either include counts as
        // pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        if (listenLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
        listenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is listenLayout and 1 is viewTopBar. Any other id returns false, telling
        // the caller that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeListenLayout((LayoutNewsListenBinding) object, fieldId);
            case 1 :
                return onChangeViewTopBar((LayoutBarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenLayout(LayoutNewsListenBinding ListenLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a single-property change in the child
        // returns false. For example, flags at 0 become 0x1 and hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTopBar(LayoutBarNewBinding ViewTopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during the pass sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
        executeBindingsOn(listenLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listenLayout
        flag 1 (0x2L): viewTopBar
        flag 2 (0x4L): null
    flag mapping end*/
}
