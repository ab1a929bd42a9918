/*
 * Abstract binding for the common_recycler_list layout. It holds that layout's recycler view and
 * an Insets variable that subclasses apply in setInsets. The static helpers either inflate the
 * layout or bind an existing view. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call the base class with
 * R.layout.common_recycler_list.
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
import com.github.kr328.clash.design.ui.Insets;
import com.github.kr328.clash.design.view.AppRecyclerView;

public abstract class CommonRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final AppRecyclerView recyclerList;

  @Bindable
  public Insets mInsets;

  public CommonRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  public abstract void setInsets(@Nullable Insets insets);

  @Nullable
  public Insets getInsets() {
    return mInsets;
  }

  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerListBinding>inflateInternal(inflater, R.layout.common_recycler_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<CommonRecyclerListBinding>inflateInternal(inflater, R.layout.common_recycler_list, null, false, component);
  }

  @Deprecated
  public static CommonRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated common_recycler_list layout.
    return (CommonRecyclerListBinding)bind(component, view, R.layout.common_recycler_list);
  }
}
