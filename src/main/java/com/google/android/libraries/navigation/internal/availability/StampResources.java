/*
 * Holds a static, reassignable layout resource id under the name dialogLayout.
 */
package com.google.android.libraries.navigation.internal.availability;

public final class StampResources {

  public static int dialogLayout = 2131361799;
}
