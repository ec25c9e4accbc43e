/*
 * Defines an extendable route summary message with destination, origin, guidance details, a
 * summary header, an int status and a repeated list of GuidanceStep segments, plus its builder and
 * two nested messages. Unlike the field-free messages, this class and both nested ones keep a
 * memoized initialized byte that dynamicMethod reads in case 0 and writes in case 1. The builder's
 * segment setters follow a fixed order: copy-on-write of the builder's instance, a null check on
 * the value, ensureSegmentsIsMutable, then an in-place set at the index. Static default instances
 * and lazily built parsers work as in the other messages here.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteSummary2 extends
    ProtoMessage.ExtendableMessage<RouteSummary2, RouteSummary2.RouteSummaryBuilder> {
  public static final RouteSummary2 DEFAULT_INSTANCE;
  private static volatile Parser2<RouteSummary2> PARSER;
  /**
   * Starts at 2, a value case 1 never writes, so it shows that no result has been stored yet;
   * after that it holds only 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  public Route destination;
  public RouteSummary2.RouteSummaryDetails guidance;
  public RouteOrigin origin;
  public int status;
  /**
   * Begins as the shared empty list, so writes must go through ensureSegmentsIsMutable rather than
   * changing this reference's list directly.
   */
  public ProtoList<GuidanceStep> segments =
      (ProtoList<GuidanceStep>) (ProtoList) EmptyProtoList.INSTANCE;
  public RouteSummary2.RouteSummaryHeader summary;

  static {
    RouteSummary2 defaultInstance = new RouteSummary2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RouteSummary2.class, defaultInstance);
  }

  private RouteSummary2() {
  }

  // Cases in order: memoized-initialized get and set, message info, new instance,
  // new builder, default instance, parser.
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    byte initialized = 1;
    int operation = methodToInvoke - 1;
    switch (operation) {
      case 0:
        // Returns the stored byte rather than a constant, so the answer follows whatever case 1
        // last recorded.
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
        // A null arg stores 0 and any non-null arg stores 1; for example, after a call with null,
        // case 0 returns 0 until a non-null call stores 1.
        if (arg == null) {
          initialized = 0;
        }

        this.memoizedIsInitialized = (byte) initialized;
        return null;
      case 2:
        Object[] objects = new Object[7];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        // The fourth slot names GuidanceStep, which the base class needs in order to create
        // elements of the repeated segments list.
        objects[3] = GuidanceStep.class;
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RouteSummary2();
      case 4:
        return new RouteSummary2.RouteSummaryBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked lock on the class: the volatile read avoids locking once the parser
        // exists, and the re-read under the lock keeps it to one instance.
        Parser2 parser = PARSER;
        if (parser == null) {
          synchronized (RouteSummary2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Copies only when isModifiable reports false; a list that is already modifiable is kept as is,
   * so repeated setter calls on the same message do not copy again.
   */
  final void ensureSegmentsIsMutable() {
    ProtoList<GuidanceStep> pl = this.segments;
    boolean modifiable = pl.isModifiable();
    if (!modifiable) {
      this.segments = mutableCopy(pl);
    }

  }

  public static final class RouteSummaryBuilder
      extends ProtoMessage.ExtendableBuilder<RouteSummary2, RouteSummary2.RouteSummaryBuilder> {

    /**
     * Reads straight from the builder's current instance, with no copy-on-write, because it
     * changes nothing.
     */
    public final GuidanceStep getSegments(int index) {
      return ((RouteSummary2) instance).segments.get(index);
    }

    /**
     * copyOnWrite runs first when the instance is not mutable, so the write lands on the builder's
     * own message; the list is made mutable only after the value passes the null check, and set
     * replaces the element at the index rather than inserting.
     */
    public final RouteSummary2.RouteSummaryBuilder setSegments(int index, GuidanceStep value) {
      if (!instance.isMutable()) {
        copyOnWrite();
      }
      RouteSummary2 message = (RouteSummary2) instance;
      // Null check.
      value.getClass();
      message.ensureSegmentsIsMutable();
      message.segments.set(index, value);
      return this;
    }

    /**
     * Same path as the value overload, except that the builder is built into a GuidanceStep first;
     * the null check then applies to the built value, before the list is touched.
     */
    public final RouteSummary2.RouteSummaryBuilder setSegments(
        int index,
        GuidanceStep.Builder builderForValue) {
      if (!instance.isMutable()) {
        copyOnWrite();
      }
      RouteSummary2 message = (RouteSummary2) instance;
      GuidanceStep value = (GuidanceStep) builderForValue.build();
      // Null check.
      value.getClass();
      message.ensureSegmentsIsMutable();
      message.segments.set(index, value);
      return this;
    }

    RouteSummaryBuilder() {
      super(RouteSummary2.DEFAULT_INSTANCE);
    }
  }

  /**
   * Nested header message with an int lane and a LaneDetails field; it keeps its own memoized
   * initialized byte, following the outer message's rules.
   */
  public static final class RouteSummaryHeader
      extends ProtoMessage<RouteSummary2.RouteSummaryHeader, RouteSummary2.RouteSummaryHeader.RouteSummaryHeaderBuilder>
      implements MessageLiteOrBuilder {
    public static final RouteSummary2.RouteSummaryHeader DEFAULT_INSTANCE;
    private static volatile Parser2<RouteSummary2.RouteSummaryHeader> PARSER;
    /**
     * 2 until case 1 stores a result; afterward 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public int lane;
    public LaneDetails laneInfo;

    static {
      RouteSummary2.RouteSummaryHeader defaultInstance = new RouteSummary2.RouteSummaryHeader();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(RouteSummary2.RouteSummaryHeader.class, defaultInstance);
    }

    private RouteSummaryHeader() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      byte initialized = 1;
      int operation = methodToInvoke - 1;
      switch (operation) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        // Same rule as the outer message: a null arg stores 0, and anything else stores 1.
        case 1:
          if (arg == null) {
            initialized = 0;
          }

          this.memoizedIsInitialized = (byte) initialized;
          return null;
        case 2:
          Object[] objects = new Object[2];
          objects[0] = "";
          objects[1] = "";
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new RouteSummary2.RouteSummaryHeader();
        case 4:
          return new RouteSummary2.RouteSummaryHeader.RouteSummaryHeaderBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2 parser = PARSER;
          if (parser == null) {
            // Locks on the nested class, so its parser is created independently of the outer
            // message's parser.
            synchronized (RouteSummary2.RouteSummaryHeader.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }

          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class RouteSummaryHeaderBuilder
        extends ProtoMessage.GeneratedBuilder<RouteSummary2.RouteSummaryHeader, RouteSummary2.RouteSummaryHeader.RouteSummaryHeaderBuilder>
        implements MessageLiteOrBuilder {

      RouteSummaryHeaderBuilder() {
        super(RouteSummary2.RouteSummaryHeader.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Nested details message with an int distance in meters and a repeated list of TextComponent
   * points; its initialized-state handling matches the header.
   */
  public static final class RouteSummaryDetails
      extends ProtoMessage<RouteSummary2.RouteSummaryDetails, RouteSummary2.RouteSummaryDetails.RouteSummaryDetailsBuilder>
      implements MessageLiteOrBuilder {
    public static final RouteSummary2.RouteSummaryDetails DEFAULT_INSTANCE;
    private static volatile Parser2<RouteSummary2.RouteSummaryDetails> PARSER;
    private byte memoizedIsInitialized = 2;
    public int distanceMeters;
    /**
     * Starts as the shared empty list, so a default details message has zero points.
     */
    public ProtoList<TextComponent> points =
        (ProtoList<TextComponent>) (ProtoList) EmptyProtoList.INSTANCE;

    static {
      RouteSummary2.RouteSummaryDetails defaultInstance = new RouteSummary2.RouteSummaryDetails();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(RouteSummary2.RouteSummaryDetails.class, defaultInstance);
    }

    private RouteSummaryDetails() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
      byte initialized = 1;
      int operation = methodToInvoke - 1;
      switch (operation) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        case 1:
          if (arg == null) {
            initialized = 0;
          }

          this.memoizedIsInitialized = (byte) initialized;
          return null;
        case 2:
          Object[] objects = new Object[3];
          objects[0] = "";
          objects[1] = "";
          // The third slot names TextComponent for the repeated points list.
          objects[2] = TextComponent.class;
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new RouteSummary2.RouteSummaryDetails();
        case 4:
          return new RouteSummary2.RouteSummaryDetails.RouteSummaryDetailsBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Created once under the class lock; later calls return the stored parser without
          // locking.
          Parser2 parser = PARSER;
          if (parser == null) {
            synchronized (RouteSummary2.RouteSummaryDetails.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }

          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class RouteSummaryDetailsBuilder
        extends ProtoMessage.GeneratedBuilder<RouteSummary2.RouteSummaryDetails, RouteSummary2.RouteSummaryDetails.RouteSummaryDetailsBuilder>
        implements MessageLiteOrBuilder {

      RouteSummaryDetailsBuilder() {
        super(RouteSummary2.RouteSummaryDetails.DEFAULT_INSTANCE);
      }
    }
  }
}
