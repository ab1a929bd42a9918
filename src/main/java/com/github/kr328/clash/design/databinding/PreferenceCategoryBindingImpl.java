/*
 * Binds the preference_category layout, whose root is the TextView itself. Its one expression sets
 * the start padding from two dimension resources. The only dirty bit is the full-invalidation bit
 * 0x1, set in the constructor, so the padding is computed on the first pass and again only after
 * another invalidateAll.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.R;

public class PreferenceCategoryBindingImpl extends PreferenceCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed because the root TextView in slot 0 is the only bound view.
        sViewsWithIds = null;
    }

    public PreferenceCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PreferenceCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in bindings[0] becomes the textView field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float getDimension = 0;
        float getDimension2 = 0;
        float getDimensionMultiple = 0;

        // Example: a component size of 24px and a margin of 16px give 24 + 2 * 16 = 56px of start
        // padding. getDimension returns pixels already scaled for the device.
        if ((dirtyFlags & 0x1L) != 0) {

                android.content.res.Resources textViewResources = this.textView.getResources();
                // read resources.getDimension(R.dimen.item_header_component_size)
                getDimension = textViewResources.getDimension(R.dimen.item_header_component_size);
                // read resources.getDimension(R.dimen.item_header_margin)
                getDimension2 = textViewResources.getDimension(R.dimen.item_header_margin);
                // read resources.getDimension(R.dimen.item_header_component_size) + (0x2) * (resources.getDimension(R.dimen.item_header_margin))
                getDimensionMultiple = (getDimension) + ((0x2) * (getDimension2));
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // The float sum is passed to the adapter unrounded, and start padding follows the
            // layout direction.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textView, getDimensionMultiple);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
