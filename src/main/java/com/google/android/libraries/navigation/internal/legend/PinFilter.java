/*
 * Defines a lite message holding two integer lists. It is wired like the other messages in this
 * package: a default instance registered on class load, a builder seeded from that instance, and a
 * parser created on first request. Both lists start as the same shared empty list object. This
 * class has no method that swaps either list for a modifiable one.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PinFilter extends GeneratedMessageLite<PinFilter, PinFilter.PinFilterBuilder> implements MessageLiteOrBuilder {
   public static final PinFilter defaultInstance;
   private static volatile Parser<PinFilter> parser;
   public IntList items;
   public IntList itemsCopy;

   static {
      PinFilter instance = new PinFilter();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinFilter.class, instance);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      Object result;
      // Case 0 always answers 1 and case 1 ignores its argument, because this message keeps no
      // memoized initialization byte, unlike PinStyle.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         // The array has two entries, matching the two list fields declared above, and is passed
         // with the default instance to newMessageInfo.
         Object[] fieldInfo = new Object[]{"", ""};
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldInfo);
         return result;
      case 3:
         return new PinFilter();
      case 4:
         result = new PinFilter.PinFilterBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinFilter> current = parser;
         if(current == null) {
            synchronized(PinFilter.class) {
               current = parser;
               if(current == null) {
                  current = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                  parser = current;
               }
            }
         }

         return current;
      default:
         throw new UnsupportedOperationException();
      }
   }

   private PinFilter() {
      // Both fields point at the library's shared empty-list constant instead of allocating new
      // lists. Code that adds to either list must first replace it with a modifiable list, as
      // PinStyle.makeItemsMutable does for its items.
      IntArrayList empty = IntArrayList.EMPTY_LIST;
      this.items = empty;
      this.itemsCopy = empty;
   }

   public static final class PinFilterBuilder extends GeneratedMessageLite.Builder<PinFilter, PinFilter.PinFilterBuilder> implements MessageLiteOrBuilder {
      PinFilterBuilder() {
         super(PinFilter.defaultInstance);
      }
   }
}
