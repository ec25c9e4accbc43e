/*
 * TextValue subclass built only through create, which rejects a null origin before wrapping the
 * text. Equality, hashing and printing come from TextValue, so two keys with equal text compare
 * equal.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.mode.Origin;

public final class FrameworkTextKey extends TextValue {
  /**
   * Shared instance with null text; under TextValue equality it equals any other TextValue whose
   * text is null, including a LabelKey.
   */
  public static final FrameworkTextKey FRAMEWORK_KEY =
      create(Origin.I_AM_THE_FRAMEWORK, null, null);

  public static FrameworkTextKey create(
      Origin origin, String text, SerializableIdentifiable destination) {
    Checks.checkNotNull(origin);
    return new FrameworkTextKey(text, destination);
  }

  private FrameworkTextKey(String text, SerializableIdentifiable destination) {
    super(text);
  }
}
