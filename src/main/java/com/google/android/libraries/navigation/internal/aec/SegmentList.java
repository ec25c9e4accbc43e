/*
 * Defines a message type with six boolean fields and a list of UserInfoApi elements. The list
 * starts as the cx_2.a object shared by every instance. Its builder method addAllSegments first
 * calls o() when this.b.y() is false, then has ensureSegmentsMutable swap in a copy when c()
 * reports false, and only then passes the values on to a_2.a.
 */
package com.google.android.libraries.navigation.internal.aec;

import com.google.android.libraries.navigation.internal.acd.UserInfoApi;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class SegmentList extends ap_2<SegmentList, SegmentList.Builder> implements cl_2 {
  private static volatile ct_2<SegmentList> PARSER;
  public static final SegmentList DEFAULT_INSTANCE = new SegmentList();
  public int bitField0_;
  public boolean isReversed_;
  public boolean isPreferred_;
  /**
   * Every new instance, DEFAULT_INSTANCE included, starts with this same cx_2.a object. The raw
   * bk_2 cast is what retypes it as a list of UserInfoApi.
   */
  public bk_2<UserInfoApi> segments_ = (bk_2<UserInfoApi>) (bk_2) cx_2.a;
  public boolean hasTolls_;
  public boolean hasHighways_;
  public boolean isClosed_;
  public boolean isValid_;

  static {
    ap_2.a(SegmentList.class, DEFAULT_INSTANCE);
  }

  private SegmentList() {}

  // Replaces a shared or frozen segment list with a writable copy.
  final void ensureSegmentsMutable() {
    bk_2<UserInfoApi> tmp = this.segments_;
    // Reading the field once into tmp makes the check and the copy act on the same list. When c()
    // is true, the existing list is kept as is.
    if (!tmp.c()) {
      this.segments_ = ap_2.a(tmp);
    }
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        // Nine entries: eight strings and UserInfoApi.class, the element type of segments_.
        Object[] objects = new Object[] {"", "", "", "", "", "", UserInfoApi.class, "", ""};
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: return new SegmentList();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (SegmentList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      default: throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ap_2.b_2<SegmentList, Builder> implements cl_2 {
    Builder() {
      super(SegmentList.DEFAULT_INSTANCE);
    }

    public final SegmentList.Builder addAllSegments(Iterable<? extends UserInfoApi> values) {
      // This check and o() run before this.b is read into message, so the cast below sees whatever
      // b holds after o().
      if (!this.b.y()) {
        o();
      }

      SegmentList message = (SegmentList) this.b;
      message.ensureSegmentsMutable();
      // segments_ is read only after ensureSegmentsMutable, so a_2.a gets the replacement list
      // whenever one was made. Returning this lets calls be chained.
      com.google.android.libraries.navigation.internal.agt.a_2.a(values, message.segments_);
      return this;
    }
  }
}
