/* Stand-in for AndroidPicker's global dialog config (not served): the style and colours MyApp sets and TipsDialog reads. */
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle;
    private static DialogColor dialogColor;

    public static void setDialogStyle(int style) { dialogStyle = style; }
    public static int getDialogStyle() { return dialogStyle; }
    public static void setDialogColor(DialogColor color) { dialogColor = color; }
    public static DialogColor getDialogColor() { return dialogColor; }
}
