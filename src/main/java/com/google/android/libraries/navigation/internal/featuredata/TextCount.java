/*
 * Pairs a label string, initially empty, with an int size and a bitField. Its dispatch method
 * answers the same seven codes as the sibling types, and the parser returned for code 7 is built
 * at most once through double-checked locking on the volatile PARSER.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TextCount
  extends ap_2<TextCount, TextCount.Builder>
  implements cl_2 {
  public int bitField;
  public String label = "";
  public int size;


  private TextCount() {}

  @Override
  protected final Object a(int b, Object c) {
    // Codes outside 1 to 7 fall through to the default branch and throw; for example, a(8, null)
    // reaches case 7 and throws UnsupportedOperationException.
    switch (b - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2:
        Object[] objects = new Object[] {
          "", "", "",
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TextCount();
      case 4:
        return new TextCount.Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        // TextCount.PARSER is the same static field as the unqualified PARSER; it is read without
        // the lock first and then again under it.
        ct_2<TextCount> parser = TextCount.PARSER;
        if (parser == null) {
          synchronized (TextCount.class) {
            parser = TextCount.PARSER;
            if (parser == null) {
              parser =
                  new a_2<>(DEFAULT_INSTANCE);
              TextCount.PARSER = parser;
            }
          }
        }
        return parser;
      default: throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ap_2.b_2<TextCount, TextCount.Builder>
      implements cl_2 {
    Builder() {
      super(TextCount.DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<TextCount> PARSER;
  public static final TextCount DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is set before registration. Builder's constructor reads
    // TextCount.DEFAULT_INSTANCE, so creating a Builder causes this block to run first.
    TextCount textCount = new TextCount();
    DEFAULT_INSTANCE = textCount;
    ap_2.a(TextCount.class, textCount);
  }
}
