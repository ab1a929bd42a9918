/*
 * Shows one profile as a list row, putting its name, type, active state and time since its last
 * update onto the views, and wiring the menu and row click listeners. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and asks for a rebind. Later,
 * executeBindings takes and clears those bits and writes only the views whose inputs changed. The
 * current-time object is also registered as observed field 0, so a change to its value sets a bit
 * through onFieldChange without any setter being called. The type text is wrapped in an unsaved
 * format while the profile is pending.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class AdapterProfileBindingImpl extends AdapterProfileBinding  {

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
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.view.View minHeightView;

    public AdapterProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is scanned into a 7-slot array, one slot per view of the row. Neither
        // include nor id tables are supplied, so every slot is found from the views themselves.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, the one setCurrentTime registers
        // as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.elapsedView.setTag(null);
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[3];
        this.typeView.setTag(null);
        this.minHeightView = (android.view.View) bindings[5];
        this.minHeightView.setTag(null);
        this.menuView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first executeBindings writes every view, including the min
        // height, which no setter ever requests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit the min-height step tests on its own, and it is part of the
                // 0x35, 0x24, 0x22 and 0x28 masks. For example, 0x20 & 0x35 is nonzero, so this
                // one bit makes executeBindings redo every view.
                mDirtyFlags = 0x20L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
            if (BR.menu == variableId) {
                setMenu((android.view.View.OnClickListener) variable);
            }
            else if (BR.profile == variableId) {
                setProfile((com.github.kr328.clash.service.model.Profile) variable);
            }
            else if (BR.currentTime == variableId) {
                setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
            }
            else if (BR.clicked == variableId) {
                setClicked((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable android.view.View.OnClickListener Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x22 mask, so a new menu listener rewires menuView and
            // touches nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x4 falls in the 0x35 and 0x24 masks, so a new profile refreshes the elapsed
            // text, the checked state, the name and the type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime) {
        // Moves the slot-0 listener to the new object so its later value changes reach
        // onFieldChange, and drops it from the previous one.
        updateRegistration(0, CurrentTime);
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    @Override
    public void setClicked(@Nullable android.view.View.OnClickListener Clicked) {
        this.mClicked = Clicked;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x28 mask, which sets the row's own click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 given to the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTime(com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime, int fieldId) {
        // A whole-object change sets the same bit as a new currentTime. A change of just the value
        // sets 0x10, which only the 0x35 mask includes, so only the elapsed text is recomputed.
        // True reports the change as one this binding uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // bits that the next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileName = null;
        java.lang.String profileTypeString = null;
        long profileUpdatedAt = 0;
        android.view.View.OnClickListener menu = mMenu;
        java.lang.CharSequence elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringProfileTypeStringValue2 = null;
        boolean profilePendingValue0 = false;
        com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime = mCurrentTime;
        com.github.kr328.clash.service.model.Profile profile = mProfile;
        com.github.kr328.clash.service.model.Profile.Type profileTypeJavaLangObjectNull = null;
        android.view.View.OnClickListener clicked = mClicked;
        java.lang.String elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringElapsedViewAndroidTextElapsedView = null;
        java.lang.CharSequence profileTypeString2 = null;
        long currentTimeValue0 = 0;
        long currentTimeValue1 = 0;
        boolean profilePendingValue1 = false;
        boolean profileActive = false;

        if ((dirtyFlags & 0x35L) != 0) {


            if (profile != null) {
                // read profile.updatedAt
                profileUpdatedAt = profile.getUpdatedAt();
            }
            if (currentTime != null) {
                // read currentTime.value
                currentTimeValue0 = currentTime.getValue();
            }


            // read currentTime.value - profile.updatedAt
            currentTimeValue1 = (currentTimeValue0) - (profileUpdatedAt);
            // read IntervalKt.elapsedIntervalString(currentTime.value - profile.updatedAt, getRoot().getContext())
            elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringElapsedViewAndroidTextElapsedView = com.github.kr328.clash.design.util.IntervalKt.elapsedIntervalString(currentTimeValue1, getRoot().getContext());
            // This runs only for a new profile or a full invalidation. The inner test on the same
            // mask is always true here.
            if ((dirtyFlags & 0x24L) != 0) {
                if (profile != null) {
                    // read profile.pending
                    profilePendingValue1 = profile.getPending();
                    // read profile.active
                    profileActive = profile.getActive();
                    // read profile.name
                    profileName = profile.getName();
                }
                // read profile.pending
                profilePendingValue0 = profilePendingValue1;
                if((dirtyFlags & 0x24L) != 0) {
                    if(profilePendingValue0) {
                            // Bits 0x80 and 0x40 exist only in this local copy and never reach
                            // mDirtyFlags. They record that the type text needs rebuilding, and
                            // which form the pending state picks.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Reached only when the profile block above set 0x40 or 0x80. A null profile passes a null
        // type to I18nKt.toString.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (profile != null) {
                    // read profile.type
                    profileTypeJavaLangObjectNull = profile.getType();
                }


                // read I18nKt.toString(profile.type)
                profileTypeString = com.github.kr328.clash.design.util.I18nKt.toString(profileTypeJavaLangObjectNull, getRoot().getContext());

            if((dirtyFlags & 0xc0L) != 0) {
                if(profilePendingValue0) {

                        // read typeView.getResources()
                        elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringProfileTypeStringValue2 = typeView.getResources().getString(R.string.format_type_unsaved, profileTypeString);
                }
            }
        }


        // read (profile.pending) ? (typeView.getResources().getString(R.string.format_type_unsaved, profileTypeString)) : (profileTypeString)
        profileTypeString2 = profilePendingValue0 ? elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringProfileTypeStringValue2 : profileTypeString;
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedView, elapsedViewAndroidTextElapsedViewViewGroupGetRootViewGetResourcesGetStringElapsedViewAndroidTextElapsedView);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.iconView, profileActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, profileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, profileTypeString2);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Sets the min height to 1.5 times the item_tailing_component_size dimension in
            // pixels. For example, 40 px becomes 60 px.
            com.github.kr328.clash.design.util.BindingKt.bindMinHeight(this.minHeightView, this.minHeightView.getResources().getDimension(R.dimen.item_tailing_component_size) * 1.5f);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.menuView.setOnClickListener(menu);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.rootView.setOnClickListener(clicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTime
        flag 1 (0x2L): menu
        flag 2 (0x4L): profile
        flag 3 (0x8L): clicked
        flag 4 (0x10L): currentTime.value
        flag 5 (0x20L): null
        flag 6 (0x40L): profile.pending false
        flag 7 (0x80L): profile.pending true
    flag mapping end*/
}
