/*
 * Declares the binding for the dialog_text_field layout, exposing the TextInputLayout and its
 * TextInputEditText as fields. It has no bindable variables. Every inflate and bind helper
 * resolves through ViewDataBinding with R.layout.dialog_text_field and casts the result to this
 * type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogTextFieldBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextInputEditText textField;

  @NonNull
  public final TextInputLayout textLayout;

  /**
   * The parameter order is field first, then layout. The implementation passes bindings[2] and
   * bindings[1] in that order.
   */
  public DialogTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textField, TextInputLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
    this.textLayout = textLayout;
  }

  @NonNull
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.dialog_text_field maps to this binding type.
    return (DialogTextFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogTextFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_field, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_text_field without inflating again.
   */
  public static DialogTextFieldBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTextFieldBinding)bind(component, view, R.layout.dialog_text_field);
  }
}
