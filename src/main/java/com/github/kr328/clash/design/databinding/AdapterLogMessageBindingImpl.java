/*
 * Shows one log entry in three text views: level name, formatted time and message text. setMessage
 * stores the message, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings reads and clears the bits, and if either is set it rewrites all three texts
 * together. Nothing is observed for changes, so a LogMessage that is altered in place shows up
 * only after setMessage or invalidateAll is called again.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.util.I18nKt;

public class AdapterLogMessageBindingImpl extends AdapterLogMessageBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterLogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots, one for the root layout and one for each of the
        // three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterLogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it is what makes the constructor's first pass fill
                // the views.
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
        // Only the message variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.message == variableId) {
            setMessage((com.github.kr328.clash.core.model.LogMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.github.kr328.clash.core.model.LogMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setMessage call that arrives
        // during binding schedules a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.core.model.LogMessage message = mMessage;
        com.github.kr328.clash.core.model.LogMessage.Level messageLevel = null;
        java.lang.String messageLevelName = null;
        java.util.Date modelLogMessageGetTime = null;
        java.lang.String messageMessage = null;
        java.lang.String formattedTime = null;

        // Mask 0x3 accepts either a new message or a full refresh; both cases rebuild all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null message leaves the level, time and text null, so the setText calls below
                // clear all three views.
                if (message != null) {
                    // read message.getLevel()
                    messageLevel = message.getLevel();
                    // read message.getTime()
                    modelLogMessageGetTime = message.getTime();
                    // read message.getMessage()
                    messageMessage = message.getMessage();
                }

                if (messageLevel != null) {
                    // read message.getLevel().name()
                    messageLevelName = messageLevel.name();
                }
                // Runs even when the time is null; what a null date formats to depends on
                // I18nKt.format.
                formattedTime = I18nKt.format(modelLogMessageGetTime, getRoot().getContext(), false, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, messageLevelName);
                TextViewBindingAdapter.setText(this.mboundView2, formattedTime);
                TextViewBindingAdapter.setText(this.mboundView3, messageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
