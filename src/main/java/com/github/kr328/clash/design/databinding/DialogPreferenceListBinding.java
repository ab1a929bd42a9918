/*
 * Data-binding class for the dialog_preference_list layout. It holds the layout's buttons, list,
 * image and title as final view fields, plus one bindable Surface variable. Callers get an
 * instance through inflate, which builds the layout's views, or through bind, which wraps views
 * already inflated from that layout. Both paths go through ViewDataBinding and use the default
 * binding component unless one is passed. setSurface is abstract, so the concrete subclass decides
 * how a new Surface reaches the views, while getSurface only reads mSurface.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPreferenceListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainList;
    @NonNull
    public final android.widget.ImageView newView;
    @NonNull
    public final android.widget.Button okView;
    @NonNull
    public final android.widget.Button resetView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The view arguments are stored exactly as passed; the base constructor gets the binding
     * component, the root view and the count of observed local fields.
     */
    public DialogPreferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelView, androidx.recyclerview.widget.RecyclerView mainList, android.widget.ImageView newView, android.widget.Button okView, android.widget.Button resetView, android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.mainList = mainList;
        this.newView = newView;
        this.okView = okView;
        this.resetView = resetView;
        this.titleView = titleView;
    }

    /**
     * getSurface returns mSurface as it stands, which is null until something assigns it.
     */
    public abstract void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface surface);
    @Nullable
    public com.github.kr328.clash.design.ui.Surface getSurface() {
        return mSurface;
    }
    @Bindable
    public com.github.kr328.clash.design.ui.Surface mSurface;

    @NonNull
    public static DialogPreferenceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPreferenceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPreferenceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogPreferenceListBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.dialog_preference_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPreferenceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the views are created detached and get
        // no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogPreferenceListBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.dialog_preference_list, null, false, component);
    }

    public static DialogPreferenceListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPreferenceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast depends on the view coming from dialog_preference_list; the layout id lets the
        // base class pick the matching binding.
        return (DialogPreferenceListBinding)bind(component, view, com.github.kr328.clash.design.R.layout.dialog_preference_list);
    }
}
