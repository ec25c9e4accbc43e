/*
 * TextValue subclass created through create, which requires a non-null origin; the static
 * initializer runs that check once with the framework origin when the class loads.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mode.Origin;

public final class LabelKey extends TextValue {

  static {
    create(Origin.I_AM_THE_FRAMEWORK, null);
  }

  public static LabelKey create(Origin origin, String text) {
    Checks.checkNotNull(origin);
    return new LabelKey(text);
  }

  private LabelKey(String text) {
    super(text);
  }
}
