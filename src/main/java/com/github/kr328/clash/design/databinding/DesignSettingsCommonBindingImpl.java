/*
 * Keeps the paddings of the settings screen in step with the insets of a bound Surface. setSurface
 * registers the surface as observed local field 0 and marks it dirty, and later surface changes
 * arrive through onFieldChange, which sets a dirty bit for the whole surface or for its insets.
 * executeBindings takes and clears those bits under the lock, reads the insets once, and applies
 * them as padding to the bar, the content container and the root CoordinatorLayout.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Insets;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

public class DesignSettingsCommonBindingImpl extends DesignSettingsCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only scroll_root is looked up by id, at slot 3, while the other views fill slots 0 to 2
        // of the four-slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 3);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public DesignSettingsCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DesignSettingsCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the surface, which setSurface registers under id 0.
        super(bindingComponent, root, 1
            , (ActivityBarLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (ObservableScrollView) bindings[3]
            );
        // The tags are cleared once the views have been mapped into the bindings array.
        this.activityBarLayout.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 has no variable of its own; it only pushes executeBindings past its 0x7
                // mask so that every padding is reapplied.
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
        boolean variableSet = true;
        if (BR.surface == variableId) {
            setSurface((Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurface(@Nullable Surface Surface) {
        // This moves observation from any previous surface to this one, so only changes to the
        // current surface reach onFieldChange.
        updateRegistration(0, Surface);
        this.mSurface = Surface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surface);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSurface((Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(Surface Surface, int fieldId) {
        // A change to every property or to insets marks the binding dirty and returns true, while
        // a change to any other surface property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving
            // mid-binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float contentPaddingTop = 0f;
        Insets surfaceInsets = null;
        Surface surface = mSurface;
        int insetsTopPadding = 0;
        int insetsStartPadding = 0;
        int insetsBottomPadding = 0;
        int padEnd = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (surface != null) {
                    // read surface.insets
                    surfaceInsets = surface.getInsets();
                }

                // With no surface or no insets, every padding stays 0 and the content's top
                // padding reduces to the toolbar height alone.
                if (surfaceInsets != null) {
                    insetsStartPadding = surfaceInsets.getStart();
                    insetsTopPadding = surfaceInsets.getTop();
                    insetsBottomPadding = surfaceInsets.getBottom();
                    padEnd = surfaceInsets.getEnd();
                }

                // content sits below the toolbar: top inset plus toolbar height
                contentPaddingTop = ((float)(insetsTopPadding)) + (content.getResources().getDimension(R.dimen.toolbar_height));
        }

        // For example, a top inset of 24 px and a toolbar_height of 112 px give the bar a top
        // padding of 24 and the content a top padding of 136.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, insetsTopPadding);
            ViewBindingAdapter.setPaddingTop(this.content, contentPaddingTop);
            ViewBindingAdapter.setPaddingBottom(this.content, insetsBottomPadding);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, insetsStartPadding);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, padEnd);
        }
    }

    /**
     * This starts with every bit set, and the constructor's invalidateAll replaces it with 0x4
     * before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surface
        flag 1 (0x2L): surface.insets
        flag 2 (0x4L): null
    */

}
