/*
 * Holds an ordered list of PreferenceValues steps and lets a Builder append to it. A new message
 * points steps at the shared ProtoArrayList.EMPTY_LIST. Each addSteps call therefore runs
 * copy-on-write on the builder's instance when it is not mutable. It then calls
 * ensureStepsMutable, which swaps an unmodifiable list for a mutable copy before add runs.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;

public final class RecoveryStepList extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryStepList, RecoveryStepList.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<RecoveryStepList> parser;
   public static final RecoveryStepList DEFAULT_INSTANCE = new RecoveryStepList();
   /**
    * Set to the shared empty list by the constructor, so it is not null after construction.
    */
   public ProtoList<PreferenceValues> steps;

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryStepList.class, DEFAULT_INSTANCE);
   }

   private RecoveryStepList() {
      // The raw double cast retypes the shared list for PreferenceValues; writes reach it only
      // through ensureStepsMutable, which copies it when isModifiable reports false.
      this.steps = (ProtoList<PreferenceValues>)(ProtoList)ProtoArrayList.EMPTY_LIST;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Passes PreferenceValues.class alongside the entry so newMessageInfo receives the
         // element type of the steps list.
         Object[] objects = new Object[]{"", PreferenceValues.class};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RecoveryStepList();
      case 4:
         return new RecoveryStepList.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryStepList> result = parser;
         if(result == null) {
            synchronized(RecoveryStepList.class) {
               result = parser;
               if(result == null) {
                  result = new com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }
         return result;
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Replaces steps with a mutable copy only when the current list reports itself unmodifiable; an
    * already modifiable list is kept as is.
    */
   final void ensureStepsMutable() {
      ProtoList<PreferenceValues> current = this.steps;
      if(!current.isModifiable()) {
         this.steps = mutableCopy(current);
      }
   }

   public static final class Builder extends GeneratedBuilder<RecoveryStepList, RecoveryStepList.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryStepList.DEFAULT_INSTANCE);
      }

      public final RecoveryStepList.Builder addSteps(PreferenceValues step) {
         // Runs before the null check, so passing null can still cause the copy before the
         // NullPointerException is thrown.
         if(!this.instance.isMutable()) {
            this.copyOnWrite();
         }

         RecoveryStepList list = (RecoveryStepList)this.instance;
         // Null steps are refused with NullPointerException, and the steps list is left untouched
         // in that case.
         if(step == null) {
            throw new NullPointerException();
         } else {
            list.ensureStepsMutable();
            list.steps.add(step);
            return this;
         }
      }
   }
}
