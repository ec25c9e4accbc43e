/*
 * Describes a recovery configuration message: a trigger number, an action number, an attempt count
 * and a RecoveryPayload reference. The nested RecoveryTrigger and RecoveryAction enums turn those
 * raw ints into constants through forNumber, which returns null for unknown numbers rather than
 * throwing. Their verifier() methods return singleton verifiers that call forNumber in turn. These
 * verifiers are handed to newMessageInfo in dynamicMethod, so the range checks come from the same
 * mapping.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class RecoveryConfig extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryConfig, RecoveryConfig.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<RecoveryConfig> parser;
   public static final RecoveryConfig DEFAULT_INSTANCE = new RecoveryConfig();
   /**
    * Raw RecoveryTrigger number; the default 0 maps to UNKNOWN_RECOVERY_TRIGGER.
    */
   public int trigger;
   /**
    * Raw RecoveryAction number; the default 0 maps to UNKNOWN_RECOVERY_ACTION.
    */
   public int action;
   public int attempts;
   /**
    * Null until assigned; nothing in this class creates one.
    */
   public RecoveryPayload payload;

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryConfig.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The trigger and action verifiers are interleaved with the entries, so newMessageInfo
         // gets range checks for both enum-valued fields.
         Object[] objects = new Object[]{"", "", RecoveryConfig.RecoveryTrigger.verifier(), "", RecoveryConfig.RecoveryAction.verifier(), ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RecoveryConfig();
      case 4:
         return new RecoveryConfig.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryConfig> result = parser;
         if(result == null) {
            synchronized(RecoveryConfig.class) {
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

   private RecoveryConfig() {
   }

   /**
    * Numbers run contiguously from 0 to 7, and forNumber maps each one to its constant with one
    * case apiece.
    */
   public static enum RecoveryAction implements EnumLite {
      UNKNOWN_RECOVERY_ACTION(0),
      CLEAR_CLIENT_PARAMETERS(1),
      CLEAR_APP_DATA(2),
      CLEAR_MAP_TILE_CACHE(3),
      CLEAR_SNAP_TILE_CACHE(4),
      CLEAR_ZOOM_TABLE(5),
      CLEAR_SDK_DATA(6),
      LOGGING_ONLY(7);

      public final int value;

      private RecoveryAction(int value) {
         this.value = value;
      }

      public static com.google.android.libraries.navigation.internal.style.EnumVerifier verifier() {
         return RecoveryActionVerifier.ACTION_VERIFIER;
      }

      /**
       * Returns null for any number outside 0 to 7 instead of throwing; RecoveryActionVerifier
       * treats that null as out of range.
       */
      public static RecoveryConfig.RecoveryAction forNumber(int number) {
         switch(number) {
         case 0:
            return UNKNOWN_RECOVERY_ACTION;
         case 1:
            return CLEAR_CLIENT_PARAMETERS;
         case 2:
            return CLEAR_APP_DATA;
         case 3:
            return CLEAR_MAP_TILE_CACHE;
         case 4:
            return CLEAR_SNAP_TILE_CACHE;
         case 5:
            return CLEAR_ZOOM_TABLE;
         case 6:
            return CLEAR_SDK_DATA;
         case 7:
            return LOGGING_ONLY;
         default:
            return null;
         }
      }

      @Override
      public final int getNumber() {
         return this.value;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         // Wraps class name, @, identity hash in hex, number and name in angle brackets, e.g.
         // CLEAR_ZOOM_TABLE ends with number=5 name=CLEAR_ZOOM_TABLE>.
         builder.append("<" + RecoveryConfig.RecoveryAction.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name());
         builder.append(">");
         return builder.toString();
      }
   }

   public static final class Builder extends GeneratedBuilder<RecoveryConfig, RecoveryConfig.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryConfig.DEFAULT_INSTANCE);
      }
   }

   /**
    * Three trigger numbers, 0 to 2, checked by RecoveryTriggerVerifier through forNumber.
    */
   public static enum RecoveryTrigger implements EnumLite {
      UNKNOWN_RECOVERY_TRIGGER(0),
      CLIENT_CRASH_LOOP_DETECTION(1),
      SERVER_SIGNAL(2);

      public final int value;

      private RecoveryTrigger(int value) {
         this.value = value;
      }

      public static com.google.android.libraries.navigation.internal.style.EnumVerifier verifier() {
         return RecoveryTriggerVerifier.TRIGGER_VERIFIER;
      }

      public static RecoveryConfig.RecoveryTrigger forNumber(int number) {
         // Nested tests instead of a switch: 0 gives UNKNOWN_RECOVERY_TRIGGER, 1 gives
         // CLIENT_CRASH_LOOP_DETECTION and 2 gives SERVER_SIGNAL. Any other number, such as 3,
         // passes both inequality checks and the ternary returns null.
         if(number != 0) {
            if(number != 1) {
               return number != 2?null:SERVER_SIGNAL;
            } else {
               return CLIENT_CRASH_LOOP_DETECTION;
            }
         } else {
            return UNKNOWN_RECOVERY_TRIGGER;
         }
      }

      @Override
      public final int getNumber() {
         return this.value;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("<" + RecoveryConfig.RecoveryTrigger.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name());
         builder.append(">");
         return builder.toString();
      }
   }
}
