/*
 * Abstract binding for the adapter_file layout. It exposes four of that layout's views and
 * declares the variables currentTime, file, open and more; a subclass implements their setters.
 * The static inflate and bind methods all route through ViewDataBinding with this layout's id.
 * bind ends in the mapper's tag check, so a view from another layout fails there.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFileBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and annotated never null.
     */
    @NonNull
    public final android.widget.TextView elapsedView;
    @NonNull
    public final android.view.View iconView;
    @NonNull
    public final android.widget.FrameLayout menuView;
    @NonNull
    public final android.widget.RelativeLayout rootView;

    /**
     * _localFieldCount sizes how many observable objects the subclass can register by local id;
     * the views arrive already looked up from the inflated tree.
     */
    public AdapterFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView elapsedView, android.view.View iconView, android.widget.FrameLayout menuView, android.widget.RelativeLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elapsedView = elapsedView;
        this.iconView = iconView;
        this.menuView = menuView;
        this.rootView = rootView;
    }

    /**
     * Setters are abstract; getters only read the public fields, which a subclass's setter writes.
     */
    public abstract void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime);
    @Nullable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime getCurrentTime() {
        return mCurrentTime;
    }
    /**
     * Assigning this field directly bypasses the setter, so nothing is scheduled to rebind.
     */
    @Bindable
    public com.github.kr328.clash.design.ui.ObservableCurrentTime mCurrentTime;
    public abstract void setFile(@Nullable com.github.kr328.clash.design.model.File file);
    @Nullable
    public com.github.kr328.clash.design.model.File getFile() {
        return mFile;
    }
    @Bindable
    public com.github.kr328.clash.design.model.File mFile;
    public abstract void setOpen(@Nullable android.view.View.OnClickListener open);
    @Nullable
    public android.view.View.OnClickListener getOpen() {
        return mOpen;
    }
    @Bindable
    public android.view.View.OnClickListener mOpen;
    public abstract void setMore(@Nullable android.view.View.OnClickListener more);
    @Nullable
    public android.view.View.OnClickListener getMore() {
        return mMore;
    }
    @Bindable
    public android.view.View.OnClickListener mMore;

    /**
     * Uses DataBindingUtil's default component; the four-argument overload does the work.
     */
    @NonNull
    public static AdapterFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater: with attachToRoot false, the root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<AdapterFileBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root leaves the inflated view without parent layout params.
        return androidx.databinding.ViewDataBinding.<AdapterFileBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_file, null, false, component);
    }

    public static AdapterFileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterFileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the mapper returning the adapter_file binding for this layout id.
        return (AdapterFileBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_file);
    }
}
