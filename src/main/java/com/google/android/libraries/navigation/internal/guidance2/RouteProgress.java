/*
 * Defines the route-progress protobuf-lite message along with its ProgressMode enum and the nested
 * Step, Segment2, Waypoint2 and Detail messages. Each message class follows one pattern: a private
 * constructor, public value fields, a dynamicMethod that dispatches the runtime's numbered
 * requests, a parser built once under that class's own lock, and a default instance registered in
 * a static block that the package-private builder starts from. ProgressMode maps wire numbers 1 to
 * 6 to constants. ProgressModeVerifier accepts exactly the numbers that forNumber resolves, and
 * Step's message info passes that verifier to the runtime.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.ByteString;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/**
 * Proto message describing the progress on a navigation route.
 */
public final class RouteProgress extends GeneratedMessageLite<RouteProgress, RouteProgress.RouteProgressBuilder>
    implements MessageLiteOrBuilder {
  private RouteProgress() {
  }
  /**
   * Numbering starts at 1 and no constant has 0, so an int that still holds its default of 0 does
   * not resolve through forNumber.
   */
  public enum ProgressMode implements EnumLite {
    SUMMARY(1),
    STEPS(2),
    DRAGGING(3),
    TURN_BY_TURN(4),
    MIXED(5),
    TURN_BY_TURN_STEPS(6);

    /**
     * The wire number is kept separately from the ordinal: SUMMARY has ordinal 0 but number 1, so
     * stored values must go through getNumber and forNumber rather than ordinal().
     */
    public final int number;
    private ProgressMode(int number) {
      this.number = number;
    }
    @Override
    public final int getNumber() { return number; }

    @Override
    public final String toString() {
      // The text includes the identity hash, which differs between instances of the program, so
      // the output suits logging and cannot be turned back into a constant; use forNumber with the
      // number for that.
      return "" +
          getClass().getName() +
          "" +
          Integer.toHexString(System.identityHashCode(this)) +
          "" +
          number +
          "" +
          name() +
          "";
    }

    /**
     * @param number The number of the enum.
     * @return The enum associated with the given number.
     * or null if no such value is found.
     */
    public static ProgressMode forNumber(int number) {
      // For example, 4 returns TURN_BY_TURN, while 0, 7 or any negative number returns null, so
      // callers must handle a null result.
      switch (number) {
        case 1: return SUMMARY;
        case 2: return STEPS;
        case 3: return DRAGGING;
        case 4: return TURN_BY_TURN;
        case 5: return MIXED;
        case 6: return TURN_BY_TURN_STEPS;
        default: return null;
      }
    }

    /**
     * @return The `EnumVerifier` that correctly verifies
     * enum instances defined in this class.
     */
    public static EnumVerifier getDescriptor() {
      // Every call returns the one shared verifier, whose isInRange is true only when forNumber
      // here gives a non-null constant, which is the case for 1 through 6.
      return ProgressModeVerifier.INSTANCE;
    }
  }
  /**
   * A nested message with three int fields that starts from its own default instance and has its
   * own parser lock, independent of the enclosing RouteProgress.
   */
  public static final class Step extends GeneratedMessageLite<Step, Step.StepBuilder>
      implements MessageLiteOrBuilder {
    private Step() {
    }
    public int count;
    /**
     * unit starts at 1, unlike count and type, which start at 0, so both a new Step and
     * DEFAULT_INSTANCE carry unit 1.
     */
    public int unit = 1;
    public int type;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      // Request codes 1 to 7 map to cases 0 to 6; every other code falls through to the default
      // branch and throws.
      switch (methodToInvoke - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          // The constant 1 reports the message as initialized without checking fields, and case 1
          // keeps no memo to go with it.
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // The two EnumVerifier entries, taken from TravelMode2 and ProgressMode, let the
            // runtime check enum numbers against those types while it reads a Step.
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  TravelMode2.getDescriptor(),
                  "",
                  ProgressMode.getDescriptor(),
                };
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new Step();
        case 4: // NEW_BUILDER
          return new StepBuilder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // The local copy avoids a second volatile read, and the recheck inside the lock stops
            // two racing threads from both creating a parser.
            Parser<Step> parser = PARSER;
            if (parser == null) {
              synchronized (Step.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Step>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Declaring the field volatile makes a parser written inside the lock visible to threads that
     * read it without locking.
     */
    private static volatile Parser<Step> PARSER;
    public static final Step DEFAULT_INSTANCE;
    static {
      // The default instance is stored before it is registered, and the builder's constructor
      // depends on that field having been set.
      Step defaultInstance = new Step();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(Step.class, defaultInstance);
    }
    /**
     * Builder for {@link Step} messages.
     */
    public static final class StepBuilder
        extends Builder<Step, StepBuilder>
        implements MessageLiteOrBuilder {
      /**
       * Each new builder starts from the shared default instance rather than from a blank Step, so
       * unit begins at 1 here as well.
       */
      StepBuilder() {
        super(Step.DEFAULT_INSTANCE);
      }
    }
  }
  /**
   * A nested message with a byte-string field and an int field; Waypoint2 declares the same two
   * fields but remains a separate class with its own default instance and parser.
   */
  public static final class Segment2 extends GeneratedMessageLite<Segment2, Segment2.Segment2Builder>
      implements MessageLiteOrBuilder {
    private Segment2() {
    }
    /**
     * The field starts as the shared empty ByteString instead of null, so reading it on a new or
     * default Segment2 never yields null.
     */
    public ByteString extras = ByteString.EMPTY;
    public int flags;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      // As in Step, subtracting one aligns request codes 1 to 7 with cases 0 to 6.
      switch (methodToInvoke - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                };
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new Segment2();
        case 4: // NEW_BUILDER
          return new Segment2Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            Parser<Segment2> parser = PARSER;
            if (parser == null) {
              // Each nested class locks on its own Class object, so building the Segment2 parser
              // never waits on another message's parser.
              synchronized (Segment2.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Segment2>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<Segment2> PARSER;
    public static final Segment2 DEFAULT_INSTANCE;
    static {
      Segment2 defaultInstance = new Segment2();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(Segment2.class, defaultInstance);
    }
    /**
     * Builder for {@link Segment2} messages.
     */
    public static final class Segment2Builder
        extends Builder<Segment2, Segment2Builder>
        implements MessageLiteOrBuilder {
      Segment2Builder() {
        super(Segment2.DEFAULT_INSTANCE);
      }
    }
  }
  public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.Waypoint2Builder>
      implements MessageLiteOrBuilder {
    private Waypoint2() {
    }
    /**
     * Like Segment2, this starts as ByteString.EMPTY, so a default Waypoint2 has an empty,
     * non-null value.
     */
    public ByteString extras = ByteString.EMPTY;
    public int flags;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      switch (methodToInvoke - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                };
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new Waypoint2();
        case 4: // NEW_BUILDER
          return new Waypoint2Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            Parser<Waypoint2> parser = PARSER;
            if (parser == null) {
              synchronized (Waypoint2.class) {
                parser = PARSER;
                // If the parser already exists when the lock is taken, the inner check leaves it
                // alone, so only one parser is ever stored.
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Waypoint2>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<Waypoint2> PARSER;
    public static final Waypoint2 DEFAULT_INSTANCE;
    static {
      Waypoint2 defaultInstance = new Waypoint2();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(Waypoint2.class, defaultInstance);
    }
    /**
     * Builder for {@link Waypoint2} messages.
     */
    public static final class Waypoint2Builder
        extends Builder<Waypoint2, Waypoint2Builder>
        implements MessageLiteOrBuilder {
      Waypoint2Builder() {
        super(Waypoint2.DEFAULT_INSTANCE);
      }
    }
  }
  /**
   * A nested message with a byte-string field and two int fields, built and parsed with the same
   * default-instance pattern as its siblings.
   */
  public static final class Detail extends GeneratedMessageLite<Detail, Detail.DetailBuilder>
      implements MessageLiteOrBuilder {
    private Detail() {
    }
    /**
     * The field starts as the empty ByteString, while code and value start at 0.
     */
    public ByteString extras = ByteString.EMPTY;
    public int code;
    public int value;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      switch (methodToInvoke - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  "",
                };
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new Detail();
        case 4: // NEW_BUILDER
          return new DetailBuilder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            Parser<Detail> parser = PARSER;
            if (parser == null) {
              // The lock is taken only when the first unlocked read finds no parser, so later
              // calls return without synchronizing.
              synchronized (Detail.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Detail>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<Detail> PARSER;
    public static final Detail DEFAULT_INSTANCE;
    static {
      Detail defaultInstance = new Detail();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(Detail.class, defaultInstance);
    }
    /**
     * Builder for {@link Detail} messages.
     */
    public static final class DetailBuilder
        extends Builder<Detail, DetailBuilder>
        implements MessageLiteOrBuilder {
      DetailBuilder() {
        super(Detail.DEFAULT_INSTANCE);
      }
    }
  }
  /**
   * Message-typed and Object fields have no initializer, so they are null until they are set,
   * while the int fields start at 0.
   */
  public RouteOptions2 routeDetail;
  public int stepIndex;
  public int stepCount;
  public int heading;
  public Object payload;
  public int mode;

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Request codes 1 to 7 select cases 0 to 6 of the outer message; any other value throws
    // UnsupportedOperationException.
    switch (methodToInvoke - 1) {
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        // The constant 1 means this message is always reported as initialized, without inspecting
        // routeDetail or payload.
        return (byte) 1;
      case 1: // SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // BUILD_MESSAGE_INFO
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                "",
                ""
              };
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3: // NEW_MUTABLE_INSTANCE
        return new RouteProgress();
      case 4: // NEW_BUILDER
        return new RouteProgressBuilder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          Parser<RouteProgress> parser = PARSER;
          if (parser == null) {
            // The outer message locks RouteProgress.class, which is a different lock from those
            // held by the nested classes.
            synchronized (RouteProgress.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<RouteProgress>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<RouteProgress> PARSER;
  public static final RouteProgress DEFAULT_INSTANCE;
  static {
    // Registration runs once, when the class is initialized, which happens before any builder or
    // parser can use DEFAULT_INSTANCE.
    RouteProgress defaultInstance = new RouteProgress();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RouteProgress.class, defaultInstance);
  }
  /**
   * Builder for {@link RouteProgress} messages.
   */
  public static final class RouteProgressBuilder
      extends Builder<RouteProgress, RouteProgressBuilder>
      implements MessageLiteOrBuilder {
    /**
     * The builder is package-private; code outside the package obtains one through the NEW_BUILDER
     * request.
     */
    RouteProgressBuilder() {
      super(RouteProgress.DEFAULT_INSTANCE);
    }
  }
}
