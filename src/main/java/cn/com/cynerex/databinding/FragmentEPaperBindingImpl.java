/*
 * Concrete binding for the e-paper layout: a static table maps each view with an id to a slot from
 * 1 to 25, and mapBindings fills a 26-slot array from the inflated tree. The private constructor
 * casts each slot to its view type and forwards the views in the parent's parameter order; slot 0
 * holds the root RelativeLayout. After construction, one dirty-flag long, read and written under
 * the instance lock, tells whether a rebind is pending. With no variables or observed fields,
 * executing bindings only resets it.
 */
package cn.com.cynerex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.cynerex.R;

public class FragmentEPaperBindingImpl extends FragmentEPaperBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("UnusedDeclaration")
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay in step with the casts in the private constructor. For example,
        // top_bar is slot 1, so bindings[1] is cast to AppBarLayout and becomes topBar.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.suspension_ly, 2);
        sViewsWithIds.put(R.id.suspension_pager, 3);
        sViewsWithIds.put(R.id.tv_pager, 4);
        sViewsWithIds.put(R.id.tv_pager_name, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.suspension_data, 7);
        sViewsWithIds.put(R.id.tv_data, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_arrow2, 10);
        sViewsWithIds.put(R.id.container_bottom, 11);
        sViewsWithIds.put(R.id.txt_save_bottom, 12);
        sViewsWithIds.put(R.id.txt_list_bottom, 13);
        sViewsWithIds.put(R.id.txt_share_bottom, 14);
        sViewsWithIds.put(R.id.txt_identify_qrcode, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.frame_page, 17);
        sViewsWithIds.put(R.id.recycle_view, 18);
        sViewsWithIds.put(R.id.week_fl, 19);
        sViewsWithIds.put(R.id.calendarView, 20);
        sViewsWithIds.put(R.id.date_picker_container, 21);
        sViewsWithIds.put(R.id.date_picker, 22);
        sViewsWithIds.put(R.id.tv_confirm, 23);
        sViewsWithIds.put(R.id.container_float_view, 24);
        sViewsWithIds.put(R.id.recyclerView_float, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEPaperBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 entries of sViewsWithIds. Adding a view to the table
        // means this count must grow, or the array has no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentEPaperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. calendarView comes
        // first but is read from slot 20, matching R.id.calendarView in the table above.
        super(bindingComponent, root, 0
            , (com.applandeo.materialcalendarview.CalendarView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.DatePicker) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty right away schedules the first executeBindings through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 is enough because the single flag covers the
                // whole binding.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // There is nothing to assign, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change notice never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
