/*
 * Binds the profile menu dialog: a root LinearLayout holding four LargeActionLabel rows, each with
 * a click listener that forwards to the master design, passing the dialog and the profile.
 * setMaster, setProfile and setSelf store their value, set a bit in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes and clears those bits. When
 * the profile changed or everything was invalidated, it recomputes the visibility of rows 1 and 3
 * from profile.imported and profile.type. Clicks read mMaster, mProfile and mSelf at click time,
 * so a later setter call changes what the next click sends even before any rebind.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.generated.callback.OnClickListener;

/**
 * Each OnClickListener built below calls back into _internalCallbackOnClick with its own source
 * id.
 */
public class DialogProfilesMenuBindingImpl extends DialogProfilesMenuBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id. All five views are located through their binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView1;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView2;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView3;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public DialogProfilesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: index 0 is the root and indexes 1 to 4 are the rows, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProfilesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is ever registered and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        // mCallback2N carries source id N minus 20, so row 1 sends id 1 (update), row 2 id 2
        // (edit), row 3 id 3 (duplicate) and row 4 id 4 (delete).
        mCallback24 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Setting bit 0x8 makes the first executeBindings attach the listeners and compute both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Both masks tested in executeBindings (0x8 and
                // 0xa) include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set. This binding has no child bindings, so nothing else
            // needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.master == variableId) {
            setMaster((com.github.kr328.clash.design.ProfilesDesign) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((com.github.kr328.clash.service.model.Profile) variable);
        }
        else if (BR.self == variableId) {
            setSelf((android.app.Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaster(@Nullable com.github.kr328.clash.design.ProfilesDesign Master) {
        this.mMaster = Master;
        synchronized(this) {
            // No binding expression reads master. This bit only keeps hasPendingBindings true
            // until the next pass, and clicks read mMaster directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.master);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so a new profile recomputes row visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable android.app.Dialog Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x4 is in neither mask, so self is used only when a click is handled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under the lock, so a setter running during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int profileTypeImportedMboundView1VISIBLEMboundView3VISIBLE = 0;
        boolean profileImported = false;
        com.github.kr328.clash.service.model.Profile profile = this.mProfile;
        int profileTypeFileImportedMboundView1VISIBLEImportedMboundView3View_GONEMboundView3VISIBLE = 0;
        boolean profileTypeImported = false;

        // Mask 0xa means the profile changed (0x2) or a full invalidation (0x8). A null profile
        // leaves imported false, which hides both rows.
        if ((dirtyFlags & 0xaL) != 0) {


                if (profile != null) {
                    // read profile.imported
                    profileImported = profile.getImported();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                // Bits 0x10 to 0x80 record which branch was taken. Only 0x20 (imported) is read
                // below, to decide whether the type is needed.
                if (profileImported) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read profile.imported ? View.VISIBLE : View.GONE
                profileTypeFileImportedMboundView1VISIBLEImportedMboundView3View_GONEMboundView3VISIBLE = ((profileImported) ? (View.VISIBLE) : (View.GONE));
        }
        // The type is read only for imported profiles; otherwise profileTypeImported stays false.
        if (((dirtyFlags & 0x20L) != 0)) {

                com.github.kr328.clash.service.model.Profile.Type profileType = null;
                if (profile != null) {
                    // read profile.type
                    profileType = profile.getType();
                }


                // read profile.type != Type.File
                profileTypeImported = (profileType) != (com.github.kr328.clash.service.model.Profile.Type.File);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Worked cases: imported with type File hides row 1 and shows row 3; imported with
                // any other type shows both; not imported hides both. Bits 0x100 and 0x200 are not
                // read later.
                if ((profileImported) ? (profileTypeImported) : (false)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                // read profile.imported ? ((profile.type != Type.File) ? View.VISIBLE : View.GONE) : View.GONE
                profileTypeImportedMboundView1VISIBLEMboundView3VISIBLE = ((profileImported) ? ((profileTypeImported) ? (View.VISIBLE) : (View.GONE)) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener objects are final, so they are attached only on full invalidation.
            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Row 1 (update) shows only for imported profiles whose type is not File. Row 3
            // (duplicate) shows for every imported profile.
            this.mboundView1.setVisibility(profileTypeImportedMboundView1VISIBLEMboundView3VISIBLE);
            this.mboundView3.setVisibility(profileTypeFileImportedMboundView1VISIBLEImportedMboundView3View_GONEMboundView3VISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // master != null
        boolean masterJavaLangObjectNull = false;
        // profile
        com.github.kr328.clash.service.model.Profile profile = this.mProfile;
        // master
        com.github.kr328.clash.design.ProfilesDesign master = this.mMaster;
        // self
        android.app.Dialog self = this.mSelf;



        // With a null master a click does nothing. A null profile or self is passed on as is.
        masterJavaLangObjectNull = (master != null);
        // sourceId is the id fixed when the OnClickListener was constructed.
        switch(sourceId) {
            case 1: {
                if (masterJavaLangObjectNull) {




                    master.requestUpdate(self, profile);
                }
                break;
            }
            case 2: {
                if (masterJavaLangObjectNull) {




                    master.requestEdit(self, profile);
                }
                break;
            }
            case 3: {
                if (masterJavaLangObjectNull) {




                    master.requestDuplicate(self, profile);
                }
                break;
            }
            case 4: {
                if (masterJavaLangObjectNull) {




                    master.requestDelete(self, profile);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
