/*
 * Carries an int sequence and a Segment2 detail, and answers numbered requests in a(int, Object).
 * Those requests return the memoized state, a description array, new instances or builders, the
 * shared default instance, or a parser built once when first asked for. The static block creates
 * DEFAULT_INSTANCE at class load, ahead of every request that uses it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class IndexedRecord extends ap_2<IndexedRecord, IndexedRecord.Builder> implements cl_2 {
  
  public int sequence;
  public com.google.android.libraries.navigation.internal.segment.SegmentProto.Segment2 detail;
  /**
   * Starts at 2 and becomes 0 or 1 only through the store request, so 2 means nothing has been
   * stored.
   */
  private byte memoizedIsInitialized = 2;
  public static final IndexedRecord DEFAULT_INSTANCE;
  /**
   * Volatile, so a parser published inside the synchronized block is seen complete by threads
   * reading without the lock.
   */
  private static volatile ct_2<IndexedRecord> PARSER;
  
  /**
   * Method value 1 lands on case 0 after the subtraction; values below 1 or above 7 throw
   * UnsupportedOperationException.
   */
  @Override
  protected final Object a(int method, Object arg) {
    // Generated-message operations, numbered from 1.
    switch (method - 1) {
      case 0: // memoized initialization state
        return memoizedIsInitialized;
      case 1: // store memoized initialization state
        // For example, a(2, null) writes 0; any non-null argument writes 1.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: // message info
        final Object[] objects = new Object[] {
          "",
          "",
        };
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      case 3: // new instance
        return new IndexedRecord();
      case 4: // new builder
        return new Builder();
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        ct_2<IndexedRecord> parser = PARSER;
        if (parser == null) {
          // PARSER is read again under the lock, so two threads that both saw null cannot each
          // build a parser.
          synchronized (IndexedRecord.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<IndexedRecord>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  public static final class Builder extends ap_2.b_2<IndexedRecord, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  
  private IndexedRecord() {}
  
  static {
    DEFAULT_INSTANCE = new IndexedRecord();
    ap_2.a(IndexedRecord.class, DEFAULT_INSTANCE);
  }
  
}
