package com.github.kr328.clash.design.preference;

/** Told when a preference's value changed. */
public interface OnChangedListener {
    /**
     * Carries no value; a listener that needs the new value must read it itself.
     */
    void onChanged();
}
