/*
 * Moves the primary and secondary views taken from NavigationViews into a NavigationView and takes
 * them out again. attach can be called repeatedly. A view already inside the NavigationView is
 * left in place, and a view held by another parent is first removed from that parent, because
 * Android throws when adding a view that already has one.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.views.NavigationViews;

/** Sets up the views for a NavigationView. */
public final class NavigationViewLayout {
  private final NavigationView navigationView;
  private final View primaryView;
  private final View secondaryView;

  public NavigationViewLayout(
      NavigationView navigationView, NavigationViews navigationViews) {
    this.navigationView = navigationView;
    // Both views are read once here; later changes to navigationViews are not picked up.
    primaryView = navigationViews.primary.view;
    secondaryView = navigationViews.secondary.view;
  }

  /** Adds the managed views to the NavigationView. */
  public final void attach() {
    if (primaryView.getParent() != navigationView) {
      if (primaryView.getParent() != null) {
        ((ViewGroup) primaryView.getParent()).removeView(primaryView);
      }
      // Appended after any existing children, so on a first attach the primary view comes before
      // the secondary one.
      navigationView.addView(primaryView);
    }
    if (secondaryView.getParent() != navigationView) {
      if (secondaryView.getParent() != null) {
        ((ViewGroup) secondaryView.getParent()).removeView(secondaryView);
      }
      navigationView.addView(secondaryView);
    }
  }

  /** Removes the managed views from the NavigationView. */
  public final void detach() {
    // ViewGroup.removeView has no effect for a view that is not a child, so detach may follow
    // detach or run before any attach.
    navigationView.removeView(primaryView);
    navigationView.removeView(secondaryView);
  }
}
