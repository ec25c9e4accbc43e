/*
 * Defines a message type that holds four int fields (priority, timeoutMs, retryCount, sequence),
 * its Builder, and the ActionType enum of numbered actions. The message runtime in ProtoMessage
 * drives the class through dynamicMethod. Through it the runtime asks for the field layout, fresh
 * instances, builders, the shared default instance and a lazily created parser. The static block
 * must run before any Builder exists, because every Builder starts from defaultInstance.
 * ActionType.forNumber maps stored numbers back to constants, and ActionTypeVerifier wraps it so
 * the runtime can test whether a number names a constant.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.types.ValueType;

public final class ActionCommand extends ProtoMessage<ActionCommand, ActionCommand.Builder> implements MessageLiteOrBuilder {
   public int priority;
   /**
    * Created the first time code 7 is requested and reused after that. It is volatile, so a thread
    * that reads a non-null value also sees a fully built parser.
    */
   private static volatile Parser2<ActionCommand> parser;
   public int timeoutMs;
   public int retryCount;
   public int sequence;
   /**
    * Single shared instance set in the static block. Both new builders and the parser start from
    * it.
    */
   public static final ActionCommand defaultInstance;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         case 0:
            // This type keeps no memoized flag, so it reports 1 on every call, and case 1 ignores
            // its argument.
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The layout objects include two enum verifiers, one for ActionType and one for
            // ValueType, which the runtime can call to test incoming numbers for those enums.
            Object[] objects = new Object[]{"", "", ActionType.getVerifier(), "", "", ValueType.getVerifier()};
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ActionCommand();
         case 4:
            return new ActionCommand.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Double-checked locking. The unlocked read keeps the common path free of locking. The
            // second read inside the lock stops two threads that both saw null from each building
            // a parser.
            if (result == null) {
               synchronized(ActionCommand.class) {
                  result = parser;
                  if (result == null) {
                     result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                     parser = (Parser2)result;
                  }
               }
            }

            return result;
         default:
            // Any code outside 1 to 7 is unsupported.
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Private, so other code gets instances only through the runtime (code 4) or a Builder.
    */
   private ActionCommand() {
   }

   static {
      // Builds and registers the default instance once, during class initialization. Registration
      // lets the runtime look it up by class.
      ActionCommand instance = new ActionCommand();
      defaultInstance = instance;
      registerDefaultInstance(ActionCommand.class, instance);
   }

   /**
    * Each Builder begins from defaultInstance. It adds no setters of its own, so all edits go
    * through the base builder class.
    */
   public static final class Builder extends ProtoMessage.GeneratedBuilder<ActionCommand, ActionCommand.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(defaultInstance);
      }
   }

   /**
    * Constants are declared out of numeric order, so ordinal() does not match the number.
    * HIDE_TRAFFIC is the fourth constant (ordinal 3) but carries 31. Use getNumber or forNumber
    * for stored values, not ordinal.
    */
   public static enum ActionType implements EnumLite {
      ACTION_TYPE_UNKNOWN(0),
      GO_TO_MAP_LOCATION(4),
      SHOW_TRAFFIC(5),
      HIDE_TRAFFIC(31),
      SHOW_DIRECTION_LIST(32),
      ROUTE_OVERVIEW(7),
      ROUTE_OVERVIEW_CAR(33),
      MUTE(8),
      UNMUTE(9),
      SHOW_SATELLITE(10),
      HIDE_SATELLITE(11),
      GO_BACK(12),
      EXIT_NAVIGATION(13),
      EXIT_NAVIGATION_CAR(14),
      QUERY_CURRENT_ROAD(15),
      FOLLOW_MODE(16),
      ARE_WE_THERE_YET(17),
      ETA(18),
      DISTANCE_TO_DESTINATION(19),
      TIME_TO_DESTINATION(20),
      REMOVE_NEXT_STOP(21),
      RESUME_NAVIGATION(22),
      CLEAR_SEARCH(23),
      APPLY_EV_SEARCH_FILTER(24),
      REMOVE_EV_SEARCH_FILTER(34),
      APPLY_EV_FAST_CHARGING_FILTER(35),
      REMOVE_EV_FAST_CHARGING_FILTER(36),
      ROUTE_OPTIONS_CHANGE(25),
      NEXT_TURN(26),
      REPORT_INCIDENT(27),
      QUERY_DESTINATION(28),
      SEARCH_ALONG_ROUTE(29),
      SPOTLIGHT(30),
      APPLY_EV_PAYMENT_FILTER(37),
      REMOVE_EV_PAYMENT_FILTER(38),
      NAVIGATE_TO(39),
      SHOW_SATELLITE_CAR(40),
      HIDE_SATELLITE_CAR(41),
      UI_SHOW_ROUTE_OVERVIEW(42),
      UI_HANDLE_ROUTE_OPTIONS_MENU(43),
      UI_CLEAR_SEARCH_RESULTS(44),
      UI_APPLY_FILTER(45),
      UI_REMOVE_FILTER(1),
      UI_SHOW_MY_LOCATION(2),
      UI_SHOW_DESTINATION_INPUT(3);

      public final int number;

      @Override
      public final int getNumber() {
         return this.number;
      }

      @Override
      public final String toString() {
         int value = this.number;
         // Prints class name, identity hash, number and name, so two constants never print alike.
         String text = "<" + ActionType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + this.name() + ">";
         return text;
      }

      ActionType(int value) {
         this.number = value;
      }

      /**
       * Reverses getNumber with a switch on the number. For example, forNumber(31) gives
       * HIDE_TRAFFIC, while 6, negatives and anything above 45 give null. A new constant must also
       * get a case here, or it will read back as null and the verifier will report it undefined.
       */
      public static ActionCommand.ActionType forNumber(int value) {
         switch(value) {
            case 0:
               return ACTION_TYPE_UNKNOWN;
            case 1:
               return UI_REMOVE_FILTER;
            case 2:
               return UI_SHOW_MY_LOCATION;
            case 3:
               return UI_SHOW_DESTINATION_INPUT;
            case 4:
               return GO_TO_MAP_LOCATION;
            case 5:
               return SHOW_TRAFFIC;
            case 6:
            // No constant carries 6, so it shares the null result with unknown numbers.
            default:
               return null;
            case 7:
               return ROUTE_OVERVIEW;
            case 8:
               return MUTE;
            case 9:
               return UNMUTE;
            case 10:
               return SHOW_SATELLITE;
            case 11:
               return HIDE_SATELLITE;
            case 12:
               return GO_BACK;
            case 13:
               return EXIT_NAVIGATION;
            case 14:
               return EXIT_NAVIGATION_CAR;
            case 15:
               return QUERY_CURRENT_ROAD;
            case 16:
               return FOLLOW_MODE;
            case 17:
               return ARE_WE_THERE_YET;
            case 18:
               return ETA;
            case 19:
               return DISTANCE_TO_DESTINATION;
            case 20:
               return TIME_TO_DESTINATION;
            case 21:
               return REMOVE_NEXT_STOP;
            case 22:
               return RESUME_NAVIGATION;
            case 23:
               return CLEAR_SEARCH;
            case 24:
               return APPLY_EV_SEARCH_FILTER;
            case 25:
               return ROUTE_OPTIONS_CHANGE;
            case 26:
               return NEXT_TURN;
            case 27:
               return REPORT_INCIDENT;
            case 28:
               return QUERY_DESTINATION;
            case 29:
               return SEARCH_ALONG_ROUTE;
            case 30:
               return SPOTLIGHT;
            case 31:
               return HIDE_TRAFFIC;
            case 32:
               return SHOW_DIRECTION_LIST;
            case 33:
               return ROUTE_OVERVIEW_CAR;
            case 34:
               return REMOVE_EV_SEARCH_FILTER;
            case 35:
               return APPLY_EV_FAST_CHARGING_FILTER;
            case 36:
               return REMOVE_EV_FAST_CHARGING_FILTER;
            case 37:
               return APPLY_EV_PAYMENT_FILTER;
            case 38:
               return REMOVE_EV_PAYMENT_FILTER;
            case 39:
               return NAVIGATE_TO;
            case 40:
               return SHOW_SATELLITE_CAR;
            case 41:
               return HIDE_SATELLITE_CAR;
            case 42:
               return UI_SHOW_ROUTE_OVERVIEW;
            case 43:
               return UI_HANDLE_ROUTE_OPTIONS_MENU;
            case 44:
               return UI_CLEAR_SEARCH_RESULTS;
            case 45:
               return UI_APPLY_FILTER;
         }
      }

      /**
       * Returns the single shared ActionTypeVerifier, which answers through forNumber.
       */
      public static EnumVerifier getVerifier() {
         return ActionTypeVerifier.INSTANCE;
      }
   }
}
