/*
 * Defines a message class whose single overridden method, a, serves seven numbered requests:
 * reading or recording an initialization byte, supplying schema arguments, creating a fresh
 * instance or builder, and returning the shared default instance or a lazily built parser. The
 * static block builds DEFAULT_INSTANCE and only then registers it. Every Builder is constructed
 * from that same instance, so builders and parsers depend on class initialization having
 * completed. Unlike the classes beside it, it extends ap_2.c_2 with a d_2 builder and does not
 * implement cl_2.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.legend.LayerConfig;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;

/** Extendable message with a label, two ints and three nested messages. */
public final class CompositeRequest
    extends ap_2.c_2<CompositeRequest, CompositeRequest.Builder> {

  /**
   * Stays null until the first request 7. It is volatile so that a thread reading a non-null value
   * also sees the parser fully constructed.
   */
  private static volatile ct_2<CompositeRequest> PARSER;

  public String label = "";

  public ExportRequest location;
  public int type;
  public int flags;

  public LayerConfig meta;
  public StringPair pair;

  /**
   * Starts at 2 and is overwritten only by case 1 of a: with 0 when obj is null, with 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  public static final class Builder
      extends ap_2.d_2<
        CompositeRequest, com.google.android.libraries.navigation.internal.messages2.CompositeRequest.Builder> {
    Builder() {
      super(CompositeRequest.DEFAULT_INSTANCE);
    }
  }

  private CompositeRequest() {}

  // Answers the runtime by request index: initialization state, schema, new objects, default
  // instance and parser.
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    // methodToInvoke counts from 1, so 1 selects case 0 and 7 selects case 6; 0, 8 or any other
    // value falls to default and throws UnsupportedOperationException.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
        this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
        return null;
      case 2:
        return a(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", "", "", "",
            });
      case 3:
        return new CompositeRequest();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<CompositeRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CompositeRequest.class) {
            // Read again under the lock because another thread may have stored a parser between
            // the first check and entering the monitor; without this second read two parsers could
            // be built and published.
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final CompositeRequest DEFAULT_INSTANCE;
  static {
    CompositeRequest defaultInstance = new CompositeRequest();
    DEFAULT_INSTANCE = defaultInstance;
    a(CompositeRequest.class, defaultInstance);
  }
}
