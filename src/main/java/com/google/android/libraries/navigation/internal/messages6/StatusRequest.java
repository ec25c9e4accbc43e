/*
 * Defines a two-field request message, a Coordinate2 payload and an int count, that is wired to
 * two dispatchers at once. dynamicMethod serves GeneratedMessageLite and keeps the memoized
 * initialization byte plus the parser field. Method a answers the same numbered requests for ap_2
 * with its own PARSER field and an empty entry array. The static block builds one DEFAULT_INSTANCE
 * and registers it with both, so either side returns the same default object.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.overlay.Coordinate2;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class StatusRequest extends GeneratedMessageLite<StatusRequest, StatusRequest.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final StatusRequest DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<StatusRequest> parser;
  /**
   * Only method a reads or fills this field, so the two dispatchers never share a parser object.
   */
  private static volatile ct_2<StatusRequest> PARSER;

  /**
   * Starts at 2, which case 0 of dynamicMethod returns until case 1 has run; afterwards it holds 0
   * or 1.
   */
  private byte memoizedIsInitialized = 2;

  public static final class Builder extends GeneratedMessageLite.Builder<StatusRequest, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public Coordinate2 payload;
  public int count;

  private StatusRequest() {
    super();
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Any non-null arg0, whatever its value, records 1; only null records 0.
        memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
        return null;
      case 2:
        Object[] objects = new Object[]{
            "",
            ""
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects
        );
      case 3:
        return new StatusRequest();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<StatusRequest> parser = StatusRequest.parser;
        if (parser == null) {
          synchronized (StatusRequest.class) {
            parser = StatusRequest.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              StatusRequest.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

   // The same operations for the ap_2 runtime.
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            // Always 1 here; memoizedIsInitialized is neither read nor written by this method.
            return (byte) 1;
         case 1:
            return null;
         case 2:
            // A new, empty array on each call, rather than the two entries dynamicMethod passes.
            final Object[] array = new Object[0];
            return ap_2.a(StatusRequest.DEFAULT_INSTANCE, "", array);
         case 3:
            return new StatusRequest();
         case 4:
            return new Builder();
         case 5:
            return StatusRequest.DEFAULT_INSTANCE;
         case 6:
            // Same double-checked locking as the parser case above, but on the PARSER field, and
            // the new ap_2.a_2 object is cast to ct_2 before it is stored.
            ct_2<StatusRequest> parser = StatusRequest.PARSER;
            if (parser == null) {
               synchronized (StatusRequest.class) {
                  parser = StatusRequest.PARSER;
                  if (parser == null) {
                     parser = (ct_2<StatusRequest>) new ap_2.a_2<>(StatusRequest.DEFAULT_INSTANCE);
                     StatusRequest.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

  static {
    StatusRequest obj = new StatusRequest();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(StatusRequest.class, obj);
    // The same obj goes to both registrations, so DEFAULT_INSTANCE, method a's case 5 and
    // dynamicMethod's case 5 all hand back one object.
    ap_2.a(StatusRequest.class, obj);
  }
}
