/*
 * Abstract binding for the adapter_sideload_provider layout, which SideloadProviderAdapter uses to
 * show an app with a MaterialRadioButton for selection. It exposes four views and two variables:
 * appInfo, an object, and selected, a plain boolean. Inflation and binding work like the other
 * layout bindings, through ViewDataBinding with this layout's id.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSideloadProviderBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View iconView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView packageNameView;
    /**
     * selectedView is a MaterialRadioButton; the selected variable is what the adapter sets for
     * each row.
     */
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton selectedView;

    public AdapterSideloadProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View iconView, android.widget.TextView labelView, android.widget.TextView packageNameView, com.google.android.material.radiobutton.MaterialRadioButton selectedView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.packageNameView = packageNameView;
        this.selectedView = selectedView;
    }

    public abstract void setAppInfo(@Nullable com.github.kr328.clash.design.model.AppInfo appInfo);
    @Nullable
    public com.github.kr328.clash.design.model.AppInfo getAppInfo() {
        return mAppInfo;
    }
    @Bindable
    public com.github.kr328.clash.design.model.AppInfo mAppInfo;
    /**
     * selected is a primitive, so its getter never returns null and reads false until a setter
     * writes true.
     */
    public abstract void setSelected(boolean selected);
    public boolean getSelected() {
        return mSelected;
    }
    /**
     * Has no Nullable mark, unlike appInfo, because a boolean cannot be null.
     */
    @Bindable
    public boolean mSelected;

    /**
     * SideloadProviderAdapter calls this with attachToRoot false, leaving attachment to the
     * RecyclerView.
     */
    @NonNull
    public static AdapterSideloadProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSideloadProviderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSideloadProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_sideload_provider and returns its binding from the mapper.
        return androidx.databinding.ViewDataBinding.<AdapterSideloadProviderBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_sideload_provider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSideloadProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and no layout params.
        return androidx.databinding.ViewDataBinding.<AdapterSideloadProviderBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_sideload_provider, null, false, component);
    }

    public static AdapterSideloadProviderBinding bind(@NonNull android.view.View view) {
        // Uses the default component for an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSideloadProviderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must carry this layout's tag, or the mapper throws.
        return (AdapterSideloadProviderBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_sideload_provider);
    }
}
