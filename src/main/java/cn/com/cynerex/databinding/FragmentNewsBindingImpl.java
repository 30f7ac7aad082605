/*
 * Binds a CoordinatorLayout-rooted news layout that has no data variables. Twelve slots hold an
 * AppBarLayout in slot 1 that hosts the layout_main_bar include (binding in slot 2) and id-tagged
 * views in slots 3 to 11. The private constructor casts each slot into a FragmentNewsBinding
 * field. mDirtyFlags and the included viewTopBar binding are the only tracked state, and
 * invalidation, change callbacks, pending checks, lifecycle owner and execution are each passed on
 * to that child.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.cynerex.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; slot 1 is the AppBarLayout that contains the include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"layout_main_bar"},
            new int[] {2},
            new int[] {R.layout.layout_main_bar});
        // Maps view ids to slots 3 to 11; the private constructor's casts depend on these exact
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_view, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_channel, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.view_drag, 8);
        sViewsWithIds.put(R.id.iv_drag, 9);
        sViewsWithIds.put(R.id.iv_cancel, 10);
        sViewsWithIds.put(R.id.tv_ad, 11);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Slots 0 and 1 have no ids, so they are only held privately here.
     */
    private final android.support.design.widget.AppBarLayout mboundView1;

    public FragmentNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 must match the IncludedLayouts size, or mapBindings produces an array of the
        // wrong length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: for example ivCancel
        // comes from bindings[10] (R.id.iv_cancel) and tabLayout from bindings[5].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[7]
            , (cn.com.cynerex.databinding.LayoutMainBarBinding) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the mapping tags once the root views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the child so its rebind requests are routed through this binding.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        // Placed after every field is assigned, because invalidation reaches into viewTopBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2L, replacing any earlier value.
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
        // With no local bits set, pending work can still come from the included bar.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the LayoutMainBarBinding.
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutMainBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutMainBarBinding ViewTopBar, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Raised only for fieldId 0, a whole-object change; true tells the base class to
            // schedule a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child executes so that changes made during its bind are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is accepted and nothing changes.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
