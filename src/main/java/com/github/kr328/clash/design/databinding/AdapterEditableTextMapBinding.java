/*
 * Declares the binding for the adapter_editable_text_map row, which exposes key and value text
 * views and a delete icon and has no bound variables. Its static factories inflate or bind the
 * adapter_editable_text_map layout and use the default binding component when none is passed.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterEditableTextMapBinding extends ViewDataBinding {
    /**
     * Delete icon at slot 3, found by the delete_view id.
     */
    @NonNull
    public final android.widget.ImageView deleteView;
    /**
     * Key text at slot 1, from key_view.
     */
    @NonNull
    public final android.widget.TextView keyView;
    /**
     * Value text at slot 2, from value_view.
     */
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * The parameter order (delete, key, value) differs from the slot order, so callers must pass
     * views by role, not by slot index.
     */
    public AdapterEditableTextMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteView, android.widget.TextView keyView, android.widget.TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteView = deleteView;
        this.keyView = keyView;
        this.valueView = valueView;
    }

    @NonNull
    public static AdapterEditableTextMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is not added to
     * it.
     */
    @NonNull
    public static AdapterEditableTextMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads accept an explicit component, and the others forward here with the
     * default one.
     */
    @Deprecated
    @NonNull
    public static AdapterEditableTextMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterEditableTextMapBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_editable_text_map, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterEditableTextMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterEditableTextMapBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_editable_text_map, root, attachToRoot, component);
    }

    public static AdapterEditableTextMapBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view inflated from this layout instead of creating a new one.
     */
    @Deprecated
    public static AdapterEditableTextMapBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AdapterEditableTextMapBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_editable_text_map);
    }
}
