/*
 * Binds one file-list row: the file's name, size, an elapsed-time label, a folder or document
 * icon, and click handlers for the row and its menu view. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * updates only the views that depend on them. The current-time object is also observed, so a
 * change to its value refreshes only the elapsed label. Directories hide the size and elapsed
 * views and leave both texts null.
 */
package com.github.kr328.clash.design.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.util.BindingKt;
import com.github.kr328.clash.design.util.I18nKt;
import com.github.kr328.clash.design.util.IntervalKt;

public class AdapterFileBindingImpl extends AdapterFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    public AdapterFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of slots in the bindings array: indices 0 to 6, one for each view
        // handed to the superclass or kept in the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 belongs to currentTime, which matches
        // updateRegistration(0, ...) in setCurrentTime and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.elapsedView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.menuView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets flag 0x20, so the first executeBindings fills every view, including the one-time
        // minimum height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 falls inside every mask that executeBindings tests, so one full
                // refresh rebinds all views.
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

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was ignored; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.more == variableId) {
            setMore((android.view.View.OnClickListener) variable);
        }
        else if (BR.currentTime == variableId) {
            setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
        }
        else if (BR.open == variableId) {
            setOpen((android.view.View.OnClickListener) variable);
        }
        else if (BR.file == variableId) {
            setFile((com.github.kr328.clash.design.model.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMore(@Nullable android.view.View.OnClickListener More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.more);
        super.requestRebind();
    }
    public void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime) {
        // Moves the change listener from the old current-time object to the new one, so later
        // value changes reach onChangeCurrentTime.
        updateRegistration(0, CurrentTime);
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    public void setOpen(@Nullable android.view.View.OnClickListener Open) {
        this.mOpen = Open;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.open);
        super.requestRebind();
    }
    public void setFile(@Nullable com.github.kr328.clash.design.model.File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTime(com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime, int fieldId) {
        // A whole-object change sets the same bit as replacing currentTime, and a value change
        // sets 0x10. Both bits fall inside mask 0x39 but outside 0x28, so only the elapsed label
        // is recomputed.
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
        // The flags are copied and cleared under the lock. A setter that runs while views are
        // being updated sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener more = mMore;
        com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime = mCurrentTime;
        long currentTimeValue = 0;
        android.view.View.OnClickListener open = mOpen;
        com.github.kr328.clash.design.model.File file = mFile;
        java.lang.String elapsedText = null;
        java.lang.String modelFileGetName = null;
        boolean modelFileIsDirectory = false;
        int detailVisibility = 0;
        java.lang.String elapsedInterval = null;
        java.lang.String sizeText = null;
        long lastModified = 0;
        long fileSize = 0;
        Drawable fileIcon = null;

        // 0x39 covers currentTime, file, currentTime.value and full refresh, which are the inputs
        // to the elapsed label. 0x28 covers only file and full refresh, which drive the name,
        // icon, size and visibility.
        if ((dirtyFlags & 0x39L) != 0) {
            if (file != null) {
                if ((dirtyFlags & 0x28L) != 0) {
                    modelFileGetName = file.getName();
                }
                // isDirectory is read for any 0x39 change, not just a file change, because it
                // decides whether the elapsed label is computed at all.
                modelFileIsDirectory = file.isDirectory();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (modelFileIsDirectory) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (modelFileIsDirectory) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // size and elapsed time are hidden for directories
                detailVisibility = modelFileIsDirectory ? View.GONE : View.VISIBLE;
                fileIcon = AppCompatResources.getDrawable(iconView.getContext(),
                        modelFileIsDirectory ? R.drawable.ic_outline_folder : R.drawable.ic_outline_article);
            }
        }
        // Bit 0x1000 is set only for non-directories, so directories skip the time arithmetic.
        // With a null file or null currentTime, the missing operand stays 0.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (file != null) {
                lastModified = file.getLastModified();
            }
            if (currentTime != null) {
                currentTimeValue = currentTime.getValue();
            }
            elapsedInterval = IntervalKt.elapsedIntervalString(currentTimeValue - lastModified, getRoot().getContext());
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (file != null) {
                fileSize = file.getSize();
            }
            // Size is formatted only when bit 0x40 was set, which happens only for a non-directory
            // when the file or a full refresh is dirty.
            sizeText = I18nKt.toBytesString(fileSize);
        }
        if ((dirtyFlags & 0x28L) == 0 || modelFileIsDirectory) {
            sizeText = null;
        }
        // A directory leaves elapsedText null, so the setText below clears any text left over from
        // an earlier file.
        if ((dirtyFlags & 0x39L) != 0 && !modelFileIsDirectory) {
            elapsedText = elapsedInterval;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(elapsedView, elapsedText);
        }
        // The size text and elapsedView share one visibility value, so the two details appear or
        // disappear together.
        if ((dirtyFlags & 0x28L) != 0) {
            elapsedView.setVisibility(detailVisibility);
            ViewBindingAdapter.setBackground(iconView, fileIcon);
            TextViewBindingAdapter.setText(mboundView2, modelFileGetName);
            TextViewBindingAdapter.setText(mboundView3, sizeText);
            this.mboundView3.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The minimum height is 1.5 times the item_tailing_component_size dimension; a 40 px
            // dimension gives 60 px. It is applied only on a full refresh.
            BindingKt.bindMinHeight(this.mboundView5,
                    this.mboundView5.getResources().getDimension(R.dimen.item_tailing_component_size) * 1.5F);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.menuView.setOnClickListener(more);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.rootView.setOnClickListener(open);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTime
        flag 1 (0x2L): more
        flag 2 (0x4L): open
        flag 3 (0x8L): file
        flag 4 (0x10L): currentTime.value
        flag 5 (0x20L): null
        flag 6 (0x40L): file is not a directory, size text
        flags 7-11 (0x80L-0x800L): remaining file.isDirectory() branches
        flag 12 (0x1000L): file is not a directory, elapsed text
        flag 13 (0x2000L): file is a directory, elapsed text
    flag mapping end*/
}
