/*
 * Declares four message types, three of which nest into a tree. A RouteWrapper holds one
 * RouteGroup, and a RouteGroup holds a list of RouteRequest. Each RouteRequest holds nested
 * RouteRequest stops plus RouteRequestItem entries, each of which points back to one RouteRequest,
 * while RouteOptions stands apart with scalar and message fields. Every type runs through a
 * dispatch method that the ProtoMessage base calls with an operation number, keeps a byte of
 * memoized initialization state, and shares one registered default instance that seeds its
 * builders and its lazily made parser. List fields start as one shared empty list rather than
 * null.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages2.ProtoRecordDd;
import com.google.android.libraries.navigation.internal.messages2.TwoIntRefMessage;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.guidance2.RouteMode;
import com.google.android.libraries.navigation.internal.guidance2.RouteProgress;
import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteProtos {
  public static final class RouteRequest
      extends ProtoMessage<RouteRequest, RouteRequest.RouteRequestBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Message holding a single RouteRequest. It is the element type of RouteRequest.stopsView, so
     * each item links back to a full request.
     */
    public static final class RouteRequestItem
        extends ProtoMessage<RouteRequestItem, RouteRequestItem.RouteRequestItemBuilder>
        implements MessageLiteOrBuilder {
      /**
       * Initialized in its declaration, which runs before the static block below, so the
       * registration there receives a non-null instance.
       */
      public static final RouteRequestItem DEFAULT_INSTANCE = new RouteRequestItem();

      static {
        ProtoMessage.registerDefaultInstance(RouteRequestItem.class, RouteRequestItem.DEFAULT_INSTANCE);
      }

      private RouteRequestItem() {}

      public static final class RouteRequestItemBuilder
          extends GeneratedBuilder<RouteRequestItem, RouteRequestItemBuilder>
          implements MessageLiteOrBuilder {
        RouteRequestItemBuilder() {
          super(RouteRequestItem.DEFAULT_INSTANCE);
        }
      }

      public int bitField0;
      public RouteRequest route;
      /**
       * Starts at 2, outside the 0 and 1 that case 1 writes, so case 0 returns 2 for a new
       * instance until case 1 has been called on it.
       */
      private byte memoizedIsInitialized = 2;
      private static volatile Parser2<RouteRequestItem> parser;

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
        // Operation numbers are shifted down by 1. dynamicMethod(1, x) reads the memoized byte,
        // dynamicMethod(2, null) stores 0, and dynamicMethod(7, x) returns the parser, while any
        // number outside 1 to 7 throws.
        switch (method - 1) {
          case 0:
            return Byte.valueOf(memoizedIsInitialized);
          case 1:
            memoizedIsInitialized =  arg == null ? (byte) 0 : 1;
            return null;
          case 2:
            Object[] objects = {
              "", ""};
            return newMessageInfo(DEFAULT_INSTANCE,
            "",
            objects);
          case 3:
            return new RouteRequestItem();
          case 4:
            return new RouteRequestItemBuilder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            // Double-checked locking: the volatile field is read once into a local, and only if it
            // is null does the caller take the class lock and read again. Two threads that both
            // first see null therefore end with the same parser instance.
            Parser2<RouteRequestItem> localParser = parser;
            if (localParser == null) {
              synchronized (RouteRequestItem.class) {
                localParser = parser;
                if (localParser == null) {
                  localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                  parser = localParser;
                }
              }
            }
            return localParser;
          default:
            throw new UnsupportedOperationException();
        }
      }
    }

    public static final class RouteRequestBuilder
        extends ProtoMessage.GeneratedBuilder<RouteRequest, RouteRequestBuilder>
        implements MessageLiteOrBuilder {
      RouteRequestBuilder() {
        super(RouteRequest.DEFAULT_INSTANCE);
      }
    }

    public TwoIntRefMessage header;
    public int bitField0;
    /**
     * Requests of this same type nested inside a request, so the structure can recurse to any
     * depth. The constructor sets it to the shared empty list.
     */
    public ProtoList<RouteRequest> stops;
    public Overlay.OverlayItem origin;
    public NavigationStepProto.NavigationStep target;
    public NavigationStepProto.RouteSegment2 options;
    /**
     * Each item wraps one RouteRequest in its route field, and like stops this list starts as the
     * shared empty list.
     */
    public ProtoList<RouteRequestItem> stopsView;
    public ProtoRecordDd footer;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf(memoizedIsInitialized);
        case 1:
          memoizedIsInitialized =  arg == null ? (byte) 0 : 1;
          return null;
        case 2:
          // The class literals name RouteRequest and RouteRequestItem, the element types of the
          // two list fields stops and stopsView.
          Object[] objects = {
            "", "", "", "", "", "",
            RouteRequest.class, "", "", RouteRequestItem.class
          };
          return newMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
        case 3:
          return new RouteRequest();
        case 4:
          return new RouteRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2<RouteRequest> localParser = parser;
          if (localParser == null) {
            synchronized (RouteRequest.class) {
              localParser = parser;
              if (localParser == null) {
                localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                parser = localParser;
              }
            }
          }
          return localParser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Same 2-means-unset starting value as in RouteRequestItem, changed only through case 1 of
     * dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    public static final RouteRequest DEFAULT_INSTANCE;
    /**
     * Every new instance, including DEFAULT_INSTANCE, points both lists at the one shared
     * EmptyProtoList.EMPTY_LIST. The cast through the raw ProtoList type is what lets that single
     * list be assigned to both differently typed fields.
     */
    private RouteRequest() {
      stops = (ProtoList<RouteRequest>) (ProtoList) EmptyProtoList.EMPTY_LIST;
      stopsView = (ProtoList<RouteRequestItem>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    }
    private static volatile Parser2<RouteRequest> parser;

    static {
      // Runs once when the class loads, and the constructor call here already fills the list
      // fields, so the registered default has non-null lists.
      DEFAULT_INSTANCE = new RouteRequest();
      ProtoMessage.registerDefaultInstance(RouteRequest.class, DEFAULT_INSTANCE);
    }
  }

  public static final class RouteGroup extends ProtoMessage<RouteGroup, RouteGroup.RouteGroupBuilder>
      implements MessageLiteOrBuilder {
    public static final class RouteGroupBuilder extends ProtoMessage.GeneratedBuilder<RouteGroup, RouteGroupBuilder>
        implements MessageLiteOrBuilder {
      RouteGroupBuilder() {
        super(RouteGroup.DEFAULT_INSTANCE);
      }
    }

    public int bitField0;
    public static final RouteGroup DEFAULT_INSTANCE;
    /**
     * The list of requests grouped together; RouteRequest.class in case 2 matches its element
     * type.
     */
    public ProtoList<RouteRequest> requests;
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf(memoizedIsInitialized);
        case 1:
          memoizedIsInitialized = arg == null ? (byte) 0 : 1;
          return null;
        case 2:
          Object[] objects = {
            "", "", RouteRequest.class
          };
          return newMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
        case 3:
          return new RouteGroup();
        case 4:
          return new RouteGroupBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2<RouteGroup> localParser = parser;
          if (localParser == null) {
            synchronized (RouteGroup.class) {
              localParser = parser;
              if (localParser == null) {
                localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                parser = localParser;
              }
            }
          }
          return localParser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private byte memoizedIsInitialized = 2;
    private RouteGroup() {
      // Starts as the same shared empty list that RouteRequest uses, so a freshly built group
      // holds zero requests without needing a null check.
      requests = (ProtoList<RouteRequest>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    }
    private static volatile Parser2<RouteGroup> parser;

    static {
      DEFAULT_INSTANCE = new RouteGroup();
      ProtoMessage.registerDefaultInstance(RouteGroup.class, DEFAULT_INSTANCE);
    }
  }

  /**
   * Outermost type of the tree, holding at most one RouteGroup in group.
   */
  public static final class RouteWrapper
      extends ProtoMessage<RouteWrapper, RouteWrapper.RouteWrapperBuilder>
      implements MessageLiteOrBuilder {
    public static final class RouteWrapperBuilder
        extends ProtoMessage.GeneratedBuilder<RouteWrapper, RouteWrapperBuilder>
        implements MessageLiteOrBuilder {
      RouteWrapperBuilder() {
        super(RouteWrapper.DEFAULT_INSTANCE);
      }
    }

    public int bitField0;
    public static final RouteWrapper DEFAULT_INSTANCE;
    /**
     * The single group carried by a wrapper, which stays null until set because the constructor
     * leaves it alone.
     */
    public RouteGroup group;
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf(memoizedIsInitialized);
        case 1:
          memoizedIsInitialized = arg == null ? (byte) 0 : 1;
          return null;
        case 2:
          Object[] objects = {
            "", ""};
          return newMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
        case 3:
          return new RouteWrapper();
        case 4:
          return new RouteWrapperBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2<RouteWrapper> localParser = parser;
          if (localParser == null) {
            synchronized (RouteWrapper.class) {
              localParser = parser;
              if (localParser == null) {
                localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                parser = localParser;
              }
            }
          }
          return localParser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private byte memoizedIsInitialized = 2;
    private RouteWrapper() {}
    private static volatile Parser2<RouteWrapper> parser;

    static {
      DEFAULT_INSTANCE = new RouteWrapper();
      ProtoMessage.registerDefaultInstance(RouteWrapper.class, DEFAULT_INSTANCE);
    }
  }

  public static final class RouteOptions
      extends ProtoMessage<RouteOptions, RouteOptions.RouteOptionsBuilder>
      implements MessageLiteOrBuilder {
    public static final class RouteOptionsBuilder
        extends ProtoMessage.GeneratedBuilder<RouteOptions, RouteOptionsBuilder>
        implements MessageLiteOrBuilder {
      RouteOptionsBuilder() {
        super(RouteOptions.DEFAULT_INSTANCE);
      }
    }

    public ParkingSessionDetails avoidance;
    public int bitField0;
    public static final RouteOptions DEFAULT_INSTANCE;
    /**
     * A plain int, so it reads 0 on a new instance, while the message fields beside it read null.
     */
    public int count;
    public RouteMode mode;
    public RouteProgress preference;
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf(memoizedIsInitialized);
        case 1:
          memoizedIsInitialized = arg == null ? (byte) 0 : 1;
          return null;
        case 2:
          // No class literal appears here, matching the absence of any list field in this type.
          Object[] objects = {
            "", "", "", "", ""};
          return newMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
        case 3:
          return new RouteOptions();
        case 4:
          return new RouteOptionsBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2<RouteOptions> localParser = parser;
          if (localParser == null) {
            synchronized (RouteOptions.class) {
              localParser = parser;
              if (localParser == null) {
                localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                parser = localParser;
              }
            }
          }
          return localParser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<RouteOptions> parser;
    /**
     * Private, so outside code cannot call new on this type; within the class, case 3 of
     * dynamicMethod and the static block call it.
     */
    private RouteOptions() {}

    static {
      DEFAULT_INSTANCE = new RouteOptions();
      ProtoMessage.registerDefaultInstance(RouteOptions.class, DEFAULT_INSTANCE);
    }
  }
}
