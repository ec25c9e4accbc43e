/*
 * Defines a tree of protobuf-lite style message classes built on ProtoMessage. The top-level
 * EventBus2 holds a RouteProgress, a status code, a NotificationMessage and five map fields, and
 * nests RouteSection (Bounds, a list of Span, a Duration and a RouteStep) and StepList (a list of
 * Step, each with a list of Point). Every message class repeats one pattern: a static default
 * instance registered with ProtoMessage in a static block, a private constructor that seeds list,
 * map and string fields, a package-private builder seeded with that default instance, and a
 * dynamicMethod switch keyed by an integer code that returns initialization state, schema info,
 * new instances, builders, the default instance or a lazily created parser. The RouteStatus and
 * PointType2 enums map integer numbers to constants and hand out verifiers, and PointType2's
 * verifier goes into Point's schema info. Map entry prototypes sit in small holder classes, so
 * each is built only when its holder is first initialized.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.time.Duration;
import com.google.android.libraries.navigation.internal.agi.NotificationMessage;
import com.google.android.libraries.navigation.internal.directions.Alert;
import com.google.android.libraries.navigation.internal.directions.SimpleOptions;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Top-level message whose fields are public and mutable; only the constructor and dynamicMethod
 * touch them here, and its memoizedIsInitialized follows the same 2, then 0 or 1 scheme as the
 * nested RouteSection, StepList, Step and Point.
 */
public final class EventBus2 extends ProtoMessage<EventBus2, EventBus2.RouteResponseBuilder> implements MessageLiteOrBuilder {

  /**
   * Numbers run 0 to 4 and 6 to 8, with no constant for 5, so ordinal and number part ways from
   * NO_TRIPS_ON_GIVEN_DATE on (ordinal 5, number 6) and ordinal() cannot stand in for getNumber().
   */
  public enum RouteStatus implements EnumLite {
    SUCCESS(0),
    BAD_WAYPOINT_COUNT(1),
    WAYPOINT_REFINEMENT(2),
    WAYPOINT_FAILURE(3),
    NO_ROUTES_FOUND(4),
    NO_TRIPS_ON_GIVEN_DATE(6),
    NAVIGATION_NOT_ALLOWED(7),
    NOT_ENOUGH_CHARGING_STATIONS_FOUND(8),
    ;

    /**
     * Set once from the value in each constant's declaration; public, so it can be read directly
     * as well as through getNumber.
     */
    public final int number;

    @Override
    public final int getNumber() {
      return this.number;
    }

    /**
     * Reverse lookup by explicit switch on the number, not by ordinal, because of the gap at 5:
     * forNumber(6) gives NO_TRIPS_ON_GIVEN_DATE, while forNumber(5), forNumber(9) or forNumber(-1)
     * reach the default branch and return null, so callers must check for null.
     */
    public static EventBus2.RouteStatus forNumber(int value) {
      EventBus2.RouteStatus result = null;
      switch(value) {
        case 0: {
          result = EventBus2.RouteStatus.SUCCESS;
          break;
        }
        case 1: {
          result = EventBus2.RouteStatus.BAD_WAYPOINT_COUNT;
          break;
        }
        case 2: {
          result = EventBus2.RouteStatus.WAYPOINT_REFINEMENT;
          break;
        }
        case 3: {
          result = EventBus2.RouteStatus.WAYPOINT_FAILURE;
          break;
        }
        case 4: {
          result = EventBus2.RouteStatus.NO_ROUTES_FOUND;
          break;
        }
        case 6: {
          result = EventBus2.RouteStatus.NO_TRIPS_ON_GIVEN_DATE;
          break;
        }
        case 7: {
          result = EventBus2.RouteStatus.NAVIGATION_NOT_ALLOWED;
          break;
        }
        case 8: {
          result = EventBus2.RouteStatus.NOT_ENOUGH_CHARGING_STATIONS_FOUND;
          break;
        }
        default: {
          break;
        }
      }

      return result;
    }

