/*
 * Holds typed references to the views of the design_settings layout, plus a bindable
 * SettingsDesign variable. Its static factories either inflate that layout or attach to a view
 * that is already inflated. The inflate and bind overloads without a component argument pass the
 * default data binding component on to the overloads that take one, and those hand the layout id
 * to ViewDataBinding. A concrete subclass supplies setSelf, and getSelf reads back the mSelf
 * field.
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

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.SettingsDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

public abstract class DesignSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ActivityBarLayout activityBarLayout;

    @NonNull
    public final ObservableScrollView scrollRoot;

    /**
     * This is null until a value is assigned, and getSelf returns it as is.
     */
    @Bindable
    public SettingsDesign mSelf;

    public DesignSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActivityBarLayout activityBarLayout, ObservableScrollView scrollRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.scrollRoot = scrollRoot;
    }

    public abstract void setSelf(@Nullable SettingsDesign self);

    @Nullable
    public SettingsDesign getSelf() {
        return mSelf;
    }

    @NonNull
    public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component; see the four-argument overload for how the
        // layout is inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DesignSettingsBinding>inflateInternal(inflater, R.layout.design_settings, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DesignSettingsBinding>inflateInternal(inflater, R.layout.design_settings, null, false, component);
    }

    public static DesignSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DesignSettingsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from design_settings, since bind resolves the
        // binding for that layout id.
        return (DesignSettingsBinding)bind(component, view, R.layout.design_settings);
    }
}
