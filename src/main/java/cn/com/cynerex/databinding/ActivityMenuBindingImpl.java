/*
 * Concrete binding for activity_menu that finds the root and twelve views with ids in one pass and
 * binds no data to them. The static table gives each view id an array slot. The public constructor
 * has mapBindings fill a 13-slot array from the root, and the private constructor casts each slot
 * into the matching ActivityMenuBinding field. Afterwards a single dirty bit is tracked:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package cn.com.cynerex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityMenuBindingImpl extends ActivityMenuBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so no include table is passed to mapBindings.
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1. With 12 ids the highest slot is 12,
        // which is why mapBindings is asked for 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.guidelineVertical, 2);
        sViewsWithIds.put(R.id.guidelineHorizontal, 3);
        sViewsWithIds.put(R.id.menuNews_n, 4);
        sViewsWithIds.put(R.id.menuMatrix_n, 5);
        sViewsWithIds.put(R.id.menuAbout_n, 6);
        sViewsWithIds.put(R.id.menuNews, 7);
        sViewsWithIds.put(R.id.menuNewspaper, 8);
        sViewsWithIds.put(R.id.menuAbout, 9);
        sViewsWithIds.put(R.id.menuMatrix, 10);
        sViewsWithIds.put(R.id.menuActivity, 11);
        sViewsWithIds.put(R.id.menuHistory, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the table. For example, R.id.guidelineHorizontal was put
        // at 3, so bindings[3] becomes guidelineHorizontal. The argument order follows the
        // superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which executes right after super returns. Its
        // 0x1 therefore replaces the all-ones start value, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any dirty bit is set; only executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a pass only clears the flag. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
