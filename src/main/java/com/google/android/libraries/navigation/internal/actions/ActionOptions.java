/*
 * Defines a message with two scalar lists, primary and secondary, plus an int bitField, and a
 * Builder with no setters of its own. dynamicMethod serves the runtime with a three-entry layout,
 * new instances and builders, the registered default instance, and a parser created once under a
 * lock. Both lists start as the shared ScalarArrayList.EMPTY, so a fresh or default message reads
 * as two empty lists rather than null.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ScalarArrayList;
import com.google.android.libraries.navigation.internal.style.ScalarList;

public final class ActionOptions extends ProtoMessage<ActionOptions, ActionOptions.Builder> implements MessageLiteOrBuilder {
   public ScalarList primary;
   public ScalarList secondary;
   private static volatile Parser2<ActionOptions> parser;
   public static final ActionOptions defaultInstance;
   public int bitField;

   /**
    * Assigns the shared empty list to both fields, so readers of a new instance get an empty list
    * instead of null.
    */
   private ActionOptions() {
      this.primary = ScalarArrayList.EMPTY;
      this.secondary = ScalarArrayList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         case 0:
            // No memoized flag here. Case 0 reports 1 on every call, and case 1 discards its
            // argument.
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ActionOptions();
         case 4:
            return new ActionOptions.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Same double-checked locking as the other messages: a volatile read, a lock on the
            // class, then a re-check before building.
            if (result == null) {
               synchronized(ActionOptions.class) {
                  result = parser;
                  if (result == null) {
                     result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                     parser = (Parser2)result;
                  }
               }
            }

            return result;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      // Runs once at class initialization. Builder relies on defaultInstance already being set
      // here.
      ActionOptions instance = new ActionOptions();
      defaultInstance = instance;
      registerDefaultInstance(ActionOptions.class, instance);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<ActionOptions, ActionOptions.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(defaultInstance);
      }
   }
}
