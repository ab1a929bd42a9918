/*
 * Holds typed references to the views of the design_settings_common layout, including a
 * FrameLayout content container, plus a bindable Surface variable. Its static factories inflate
 * that layout or bind to an existing view of it. The overloads without a component argument
 * forward the default data binding component to the overloads that take one, and those pass the
 * layout id to ViewDataBinding. Subclasses implement setSurface, and getSurface reads back the
 * mSurface field.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

public abstract class DesignSettingsCommonBinding extends ViewDataBinding {
    @NonNull
    public final ActivityBarLayout activityBarLayout;

    /**
     * DesignSettingsCommonBindingImpl drives its top and bottom padding from the surface insets,
     * so padding set on it directly can be overwritten on the next rebind.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ObservableScrollView scrollRoot;

    /**
     * This stays null until setSurface runs, and a null surface leaves every inset padding at zero
     * in DesignSettingsCommonBindingImpl.
     */
    @Bindable
    public Surface mSurface;

    public DesignSettingsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActivityBarLayout activityBarLayout, FrameLayout content, ObservableScrollView scrollRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.content = content;
        this.scrollRoot = scrollRoot;
    }

    public abstract void setSurface(@Nullable Surface surface);

    @Nullable
    public Surface getSurface() {
        return mSurface;
    }

    @NonNull
    public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DesignSettingsCommonBinding>inflateInternal(inflater, R.layout.design_settings_common, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This inflates with no parent and without attaching, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<DesignSettingsCommonBinding>inflateInternal(inflater, R.layout.design_settings_common, null, false, component);
    }

    public static DesignSettingsCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DesignSettingsCommonBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DesignSettingsCommonBinding)bind(component, view, R.layout.design_settings_common);
    }
}
