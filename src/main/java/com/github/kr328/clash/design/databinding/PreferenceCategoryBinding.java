/*
 * Declares the binding for the preference_category layout, exposing its single TextView. Every
 * inflate and bind helper resolves through ViewDataBinding with R.layout.preference_category and
 * casts the result to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class PreferenceCategoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The implementation passes the layout's root view as textView.
   */
  public PreferenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.preference_category maps to this binding type.
    return (PreferenceCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preference_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PreferenceCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preference_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from preference_category without inflating again.
   */
  public static PreferenceCategoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceCategoryBinding)bind(component, view, R.layout.preference_category);
  }
}
