package com.google.android.libraries.navigation.internal.bf;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.cd_2;
import com.google.android.libraries.navigation.internal.bindings.cu_2;
import com.google.android.libraries.navigation.internal.bindings.cv_2;

/** Super simple property matcher for animating properties of views which can be animated. */
public final class c_2 implements cv_2 {
  private b_2 a;

  public c_2(b_2 animation) {
    this.a = animation;
  }

  /**
   * Matches only the enum constant with ordinal 6. Reordering that enum changes which property is
   * handled. Non-View targets are never handled.
   */
  @Override
  public final boolean a(cu_2 name, Object value, cd_2<?> state) {
    final View view = state.a;

    // Ignore all other properties, also ignore anything which is not a view.
    return name instanceof com.google.android.libraries.navigation.internal.ax.b_2
        && ((com.google.android.libraries.navigation.internal.ax.b_2) name).ordinal() == 6
        && view instanceof View
        && this.a.a(value, view, state);
  }

  /**
   * This overload never claims a property.
   */
  @Override
  public final boolean a(cu_2 name, cd_2<?> state) {
    final View view = state.a;
    return false;
  }
}
