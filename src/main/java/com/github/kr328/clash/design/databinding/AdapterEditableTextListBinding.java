/*
 * Declares the binding for the adapter_editable_text_list row, which exposes a text view and a
 * delete icon and has no bound variables. Its static factories inflate or bind the
 * adapter_editable_text_list layout, falling back to the default binding component when none is
 * given.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterEditableTextListBinding extends ViewDataBinding {
    /**
     * Icon at binding slot 2, mapped from the delete_view id.
     */
    @NonNull
    public final android.widget.ImageView deleteView;
    /**
     * Text at slot 1, mapped from the text_view id.
     */
    @NonNull
    public final android.widget.TextView textView;

    /**
     * The views arrive already looked up by the implementation's constructor, and this class only
     * stores them.
     */
    public AdapterEditableTextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteView, android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteView = deleteView;
        this.textView = textView;
    }

    @NonNull
    public static AdapterEditableTextListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the row is added to root; when it is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static AdapterEditableTextListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component, and the other overloads delegate to
     * them with the default component.
     */
    @Deprecated
    @NonNull
    public static AdapterEditableTextListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterEditableTextListBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_editable_text_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterEditableTextListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterEditableTextListBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.adapter_editable_text_list, root, attachToRoot, component);
    }

    public static AdapterEditableTextListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout instead of inflating a new one.
     */
    @Deprecated
    public static AdapterEditableTextListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AdapterEditableTextListBinding)bind(component, view, com.github.kr328.clash.design.R.layout.adapter_editable_text_list);
    }
}
