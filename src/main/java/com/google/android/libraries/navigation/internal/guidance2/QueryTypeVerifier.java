/*
 * Accepts an int only when PlaceQuery.QueryType.forNumber maps it to a constant: 0, 2, 3, 4 and 7
 * pass, while 1, 5 or 6 fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class QueryTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new QueryTypeVerifier();

  private QueryTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return PlaceQuery.QueryType.forNumber(number) != null;
  }
}
