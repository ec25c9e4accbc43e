package com.google.android.libraries.navigation.internal.support;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Accessibility helpers for views. */
public final class HeaderStyler {
  /** A shared instance of this class. */
  public static final HeaderStyler INSTANCE = new HeaderStyler();

  /**
   * Temporarily marks <code>view</code> as important for accessibility, sends a focus event from
   * it, then restores its previous importance.
   */
  public static void sendFocusEvent(View view, int duration) {
    // Saved so the view's own setting, whether AUTO, NO or YES, is put back after the event.
    int importantForA11y = view.getImportantForAccessibility();
    // Forced to YES so the focus event is sent from this view even when it is normally hidden from
    // accessibility.
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    view.setImportantForAccessibility(importantForA11y);
  }

  /**
   * Announces <code>message</code> for accessibility if <code>view</code> is not null.
   */
  @Deprecated
  public static void announce(View view, CharSequence message) {
    if (view != null) {
      view.announceForAccessibility(message);
    }
  }
}
