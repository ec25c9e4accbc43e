/*
 * Defines a message type with no instance fields. It answers numbered requests from one switch: a
 * flag, a new object, a new builder, the default instance, or a parser built on first request and
 * kept in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SessionToken extends ap_2<SessionToken, SessionToken.SessionTokenBuilder> implements cl_2 {
   public static final SessionToken DEFAULT_INSTANCE;
   private static volatile ct_2<SessionToken> PARSER;

   private SessionToken() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int _fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      // Ordinal 2 maps to case 1 and simply returns null, and an ordinal of 0 maps to -1 and hits
      // default, which throws.
      switch(_fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         Object[] protoData = new Object[0];
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new SessionToken();
      case 4:
         return new SessionTokenBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<SessionToken> parser = PARSER;
         if (parser == null) {
            // Locking on SessionToken.class and checking again ensures that concurrent first
            // callers all end up with the same parser.
            synchronized(SessionToken.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<SessionToken> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = newParser;
                  PARSER = newParser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // Created once, in class initialization, so every caller of ordinal 6 and every builder
      // share this one object.
      DEFAULT_INSTANCE = new SessionToken();
      ap_2.a(SessionToken.class, DEFAULT_INSTANCE);
   }

   public static final class SessionTokenBuilder extends ap_2.b_2<SessionToken, SessionToken.SessionTokenBuilder> implements cl_2 {
      SessionTokenBuilder() {
         super(SessionToken.DEFAULT_INSTANCE);
      }
   }
}
