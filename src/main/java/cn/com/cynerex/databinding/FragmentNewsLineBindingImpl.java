/*
 * Binds a RelativeLayout-rooted list layout that has no data variables. Ten slots hold the root in
 * slot 0, which also hosts the layout_bar_my include (binding in slot 1), and id-tagged views in
 * slots 2 to 9. The private constructor casts each slot into a FragmentNewsLineBinding field.
 * mDirtyFlags and the included bar binding are the only state, and invalidation, pending checks,
 * lifecycle owner and execution are each passed on to the bar.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.cynerex.R;

public class FragmentNewsLineBindingImpl extends FragmentNewsLineBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Unlike the other layouts, the include sits directly in the root, slot 0, and its binding
        // goes to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_bar_my"},
            new int[] {1},
            new int[] {R.layout.layout_bar_my});
        // Slots 2 to 9 by id; the cast indexes in the private constructor rely on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.suspension_bar, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.rl_arrows, 6);
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.rl_logo_top, 8);
        sViewsWithIds.put(R.id.iv_top_logo, 9);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewsLineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 10 equals the IncludedLayouts size; mapBindings fills one array entry per
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewsLineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, srLayout reads bindings[2] (R.id.sr_layout), and viewTopBar reads
        // bindings[1] from the include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (cn.com.cynerex.databinding.LayoutBarMyBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag from the root once it is captured.
        this.mboundView0.setTag(null);
        // Must come after super, which assigns viewTopBar.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L means full invalidation; any flag-0 bit set earlier is overwritten.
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
        // The child's pending state counts as this binding's own.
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
                // Field 0 is the included bar; other ids fall through and return false.
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutBarMyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutBarMyBinding ViewTopBar, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Only a whole-object change (fieldId 0) marks bit 0x1L and schedules a rebind.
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
            // Reset happens before the child runs, so a change reported during that run leaves a
            // bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so nothing is scheduled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
