/*
 * Binds one app row: it shows the app's icon as a background, its label and its package name,
 * hides the package-name line when that name is null or empty, and checks a radio button from a
 * selected flag. Both variables are plain fields with no observable registration, so only the
 * setters and invalidateAll set dirty bits. executeBindings then refreshes the app-info views and
 * the radio button as separate groups.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;

public class AdapterSideloadProviderBindingImpl extends AdapterSideloadProviderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): appInfo.packageName.length() == 0 is false
        flag 4 (0x10L): appInfo.packageName.length() == 0 is true
    flag mapping end*/

    public AdapterSideloadProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five tagged views, indices 0 to 4: the root and the four views
        // passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterSideloadProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            );
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packageNameView.setTag(null);
        this.selectedView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which both masks (0x5 and 0x6) contain, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.appInfo == variableId) {
            setAppInfo((com.github.kr328.clash.design.model.AppInfo) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes, so the variable must be a non-null Boolean here.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppInfo(@Nullable com.github.kr328.clash.design.model.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        int packageNameVisibility = 0;
        java.lang.String appInfoPackageName = null;
        com.github.kr328.clash.design.model.AppInfo appInfo = mAppInfo;
        android.graphics.drawable.Drawable appInfoIcon = null;
        boolean selected = mSelected;
        java.lang.String appInfoLabel = null;
        int appInfoPackageNameLength = 0;
        boolean appInfoPackageNameEmpty = false;

        // For example, a null or "" package name gives length 0, so its view becomes GONE; any
        // other name makes it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null appInfo leaves the label, package name and icon null, and those nulls are
                // then passed on to setBackground and setText.
                if (appInfo != null) {
                    // read appInfo.label
                    appInfoLabel = appInfo.getLabel();
                    // read appInfo.packageName
                    appInfoPackageName = appInfo.getPackageName();
                    // read appInfo.icon
                    appInfoIcon = appInfo.getIcon();
                }


                // read appInfo.packageName.length()
                appInfoPackageNameLength = ((appInfoPackageName) != null ? (appInfoPackageName).length() : (0));
                // read appInfo.packageName.length() == 0
                appInfoPackageNameEmpty = ((appInfoPackageNameLength) == (0));
            if((dirtyFlags & 0x5L) != 0) {
                if(appInfoPackageNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read appInfo.packageName.length() == 0 ? View.GONE : View.VISIBLE
                packageNameVisibility = ((appInfoPackageNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Group 0x5 runs when appInfo changes or on invalidate; changing only selected skips
            // these four calls.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, appInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, appInfoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameView, appInfoPackageName);
            this.packageNameView.setVisibility(packageNameVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Group 0x6 runs when selected changes or on invalidate, independent of the app-info
            // views.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedView, selected);
        }
    }
}
