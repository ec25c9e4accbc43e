/*
 * Accepts an int only when PlaceQuery.EntityType.forNumber maps it to a constant, so 0 through 6
 * pass and 7 fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EntityTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new EntityTypeVerifier();

  private EntityTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return PlaceQuery.EntityType.forNumber(number) != null;
  }
}