    /**
     * Returns the shared RouteStatusChecker, whose isValidNumber accepts exactly the numbers that
     * forNumber maps to a constant.
     */
    public static EnumVerifier getVerifier() {
      return RouteStatusChecker.INSTANCE;
    }

    RouteStatus(int number) {
      this.number = number;
    }

    @Override
    public final String toString() {
      // Joins the class name, the identity hash in hex with no separator before it, then "
      // number=" and " name="; for SUCCESS the tail reads " number=0 name=SUCCESS", and the hash
      // part differs per object and per run, so the text is unfit for equality checks.
      return "" + EventBus2.RouteStatus.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
    }
  }

  /**
   * The package-private constructor passes EventBus2.defaultInstance to the base builder, so every
   * builder starts from the shared default message; dynamicMethod code 5 is the place in this
   * class that creates one.
   */
  public static final class RouteResponseBuilder extends ProtoMessage.GeneratedBuilder<EventBus2, EventBus2.RouteResponseBuilder> implements MessageLiteOrBuilder {
    RouteResponseBuilder() {
      super(EventBus2.defaultInstance);
    }
  }

  /**
   * Holds the map entry prototype that matches the Integer-to-DeprecatedMessage type of
   * waypointsById, with key default 0 and value default DeprecatedMessage.defaultInstance; by Java
   * class initialization rules it is built only when this holder is first touched, which here is
   * when EventBus2's schema info array is assembled.
   */
  private static final class RouteSectionEntry {
    public static final MapEntryLite<Integer, DeprecatedMessage> defaultEntry = MapEntryLite.newDefaultEntry(FieldType.INT32, 0, FieldType.MESSAGE, DeprecatedMessage.defaultInstance);
  }

  /**
   * Nested message combining an int, a Duration, a Bounds, a repeated Span list, a boolean and a
   * RouteStep; unlike its Bounds and Span children it keeps memoized initialization state.
   */
  public static final class RouteSection extends ProtoMessage<EventBus2.RouteSection, EventBus2.RouteSection.RouteSectionBuilder> implements MessageLiteOrBuilder {
    public static final class RouteSectionBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.RouteSection, EventBus2.RouteSection.RouteSectionBuilder> implements MessageLiteOrBuilder {
      RouteSectionBuilder() {
        super(EventBus2.RouteSection.defaultInstance);
      }
    }

    /**
     * Leaf message of two ints; its dynamicMethod reports initialization as a fixed 1 and keeps no
     * memoized state, so code 2 has nothing to store.
     */
    public static final class Bounds extends ProtoMessage<EventBus2.RouteSection.Bounds, EventBus2.RouteSection.Bounds.BoundsBuilder> implements MessageLiteOrBuilder {
      public static final class BoundsBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.RouteSection.Bounds, EventBus2.RouteSection.Bounds.BoundsBuilder> implements MessageLiteOrBuilder {
        BoundsBuilder() {
          super(EventBus2.RouteSection.Bounds.defaultInstance);
        }
      }

      public int low;
      public int high;
      /**
       * Declared above the static block on purpose: static initializers run in source order, so
       * moving the registration above this line would register null.
       */
      public static final EventBus2.RouteSection.Bounds defaultInstance = new EventBus2.RouteSection.Bounds();
      /**
       * Volatile so that a parser stored by one thread inside the lock is seen fully built by
       * threads that read it without taking the lock.
       */
      private static volatile Parser2<EventBus2.RouteSection.Bounds> parser;

      static {
        // Runs once when Bounds is initialized and registers the prototype under its class.
        ProtoMessage.registerDefaultInstance(EventBus2.RouteSection.Bounds.class, EventBus2.RouteSection.Bounds.defaultInstance);
      }

      private Bounds() {
        super();
      }

