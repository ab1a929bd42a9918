/*
 * Abstract binding for the component_action_label layout. It exposes an icon view and two text
 * views and declares no bindable variables. The static helpers either inflate the layout or bind
 * an existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give R.layout.component_action_label to ViewDataBinding.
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

public abstract class ComponentActionLabelBinding extends ViewDataBinding {
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView subtextView;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass in the views found in the layout. The fields are final, so each binding keeps
   * the same three views for its whole life.
   */
  public ComponentActionLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View iconView, TextView subtextView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtextView = subtextView;
    this.textView = textView;
  }

  @NonNull
  public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind inflates nothing, so the view must already be the root of a component_action_label
   * layout.
   */
  public static ComponentActionLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentActionLabelBinding>inflateInternal(inflater, R.layout.component_action_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ComponentActionLabelBinding>inflateInternal(inflater, R.layout.component_action_label, null, false, component);
  }

  @Deprecated
  public static ComponentActionLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call producing this layout's binding type for the view.
    return (ComponentActionLabelBinding)bind(component, view, R.layout.component_action_label);
  }
}
