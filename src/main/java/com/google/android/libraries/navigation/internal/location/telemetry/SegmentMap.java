/*
 * Maps long keys to RouteSegment2 messages, beside an entry count and a sequence number that
 * starts at -1. The map field starts as the shared ce_2.a value, and mutableEntries swaps it for
 * entries.a() when its b flag is false. putEntry in the builder writes only through
 * mutableEntries. DefaultsHolder supplies the key default 0 and the value default
 * RouteSegment2.DEFAULT_INSTANCE, which the operations switch lists with the fields.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class SegmentMap extends
  ap_2<SegmentMap, SegmentMap.Builder> implements
  cl_2 {
  public static final SegmentMap DEFAULT_INSTANCE;
  private static volatile ct_2<SegmentMap> PARSER;
  public int bitField0_;
  public ce_2<Long, RouteSegment2> entries_;
  public int entryCount_;
  public long sequenceNumber_;

  private SegmentMap() {
    this.entries_ = (ce_2<Long, RouteSegment2>) ce_2.a;
    // This is the only field with a non-zero start: -1 here versus 0 for entryCount_.
    this.sequenceNumber_ = -1L;
  }

  // Swaps in a mutable copy of the map before the first write.
  final ce_2<Long, RouteSegment2> mutableEntries() {
    ce_2<Long, RouteSegment2> entries = this.entries_;
    // When b is already true, the same map is returned and written in place; otherwise the result
    // of a() replaces the field and is what callers get back.
    if (!entries.b) {
      this.entries_ = entries.a();
    }
    return this.entries_;
  }

  // Generated-message operations, selected by the operation's ordinal plus one.
  @Override
  protected final Object a(
    int method,
    Object object) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = { "", "", "", SegmentMap.DefaultsHolder.entryDefaults, "" };
          return ap_2.a(SegmentMap.DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new SegmentMap();
      case 4:
        return new SegmentMap.Builder();
      case 5:
        return SegmentMap.DEFAULT_INSTANCE;
      case 6:
        {
          ct_2<SegmentMap> parser = SegmentMap.PARSER;
          if (parser == null) {
            synchronized (SegmentMap.class) {
              parser = SegmentMap.PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(SegmentMap.DEFAULT_INSTANCE);
                SegmentMap.PARSER = parser;
              }
            }
          }

          return parser;
        }
      default:
        break;
    }

    throw new UnsupportedOperationException();
  }

  static {
    SegmentMap defaultInstance = new SegmentMap();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(SegmentMap.class, defaultInstance);
  }

  public static final class Builder extends
    ap_2.b_2<SegmentMap, SegmentMap.Builder> implements
    cl_2 {
    Builder() {
      super(SegmentMap.DEFAULT_INSTANCE);
    }

    public final SegmentMap.Builder putEntry(
      long key,
      RouteSegment2 value) {
      // The null check runs before o() and before the map is fetched, so putEntry(5L, null) throws
      // and changes nothing; the RouteSegment2 add methods check only after o().
      value.getClass();
      if (!this.b.y()) {
        this.o();
      }

      ((SegmentMap) this.b).mutableEntries().put(Long.valueOf(key), value);
      return this;
    }
  }

  /**
   * Because the defaults sit in a nested class, they are built only when DefaultsHolder is first
   * used, which is when case 2 of the operations switch reads entryDefaults.
   */
  private static final class DefaultsHolder {
    public static final cc_2<Long, RouteSegment2> entryDefaults;

    static {
      Long defaultKey = Long.valueOf(0L);
      RouteSegment2 defaultValue = RouteSegment2.DEFAULT_INSTANCE;
      entryDefaults = cc_2.a(en_2.INT64, defaultKey, en_2.MESSAGE, defaultValue);
    }
  }
}
