/*
 * Defines a message type that carries a SearchResultLabel in detail and an int in bits. One empty
 * DEFAULT_INSTANCE is built and registered under CameraHint.class while the class loads. The
 * ProtoMessage base reaches every other operation through dynamicMethod, and CameraHintBuilder
 * begins from that default instance.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CameraHint extends ProtoMessage<CameraHint, CameraHint.CameraHintBuilder> implements MessageLiteOrBuilder {
   public static final CameraHint DEFAULT_INSTANCE;
   private static volatile Parser2<CameraHint> PARSER;
   public SearchResultLabel detail;
   public int bits;

   static {
      CameraHint defaultInstance = new CameraHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(CameraHint.class, defaultInstance);
   }

   private CameraHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Operation numbers are 1-based, so method 1 lands on case 0 and method 7 on case 6. A 0 or
      // anything above 7 reaches default and throws.
      switch(method - 1) {
      case 0:
         // Reports a fixed 1, and case 1 discards its argument, because this type keeps no
         // memoized initialization state.
         return (byte)1;
      case 1:
         return null;
      case 2:
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new CameraHint();
      case 4:
         return new CameraHint.CameraHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // PARSER is read once into a local. Only when it is still null does the thread lock the
         // class and check again, so callers that race here end up sharing one parser.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(CameraHint.class) {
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

   public static final class CameraHintBuilder extends GeneratedBuilder<CameraHint, CameraHint.CameraHintBuilder> implements MessageLiteOrBuilder {
      CameraHintBuilder() {
         super(CameraHint.DEFAULT_INSTANCE);
      }
   }
}
