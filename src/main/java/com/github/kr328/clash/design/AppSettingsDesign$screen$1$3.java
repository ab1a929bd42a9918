package com.github.kr328.clash.design;

/** The changed-listener of the app settings screen's preferences. */
public final class AppSettingsDesign$screen$1$3 {
    public static void a(AppSettingsDesign design) {
        design.setChanges(design.getChanges() + 1);
    }
}
