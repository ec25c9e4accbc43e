/*
 * Copies the nine generated R.id view ids into mutable static fields that other code can read or
 * reassign.
 */
package com.google.android.libraries.navigation.internal.bindings;

/** R constants for binding. */
public final class ResourceIds {
  public static int viewIdOne = R.id.viewId1;
  public static int viewIdTwo = R.id.viewId2;
  public static int viewIdThree = R.id.viewId3;
  public static int viewIdFour = R.id.viewId4;
  public static int viewIdFive = R.id.viewId5;
  public static int viewIdSix = R.id.viewId6;
  public static int viewIdSeven = R.id.viewId7;
  public static int viewIdEight = R.id.viewId8;
  public static int viewIdNine = R.id.viewId9;
}
