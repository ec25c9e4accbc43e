/*
 * Defines a field-less top-level message that mainly hosts nested types: the PlaybackDetails,
 * PlaybackEvent and PlaybackTiming messages and the PlaybackState enum. Each message class keeps
 * one static DEFAULT_INSTANCE, registered with ProtoMessage in its static block. Each answers
 * framework requests through dynamicMethod by selector number and builds its parser on first
 * request, then shares it. Fields are public and mutable, and each Builder is constructed from its
 * type's default instance.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.playback.PlaybackEventType;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class PlaybackReport extends com.google.android.libraries.navigation.internal.style.ProtoMessage<PlaybackReport, PlaybackReport.Builder> implements MessageLiteOrBuilder {
   /**
    * Volatile so that a parser published inside the synchronized block in dynamicMethod is seen
    * fully built by threads that read it without taking the lock.
    */
   private static volatile Parser2<PlaybackReport> parser;
   /**
    * Static initializers run in textual order, so this instance exists before the static block
    * below registers it.
    */
   public static final PlaybackReport DEFAULT_INSTANCE = new PlaybackReport();

   static {
      // Hands the default instance to ProtoMessage keyed by this class, once, when the class is
      // initialized.
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(PlaybackReport.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Shifts the one-based selector to a zero-based case. Selector 1 reaches case 0 and selector
      // 7 reaches case 6, the parser. A selector of 0 or 8 falls to default and throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // Selector 1 is answered with the constant byte 1 without looking at the instance; arg is
         // ignored in every case.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // An empty entry array, since PlaybackReport declares no fields of its own.
         Object[] objects = new Object[0];
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         // Selectors 4, 5 and 6 give a fresh empty message, a fresh Builder and the shared default
         // instance, in that order.
         return new PlaybackReport();
      case 4:
         return new PlaybackReport.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<PlaybackReport> result = parser;
         if(result == null) {
            synchronized(PlaybackReport.class) {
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
    * Private, so instances come only from the static default and from dynamicMethod.
    */
   private PlaybackReport() {
   }

   /**
    * Adds no setters, since the outer message has no fields to set.
    */
   public static final class Builder extends GeneratedBuilder<PlaybackReport, PlaybackReport.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(PlaybackReport.DEFAULT_INSTANCE);
      }
   }

   /**
    * Nested message with three public fields, dispatched through the same selector layout as the
    * outer class.
    */
   public static final class PlaybackDetails extends com.google.android.libraries.navigation.internal.style.ProtoMessage<PlaybackReport.PlaybackDetails, PlaybackReport.PlaybackDetails.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser2<PlaybackReport.PlaybackDetails> parser;
      public static final PlaybackReport.PlaybackDetails DEFAULT_INSTANCE = new PlaybackReport.PlaybackDetails();
      /**
       * Starts as true, while elapsedMs and sequence start at 0.
       */
      public boolean audible = true;
      public int elapsedMs;
      public int sequence;

      static {
         com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(PlaybackReport.PlaybackDetails.class, DEFAULT_INSTANCE);
      }

      private PlaybackDetails() {
      }

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Three entries, equal in count to the three declared fields.
            Object[] objects = new Object[]{"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new PlaybackReport.PlaybackDetails();
         case 4:
            return new PlaybackReport.PlaybackDetails.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily creates the shared parser with double-checked locking.
            Parser2<PlaybackReport.PlaybackDetails> result = parser;
            if(result == null) {
               synchronized(PlaybackReport.PlaybackDetails.class) {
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

      public static final class Builder extends GeneratedBuilder<PlaybackReport.PlaybackDetails, PlaybackReport.PlaybackDetails.Builder> implements MessageLiteOrBuilder {
         Builder() {
            super(PlaybackReport.PlaybackDetails.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Carries the numbers 0 to 4 in value; unlike the Recovery enums it declares no forNumber
    * lookup or verifier.
    */
   public static enum PlaybackState implements EnumLite {
      UNKNOWN(0),
      NEVER_PLAYED(1),
      CANCELLED(2),
      FINISHED_AUDIO(3),
      FINISHED_NON_AUDIO(4);

      public final int value;

      private PlaybackState(int value) {
         this.value = value;
      }

      @Override
      public final int getNumber() {
         // Returns the assigned number rather than ordinal(); here the two coincide, e.g.
         // FINISHED_NON_AUDIO gives 4 either way.
         return this.value;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         // Concatenates class name, identity hash in hex, number and name; CANCELLED ends with
         // number=2 name=CANCELLED. The hash part may differ per run, so the text is not suited
         // for comparisons.
         builder.append("" + PlaybackReport.PlaybackState.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name());
         builder.append("");
         return builder.toString();
      }
   }

   /**
    * Nested message with six public fields; its message info also carries enum verifiers, so it
    * depends on PlaybackEventType and GuidanceStep.
    */
   public static final class PlaybackEvent extends com.google.android.libraries.navigation.internal.style.ProtoMessage<PlaybackReport.PlaybackEvent, PlaybackReport.PlaybackEvent.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser2<PlaybackReport.PlaybackEvent> parser;
      public static final PlaybackReport.PlaybackEvent DEFAULT_INSTANCE = new PlaybackReport.PlaybackEvent();
      public int durationMs;
      public boolean enabled;
      public int sampleCount;
      public String label = "";
      /**
       * Starts at 1, while the other int fields start at 0.
       */
      public int stateCode = 1;
      public int timestamp;

      static {
         com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(PlaybackReport.PlaybackEvent.class, DEFAULT_INSTANCE);
      }

      private PlaybackEvent() {
      }

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The verifiers of PlaybackEventType, GuidanceStep.Turn and GuidanceStep.Side sit
            // among the entries, so newMessageInfo receives range checks for those enum-valued
            // fields along with the layout.
            Object[] objects = new Object[]{"", "", PlaybackEventType.verifier(), "", GuidanceStep.Turn.verifier(), "", GuidanceStep.Side.verifier(), "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new PlaybackReport.PlaybackEvent();
         case 4:
            return new PlaybackReport.PlaybackEvent.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily creates the shared parser with double-checked locking.
            Parser2<PlaybackReport.PlaybackEvent> result = parser;
            if(result == null) {
               synchronized(PlaybackReport.PlaybackEvent.class) {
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

      public static final class Builder extends GeneratedBuilder<PlaybackReport.PlaybackEvent, PlaybackReport.PlaybackEvent.Builder> implements MessageLiteOrBuilder {
         Builder() {
            super(PlaybackReport.PlaybackEvent.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Holds a start and end time as plain ints, both 0 by default; nothing in this class relates
    * one to the other.
    */
   public static final class PlaybackTiming extends com.google.android.libraries.navigation.internal.style.ProtoMessage<PlaybackReport.PlaybackTiming, PlaybackReport.PlaybackTiming.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser2<PlaybackReport.PlaybackTiming> parser;
      public static final PlaybackReport.PlaybackTiming DEFAULT_INSTANCE = new PlaybackReport.PlaybackTiming();
      public int endTime;
      public int startTime;

      static {
         com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(PlaybackReport.PlaybackTiming.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Two entries, equal in count to the two declared fields.
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new PlaybackReport.PlaybackTiming();
         case 4:
            return new PlaybackReport.PlaybackTiming.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily creates the shared parser with double-checked locking.
            Parser2<PlaybackReport.PlaybackTiming> result = parser;
            if(result == null) {
               synchronized(PlaybackReport.PlaybackTiming.class) {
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

      private PlaybackTiming() {
      }

      public static final class Builder extends GeneratedBuilder<PlaybackReport.PlaybackTiming, PlaybackReport.PlaybackTiming.Builder> implements MessageLiteOrBuilder {
         Builder() {
            super(PlaybackReport.PlaybackTiming.DEFAULT_INSTANCE);
         }
      }
   }
}
