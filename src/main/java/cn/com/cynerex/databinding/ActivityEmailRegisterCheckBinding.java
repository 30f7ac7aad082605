/*
 * Declares the view references of the email check-code registration screen and the factory methods
 * that create or attach its binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_email_register_check, and each bind overload ends in the base bind with
 * the same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the ones that take one. The fields are filled once by the protected constructor, which a
 * subclass calls with the views it found in the inflated tree.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fields are public and final, so callers read views directly and cannot reassign them;
 * topBarInclude is a nested binding for the included bar rather than a view.
 */
public abstract class ActivityEmailRegisterCheckBinding extends ViewDataBinding {
    public final android.widget.TextView agreement1;
    public final android.widget.LinearLayout agreementContainer;
    public final android.widget.TextView agreementServiceRule;
    public final android.widget.TextView and;
    public final android.widget.EditText checkCodeEditText;
    public final android.widget.TextView emailAccount;
    public final android.widget.TextView inputEmailCheckCode;
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.widget.TextView nextBtn;
    public final android.widget.TextView privacyPolicy;
    public final android.widget.TextView sendCheckCode;
    public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the subclass in
     * this document passes 1, for the included bar.
     */
    protected ActivityEmailRegisterCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agreement1
        , android.widget.LinearLayout agreementContainer
        , android.widget.TextView agreementServiceRule
        , android.widget.TextView and
        , android.widget.EditText checkCodeEditText
        , android.widget.TextView emailAccount
        , android.widget.TextView inputEmailCheckCode
        , android.view.View line1
        , android.view.View line2
        , android.widget.TextView nextBtn
        , android.widget.TextView privacyPolicy
        , android.widget.TextView sendCheckCode
        , cn.com.cynerex.databinding.LayoutBarBinding topBarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement1 = agreement1;
        this.agreementContainer = agreementContainer;
        this.agreementServiceRule = agreementServiceRule;
        this.and = and;
        this.checkCodeEditText = checkCodeEditText;
        this.emailAccount = emailAccount;
        this.inputEmailCheckCode = inputEmailCheckCode;
        this.line1 = line1;
        this.line2 = line2;
        this.nextBtn = nextBtn;
        this.privacyPolicy = privacyPolicy;
        this.sendCheckCode = sendCheckCode;
        this.topBarInclude = topBarInclude;
    }
    public static ActivityEmailRegisterCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, LayoutInflater uses root only for the new view's layout
        // parameters and returns the root of the new layout unattached.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEmailRegisterCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only holds if the binding created for this layout id is of this type.
        return (ActivityEmailRegisterCheckBinding)ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_email_register_check, root, attachToRoot, component);
    }
    public static ActivityEmailRegisterCheckBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the new root is detached and gets no layout parameters from
        // a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEmailRegisterCheckBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEmailRegisterCheckBinding)ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_email_register_check, null, false, component);
    }
    public static ActivityEmailRegisterCheckBinding bind(View view) {
        // The view is expected to be the root of an activity_email_register_check layout that has
        // already been inflated.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEmailRegisterCheckBinding bind(View view, Object component) {
        // Looks up the binding through the base bind using this screen's layout id, then casts it
        // to this type.
        return (ActivityEmailRegisterCheckBinding)bind(component, view, cn.com.cynerex.R.layout.activity_email_register_check);
    }
}
