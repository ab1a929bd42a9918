/*
 * One object serves two callback roles over a single untyped target. A preference change treats it
 * as an AppSettingsDesign, and tab setup treats it as a List handed to ProxyDesign.configureTab.
 */
package com.github.kr328.clash.design;

import com.github.kr328.clash.design.preference.OnChangedListener;

import java.util.List;

public final class DesignListener implements OnChangedListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public DesignListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged() {
        AppSettingsDesign.onPreferenceChanged((AppSettingsDesign) target);
    }

    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        ProxyDesign.configureTab((List) target, tab, position);
    }
}
