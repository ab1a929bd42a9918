/*
 * Binds a list-preference dialog layout so that the padding of its root CoordinatorLayout follows
 * the insets of a Surface object. The constructor maps the root and six views with ids into a
 * seven-slot array, passes the six to the base binding, then marks everything dirty. setSurface
 * and observed changes on the surface set bits in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits and copies each inset edge into the root's padding.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DialogPreferenceListBindingImpl extends DialogPreferenceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is given its slot in the bindings array; slot 0 is kept for the root, so
        // the six ids take slots 1 through 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.new_view, 2);
        sViewsWithIds.put(R.id.main_list, 3);
        sViewsWithIds.put(R.id.reset_view, 4);
        sViewsWithIds.put(R.id.cancel_view, 5);
        sViewsWithIds.put(R.id.ok_view, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DialogPreferenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: the root at index 0 plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPreferenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching setSurface's registration at
        // index 0; the casts pick views by slot, e.g. slot 5 is the cancel button and slot 3 the
        // RecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies padding even before any
        // Surface is set, giving zero padding in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, but executeBindings tests the whole 0x7 mask, so this alone
                // forces the padding to be recomputed.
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
        // Only the surface variable is handled; any other id returns false so the caller knows it
        // was not consumed.
        if (BR.surface == variableId) {
            setSurface((com.github.kr328.clash.design.ui.Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface Surface) {
        // Registering at local field 0 routes later property changes on this Surface to
        // onFieldChange with localFieldId 0.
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
        // A whole-object change and an insets change set different bits, but both fall inside the
        // 0x7 mask and so trigger the same padding update; any other property id returns false.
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
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Surface Surface = mSurface;
        int mboundView0PaddingBottom = 0;
        com.github.kr328.clash.design.ui.Insets insets = null;
        int mboundView0PaddingTop = 0;
        int mboundView0PaddingRight = 0;
        int mboundView0PaddingLeft = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null surface or null insets leaves all four paddings at 0, so clearing the
                // surface removes the padding instead of keeping the old values.
                if (Surface != null) {
                    // read surface.insets
                    insets = Surface.getInsets();
                }


                if (insets != null) {
                    // read surface.insets.start
                    mboundView0PaddingLeft = insets.getStart();
                    // read surface.insets.top
                    mboundView0PaddingTop = insets.getTop();
                    // read surface.insets.bottom
                    mboundView0PaddingBottom = insets.getBottom();
                    // read surface.insets.end
                    mboundView0PaddingRight = insets.getEnd();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Start and end padding are used, so the values named left and right follow the layout
            // direction.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0PaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0PaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, mboundView0PaddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, mboundView0PaddingBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surface
        flag 1 (0x2L): surface.insets
        flag 2 (0x4L): null
    flag mapping end*/
}
