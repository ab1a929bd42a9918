/*
 * Integer ids of bindable variables and observed properties, in alphabetical name order;
 * setVariable and onFieldChange dispatch by comparing against them.
 */
package com.github.kr328.clash.design;

public class BR {
  /**
   * Id 0 stands for every property of an object at once, so an observer receiving it treats the
   * whole object as changed, as onChangeSelfSurface does.
   */
  public static final int _all = 0;
  public static final int app = 1;
  public static final int appInfo = 2;
  public static final int clicked = 3;
  public static final int currentTime = 4;
  public static final int file = 5;
  public static final int insets = 6;
  public static final int master = 7;
  public static final int menu = 8;
  public static final int message = 9;
  public static final int more = 10;
  public static final int open = 11;
  public static final int profile = 12;
  public static final int provider = 13;
  public static final int selected = 14;
  public static final int self = 15;
  public static final int state = 16;
  public static final int surface = 17;
  public static final int update = 18;
  public static final int updatedAt = 19;
  public static final int updating = 20;
  public static final int value = 21;
  public static final int versionName = 22;
}
