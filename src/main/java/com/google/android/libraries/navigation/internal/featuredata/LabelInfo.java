/*
 * Holds a single text string, initially empty, plus an int bitField. Its dispatch method a answers
 * seven codes the same way as the other types here, and the static block sets DEFAULT_INSTANCE,
 * which both the Builder constructor and the parser in case 6 take.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LabelInfo
  extends ap_2<LabelInfo, LabelInfo.Builder>
  implements cl_2 {
  public int bitField;
  public String text = "";


  private LabelInfo() {}

  @Override
  protected final Object a(int b, Object c) {
    // b - 1 maps codes 1 to 7 onto cases 0 to 6; code 1 always returns byte 1, and code 2 ignores
    // c and returns null.
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", "",
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LabelInfo();
      case 4:
        return new LabelInfo.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The lock-free read is followed by a second read under the class lock, so at most one
        // parser is ever assigned to PARSER.
        ct_2<LabelInfo> parser = PARSER;
        if (parser == null) {
          synchronized (LabelInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a_2<>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ap_2.b_2<LabelInfo, LabelInfo.Builder>
      implements cl_2 {
    Builder() {
      // Every Builder starts from the shared default instance; the constructor is package-private.
      super(LabelInfo.DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<LabelInfo> PARSER;
  public static final LabelInfo DEFAULT_INSTANCE;
  static {
    LabelInfo labelInfo = new LabelInfo();
    DEFAULT_INSTANCE = labelInfo;
    ap_2.a(LabelInfo.class, labelInfo);
  }
}
