/*
 * Concrete binding for the adapter_app row: it captures five views, tracks changed variables in a
 * dirty-flag mask, and copies values into the views in executeBindings. Setters store a value, set
 * its bit, notify observers and request a rebind. executeBindings takes and clears the mask under
 * the lock, then updates only the view groups whose bits are set. Bit 0x1 is app, 0x2 is selected
 * and 0x4 forces a full refresh.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;

public class AdapterAppBindingImpl extends AdapterAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id alone, so mapBindings locates all five
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-slot array indexed by binding tag, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            );
        // Tags are cleared once the views are captured; setRootTag then links the binding to root,
        // and invalidateAll schedules the first full bind.
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own marks the binding dirty. executeBindings tests the mask against
                // 0x5 and 0x6, so both view groups refresh even when neither variable has been
                // set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For selected, the boxed Boolean is unboxed, so a null value throws NullPointerException;
        // any other id returns false.
        boolean variableSet = true;
        if (BR.app == variableId) {
            setApp((com.github.kr328.clash.design.model.AppInfo) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApp(@Nullable com.github.kr328.clash.design.model.AppInfo App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.app);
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
        // With a local field count of 0 there are no observed fields, so nothing ever triggers
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during binding sets
        // a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.github.kr328.clash.design.model.AppInfo app = mApp;
        boolean selected = mSelected;
        android.graphics.drawable.Drawable appIconDrawable = null;
        java.lang.String appLabel = null;
        java.lang.String appPackageName = null;

        // Example: after setApp alone the mask is 0x1. Since 0x1 & 0x5 is nonzero, the icon and
        // labels update; since 0x1 & 0x6 is 0, the checkbox is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null app leaves all three values null, which clears the background and both
                // texts.
                if (app != null) {
                    // read app.icon
                    appIconDrawable = app.getIcon();
                    // read app.label
                    appLabel = app.getLabel();
                    // read app.packageName
                    appPackageName = app.getPackageName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, appIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, appPackageName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
