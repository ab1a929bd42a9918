/*
 * Abstract binding for the adapter_profile layout, which shows a profile with a RadioButton as its
 * icon. It exposes four views and the variables currentTime, profile, clicked and menu; a subclass
 * implements their setters. Inflation and binding go through ViewDataBinding with
 * adapter_profile's id, and binding a view checks its layout tag in the mapper.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterProfileBinding extends ViewDataBinding {
    /**
     * Fields are final and non-null, set once from the views the subclass maps.
     */
    @NonNull
    public final android.widget.TextView elapsedView;
    @NonNull
    public final android.widget.RadioButton iconView;
    @NonNull
    public final android.widget.FrameLayout menuView;
    @NonNull
    public final android.widget.RelativeLayout rootView;

    public AdapterProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView elapsedView, android.widget.RadioButton iconView, android.widget.FrameLayout menuView, android.widget.RelativeLayout rootView
    ) {
        // The superclass keeps the component and root and sizes its observer slots from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.elapsedView = elapsedView;
        this.iconView = iconView;
        this.menuView = menuView;
        this.rootView = rootView;
    }

    public abstract void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime);
    @Nullable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime getCurrentTime() {
        return mCurrentTime;
    }
    @Bindable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime mCurrentTime;
    /**
     * The profile is a service-side model object, not a design one; getProfile returns mProfile as
     * the subclass last wrote it.
     */
    public abstract void setProfile(@Nullable com.github.kr328.clash.service.model.Profile profile);
    @Nullable
    public com.github.kr328.clash.service.model.Profile getProfile() {
        return mProfile;
    }
    @Bindable
    public com.github.kr328.clash.service.model.Profile mProfile;
    /**
     * A null listener is allowed for both clicked and menu, as the Nullable annotations mark.
     */
    public abstract void setClicked(@Nullable android.view.View.OnClickListener clicked);
    @Nullable
    public android.view.View.OnClickListener getClicked() {
        return mClicked;
    }
    @Bindable
    public android.view.View.OnClickListener mClicked;
    public abstract void setMenu(@Nullable android.view.View.OnClickListener menu);
    @Nullable
    public android.view.View.OnClickListener getMenu() {
        return mMenu;
    }
    @Bindable
    public android.view.View.OnClickListener mMenu;

    /**
     * Convenience overloads fetch DataBindingUtil's default component and delegate.
     */
    @NonNull
    public static AdapterProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixed to R.layout.adapter_profile; inflateInternal inflates it and returns its binding.
        return androidx.databinding.ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_profile, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must attach the returned root itself.
        return androidx.databinding.ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_profile, null, false, component);
    }

    public static AdapterProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // A view not tagged for adapter_profile fails the mapper's tag check before this cast
        // runs.
        return (AdapterProfileBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_profile);
    }
}
