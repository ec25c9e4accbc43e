/*
 * Groups a list of SpotlightItem entries with an Annotation2 type, an int count and a bitField.
 * Unlike its siblings, its dispatch method keeps a cached byte: code 1 returns
 * memoizedIsInitialized and code 2 overwrites it based on c. The remaining codes return the field
 * description, a new instance, a Builder, DEFAULT_INSTANCE or a parser that is created lazily.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.legend.Annotation2;

public final class Section
  extends ap_2<Section, Section.Builder>
  implements cl_2 {
  public int bitField;
  /**
   * Starts as a reference to the static cx_2.a object; nothing in this class replaces it, whereas
   * ItemList does replace its own list.
   */
  public bk_2<SpotlightItem> entries = (bk_2<SpotlightItem>) (bk_2) cx_2.a;
  public Annotation2 type;
  public int count;
  /**
   * Starts at 2, a value that code 2 never stores: code 2 writes 0 when c is null and 1 otherwise.
   * For example, a(2, "x") followed by a(1, null) returns 1.
   */
  private byte memoizedIsInitialized = 2;


  private Section() {}

  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0: return memoizedIsInitialized;
      case 1: memoizedIsInitialized = (byte) (c == null? 0 : 1);
        return null;
      case 2:
        // SpotlightItem.class appears here, which is also the element type of entries.
        Object[] objects = new Object[] {
          "", "", "", SpotlightItem.class, "",
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Section();
      case 4:
        return new Section.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER ensures concurrent first calls build only
        // one parser.
        ct_2<Section> parser = PARSER;
        if (parser == null) {
          synchronized (Section.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default: throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ap_2.b_2<Section, Section.Builder>
      implements cl_2 {
    Builder() {
      super(Section.DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<Section> PARSER;
  public static final Section DEFAULT_INSTANCE;
  static {
    Section section = new Section();
    DEFAULT_INSTANCE = section;
    ap_2.a(Section.class, section);
  }
}
