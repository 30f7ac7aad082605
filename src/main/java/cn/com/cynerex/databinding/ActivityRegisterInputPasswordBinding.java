/*
 * Holds typed references to the views of the activity_register_input_password layout: nine
 * TextViews, two EditTexts, three plain Views, a LinearLayout and the included top bar binding. A
 * concrete subclass passes these into the protected constructor. The static inflate and bind
 * helpers create or attach that subclass through ViewDataBinding using the layout id. Variants
 * without a component argument use DataBindingUtil's default one.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ActivityRegisterInputPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView accountName;
    @NonNull
    public final android.widget.TextView accountNum;
    @NonNull
    public final android.widget.TextView agreement1;
    @NonNull
    public final android.widget.LinearLayout agreementContainer;
    @NonNull
    public final android.widget.TextView agreementServiceRule;
    @NonNull
    public final android.widget.TextView and;
    @NonNull
    public final android.widget.EditText confinePasswordEt;
    @NonNull
    public final android.widget.TextView confinePasswordName;
    @NonNull
    public final android.widget.TextView doneBtn;
    /**
     * Typed as plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.widget.EditText newPasswordEt;
    @NonNull
    public final android.widget.TextView newPasswordName;
    @NonNull
    public final android.widget.TextView privacyPolicy;
    /**
     * This is the only nullable field, and it holds the included layout_bar's binding.
     */
    @Nullable
    public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;
    /**
     * The parameter order fixes how subclasses pass views in, and each field is final and set
     * once.
     */
    protected ActivityRegisterInputPasswordBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView accountName
        , android.widget.TextView accountNum
        , android.widget.TextView agreement1
        , android.widget.LinearLayout agreementContainer
        , android.widget.TextView agreementServiceRule
        , android.widget.TextView and
        , android.widget.EditText confinePasswordEt
        , android.widget.TextView confinePasswordName
        , android.widget.TextView doneBtn
        , android.view.View line1
        , android.view.View line3
        , android.view.View line4
        , android.widget.EditText newPasswordEt
        , android.widget.TextView newPasswordName
        , android.widget.TextView privacyPolicy
        , LayoutBarBinding topBarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountName = accountName;
        this.accountNum = accountNum;
        this.agreement1 = agreement1;
        this.agreementContainer = agreementContainer;
        this.agreementServiceRule = agreementServiceRule;
        this.and = and;
        this.confinePasswordEt = confinePasswordEt;
        this.confinePasswordName = confinePasswordName;
        this.doneBtn = doneBtn;
        this.line1 = line1;
        this.line3 = line3;
        this.line4 = line4;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordName = newPasswordName;
        this.privacyPolicy = privacyPolicy;
        this.topBarInclude = topBarInclude;
    }
    @NonNull
    public static ActivityRegisterInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and attachToRoot controls whether the inflated root is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which binding to create for the inflated tree.
        return (ActivityRegisterInputPasswordBinding)ViewDataBinding.<ActivityRegisterInputPasswordBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_register_input_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the caller must place the returned root itself.
        return (ActivityRegisterInputPasswordBinding)ViewDataBinding.<ActivityRegisterInputPasswordBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_register_input_password, null, false, component);
    }
    public static ActivityRegisterInputPasswordBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterInputPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding is built around view.
        return (ActivityRegisterInputPasswordBinding)bind(component, view, cn.com.cynerex.R.layout.activity_register_input_password);
    }
}
