/*
 * Exposes the icon, text and subtext views of the large action label layout as public fields. It
 * also provides static ways to get a binding, either by inflating the layout or by binding a view
 * that already holds it. Each short overload supplies the default binding component and delegates
 * to the deprecated form that takes a component. There, the base class inflates or binds by layout
 * id, and the result is cast to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ComponentLargeActionLabelBinding extends ViewDataBinding {
    @NonNull
    public final View iconView;
    @NonNull
    public final TextView subtextView;
    @NonNull
    public final TextView textView;

    public ComponentLargeActionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View iconView
        , TextView subtextView
        , TextView textView
    ) {
        // The base constructor receives the root and the count of observed local fields; the three
        // view references are final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtextView = subtextView;
        this.textView = textView;
    }
    public static ComponentLargeActionLabelBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static ComponentLargeActionLabelBinding bind (@NonNull View view, @Nullable Object bindingComponent) {

        // Binding by layout id lets the base class create the binding class registered for
        // component_large_action_label, which is then cast to this type.
        return (ComponentLargeActionLabelBinding)bind(bindingComponent, view, R.layout.component_large_action_label);
    }
    @Deprecated
    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {

        // Passes a null parent and false for attaching, so the returned root is detached and
        // carries no parent layout params.
        return (ComponentLargeActionLabelBinding)inflateInternal(inflater, R.layout.component_large_action_label,
                    null, false, bindingComponent);

    }

    @Deprecated
    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        return (ComponentLargeActionLabelBinding)inflateInternal(inflater, R.layout.component_large_action_label, parent, attachToParent, bindingComponent);
    }
}
