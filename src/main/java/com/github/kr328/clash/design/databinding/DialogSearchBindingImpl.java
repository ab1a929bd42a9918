/*
 * Applies the insets of a Surface as padding on the search dialog's root LinearLayout. The Surface
 * is observed in slot 0, so both replacing it through setSurface and a change notification from it
 * set dirty bits and request a rebind. executeBindings then reads the insets and pads all four
 * sides. The three child views are found by id through sViewsWithIds and passed up to the parent
 * constructor.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DialogSearchBindingImpl extends DialogSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.keyword_view, 2);
        sViewsWithIds.put(R.id.main_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the surface.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.github.kr328.clash.design.view.AppRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and falls inside the 0x7 mask checked in
                // executeBindings.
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
            setSurface((com.github.kr328.clash.design.ui.Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface Surface) {
        // Points observable slot 0 at the new Surface, replacing whatever it watched before, so
        // this surface's notifications reach onFieldChange. A null value leaves nothing observed.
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
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        // BR._all means the whole object changed and BR.insets means only the insets changed. Both
        // trigger the same padding pass because executeBindings tests 0x7. Any other field id
        // returns false and causes no rebind.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int surfaceInsetsStart = 0;
        int surfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Insets surfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface surface = this.mSurface;
        int surfaceInsetsEnd = 0;
        int surfaceInsetsTop = 0;

        // Mask 0x7 covers a new surface, an insets change and a full invalidation. A null surface
        // or null insets leaves all four values at 0, which clears the padding.
        if ((dirtyFlags & 0x7L) != 0) {

                if (surface != null) {
                    // read Surface.insets
                    surfaceInsets = surface.getInsets();
                }


                if (surfaceInsets != null) {
                    // read Surface.insets.start
                    surfaceInsetsStart = surfaceInsets.getStart();
                    // read Surface.insets.bottom
                    surfaceInsetsBottom = surfaceInsets.getBottom();
                    // read Surface.insets.top
                    surfaceInsetsTop = surfaceInsets.getTop();
                    // read Surface.insets.end
                    surfaceInsetsEnd = surfaceInsets.getEnd();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: insets of start 16, top 24, end 16 and bottom 0 give those exact paddings.
            // Start and end follow the layout direction, so they swap sides in right-to-left
            // layouts.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, surfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, surfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, surfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, surfaceInsetsBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
