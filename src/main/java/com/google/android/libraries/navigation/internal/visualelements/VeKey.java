package com.google.android.libraries.navigation.internal.visualelements;

/** Keys supported by the VE logger. */
public enum VeKey {

  /** Unknown key; no actions are logged for it. */
  UNKNOWN_KEY(""),

  /** The key of the last user interaction. */
  LAST_VE_INTERACTION_KEY("last_interaction_ve"),

  /** The key of the last user opened page. */
  LAST_VE_PAGE_KEY("last_ve_page");

  private final String label;

  /**
   * Each constant carries its label; only the two last-VE keys produce actions.
   */
  VeKey(String label) {
    this.label = label;
  }
}
