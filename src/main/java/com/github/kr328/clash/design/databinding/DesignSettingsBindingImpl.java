/*
 * Binds the design_settings layout to a SettingsDesign, padding three views from its surface's
 * insets. setSelf and observed surface changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, subscribes to the current
 * surface as local field 0, and reapplies every padding. Without a self or a surface, every inset
 * counts as zero.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsBindingImpl extends DesignSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views: bindings[0] is the root, [1] scrollRoot and
        // [2] activityBarLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DesignSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the surface watched under id 0.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[2]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[1]
            );
        // Tags are cleared after mapping; setRootTag then ties this binding to the root view.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // The initial invalidateAll forces a first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which still falls in the 0xf mask that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Only BR.self is accepted; any other id returns false. The cast throws for an object that
        // is not a SettingsDesign.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.SettingsDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable com.github.kr328.clash.design.SettingsDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Flag 1 records that self changed before the rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the surface registered in executeBindings; its changes arrive
                // here.
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
        private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self, int fieldId) {
        // A change to the whole surface sets flag 0 and an insets change sets flag 2. Any other
        // property returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a flag set during binding
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float selfToolbarHeightScrollRootPaddingTop = 0;
        int selfInsetsEnd = 0;
        int selfInsetsBottom = 0;
        com.github.kr328.clash.design.Design self = mSelf;
        int selfInsetsTop = 0;
        int selfInsetsStart = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelfInsetsEnd = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSelfInsetsBottom = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop = 0;

        // Any of the four flags recomputes everything, so a self, surface or insets change each
        // refreshes all paddings.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    selfSurface = self.getSurface();
                }
                // Re-registers on every pass, moving the observer to the current surface or
                // dropping it when self is null.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                if (selfSurfaceInsets != null) {
                    selfInsetsEnd = selfSurfaceInsets.getEnd();
                    selfInsetsBottom = selfSurfaceInsets.getBottom();
                    selfInsetsStart = selfSurfaceInsets.getStart();
                    selfInsetsTop = selfSurfaceInsets.getTop();
                }
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsEnd = (selfInsetsEnd);
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsBottom = (selfInsetsBottom);
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop = (selfInsetsTop);


            // Scroll content starts below both the top inset and the toolbar: with a top inset of
            // 24 px and toolbar_height resolving to 112 px, its top padding is 136 px.
            selfToolbarHeightScrollRootPaddingTop = (((float)(androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop))) + (scrollRoot.getResources().getDimension(R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The bar takes the top inset, the root takes start and end, and the scroll view also
            // gets the bottom inset.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.scrollRoot, selfToolbarHeightScrollRootPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.scrollRoot, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsBottom);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): self
        flag 2 (0x4L): self.surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
