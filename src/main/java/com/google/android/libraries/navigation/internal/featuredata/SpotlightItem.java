/*
 * Holds two ints, level (defaulting to 9) and mode (defaulting to 2), along with a bitField. The
 * field description for code 3 passes verifiers taken from ModeConfig.Mode and
 * Annotation2.Justification, so the dispatch method depends on both of those types. The other
 * codes return a fixed byte, null, a new instance, a Builder, DEFAULT_INSTANCE or a parser that is
 * built once.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.ModeConfig;

public final class SpotlightItem
  extends ap_2<SpotlightItem, SpotlightItem.Builder>
  implements cl_2 {
  public int bitField;
  /**
   * The defaults are nonzero, so a fresh instance (DEFAULT_INSTANCE included) reads level 9 and
   * mode 2 rather than 0.
   */
  public int level = 9;
  public int mode = 2;

  private SpotlightItem() {}

  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", "", ModeConfig.Mode.internalGetVerifier(), "", Annotation2.Justification.getValueVerifier()
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpotlightItem();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The class lock plus the re-read of the volatile field keeps concurrent first calls from
        // creating two parsers.
        ct_2<SpotlightItem> parser = PARSER;
        if (parser == null) {
          synchronized (SpotlightItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default: throw new UnsupportedOperationException();
    }
  }


  public static final class Builder
      extends ap_2.b_2<SpotlightItem, Builder>
      implements cl_2 {
    /**
     * A Builder always starts from DEFAULT_INSTANCE, so it begins with level 9 and mode 2.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<SpotlightItem> PARSER;
  public static final SpotlightItem DEFAULT_INSTANCE;
  static {
    SpotlightItem spotlightItem = new SpotlightItem();
    DEFAULT_INSTANCE = spotlightItem;
    ap_2.a(SpotlightItem.class, spotlightItem);
  }
}
