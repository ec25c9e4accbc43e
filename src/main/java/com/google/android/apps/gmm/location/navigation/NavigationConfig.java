package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class NavigationConfig extends ProtoMessage<NavigationConfig, NavigationConfig.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<NavigationConfig> PARSER;
   public static final NavigationConfig DEFAULT_INSTANCE = new NavigationConfig();

   static {
      ProtoMessage.registerDefaultInstance(NavigationConfig.class, DEFAULT_INSTANCE);
   }

   // Serves the generated-message operation selected by methodToInvoke.
   @Override
   protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
      switch(methodToInvoke - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[0];
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", objects);
      case 3:
         return new NavigationConfig();
      case 4:
         return new NavigationConfig.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser2 parser = PARSER;
         if(parser == null) {
            synchronized(NavigationConfig.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new ProtoMessage.ProtoParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   private NavigationConfig() {
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<NavigationConfig, NavigationConfig.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(NavigationConfig.DEFAULT_INSTANCE);
      }
   }
}
