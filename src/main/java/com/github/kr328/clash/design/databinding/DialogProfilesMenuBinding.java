/*
 * Declares the binding type for the dialog_profiles_menu layout, which holds three bindable
 * variables: a Profile, the Dialog itself and a ProfilesDesign. The static bind and inflate
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one, which name the layout and cast the result. The setters are abstract, so
 * a concrete subclass decides how each variable triggers a rebind, while the getters read the
 * shared fields directly.
 */
package com.github.kr328.clash.design.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.ProfilesDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.service.model.Profile;

public abstract class DialogProfilesMenuBinding extends ViewDataBinding {

    public static DialogProfilesMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * _localFieldCount tells the base binding how many observable fields a subclass registers.
     */
    public DialogProfilesMenuBinding (Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile);
    @Nullable
    public Profile getProfile() {
        return mProfile;
    }
    @Deprecated
    public static DialogProfilesMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view laid out from dialog_profiles_menu and casts it to this
        // type.
        return (DialogProfilesMenuBinding)ViewDataBinding.bind(component, view, R.layout.dialog_profiles_menu);
    }
    @Nullable
    public Dialog getSelf() {
        return mSelf;
    }
    @NonNull
    public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMaster(@Nullable com.github.kr328.clash.design.ProfilesDesign Master);

    @Deprecated
    @NonNull
    public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogProfilesMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profiles_menu, root, attachToRoot, component);
    }
    @Nullable
    public ProfilesDesign getMaster() {
        return mMaster;
    }


    public abstract void setSelf(@Nullable android.app.Dialog Self);

    @Deprecated
    @NonNull
    public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is not attached
        // to any view group.
        return (DialogProfilesMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profiles_menu, null, false, component);
    }
    @Bindable
    public Profile mProfile;
    @Bindable
    public Dialog mSelf;
    @Bindable
    public ProfilesDesign mMaster;
}
