/*
 * Abstract binding for the adapter_log_message layout. It holds the bindable LogMessage and leaves
 * setMessage to a concrete subclass. Its static inflate and bind factories create or attach a
 * binding. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which take an explicit component.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.core.model.LogMessage;
import com.github.kr328.clash.design.R;

public abstract class AdapterLogMessageBinding extends ViewDataBinding {

    @Bindable
    public LogMessage mMessage;

    public AdapterLogMessageBinding(Object _bindingComponent, android.view.View _root,
                    int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned binding's root view is not yet
        // placed in any hierarchy.
        return (AdapterLogMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_log_message, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (AdapterLogMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_log_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLogMessageBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a view that is already inflated; the cast assumes the view came from
        // adapter_log_message.
        return (AdapterLogMessageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_log_message);
    }

    public static AdapterLogMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LogMessage getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable LogMessage Message);
}
