/*
 * Holds a message with a package-name string and an integer version code. It extends ProtoMessage
 * and answers numbered method codes in dynamicMethod, returning the default instance, a new
 * message, a builder, schema info or one shared parser. The static block creates and registers the
 * single default instance before any of these codes can return it.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class AppInfo2 extends ProtoMessage<AppInfo2, AppInfo2.AppInfoBuilder> implements MessageLiteOrBuilder {
   public static final AppInfo2 DEFAULT_INSTANCE;
   /**
    * Stays null until method code 7 is first requested. It is volatile so that a parser published
    * inside the lock is seen by threads that read it outside the lock.
    */
   private static volatile Parser2<AppInfo2> PARSER;
   public String packageName = "";
   public int versionCode;

   private AppInfo2() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Method codes start at 1, so the switch works on method minus 1. Code 1 lands on case 0,
      // and any code outside 1 to 7 throws.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new AppInfo2();
      case 4:
         return new AppInfoBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(AppInfo2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      AppInfo2 instance = new AppInfo2();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(AppInfo2.class, instance);
   }

   public static final class AppInfoBuilder extends ProtoMessage.GeneratedBuilder<AppInfo2, AppInfoBuilder> implements MessageLiteOrBuilder {
      AppInfoBuilder() {
         super(AppInfo2.DEFAULT_INSTANCE);
      }
   }
}
