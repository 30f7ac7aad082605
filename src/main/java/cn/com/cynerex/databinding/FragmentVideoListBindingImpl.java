/*
 * Binds the video-list layout, whose app bar holds a nested main-bar binding, and keeps that
 * nested binding in step with this one. A static includes table and id table drive mapBindings
 * over 5 slots: 0 is the root CoordinatorLayout, 1 the AppBarLayout, 2 the nested bar binding, 3
 * the swipe layout and 4 the list. The nested binding is local field 0, so its changes set dirty
 * bit 0x1, while invalidateAll uses bit 0x2. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are each passed on to the nested binding.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class FragmentVideoListBindingImpl extends FragmentVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, the AppBarLayout, and its binding goes to
        // slot 2; IncludedLayouts(5) matches the 5 slots given to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_bar"},
            new int[] {2},
            new int[] {R.layout.layout_main_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentVideoListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideoListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested main-bar binding.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (cn.com.cynerex.databinding.LayoutMainBarBinding) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The AppBarLayout has its layout tag cleared like the root, since it is the view that
        // holds the include.
        this.topView.setTag(null);
        // Registers the nested binding as local field 0 so that its changes reach onFieldChange.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, while bit 0x1 is kept for changes reported by
                // the main bar.
                mDirtyFlags = 0x2L;
        }
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding makes this one report pending too, even with its own
        // flags at 0.
        if (viewTopBar.hasPendingBindings()) {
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
        // Forwarded so the nested binding observes the same lifecycle as this one.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((LayoutMainBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(LayoutMainBarBinding ViewTopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Example: with the flags at 0, a BR._all change from the main bar leaves
                        // them at 0x1, so hasPendingBindings returns true until executeBindings
                        // runs.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested binding runs its own pending bindings.
        executeBindingsOn(viewTopBar);
    }

}
