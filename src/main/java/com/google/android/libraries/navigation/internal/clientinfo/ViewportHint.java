/*
 * Defines a message type that declares no fields. Static initialization creates and registers an
 * empty DEFAULT_INSTANCE under ViewportHint.class. dynamicMethod maps each numbered base-class
 * operation to a fixed reply, a new instance or builder, or a parser created on first request, and
 * ViewportHintBuilder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ViewportHint extends ProtoMessage<ViewportHint, ViewportHint.ViewportHintBuilder> implements MessageLiteOrBuilder {
   public static final ViewportHint DEFAULT_INSTANCE;
   private static volatile Parser2<ViewportHint> PARSER;

   static {
      ViewportHint defaultInstance = new ViewportHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(ViewportHint.class, defaultInstance);
   }

   private ViewportHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Operation number minus 1 picks the case. Numbers 1 to 7 are handled and others throw.
      switch(method - 1) {
      case 0:
         // With no memoized state, initialization is reported as 1, and case 1 returns without
         // storing anything.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // An empty field array fits a type with no fields.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new ViewportHint();
      case 4:
         return new ViewportHint.ViewportHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the class keeps PARSER assigned at most once. The volatile
         // field makes that assignment visible to callers that never lock.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(ViewportHint.class) {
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

   public static final class ViewportHintBuilder extends GeneratedBuilder<ViewportHint, ViewportHint.ViewportHintBuilder> implements MessageLiteOrBuilder {
      ViewportHintBuilder() {
         super(ViewportHint.DEFAULT_INSTANCE);
      }
   }
}
