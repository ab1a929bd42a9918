/*
 * Declares the binding for the dialog_search layout. It exposes the close icon, the keyword field
 * and the result list as fields and holds a bindable Surface, which the implementation applies as
 * padding. Every static inflate and bind helper resolves through ViewDataBinding with
 * R.layout.dialog_search and casts the result to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.AppRecyclerView;

public abstract class DialogSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatEditText keywordView;

  @NonNull
  public final AppRecyclerView mainList;

  /**
   * Written by setSurface in the subclass and returned by getSurface. It stays null until a
   * surface is set.
   */
  @Bindable
  public Surface mSurface;

  /**
   * _localFieldCount is how many observables the base class may register; the implementation
   * passes 1, for the surface.
   */
  public DialogSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, AppCompatEditText keywordView, AppRecyclerView mainList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.keywordView = keywordView;
    this.mainList = mainList;
  }

  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.dialog_search maps to this binding type.
    return (DialogSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated from dialog_search instead of inflating a new one.
   */
  public static DialogSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSearchBinding)bind(component, view, R.layout.dialog_search);
  }
}
