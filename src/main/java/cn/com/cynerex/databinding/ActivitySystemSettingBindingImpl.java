/*
 * Wires the settings layout into the fields of its abstract parent. A static table gives each of
 * 43 id-bearing views a fixed slot in a 45-entry array, with slot 0 for the root RelativeLayout
 * and slot 1 for the included top bar. mapBindings fills that array from the inflated tree, and
 * the private constructor casts each slot into the parent's constructor. Only the top bar binding
 * is observed. Dirty tracking, pending checks, lifecycle forwarding and execution each combine
 * this object's mDirtyFlags with calls on that nested binding.
 */
package cn.com.cynerex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 45 matches the count passed to mapBindings: the highest slot used, 44, plus
        // one.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(45);
        // Records that slot 0 directly contains one include, layout_bar, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.layout_bar});
        // Slot numbers here must match the indices read in the private constructor. For example,
        // about_name is stored at 23 and read back as bindings[23] for aboutName; changing one
        // side alone hands the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.cynerex.R.id.text_size_name, 2);
        sViewsWithIds.put(cn.com.cynerex.R.id.text_size_container, 3);
        sViewsWithIds.put(cn.com.cynerex.R.id.text_size, 4);
        sViewsWithIds.put(cn.com.cynerex.R.id.progressBar, 5);
        sViewsWithIds.put(cn.com.cynerex.R.id.listening_and_news_setting_name, 6);
        sViewsWithIds.put(cn.com.cynerex.R.id.listening_and_news_setting_container, 7);
        sViewsWithIds.put(cn.com.cynerex.R.id.language_name, 8);
        sViewsWithIds.put(cn.com.cynerex.R.id.language_change_radio_group, 9);
        sViewsWithIds.put(cn.com.cynerex.R.id.old_chinese, 10);
        sViewsWithIds.put(cn.com.cynerex.R.id.simply_chinese, 11);
        sViewsWithIds.put(cn.com.cynerex.R.id.line1, 12);
        sViewsWithIds.put(cn.com.cynerex.R.id.push_notice_name, 13);
        sViewsWithIds.put(cn.com.cynerex.R.id.push_notice_radio_group, 14);
        sViewsWithIds.put(cn.com.cynerex.R.id.push_notice_open, 15);
        sViewsWithIds.put(cn.com.cynerex.R.id.push_notice_close, 16);
        sViewsWithIds.put(cn.com.cynerex.R.id.line2, 17);
        sViewsWithIds.put(cn.com.cynerex.R.id.movie_playing_name, 18);
        sViewsWithIds.put(cn.com.cynerex.R.id.movie_playing_radio_group, 19);
        sViewsWithIds.put(cn.com.cynerex.R.id.movie_playing_open, 20);
        sViewsWithIds.put(cn.com.cynerex.R.id.movie_playing_close, 21);
        sViewsWithIds.put(cn.com.cynerex.R.id.line3, 22);
        sViewsWithIds.put(cn.com.cynerex.R.id.about_name, 23);
        sViewsWithIds.put(cn.com.cynerex.R.id.common_setting_container, 24);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_account, 25);
        sViewsWithIds.put(cn.com.cynerex.R.id.iv_account, 26);
        sViewsWithIds.put(cn.com.cynerex.R.id.line4, 27);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_change_password, 28);
        sViewsWithIds.put(cn.com.cynerex.R.id.iv_change_password, 29);
        sViewsWithIds.put(cn.com.cynerex.R.id.line5, 30);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_clear, 31);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_clear_data, 32);
        sViewsWithIds.put(cn.com.cynerex.R.id.line6, 33);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_hot_line, 34);
        sViewsWithIds.put(cn.com.cynerex.R.id.line7, 35);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_about_us, 36);
        sViewsWithIds.put(cn.com.cynerex.R.id.line8, 37);
        sViewsWithIds.put(cn.com.cynerex.R.id.agreement_service_rule, 38);
        sViewsWithIds.put(cn.com.cynerex.R.id.line9, 39);
        sViewsWithIds.put(cn.com.cynerex.R.id.privacy_policy, 40);
        sViewsWithIds.put(cn.com.cynerex.R.id.line10, 41);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_version_container, 42);
        sViewsWithIds.put(cn.com.cynerex.R.id.tv_version, 43);
        sViewsWithIds.put(cn.com.cynerex.R.id.logout_btn, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySystemSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array. Computing it inside the this()
        // call lets the array exist before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order, so
        // neighbouring arguments jump between slots; for example, tvVersion reads slot 43 and
        // tvVersionContainer reads slot 42. A slot whose view has the wrong type throws
        // ClassCastException here. The 1 is the local field count, which reserves field 0 for the
        // top bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag below then attaches this binding to root.
        this.mboundView0.setTag(null);
        // Registers topBarInclude as local field 0. Without this, changes in the bar would never
        // reach onFieldChange.
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Runs last, so the first pass sees every field assigned. It also overwrites the all-ones
        // initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a set flag 0 is dropped. That changes nothing, because
                // executeBindings here ignores which bits are set.
                mDirtyFlags = 0x2L;
        }
        topBarInclude.invalidateAll();
        // requestRebind schedules executeBindings rather than running it inline, which is why the
        // flags above are set first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all-ones value seen before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is asked only after this object's lock is released, and pending work
        // there alone is enough to report true.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the top bar binding, so both bindings follow one lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The top bar registered in the constructor is the only local field, with id 0. Any
            // other id returns false, meaning no rebind is requested.
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        // Only fieldId 0 from the bar sets flag 0 and reports a change; every other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the value is discarded whatever variableId is, yet
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change flagged while it
            // executes survives for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the top bar's pending bindings as part of this same pass.
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
