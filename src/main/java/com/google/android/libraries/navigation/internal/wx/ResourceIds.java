/*
 * Holds nine public static int resource identifiers. None of the fields is final, so any code that
 * can see this class may reassign them at run time.
 */
package com.google.android.libraries.navigation.internal.wx;

public final class ResourceIds {
  public static int firstResId = 2131755583;
  public static int secondResId = 2131755584;
  public static int thirdResId = 2131755585;
  public static int fourthResId = 2131755586;
  public static int fifthResId = 2131755587;
  public static int sixthResId = 2131755598;
  public static int seventhResId = 2131755600;
  public static int eighthResId = 2131755609;
  public static int ninthResId = 2131755610;
}
