/*
 * Finds the views of the share item layout by id, hands them to the abstract binding and records
 * in a dirty flag whether a rebind is pending. mapBindings fills an array from the view tree using
 * the static table of view ids and slots. The private constructor then passes the slots on, keeps
 * the root in its own field and calls invalidateAll. executeBindings sets no view values; it only
 * clears the flag.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public class LayoutShareItemBindingImpl extends LayoutShareItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the view ids. Slot 0 is the root, found through its layout tag
        // rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_facebook, 1);
        sViewsWithIds.put(R.id.ll_whatsApp, 2);
        sViewsWithIds.put(R.id.ll_weChat, 3);
        sViewsWithIds.put(R.id.ll_moments, 4);
        sViewsWithIds.put(R.id.ll_moments_txt, 5);
        sViewsWithIds.put(R.id.ll_email, 6);
        sViewsWithIds.put(R.id.ll_email_txt, 7);
        sViewsWithIds.put(R.id.ll_system, 8);
        sViewsWithIds.put(R.id.ll_system_txt, 9);
        sViewsWithIds.put(R.id.ll_poster, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
    }
    // views
    private final LinearLayout mboundView0;

    public LayoutShareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array length, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: btnBack gets slot
        // 11, llEmail 6, llEmailTxt 7, llFacebook 1, llMoments 4, llMomentsTxt 5, llPoster 10,
        // llSystem 8, llSystemTxt 9, llWeChat 3 and llWhatsApp 2. A wrong index would store the
        // wrong view under a name, or throw ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // The superclass has no field for the root, so it is kept here as mboundView0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on root so that it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; asks for a pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Both arguments are ignored, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, since 0 was given to super, so this method never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After construction the flags are 0x1; this sets them to 0, so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
