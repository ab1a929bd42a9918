/*
 * Declares the binding type for the adapter_profile_provider layout. Its static inflate and bind
 * calls fall back to the default binding component and return the layout's concrete binding. It
 * holds one ProfileProvider in mProvider, while setProvider is left to the subclass, which decides
 * how the value reaches the views.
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
import com.github.kr328.clash.design.model.ProfileProvider;

public abstract class AdapterProfileProviderBinding extends ViewDataBinding {
  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and attachToRoot decides whether the inflated row
    // is also added to it.
    return ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row is inflated unattached and without a parent's layout
    // parameters.
    return ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, null, false, component);
  }

  public static AdapterProfileProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProfileProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (AdapterProfileProviderBinding)bind(component, view, R.layout.adapter_profile_provider);
  }

  @Nullable
  public ProfileProvider getProvider() {
    return mProvider;
  }

  public abstract void setProvider(@Nullable ProfileProvider provider);

  public AdapterProfileProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A public, bindable field that both the getter and the subclass setter use.
   */
  @Bindable
  public ProfileProvider mProvider;
}
