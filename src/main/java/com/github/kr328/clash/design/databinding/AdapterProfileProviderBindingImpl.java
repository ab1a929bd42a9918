/*
 * Shows one ProfileProvider as a list row, putting its icon as a background and its name and
 * summary as text. setProvider stores the value, sets bit 0x1 under the object lock and requests a
 * rebind. executeBindings then takes and clears the flags and rewrites all three views whenever
 * either bit 0x1 or the invalidation bit 0x2 is set. No object is observed, so only a new
 * setProvider call or invalidateAll brings the views up to date.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;

public class AdapterProfileProviderBindingImpl extends AdapterProfileProviderBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView summaryView;

    public AdapterProfileProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is scanned into 4 slots: the root layout, the background view, the name
        // text and the summary text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterProfileProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object's changes are observed, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[3];
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit. It lies in the 0x3 mask, so it alone redraws every
                // view.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            if (BR.provider == variableId) {
                setProvider((com.github.kr328.clash.design.model.ProfileProvider) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.github.kr328.clash.design.model.ProfileProvider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x1 also lies in the 0x3 mask, so a new provider rewrites the background and
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setProvider call made during this pass set a bit that
            // the next pass will handle.
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.model.ProfileProvider provider = mProvider;
        java.lang.String providerName = null;
        android.graphics.drawable.Drawable providerIcon = null;
        java.lang.String providerSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null provider leaves all three values null, so the background and both texts
                // are set from nulls.
                if (provider != null) {
                    // read provider.name
                    providerName = provider.getName();
                    // read provider.icon
                    providerIcon = provider.getIcon();
                    // read provider.summary
                    providerSummary = provider.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The provider's icon is shown as the background drawable of backgroundView, not as an
            // image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, providerIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, providerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, providerSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
