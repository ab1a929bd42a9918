/*
 * Declares the public view fields for the action text field layout and the static factories that
 * produce a binding for it. A binding is made either by inflating the layout or by wrapping a view
 * that already holds it. The short bind and inflate overloads fill in the default binding
 * component. They then forward to the deprecated overloads that take an explicit component, which
 * cast the result of the base class's bind or inflateInternal to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ComponentActionTextFieldBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionView;
    @NonNull
    public final View iconView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;

    public ComponentActionTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout actionView
        , View iconView
        , TextView textView
        , TextView titleView
    ) {
        // The view fields are final and are filled only here, from views the subclass has already
        // located; _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.textView = textView;
        this.titleView = titleView;
    }
    public static ComponentActionTextFieldBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static ComponentActionTextFieldBinding bind (@NonNull View view, @Nullable Object bindingComponent) {

        // The layout id lets the base class build the binding class registered for this layout,
        // and the result is cast to this type.
        return (ComponentActionTextFieldBinding)bind(bindingComponent, view, R.layout.component_action_text_field);
    }
    @Deprecated
    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {

        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller has to add the returned root to a container itself.
        return (ComponentActionTextFieldBinding)inflateInternal(inflater, R.layout.component_action_text_field,
                    null, false, bindingComponent);

    }

    @Deprecated
    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        return (ComponentActionTextFieldBinding)inflateInternal(inflater, R.layout.component_action_text_field, parent, attachToParent, bindingComponent);
    }
}
