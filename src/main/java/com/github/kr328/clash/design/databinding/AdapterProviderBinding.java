/*
 * Abstract binding for the adapter_provider layout. It exposes three views (elapsedView, endView
 * and updateView) and the variables provider, state, update and currentTime. Setters are left to a
 * subclass, and getters read public fields. The static inflate overloads inflate adapter_provider
 * through ViewDataBinding, and bind attaches to an existing view after the mapper checks its tag.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterProviderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView elapsedView;
    @NonNull
    public final android.widget.FrameLayout endView;
    @NonNull
    public final android.widget.ImageView updateView;

    /**
     * Views are taken in the constructor's order, so a subclass must pass them as elapsedView,
     * endView, updateView.
     */
    public AdapterProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView elapsedView, android.widget.FrameLayout endView, android.widget.ImageView updateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elapsedView = elapsedView;
        this.endView = endView;
        this.updateView = updateView;
    }

    /**
     * provider comes from the core model and state from the design model; both are nullable.
     */
    public abstract void setProvider(@Nullable com.github.kr328.clash.core.model.Provider provider);
    @Nullable
    public com.github.kr328.clash.core.model.Provider getProvider() {
        return mProvider;
    }
    @Bindable
    public com.github.kr328.clash.core.model.Provider mProvider;
    public abstract void setState(@Nullable com.github.kr328.clash.design.model.ProviderState state);
    @Nullable
    public com.github.kr328.clash.design.model.ProviderState getState() {
        return mState;
    }
    @Bindable
    public com.github.kr328.clash.design.model.ProviderState mState;
    /**
     * update is a click listener variable, stored like any other and read back unchanged by
     * getUpdate.
     */
    public abstract void setUpdate(@Nullable android.view.View.OnClickListener update);
    @Nullable
    public android.view.View.OnClickListener getUpdate() {
        return mUpdate;
    }
    @Bindable
    public android.view.View.OnClickListener mUpdate;
    public abstract void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime);
    @Nullable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime getCurrentTime() {
        return mCurrentTime;
    }
    /**
     * Like the other variables, this field is marked Bindable so it gets an id for change
     * notifications.
     */
    @Bindable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime mCurrentTime;

    /**
     * Defaults the component to DataBindingUtil's and forwards to the four-argument form.
     */
    @NonNull
    public static AdapterProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterProviderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument overload ends here; the one-argument overload ends in the next
        // method.
        return androidx.databinding.ViewDataBinding.<AdapterProviderBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_provider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterProviderBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_provider, null, false, component);
    }

    /**
     * Binds an already inflated adapter_provider view with the default component.
     */
    public static AdapterProviderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProviderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves through ViewDataBinding's static bind and casts; the mapper rejects a view
        // whose tag is not for adapter_provider.
        return (AdapterProviderBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_provider);
    }
}
