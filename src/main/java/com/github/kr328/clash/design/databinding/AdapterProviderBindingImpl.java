/*
 * Binds one provider row: it shows the provider's name and localized type, shows the interval
 * between an observable current time and the state's last update, and swaps a progress bar for an
 * update control while the state reports an update in progress. Setters and observable field
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and recomputes only the view groups whose mask overlaps them. The current time
 * and the state are registered as observed local fields 0 and 1, so their property changes come
 * back in through onFieldChange.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;

public class AdapterProviderBindingImpl extends AdapterProviderBinding  {

    /**
     * Both are null because there are no included layouts and no views found only by id;
     * mapBindings finds every view through its binding tag.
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTime
        flag 1 (0x2L): state
        flag 2 (0x4L): update
        flag 3 (0x8L): provider
        flag 4 (0x10L): currentTime.value
        flag 5 (0x20L): state.updatedAt
        flag 6 (0x40L): state.updating
        flag 7 (0x80L): null
        flag 8 (0x100L): state.updating is false
        flag 9 (0x200L): state.updating is true
        flag 10 (0x400L): state.updating is false
        flag 11 (0x800L): state.updating is true
    flag mapping end*/

    public AdapterProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight tagged views, indices 0 to 7, into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of observable local fields, matching registration slots 0
        // (current time) and 1 (state) used below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Each mapped view's tag is cleared once it has been found, so the binding tags do not
        // remain as view tags.
        this.elapsedView.setTag(null);
        this.endView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.updateView.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x80, and every mask in executeBindings includes 0x80, so the
        // first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value; 0x80 alone is
                // enough because every mask contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the object to that variable's type; an id not handled here changes
        // nothing and returns false.
        if (BR.currentTime == variableId) {
            setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
        }
        else if (BR.update == variableId) {
            setUpdate((android.view.View.OnClickListener) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((com.github.kr328.clash.core.model.Provider) variable);
        }
        else if (BR.state == variableId) {
            setState((com.github.kr328.clash.design.model.ProviderState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentTime(@Nullable ObservableCurrentTime CurrentTime) {
        // updateRegistration moves the slot 0 listener from the previous current-time object to
        // this one, so later changes to its value reach onChangeCurrentTime.
        updateRegistration(0, CurrentTime);
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    @Override
    public void setUpdate(@Nullable android.view.View.OnClickListener Update) {
        this.mUpdate = Update;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.update);
        super.requestRebind();
    }
    @Override
    public void setProvider(@Nullable com.github.kr328.clash.core.model.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.github.kr328.clash.design.model.ProviderState State) {
        // Slot 1 is registered the same way, so changes to updatedAt or updating on the new state
        // reach onChangeState.
        updateRegistration(1, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result tells the base
        // class that the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentTime((ObservableCurrentTime) object, fieldId);
            case 1 :
                return onChangeState((com.github.kr328.clash.design.model.ProviderState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTime(ObservableCurrentTime CurrentTime, int fieldId) {
        // BR._all means the whole object changed and sets the same bit as replacing the variable;
        // a value change sets only 0x10, which is enough for the elapsed-text group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(com.github.kr328.clash.design.model.ProviderState State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // updatedAt feeds only the elapsed text (0x20 is in mask 0xb3). updating feeds visibility,
        // focusability and click handling (0x40 is in 0xc2 and 0xc6).
        if (fieldId == BR.updatedAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.updating) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter or field change that arrives
        // during this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.ObservableCurrentTime currentTime = mCurrentTime;
        long currentTimeValue = 0;
        java.lang.String providerName = null;
        com.github.kr328.clash.design.model.ProviderState state = mState;
        boolean stateUpdating = false;
        long stateUpdatedAt = 0;
        java.lang.String providerType = null;
        java.lang.String elapsedText = null;
        int progressVisibility = 0;
        int updateVisibility = 0;
        boolean notUpdating = false;
        android.view.View.OnClickListener update = mUpdate;
        com.github.kr328.clash.core.model.Provider provider = mProvider;

        // Mask 0xb3 covers invalidate, current time, state, current-time value and updatedAt,
        // because any of them changes the elapsed text. A null current time leaves the value at 0.
        if ((dirtyFlags & 0xb3L) != 0) {
                if (currentTime != null) {
                    // read currentTime.value
                    currentTimeValue = currentTime.getValue();
                }
        }
        // 0x88 means the provider changed or everything was invalidated. type() receives the
        // provider even when it is null, while the name read is guarded, so a null provider gives
        // a null name.
        if ((dirtyFlags & 0x88L) != 0) {
                // read context.type(provider)
                providerType = com.github.kr328.clash.design.util.I18nKt.type(provider, getRoot().getContext());
                if (provider != null) {
                    // read provider.name
                    providerName = provider.getName();
                }
        }
        if ((dirtyFlags & 0xf7L) != 0) {
            // For example, a current value of 5000 and an updatedAt of 2000 pass 3000 to
            // elapsedIntervalString. A null state leaves updatedAt at 0, so the whole current
            // value is passed.
            if ((dirtyFlags & 0xb3L) != 0) {
                if (state != null) {
                    // read state.updatedAt
                    stateUpdatedAt = state.getUpdatedAt();
                }
                // read elapsed(currentTime.value - state.updatedAt)
                elapsedText = com.github.kr328.clash.design.util.IntervalKt.elapsedIntervalString(((currentTimeValue) - (stateUpdatedAt)), getRoot().getContext());
            }
            // 0xc6 adds the listener bit (0x4) to the updating group because setOnClick below
            // needs both the listener and notUpdating. A null state reads as not updating.
            if ((dirtyFlags & 0xc6L) != 0) {
                if (state != null) {
                    // read state.updating
                    stateUpdating = state.getUpdating();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(stateUpdating) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // While updating, the progress bar is visible and the update view is gone;
                // otherwise it is the reverse, so exactly one of the two shows.
                if((dirtyFlags & 0xc2L) != 0) {
                    // read state.updating ? View.VISIBLE : View.GONE
                    progressVisibility = ((stateUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state.updating ? View.GONE : View.VISIBLE
                    updateVisibility = ((stateUpdating) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // read !state.updating
                notUpdating = (!stateUpdating);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedView, elapsedText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // endView is focusable only while no update runs. setOnClick below likewise makes it
            // clickable only then, and it attaches the listener in either case.
            this.endView.setFocusable(notUpdating);
            this.mboundView7.setVisibility(progressVisibility);
            this.updateView.setVisibility(updateVisibility);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.endView, update, notUpdating);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The provider's name and localized type go to the unnamed text views at binding
            // indices 1 and 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, providerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, providerType);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only on a full invalidate. The view at index 4 gets a minimum height of
            // 1.5 times item_tailing_component_size in pixels, so 48 gives 72.
            float getDimension = (this.mboundView4.getResources().getDimension(R.dimen.item_tailing_component_size));
            float floatGetDimension15 = 1.5f * getDimension;
            float mboundView4Resourcesdimen = floatGetDimension15;
            com.github.kr328.clash.design.util.BindingKt.bindMinHeight(this.mboundView4, mboundView4Resourcesdimen);
        }
    }
}
