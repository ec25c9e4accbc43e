package com.google.android.libraries.navigation.internal.ok;

import android.view.View;

/**
 * A click listener which evaluates the stored binding against its item when the view is clicked.
 */
public final class p_2 implements View.OnClickListener {
  private cz_2 a;
  /**
   * The item is captured when the listener is created, so clicks act on that item even if the view
   * is later rebound.
   */
  private cq_2 b;

  public p_2(cz_2 callback, cq_2 target) {
    this.a = callback;
    this.b = target;
  }

  @Override
  public final void onClick(View v) {
    // The result of the binding is discarded; only its evaluation matters here.
    this.a.a(this.b);
  }

}