      @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
      protected final Object dynamicMethod(int method, Object arg) {
        // Codes are 1-based: method 1 lands on case 0 and method 7 on case 6, while 0, negatives
        // and anything above 7 fall to default and throw UnsupportedOperationException.
        switch(method - 1) {
          case 0: {
            return (byte) 1;
          }
          case 1: {
            return null;
          }
          case 2: {
            // The array holds string entries plus the TravelMode2 verifier object, and it goes
            // unchanged with the default instance and the info string into newMessageInfo; a new
            // array and info object are built on every call to this code.
            Object[] objects = {"", "", TravelMode2.getVerifier()};
            return ProtoMessage.newMessageInfo(EventBus2.RouteSection.Bounds.defaultInstance, "", objects);
          }
          case 3: {
            // Codes 4 to 6 return, in turn, a fresh empty message, a fresh builder seeded from the
            // default instance, and the shared default instance itself.
            return new EventBus2.RouteSection.Bounds();
          }
          case 4: {
            return new EventBus2.RouteSection.Bounds.BoundsBuilder();
          }
          case 5: {
            return EventBus2.RouteSection.Bounds.defaultInstance;
          }
          case 6: {
            // Double-checked lazy creation: read the volatile field once, and only if it is null
            // lock on the class and read it again, so concurrent first calls build at most one
            // DefaultParser and later calls take no lock.
            Parser2<EventBus2.RouteSection.Bounds> localParser = EventBus2.RouteSection.Bounds.parser;
            if(localParser == null) {
              synchronized((EventBus2.RouteSection.Bounds.class)) {
                localParser = EventBus2.RouteSection.Bounds.parser;
                if(localParser == null) {
                  localParser = new ProtoMessage.DefaultParser<>(EventBus2.RouteSection.Bounds.defaultInstance);
                  EventBus2.RouteSection.Bounds.parser = localParser;
                }
              }
            }

            return localParser;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }
    }

    /**
     * Leaf message of two ints that, like Bounds, reports initialization as a fixed 1; its info
     * array holds only string entries, with no verifier or class object.
     */
    public static final class Span extends ProtoMessage<EventBus2.RouteSection.Span, EventBus2.RouteSection.Span.SpanBuilder> implements MessageLiteOrBuilder {
      public static final class SpanBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.RouteSection.Span, EventBus2.RouteSection.Span.SpanBuilder> implements MessageLiteOrBuilder {
        SpanBuilder() {
          super(EventBus2.RouteSection.Span.defaultInstance);
        }
      }

      public int start;
      public int end;
      public static final EventBus2.RouteSection.Span defaultInstance = new EventBus2.RouteSection.Span();
      private static volatile Parser2<EventBus2.RouteSection.Span> parser;

      static {
        // Relies on defaultInstance being declared just above, for the same source-order reason as
        // in Bounds.
        ProtoMessage.registerDefaultInstance(EventBus2.RouteSection.Span.class, EventBus2.RouteSection.Span.defaultInstance);
      }

      private Span() {
        super();
      }

      @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
      protected final Object dynamicMethod(int method, Object arg) {
        switch(method - 1) {
          case 0: {
            return (byte) 1;
          }
          case 1: {
            return null;
          }
          case 2: {
            // A new array and info object are built each time this code is requested; nothing is
            // cached here, unlike the parser.
            Object[] objects = {"", ""};
            return ProtoMessage.newMessageInfo(EventBus2.RouteSection.Span.defaultInstance, "", objects);
          }
          case 3: {
            return new EventBus2.RouteSection.Span();
          }
          case 4: {
            return new EventBus2.RouteSection.Span.SpanBuilder();
          }
          case 5: {
            return EventBus2.RouteSection.Span.defaultInstance;
          }
          case 6: {
            Parser2<EventBus2.RouteSection.Span> localParser = EventBus2.RouteSection.Span.parser;
            if(localParser == null) {
              synchronized((EventBus2.RouteSection.Span.class)) {
                localParser = EventBus2.RouteSection.Span.parser;
                if(localParser == null) {
                  localParser = new ProtoMessage.DefaultParser<>(EventBus2.RouteSection.Span.defaultInstance);
                  EventBus2.RouteSection.Span.parser = localParser;
                }
              }
            }

            return localParser;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }
    }

    public int flags;
    public Duration duration;
    public EventBus2.RouteSection.Bounds bounds;
    /**
     * Starts as the shared EmptyProtoList.EMPTY_LIST constant on every new RouteSection, so all
     * fresh instances reference one list object.
     */
    public ProtoList<EventBus2.RouteSection.Span> spans;
    public boolean enabled;
    public RouteStep coordinate;
    public static final EventBus2.RouteSection defaultInstance = new EventBus2.RouteSection();
    /**
     * Starts at 2 in the constructor; dynamicMethod code 2 overwrites it with 0 or 1 and code 1
     * returns whatever it currently holds.
     */
    private byte memoizedIsInitialized;
    private static volatile Parser2<EventBus2.RouteSection> parser;

    static {
      ProtoMessage.registerDefaultInstance(EventBus2.RouteSection.class, EventBus2.RouteSection.defaultInstance);
    }

    private RouteSection() {
      super();
      // The double cast through raw ProtoList turns the untyped shared constant into a list of
      // Span; it is unchecked, so no element type is verified at run time.
      this.spans = (ProtoList<EventBus2.RouteSection.Span>) (ProtoList) EmptyProtoList.EMPTY_LIST;
      // 2 differs from the 0 and 1 that code 2 writes, so the value returned by code 1 shows
      // whether the state was ever stored.
      this.memoizedIsInitialized = 2;
    }

    @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          // Only nullness of the argument matters: a null argument stores 0 and any non-null
          // argument, whatever its type, stores 1.
          this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        }
        case 2: {
          // Span.class is the only non-string entry in the array, placed beside the string entries
          // for the repeated spans field.
          Object[] objects = {"", "", "", "", "", EventBus2.RouteSection.Span.class, ""};
          return ProtoMessage.newMessageInfo(EventBus2.RouteSection.defaultInstance, "", objects);
        }
        case 3: {
          return new EventBus2.RouteSection();
        }
        case 4: {
          return new EventBus2.RouteSection.RouteSectionBuilder();
        }
        case 5: {
          return EventBus2.RouteSection.defaultInstance;
        }
        case 6: {
          Parser2<EventBus2.RouteSection> localParser = EventBus2.RouteSection.parser;
          if(localParser == null) {
            synchronized((EventBus2.RouteSection.class)) {
              localParser = EventBus2.RouteSection.parser;
              if(localParser == null) {
                localParser = new ProtoMessage.DefaultParser<>(EventBus2.RouteSection.defaultInstance);
                EventBus2.RouteSection.parser = localParser;
              }
            }
          }

          return localParser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }
  }

  /**
   * Message holding a repeated list of Step, each of which holds a repeated list of Point; all
   * three levels keep memoized initialization state with the same 2, then 0 or 1 scheme.
   */
  public static final class StepList extends ProtoMessage<EventBus2.StepList, EventBus2.StepList.StepListBuilder> implements MessageLiteOrBuilder {
    public static final class StepListBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.StepList, EventBus2.StepList.StepListBuilder> implements MessageLiteOrBuilder {
      StepListBuilder() {
        super(EventBus2.StepList.defaultInstance);
      }
    }

    public static final class Step extends ProtoMessage<EventBus2.StepList.Step, EventBus2.StepList.Step.StepBuilder> implements MessageLiteOrBuilder {
      public static final class StepBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.StepList.Step, EventBus2.StepList.Step.StepBuilder> implements MessageLiteOrBuilder {
        StepBuilder() {
          super(EventBus2.StepList.Step.defaultInstance);
        }
      }

      public static final class Point extends ProtoMessage<EventBus2.StepList.Step.Point, EventBus2.StepList.Step.Point.PointBuilder> implements MessageLiteOrBuilder {
        public static final class PointBuilder extends ProtoMessage.GeneratedBuilder<EventBus2.StepList.Step.Point, EventBus2.StepList.Step.Point.PointBuilder> implements MessageLiteOrBuilder {
          PointBuilder() {
            super(EventBus2.StepList.Step.Point.defaultInstance);
          }
        }

        /**
         * Numbers 0 to 2 happen to equal the ordinals, yet lookup still goes through the number
         * switch in forNumber.
         */
        public enum PointType2 implements EnumLite {
          UNKNOWN(0),
          START(1),
          END(2),
          ;

          private final int number;

          @Override
          public final int getNumber() {
            return this.number;
          }

          /**
           * The switch has no default branch, so any other number, such as 3 or -1, leaves result
           * at null.
           */
          public static EventBus2.StepList.Step.Point.PointType2 forNumber(int value) {
            EventBus2.StepList.Step.Point.PointType2 result = null;
            switch(value) {
              case 0: {
                result = EventBus2.StepList.Step.Point.PointType2.UNKNOWN;
                break;
              }
              case 1: {
                result = EventBus2.StepList.Step.Point.PointType2.START;
                break;
              }
              case 2: {
                result = EventBus2.StepList.Step.Point.PointType2.END;
                break;
              }
            }

            return result;
          }

          public static EnumVerifier getVerifier() {
            // The verifier comes from DensityUtils.INSTANCE and is placed into Point's schema info
            // array.
            return DensityUtils.INSTANCE;
          }

          PointType2(int number) {
            this.number = number;
          }

          @Override
          public final String toString() {
            return "" + EventBus2.StepList.Step.Point.PointType2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
          }
        }

        public int index;
        public int flags;
        public String label;
        public RouteStep coordinate;
        public static final EventBus2.StepList.Step.Point defaultInstance = new EventBus2.StepList.Step.Point();
        private byte memoizedIsInitialized;
        private static volatile Parser2<EventBus2.StepList.Step.Point> parser;

        static {
          ProtoMessage.registerDefaultInstance(EventBus2.StepList.Step.Point.class, EventBus2.StepList.Step.Point.defaultInstance);
        }

        private Point() {
          super();
          // label starts as an empty string rather than null, so a fresh Point never carries a
          // null label; the int fields start at 0 and coordinate at null.
          this.label = "";
          this.memoizedIsInitialized = 2;
        }

        @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int method, Object arg) {
          switch(method - 1) {
            case 0: {
              return this.memoizedIsInitialized;
            }
            case 1: {
              this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
              return null;
            }
            case 2: {
              // The PointType2 verifier sits among the string entries; the array is rebuilt on
              // every request for this code.
              Object[] objects = {"", "", "", EventBus2.StepList.Step.Point.PointType2.getVerifier(), ""};
              return ProtoMessage.newMessageInfo(EventBus2.StepList.Step.Point.defaultInstance, "", objects);
            }
            case 3: {
              return new EventBus2.StepList.Step.Point();
            }
            case 4: {
              return new EventBus2.StepList.Step.Point.PointBuilder();
            }
            case 5: {
              return EventBus2.StepList.Step.Point.defaultInstance;
            }
            case 6: {
              Parser2<EventBus2.StepList.Step.Point> localParser = EventBus2.StepList.Step.Point.parser;
              if(localParser == null) {
                synchronized((EventBus2.StepList.Step.Point.class)) {
                  localParser = EventBus2.StepList.Step.Point.parser;
                  if(localParser == null) {
                    localParser = new ProtoMessage.DefaultParser<>(EventBus2.StepList.Step.Point.defaultInstance);
                    EventBus2.StepList.Step.Point.parser = localParser;
                  }
                }
              }

              return localParser;
            }
            default: {
              throw new UnsupportedOperationException();
            }
          }
        }
      }

      public int kind;
      /**
       * Typed as Object, so anything stored here must be cast on read.
       */
      public Object payload;
      public static final EventBus2.StepList.Step defaultInstance = new EventBus2.StepList.Step();
      private byte memoizedIsInitialized;
      private static volatile Parser2<EventBus2.StepList.Step> parser;
      public ProtoList<EventBus2.StepList.Step.Point> points;

      static {
        ProtoMessage.registerDefaultInstance(EventBus2.StepList.Step.class, EventBus2.StepList.Step.defaultInstance);
      }

      private Step() {
        super();
        // Same unchecked double cast as for RouteSection.spans, giving a Step's points list the
        // shared empty constant.
        this.points = (ProtoList<EventBus2.StepList.Step.Point>) (ProtoList) EmptyProtoList.EMPTY_LIST;
        this.memoizedIsInitialized = 2;
      }

      @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
      protected final Object dynamicMethod(int method, Object arg) {
        switch(method - 1) {
          case 0: {
            return this.memoizedIsInitialized;
          }
          case 1: {
            this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
          case 2: {
            // Point.class sits in the array beside the string entries for the repeated points
            // field.
            Object[] objects = {"", "", "", EventBus2.StepList.Step.Point.class};
            return ProtoMessage.newMessageInfo(EventBus2.StepList.Step.defaultInstance, "", objects);
          }
          case 3: {
            return new EventBus2.StepList.Step();
          }
          case 4: {
            return new EventBus2.StepList.Step.StepBuilder();
          }
          case 5: {
            return EventBus2.StepList.Step.defaultInstance;
          }
          case 6: {
            Parser2<EventBus2.StepList.Step> localParser = EventBus2.StepList.Step.parser;
            if(localParser == null) {
              synchronized((EventBus2.StepList.Step.class)) {
                localParser = EventBus2.StepList.Step.parser;
                if(localParser == null) {
                  localParser = new ProtoMessage.DefaultParser<>(EventBus2.StepList.Step.defaultInstance);
                  EventBus2.StepList.Step.parser = localParser;
                }
              }
            }

            return localParser;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }
    }

    public ProtoList<EventBus2.StepList.Step> steps;
    public int version;
    public static final EventBus2.StepList defaultInstance = new EventBus2.StepList();
    private byte memoizedIsInitialized;
    private static volatile Parser2<EventBus2.StepList> parser;

    static {
      ProtoMessage.registerDefaultInstance(EventBus2.StepList.class, EventBus2.StepList.defaultInstance);
    }

    private StepList() {
      super();
      this.memoizedIsInitialized = 2;
      // Set after memoizedIsInitialized here, the reverse of Step and RouteSection; the two
      // assignments are independent, so the order has no effect.
      this.steps = (ProtoList<EventBus2.StepList.Step>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    }

    @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        }
        case 2: {
          // Step.class is the only non-string entry in the array.
          Object[] objects = {"", "", EventBus2.StepList.Step.class};
          return ProtoMessage.newMessageInfo(EventBus2.StepList.defaultInstance, "", objects);
        }
        case 3: {
          return new EventBus2.StepList();
        }
        case 4: {
          return new EventBus2.StepList.StepListBuilder();
        }
        case 5: {
          return EventBus2.StepList.defaultInstance;
        }
        case 6: {
          Parser2<EventBus2.StepList> localParser = EventBus2.StepList.parser;
          if(localParser == null) {
            synchronized((EventBus2.StepList.class)) {
              localParser = EventBus2.StepList.parser;
              if(localParser == null) {
                localParser = new ProtoMessage.DefaultParser<>(EventBus2.StepList.defaultInstance);
                EventBus2.StepList.parser = localParser;
              }
            }
          }

          return localParser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }
  }

  /**
   * This holder and NamedSectionEntryDefault build equal String-to-SimpleOptions prototypes (key
   * default "", value SimpleOptions.defaultInstance), matching the two map fields of that type,
   * notices and notesByKey; each holder is passed as its own array entry.
   */
  private static final class NamedSectionEntry {
    public static final MapEntryLite<String, SimpleOptions> defaultEntry = MapEntryLite.newDefaultEntry(FieldType.STRING, "", FieldType.MESSAGE, SimpleOptions.defaultInstance);
  }

  private static final class NamedSectionEntryDefault {
    public static final MapEntryLite<String, SimpleOptions> defaultEntry = MapEntryLite.newDefaultEntry(FieldType.STRING, "", FieldType.MESSAGE, SimpleOptions.defaultInstance);
  }

  /**
   * This holder and StepMapEntryDefault build equal String-to-Alert prototypes, matching the two
   * map fields of that type, warnings and alerts, and each appears separately in the info array.
   */
  private static final class StepMapEntry {
    public static final MapEntryLite<String, Alert> defaultEntry = MapEntryLite.newDefaultEntry(FieldType.STRING, "", FieldType.MESSAGE, Alert.defaultInstance);
  }

  private static final class StepMapEntryDefault {
    public static final MapEntryLite<String, Alert> defaultEntry = MapEntryLite.newDefaultEntry(FieldType.STRING, "", FieldType.MESSAGE, Alert.defaultInstance);
  }

  public RouteProgress destination;
  /**
   * Stored as a plain int; nothing in this file ties it to RouteStatus, so it can hold a number
   * that forNumber maps to null.
   */
  public int statusCode;
  public MapField<Integer, DeprecatedMessage> waypointsById;
  public NotificationMessage options;
  public MapField<String, SimpleOptions> notices;
  public MapField<String, SimpleOptions> notesByKey;
  public MapField<String, Alert> warnings;
  public MapField<String, Alert> alerts;
  /**
   * Declared before the static block so that registration receives a built instance and not null.
   */
  public static final EventBus2 defaultInstance = new EventBus2();
  private byte memoizedIsInitialized;
  private static volatile Parser2<EventBus2> parser;

  static {
    ProtoMessage.registerDefaultInstance(EventBus2.class, EventBus2.defaultInstance);
  }

  /**
   * All five map fields start as the one MapField.EMPTY_MAP instance, assigned through a raw-typed
   * local so a single unchecked value serves every key and value type; message fields stay null
   * and statusCode stays 0.
   */
  private EventBus2() {
    super();
    MapField emptyMap = MapField.EMPTY_MAP;
    this.waypointsById = emptyMap;
    this.notices = emptyMap;
    this.notesByKey = emptyMap;
    this.warnings = emptyMap;
    this.alerts = emptyMap;
    this.memoizedIsInitialized = 2;
  }

  @Override  // com.google.android.libraries.navigation.internal.style.ProtoMessage
  protected final Object dynamicMethod(int method, Object arg) {
    switch(method - 1) {
      case 0: {
        return this.memoizedIsInitialized;
      }
      case 1: {
        this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      }
      case 2: {
        // String entries alternate with the five map entry prototypes; reading each holder's
        // defaultEntry here is what first initializes that holder.
        Object[] objects = {"", "", "", "", EventBus2.RouteSectionEntry.defaultEntry, "", EventBus2.NamedSectionEntry.defaultEntry, "", EventBus2.NamedSectionEntryDefault.defaultEntry, "", EventBus2.StepMapEntry.defaultEntry, "",
            EventBus2.StepMapEntryDefault.defaultEntry};
        return ProtoMessage.newMessageInfo(EventBus2.defaultInstance, "", objects);
      }
      case 3: {
        return new EventBus2();
      }
      case 4: {
        // Returns a new builder each call; it is seeded from EventBus2.defaultInstance, not from
        // the message this method is called on.
        return new EventBus2.RouteResponseBuilder();
      }
      case 5: {
        return EventBus2.defaultInstance;
      }
      case 6: {
        // Same double-checked lazy parser creation as the nested classes, locking on
        // EventBus2.class; a parser built here is stored for reuse by later calls.
        Parser2<EventBus2> localParser = EventBus2.parser;
        if(localParser == null) {
          synchronized((EventBus2.class)) {
            localParser = EventBus2.parser;
            if(localParser == null) {
              localParser = new ProtoMessage.DefaultParser<>(EventBus2.defaultInstance);
              EventBus2.parser = localParser;
            }
          }
        }

        return localParser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
}
