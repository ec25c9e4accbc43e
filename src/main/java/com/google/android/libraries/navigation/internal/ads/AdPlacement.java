/*
 * Holds five public int fields alongside the usual dispatch in method a, which builds instances,
 * builders, the default instance and one shared parser. The type description from case 3 ties one
 * of its entries to the AdType verifier, so only numbers known to AdType are accepted there. The
 * static block creates and registers the default instance that Builder and the parser start from.
 */
package com.google.android.libraries.navigation.internal.ads;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AdPlacement extends
    ap_2<AdPlacement, AdPlacement.Builder> implements
    cl_2 {
  private AdPlacement() {
  }
  /**
   * Public and never assigned in this class, so an instance made by case 4 has all five at 0.
   */
  public int firstValue_;
  public int secondValue_;
  public int thirdValue_;
  public int fourthValue_;
  public int fifthValue_;

  @Override
  protected final Object a(
      int method, Object arg0) {
    // 1 initialized flag, 2 set flag, 3 message info, 4 new instance, 5 builder,
    // 6 default instance, 7 parser.
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 2: {
        return null;
      }
      case 3: {
        // Five entries come first, then the verifier, which accepts only numbers 0 through 5.
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          AdType.internalGetVerifier()
        };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 4: {
        return new AdPlacement();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        ct_2<AdPlacement> parser = PARSER;
        if (parser == null) {
          synchronized (AdPlacement.class) {
            if ((parser = PARSER) == null) {
              // Built at most once under the class lock and reused by every later call.
              PARSER = parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends
      ap_2.b_2<AdPlacement, Builder> implements
      cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ct_2<AdPlacement> PARSER;

  public static final AdPlacement DEFAULT_INSTANCE;
  static {
    AdPlacement defaultInstance = new AdPlacement();
    ap_2.a(
        AdPlacement.class, defaultInstance);

    DEFAULT_INSTANCE = (AdPlacement) defaultInstance;
  }
}
