/* Stand-in for AndroidPicker's dialog colours (not served): what MyApp sets and TipsDialog reads. */
package com.github.gzuliyujiang.dialog;

public class DialogColor {
    private int titleTextColor = 0xFF333333;
    private int cancelTextColor = 0xFF666666;
    private int okTextColor = 0xFF3677FF;

    public DialogColor titleTextColor(int color) { titleTextColor = color; return this; }
    public DialogColor cancelTextColor(int color) { cancelTextColor = color; return this; }
    public DialogColor okTextColor(int color) { okTextColor = color; return this; }
    public int titleTextColor() { return titleTextColor; }
    public int cancelTextColor() { return cancelTextColor; }
    public int okTextColor() { return okTextColor; }
}
