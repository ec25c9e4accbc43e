package com.google.android.libraries.navigation;

/** Callback bound to a {@link DirectionsListView}; only {@link #c()} reads the view's state. */
final class DirectionsListViewCallback
    implements com.google.android.libraries.navigation.internal.vm.p_2 {
  private final DirectionsListView view;

  @Override
  public final void a() {}

  @Override
  public final boolean c() {
    // Returns the view's d flag as read at call time, so the answer follows later changes to that
    // field.
    return view.d;
  }

  DirectionsListViewCallback(DirectionsListView view) {
    this.view = view;
  }

  @Override
  public final void b() {}

  @Override
  public final void d() {}

  /**
   * Progress updates are ignored; this callback reacts to nothing but the c() query.
   */
  @Override
  public final void a(int progress) {}
}
