/*
 * Binds the search-result screen's layout to the view fields of ActivitySearchResultBinding. The
 * public constructor maps the inflated view tree into a nine-slot array, and the private one casts
 * each slot to its view type and hands it to the superclass. The layout declares no variables and
 * no observed fields, so the dirty-flag cycle only records whether a rebind was asked for.
 * invalidateAll sets a flag and schedules a rebind, and executeBindings clears the flag without
 * touching any view.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root, which the private constructor passes as the last argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top_bar, 1);
        sViewsWithIds.put(R.id.rl_title_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_search_btn, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.search_key_word_edit_text, 6);
        sViewsWithIds.put(R.id.sr_layout, 7);
        sViewsWithIds.put(R.id.search_result_list, 8);
    }

    public ActivitySearchResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root plus the eight ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (AppCompatEditText) bindings[6]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // the root so it can be looked up from the view later.
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so setting it marks everything
                // dirty. During construction it replaces the field's all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true comes back for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java field initializers run before the constructor body, so this value is already in place
     * when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
