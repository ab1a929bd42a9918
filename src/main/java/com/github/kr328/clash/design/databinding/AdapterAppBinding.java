/*
 * Base binding for the adapter_app row: it holds the icon and checkbox views, the app and selected
 * values, and static factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * the adapter_app layout, using the default binding component when none is passed; the generated
 * subclass implements the setters.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAppBinding extends ViewDataBinding {
    /**
     * Its background is set to the app's icon drawable each time app is bound.
     */
    @NonNull
    public final android.view.View iconView;
    /**
     * Its checked state follows the selected value.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox switchView;

    public AdapterAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View iconView, com.google.android.material.checkbox.MaterialCheckBox switchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.switchView = switchView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views update on
     * a later pass rather than during this call.
     */
    public abstract void setApp(@Nullable com.github.kr328.clash.design.model.AppInfo app);
    @Nullable
    public com.github.kr328.clash.design.model.AppInfo getApp() {
        return mApp;
    }
    /**
     * Read by getApp and by the subclass during executeBindings; a null value leaves the icon and
     * both labels empty.
     */
    @Bindable
    public com.github.kr328.clash.design.model.AppInfo mApp;
    public abstract void setSelected(boolean selected);
    public boolean getSelected() {
        return mSelected;
    }
    @Bindable
    public boolean mSelected;

    @NonNull
    public static AdapterAppBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is not added to
     * it.
     */
    @NonNull
    public static AdapterAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterAppBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterAppBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_app, root, attachToRoot, component);
    }

    public static AdapterAppBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAppBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from adapter_app; the cast relies on that layout resolving
        // to this binding type.
        return (AdapterAppBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_app);
    }
}
