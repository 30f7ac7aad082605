/*
 * Declares public final typed references to the views of the phone check-code layout, plus the
 * included top bar binding, so callers reach views without lookups. Instances come from the static
 * inflate and bind helpers, which all route through ViewDataBinding with the
 * activity_phone_register_check layout id. The concrete subclass supplies the view instances
 * through the protected constructor. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ActivityPhoneRegisterCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView agreement1;
    @NonNull
    public final android.widget.LinearLayout agreementContainer;
    @NonNull
    public final android.widget.TextView agreementServiceRule;
    @NonNull
    public final android.widget.TextView and;
    @NonNull
    public final android.widget.EditText checkCodeEditText;
    @NonNull
    public final android.widget.TextView inputPhoneCheckCode;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.TextView nextBtn;
    @NonNull
    public final android.widget.TextView phoneAccount;
    @NonNull
    public final android.widget.TextView privacyPolicy;
    @NonNull
    public final android.widget.TextView sendCheckCode;
    /**
     * This is the only field marked nullable, and it holds the binding of the included layout_bar
     * rather than a plain view.
     */
    @Nullable
    public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;
    /**
     * Each field is set once here and never reassigned. The parameter order is the order in which
     * subclasses must pass views, not the order of the layout.
     */
    protected ActivityPhoneRegisterCheckBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView agreement1
        , android.widget.LinearLayout agreementContainer
        , android.widget.TextView agreementServiceRule
        , android.widget.TextView and
        , android.widget.EditText checkCodeEditText
        , android.widget.TextView inputPhoneCheckCode
        , android.view.View line1
        , android.view.View line2
        , android.widget.TextView nextBtn
        , android.widget.TextView phoneAccount
        , android.widget.TextView privacyPolicy
        , android.widget.TextView sendCheckCode
        , LayoutBarBinding topBarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement1 = agreement1;
        this.agreementContainer = agreementContainer;
        this.agreementServiceRule = agreementServiceRule;
        this.and = and;
        this.checkCodeEditText = checkCodeEditText;
        this.inputPhoneCheckCode = inputPhoneCheckCode;
        this.line1 = line1;
        this.line2 = line2;
        this.nextBtn = nextBtn;
        this.phoneAccount = phoneAccount;
        this.privacyPolicy = privacyPolicy;
        this.sendCheckCode = sendCheckCode;
        this.topBarInclude = topBarInclude;
    }
    @NonNull
    public static ActivityPhoneRegisterCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, and attachToRoot decides whether the inflated tree
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneRegisterCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding the library builds for the inflated tree.
        return (ActivityPhoneRegisterCheckBinding)ViewDataBinding.<ActivityPhoneRegisterCheckBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_phone_register_check, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhoneRegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in a call with no parent and no attach, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneRegisterCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhoneRegisterCheckBinding)ViewDataBinding.<ActivityPhoneRegisterCheckBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_phone_register_check, null, false, component);
    }
    /**
     * Wraps an already-inflated view instead of inflating one, so the view must be the root of
     * this layout.
     */
    public static ActivityPhoneRegisterCheckBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneRegisterCheckBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the binding that is built around view.
        return (ActivityPhoneRegisterCheckBinding)bind(component, view, cn.com.cynerex.R.layout.activity_phone_register_check);
    }
}
