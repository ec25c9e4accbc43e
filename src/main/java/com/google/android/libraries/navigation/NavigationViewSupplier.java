package com.google.android.libraries.navigation;

/**
 * Supplies the value held by a {@link NavigationView}.
 */
public final class NavigationViewSupplier
    implements com.google.android.libraries.navigation.internal.aig.a_2 {
  private NavigationView view;

  @Override
  public final Object a() {
    // Reads the view's field on each call, so it gives its current value, not the one at
    // construction.
    return this.view.a;
  }

  public NavigationViewSupplier(final NavigationView view) {
    this.view = view;
  }
}
