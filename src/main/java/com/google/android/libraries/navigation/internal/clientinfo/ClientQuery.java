/*
 * Defines a message type that declares no fields. A single empty DEFAULT_INSTANCE is created and
 * registered under ClientQuery.class at class load. dynamicMethod answers each base-class
 * operation by number, from initialization state through to a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ClientQuery extends ProtoMessage<ClientQuery, ClientQuery.ClientQueryBuilder> implements MessageLiteOrBuilder {
   public static final ClientQuery DEFAULT_INSTANCE;
   private static volatile Parser2<ClientQuery> PARSER;

   static {
      ClientQuery defaultInstance = new ClientQuery();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(ClientQuery.class, defaultInstance);
   }

   private ClientQuery() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Subtracting 1 maps operation numbers 1 to 7 onto cases 0 to 6. Any other number throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The field table is an empty array, which fits a type with no fields.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new ClientQuery();
      case 4:
         return new ClientQuery.ClientQueryBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The check runs twice, before and inside the class lock, so the volatile PARSER is
         // assigned at most once even when several threads ask at the same moment.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(ClientQuery.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class ClientQueryBuilder extends GeneratedBuilder<ClientQuery, ClientQuery.ClientQueryBuilder> implements MessageLiteOrBuilder {
      /**
       * The constructor is package-private, so builders come from dynamicMethod case 4 or from
       * code in this package, and each starts from DEFAULT_INSTANCE.
       */
      ClientQueryBuilder() {
         super(ClientQuery.DEFAULT_INSTANCE);
      }
   }
}
