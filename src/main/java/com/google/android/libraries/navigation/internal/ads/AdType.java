/*
 * Lists ad kinds, each with a fixed int number that a returns. forNumber maps a number back to its
 * constant, and AdTypeVerifier uses it to accept or reject numbers.
 */
package com.google.android.libraries.navigation.internal.ads;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum AdType
    implements aw_2 {
  SEARCH_AD(0),

  @Deprecated
  DEPRECATED_QUERYLESS_AD(1),

  ENTITY_AD(2),

  LOCAL_UNIVERSAL_SEARCH_AD(3),

  GOOGLE_LOCAL_SERVICES_AD(4),

  OCCUPANT_LOCATION_AD(5),

  ;

  @Override
  public final int a() {
    return value;
  }

  @Override
  public final String toString() {
    // Produces text such as number=2 name=ENTITY_AD, along with the class name and identity hash.
    return
        "<" +
        AdType.class.getName() +
        '@' +
        Integer.toHexString(System.identityHashCode(this)) +
        " number=" +
        value +
        " name=" +
        name() +
        '>';
  }

  public static AdType forNumber(int value) {
    switch (value) {
      case 0: return SEARCH_AD;
      case 1: return DEPRECATED_QUERYLESS_AD;
      case 2: return ENTITY_AD;
      case 3: return LOCAL_UNIVERSAL_SEARCH_AD;
      case 4: return GOOGLE_LOCAL_SERVICES_AD;
      case 5: return OCCUPANT_LOCATION_AD;
      // Unknown numbers such as 6 or -1 give null rather than throwing, so callers must check the
      // result.
      default: return null;
    }
  }

  public static ay_2 internalGetVerifier() {
    return AdTypeVerifier.INSTANCE;
  }

  AdType(int value) {
    this.value = value;
  }

  public final int value;

}
