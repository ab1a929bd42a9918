/*
 * Keeps the padding of a crashed-app screen's views in step with the insets exposed by an
 * AppCrashedDesign's surface. The constructor maps the inflated tree into a four-slot array, hands
 * three of the views to the base class, clears their tags and marks the binding dirty. setSelf, or
 * a change reported by the observed Surface through onFieldChange, sets bits in mDirtyFlags under
 * the instance lock and asks for a rebind. executeBindings then takes and clears those bits, reads
 * self.surface.insets and applies the padding, re-registering the current Surface as observed slot
 * 0 on each pass.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignAppCrashedBindingImpl extends DesignAppCrashedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // logs_view is pinned to slot 3, so mapBindings stores it at bindings[3], the TextView
        // handed to the base constructor; the other slots are filled from the views' binding tags.
        sViewsWithIds.put(R.id.logs_view, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignAppCrashedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each view used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DesignAppCrashedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked, matching the single local field id 0
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[1]
            );
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every check in executeBindings masks
                // with 0xf, so any nonzero value forces a full pass.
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
        // Only BR.self is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.AppCrashedDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable com.github.kr328.clash.design.AppCrashedDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 marks self as changed; notifyPropertyChanged then tells observers of this
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self, int fieldId) {
        // BR._all means the whole Surface changed and sets 0x1, an insets change sets 0x4, and any
        // other field returns false so no rebind is requested.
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
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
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

        if ((dirtyFlags & 0xfL) != 0) {



                // Each link of the self.surface.insets chain is null-checked, so a missing one
                // leaves every inset at 0 and clears the padding.
                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Switches observation to the current surface; a null surface leaves slot 0 with
                // nothing to watch.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.end
                    selfInsetsEnd = selfSurfaceInsets.getEnd();
                    // read insets.bottom
                    selfInsetsBottom = selfSurfaceInsets.getBottom();
                    // read insets.start
                    selfInsetsStart = selfSurfaceInsets.getStart();
                    // read insets.top
                    selfInsetsTop = selfSurfaceInsets.getTop();
                }
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsEnd = (selfInsetsEnd);
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsBottom = (selfInsetsBottom);
            androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop = (selfInsetsTop);


            // read self.surface.insets.top + self.toolbarHeight
            selfToolbarHeightScrollRootPaddingTop = (((float)(androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop))) + (scrollRoot.getResources().getDimension(R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsTop);
            // The root only takes start and end padding, while top and bottom go to the activity
            // bar and scroll view.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.scrollRoot, selfToolbarHeightScrollRootPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.scrollRoot, androidxDatabindingViewDataBindingSafeUnboxSelfInsetsBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): self
        flag 2 (0x4L): self.surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
