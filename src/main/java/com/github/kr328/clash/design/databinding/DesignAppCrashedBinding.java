/*
 * Abstract binding for the design_app_crashed layout. It exposes the activity bar, the logs text
 * view and the scroll root, and holds one variable, self, the AppCrashedDesign screen. A subclass
 * implements setSelf; the static methods inflate or bind this layout through ViewDataBinding.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DesignAppCrashedBinding extends ViewDataBinding {
    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    @NonNull
    public final android.widget.TextView logsView;
    @NonNull
    public final com.github.kr328.clash.design.view.ObservableScrollView scrollRoot;

    /**
     * The subclass passes the three views in the order activityBarLayout, logsView, scrollRoot.
     */
    public DesignAppCrashedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout, android.widget.TextView logsView, com.github.kr328.clash.design.view.ObservableScrollView scrollRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.logsView = logsView;
        this.scrollRoot = scrollRoot;
    }

    /**
     * This is the only variable, and the setter accepts no screen design other than
     * AppCrashedDesign.
     */
    public abstract void setSelf(@Nullable com.github.kr328.clash.design.AppCrashedDesign self);
    @Nullable
    public com.github.kr328.clash.design.AppCrashedDesign getSelf() {
        return mSelf;
    }
    /**
     * Read by getSelf; a direct write skips the subclass's setter and any rebind it would
     * schedule.
     */
    @Bindable
    public com.github.kr328.clash.design.AppCrashedDesign mSelf;

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static DesignAppCrashedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DesignAppCrashedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DesignAppCrashedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return androidx.databinding.ViewDataBinding.<DesignAppCrashedBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.design_app_crashed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DesignAppCrashedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<DesignAppCrashedBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.design_app_crashed, null, false, component);
    }

    public static DesignAppCrashedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DesignAppCrashedBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The mapper checks that the view's tag names design_app_crashed before this cast.
        return (DesignAppCrashedBinding)bind(component, view, com.github.kr328.clash.design.R.layout.design_app_crashed);
    }
}
