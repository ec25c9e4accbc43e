package com.google.android.libraries.navigation.internal.widgetcompat;

/** Tag ids applied to our views. */
public final class ViewTags {

  /** The tag used to hold on to our view holder. */
  public static int holderTag = 2131361931;

  /**
   * Key for View.setTag(int, Object). Every key in this class must differ from the others, or one
   * tag overwrites another.
   */
  public static int binderTag = 2131361932;

  public static int recyclerTag = 2131361933;

  /** Holds on to the listener hub for a specific view. */
  public static int listenerHubTag = 2131361934;

  /** Holds on to the snap helper for a specific view. */
  public static int snapHelperTag = 2131361935;
}
