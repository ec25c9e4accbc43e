/*
 * Defines StatusResponse, a message with no fields that answers numbered requests through two
 * parallel dispatchers. dynamicMethod serves the ProtoMessage side and caches its parser in
 * PARSER. Method a serves the ap_2 side and caches a separate parser in PARSER_2. Both dispatchers
 * create their parser lazily while holding the StatusResponse.class lock. The static block
 * registers the same default instance with ProtoMessage and passes it to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StatusResponse extends ProtoMessage<StatusResponse, StatusResponse.Builder> implements MessageLiteOrBuilder{
    private StatusResponse() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<StatusResponse, StatusResponse.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // One-based request numbers are shifted to cases 0..6. Any other number throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new StatusResponse();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                // The second read under the lock stops racing threads from each storing a parser.
                // The volatile PARSER lets later readers skip the lock safely.
                Parser2<StatusResponse> parser2 = PARSER;
                if (parser2 == null) {
                    Class<StatusResponse> clazz = StatusResponse.class;
                    synchronized (clazz) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }
   // The same operations for the ap_2 runtime.
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         // Cases here appear in numeric order, but each request number gives the same kind of
         // answer as in dynamicMethod. Request 1 gives the constant initialized flag, and request
         // 7 gives the parser.
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            final Object[] array = new Object[0];
            // Built from an empty array, just as dynamicMethod builds its info from an empty
            // array.
            return ap_2.a(StatusResponse.DEFAULT_INSTANCE, "", array);
         case 3:
            return new StatusResponse();
         case 4:
            return new Builder();
         case 5:
            return StatusResponse.DEFAULT_INSTANCE;
         case 6:
            // Uses its own PARSER_2 field rather than PARSER, so each dispatcher keeps a separate
            // parser. Both cached parsers are guarded by the same class lock.
            ct_2<StatusResponse> parser = StatusResponse.PARSER_2;
            if (parser == null) {
               synchronized (StatusResponse.class) {
                  parser = StatusResponse.PARSER_2;
                  if (parser == null) {
                     // The cast is unchecked, so the ct_2 type of the result is not verified at
                     // run time.
                     parser = (ct_2<StatusResponse>) new ap_2.a_2<>(StatusResponse.DEFAULT_INSTANCE);
                     StatusResponse.PARSER_2 = parser;
                  }
               }
            }
            return parser;
         // Any request outside 1..7 ends here, the same as in dynamicMethod.
         default:
            throw new UnsupportedOperationException();
      }
   }

    public static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
    private static volatile Parser2<StatusResponse> PARSER;
    /**
     * Volatile for the same reason as PARSER: method a reads it without holding the lock.
     */
    private static volatile ct_2<StatusResponse> PARSER_2;
    static {
        ProtoMessage.registerDefaultInstance(StatusResponse.class, DEFAULT_INSTANCE);
        // Both registrations run after DEFAULT_INSTANCE is assigned, so each receives the same
        // non-null instance.
        ap_2.a(StatusResponse.class, DEFAULT_INSTANCE);
    }
}
