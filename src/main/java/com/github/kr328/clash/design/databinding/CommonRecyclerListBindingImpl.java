/*
 * Applies an Insets value as padding on the recycler view that is this layout's root. The bottom
 * padding equals the bottom inset, and the top padding equals the top inset plus the
 * toolbar_height dimension. setInsets sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * recomputes both paddings when either bit is set.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Insets;

public class CommonRecyclerListBindingImpl extends CommonRecyclerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insets
        flag 1 (0x2L): null
    flag mapping end*/

    public CommonRecyclerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps a single view, so bindings[0] is the root and also the recycler list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered and onFieldChange always returns false. Only a new
        // value passed to setInsets triggers a rebind; changes inside an existing Insets object
        // are not watched.
        super(bindingComponent, root, 0
            , (com.github.kr328.clash.design.view.AppRecyclerView) bindings[0]
            );
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidate recomputes both paddings even
                // if insets never changed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.insets == variableId) {
            setInsets((com.github.kr328.clash.design.ui.Insets) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsets(@Nullable Insets Insets) {
        this.mInsets = Insets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.insets);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setInsets call made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Insets insets = mInsets;
        float insetsTopRecyclerListResourcestoolbar_height = 0;
        float insetsTopRecyclerListResourcestoolbar_height1 = 0f;
        int insetsBottom = 0;
        int insetsTop = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null insets both values stay 0, so the bottom padding becomes 0 and the top
                // padding is the toolbar height alone.
                if (insets != null) {
                    // read insets.bottom
                    insetsBottom = insets.getBottom();
                    // read insets.top
                    insetsTop = insets.getTop();
                }


                // read @dimen/toolbar_height
                insetsTopRecyclerListResourcestoolbar_height = (recyclerList.getResources().getDimension(R.dimen.toolbar_height));
                // read insets.top + @dimen/toolbar_height
                insetsTopRecyclerListResourcestoolbar_height1 = ((float)insetsTop) + (insetsTopRecyclerListResourcestoolbar_height);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns pixels. For example, a top inset of 24 and a toolbar height of
            // 56 give a top padding of 80.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerList, insetsBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerList, insetsTopRecyclerListResourcestoolbar_height1);
        }
    }
}
