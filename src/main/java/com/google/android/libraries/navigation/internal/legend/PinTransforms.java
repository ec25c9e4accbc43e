/*
 * Defines a message with no fields of its own that serves as the outer type for the TransformRule
 * message and the Transform enum. TransformRule holds a kind number and two integer lists, which
 * start out as one shared empty list. Transform gives each named transform a fixed number, and the
 * declaration order does not follow those numbers. Both messages follow the package pattern: a
 * registered default instance, a builder seeded from that instance, and a parser created lazily
 * under a class lock.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PinTransforms extends GeneratedMessageLite<PinTransforms, PinTransforms.PinTransformsBuilder> implements MessageLiteOrBuilder {
   public static final PinTransforms defaultInstance;
   /**
    * Volatile so that the parser written under the lock is seen complete by threads on the
    * lock-free read path.
    */
   private static volatile Parser<PinTransforms> parser;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      Object result;
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         // Passes null instead of a field-info array, which fits this class declaring no message
         // fields. Message info is still built from the default instance.
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", null);
         return result;
      case 3:
         return new PinTransforms();
      case 4:
         result = new PinTransforms.PinTransformsBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinTransforms> current = parser;
         if(current == null) {
            synchronized(PinTransforms.class) {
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

   static {
      // Registers the outer default instance under PinTransforms.class. The nested rule registers
      // its own instance under its own class, so the two defaults never collide.
      PinTransforms instance = new PinTransforms();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinTransforms.class, instance);
   }

   private PinTransforms() {
   }

   public static final class PinTransformsBuilder extends GeneratedMessageLite.Builder<PinTransforms, PinTransforms.PinTransformsBuilder> implements MessageLiteOrBuilder {
      PinTransformsBuilder() {
         super(PinTransforms.defaultInstance);
      }
   }

   /**
    * A nested message with its own default instance, parser and builder. None of these are shared
    * with the outer class, so building or parsing one type never touches the other's state.
    */
   public static final class TransformRule extends GeneratedMessageLite<PinTransforms.TransformRule, PinTransforms.TransformRule.TransformRuleBuilder> implements MessageLiteOrBuilder {
      public static final PinTransforms.TransformRule defaultInstance;
      /**
       * Kept separate from the outer parser field and guarded by a lock on TransformRule.class, so
       * the two lazy parsers share neither a lock nor a value.
       */
      private static volatile Parser<PinTransforms.TransformRule> parser;
      public int kind;
      public IntList transforms;
      public IntList transformsCopy;

      static {
         PinTransforms.TransformRule instance = new PinTransforms.TransformRule();
         defaultInstance = instance;
         GeneratedMessageLite.registerDefaultInstance(PinTransforms.TransformRule.class, instance);
      }

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
         // Each case returns directly instead of going through a shared result variable. The case
         // order and the results match the outer dispatch.
         switch(method - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", ""};
            // Three entries, matching the kind field and the two integer lists.
            return GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldInfo);
         case 3:
            return new PinTransforms.TransformRule();
         case 4:
            return new PinTransforms.TransformRule.TransformRuleBuilder();
         case 5:
            return defaultInstance;
         case 6:
            // Creates the shared parser once, with double-checked locking.
            Parser<PinTransforms.TransformRule> current = parser;
            if(current == null) {
               synchronized(PinTransforms.TransformRule.class) {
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

      private TransformRule() {
         // transforms and transformsCopy start out as the same empty list object. Anything that
         // adds to one must first replace it, or both fields would be affected together.
         IntArrayList empty = IntArrayList.EMPTY_LIST;
         this.transforms = empty;
         this.transformsCopy = empty;
      }

      public static final class TransformRuleBuilder extends GeneratedMessageLite.Builder<PinTransforms.TransformRule, PinTransforms.TransformRule.TransformRuleBuilder> implements MessageLiteOrBuilder {
         TransformRuleBuilder() {
            super(PinTransforms.TransformRule.defaultInstance);
         }
      }
   }

   /**
    * Numbers do not follow declaration order. TRANSFORM_HIGHLIGHT is the fourteenth constant, so
    * its ordinal is 13, but its number is 15. Stored values must therefore use getNumber(), not
    * ordinal(). No constant has the number 13, 16 to 23, 27 or 31 to 36.
    */
   public static enum Transform implements EnumLite {
      TRANSFORM_UNKNOWN(0),
      TRANSFORM_PINLET_TO_DOT(1),
      TRANSFORM_FOR_TESTING(2),
      /**
       * Deprecated constants stay in the enum with their numbers, and code that names them
       * compiles with a deprecation warning.
       */
      @Deprecated
      TRANSFORM_BUSINESS_CLOSED(3),
      TRANSFORM_EV_COMPATIBLE_STATION_14(4),
      TRANSFORM_EV_COMPATIBLE_STATION_15(5),
      TRANSFORM_EV_COMPATIBLE_STATION_16(6),
      TRANSFORM_EV_COMPATIBLE_STATION_17(7),
      TRANSFORM_RECENTLY_VIEWED_RESULT(8),
      TRANSFORM_ADDITIONAL_SEARCH_RESULT_PROGRESSIVE_DISCLOSURE(9),
      TRANSFORM_SELECTED(10),
      TRANSFORM_TEMPORARILY_CLOSED(11),
      @Deprecated
      TRANSFORM_RECOMMENDATION(12),
      /**
       * Number 15 comes directly after 12. Number 14 is declared further down, under
       * TRANSFORM_REGULATED_AREA.
       */
      TRANSFORM_HIGHLIGHT(15),
      @Deprecated
      TRANSFORM_MERCHANT_POSTS(24),
      @Deprecated
      TRANSFORM_REGULATED_AREA(14),
      TRANSFORM_MEDIUM_LIVE_BUSYNESS(25),
      TRANSFORM_HIGH_LIVE_BUSYNESS(26),
      @Deprecated
      TRANSFORM_CATEGORY_BOOST_RELATED_PLACES(28),
      TRANSFORM_DISABLE_DURING_SEARCH(29),
      TRANSFORM_SEARCH_NEARBY(30),
      /**
       * Numbers jump here from 30 to 37.
       */
      TRANSFORM_MUTE_NON_RESULT_POIS(37),
      @Deprecated
      TRANSFORM_TOP_RATED_SEARCH_RESULT(38),
      @Deprecated
      TRANSFORM_CHEAPEST_SEARCH_RESULT(40),
      @Deprecated
      TRANSFORM_SECONDARY_POSITION(39),
      TRANSFORM_NO_OP_NON_RESULTS(41),
      TRANSFORM_AREA_BUSYNESS(42),
      @Deprecated
      TRANSFORM_AREA_BUSYNESS_DARK_LAUNCH(43),
      TRANSFORM_PHOTO_PIN(44),
      @Deprecated
      TRANSFORM_EMPHASIZED_POI(45),
      TRANSFORM_EMPHASIZED_POI_BOLD(46),
      TRANSFORM_HIDE_NON_RESULT_POIS(47),
      /**
       * Number 58 sits between 47 and 48, out of numeric order, and 59 and 64 are likewise placed
       * among the lower numbers that follow.
       */
      TRANSFORM_DISABLE_TINY_REPRESENTATION_FOR_RASTER(58),
      TRANSFORM_TRAVEL_MAP_HIDE_PRIMARY_LAYER(48),
      TRANSFORM_PHOTO_PIN_WITH_PADDING(49),
      TRANSFORM_BROWSE_TO_DECIDE_HIDE_CITY_LABELS(50),
      TRANSFORM_TRAVEL_AREA_OF_INTEREST(51),
      TRANSFORM_TRAVEL_CORRIDOR_OF_INTEREST(59),
      TRANSFORM_TRAVEL_MAP_LOST_CLUSTER(64),
      TRANSFORM_TOURIST_CORRIDOR(52),
      TRANSFORM_INDOOR_MAP_AVAILABLE(53),
      TRANSFORM_EXPLORE_THIS_AREA_FOOD_AND_DRINK(54),
      TRANSFORM_EXPLORE_THIS_AREA_SHOPPING(55),
      TRANSFORM_EXPLORE_THIS_AREA_ATTRACTIONS(56),
      TRANSFORM_LISTVIEW_RANK(57),
      TRANSFORM_25D_NAV_DESTINATION_HIGHLIGHT(60),
      TRANSFORM_OCCLUDED_NAV_POLYLINE(61),
      TRANSFORM_3D_BUILDING_HIGHLIGHT(62),
      TRANSFORM_TRANSIT_ENTRANCE_SELECT(63),
      TRANSFORM_ICONIC_TO_POI(65),
      TRANSFORM_REMOVE_SUBTITLES(66),
      TRANSFORM_TRANSIT_DIRECTIONS_HIDE_STATIONS_ON_ROUTE(67),
      TRANSFORM_TRANSIT_DIRECTIONS_STATIONS_ON_ROUTE(68),
      TRANSFORM_PERSONAL_EVENT_PIN(69);

      /**
       * The fixed number for each constant, and the only value getNumber() returns.
       */
      public final int number;

      private Transform(int number) {
         this.number = number;
      }

      @Override
      public final int getNumber() {
         return this.number;
      }

      /**
       * Uses the same text format as PinShape.toString. For example, TRANSFORM_SELECTED gives text
       * ending in " number=10 name=TRANSFORM_SELECTED>".
       */
      @Override
      public final String toString() {
         String className = PinTransforms.Transform.class.getName();
         int identity = System.identityHashCode(this);
         int value = this.number;
         return "<" + className + '@' + Integer.toHexString(identity) + " number=" + value + " name=" + this.name() + '>';
      }
   }
}
