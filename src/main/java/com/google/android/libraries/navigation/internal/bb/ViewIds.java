package com.google.android.libraries.navigation.internal.bb;

/** IDs of views in an Android application. */
public final class ViewIds {

  /**
   * View Id.
   */
  public static final int VIEW_ID = 2131303342;
}
