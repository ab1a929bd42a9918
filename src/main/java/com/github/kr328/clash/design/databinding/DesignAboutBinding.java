/*
 * Declares the binding for the about screen layout, which holds one bindable string, the version
 * name. It also provides the static factories that inflate the layout or bind an existing view.
 * The subclass supplies setVersionName, while getVersionName only reads the stored field. The
 * short factory overloads add the default binding component and forward to the deprecated
 * overloads that take one.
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

public abstract class DesignAboutBinding extends ViewDataBinding {
    @Bindable
    public String mVersionName;

    public DesignAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so that the concrete binding can record a dirty flag and request a rebind along
     * with storing the value.
     */
    public abstract void setVersionName(@Nullable String versionName);
    @Nullable
    public String getVersionName() {
        return mVersionName;
    }
    public static DesignAboutBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static DesignAboutBinding bind (@NonNull View view, @Nullable Object bindingComponent) {

        return (DesignAboutBinding)bind(bindingComponent, view, R.layout.design_about);
    }
    @Deprecated
    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {

        return (DesignAboutBinding)inflateInternal(inflater, R.layout.design_about,
                    null, false, bindingComponent);

    }

    @Deprecated
    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        return (DesignAboutBinding)inflateInternal(inflater, R.layout.design_about, parent, attachToParent, bindingComponent);
    }
}
