/*
 * Provides two messages: EventBatch, which carries a source string, a batch id and a repeated list
 * of BatchEvent messages, and EventResponse, which carries two ints and two strings. Events enter
 * a batch through EventBatchBuilder.addEvents, which takes either a BatchEvent or a
 * BatchEventBuilder, makes the batch's list modifiable through ensureEventsIsMutable, then
 * appends. Each BatchEvent holds its type as an int. EventType and ResponseCode convert numbers to
 * constants through forNumber and supply the verifiers placed in their messages' info. Each
 * message type keeps one default instance and a lazily built parser behind its own a(i, obj)
 * switch.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class TelemetryEvents {
  /** A batch of events. */
  public static final class EventBatch
      extends GeneratedMessageLite<TelemetryEvents.EventBatch, TelemetryEvents.EventBatch.EventBatchBuilder>
      implements MessageLiteOrBuilder {
    private EventBatch() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
      // Selector i is shifted by one, so i = 1 to 7 picks cases 0 to 6 and any other value throws
      // UnsupportedOperationException.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The third slot carries BatchEvent.class, the same type that the events list holds.
          Object[] objArr = {"", "", TelemetryEvents.EventBatch.BatchEvent.class, ""};
          return newMessageInfo(defaultInstance, "", objArr);
        case 3:
          return new TelemetryEvents.EventBatch();
        case 4:
          return new EventBatchBuilder();
        case 5:
          return defaultInstance;
        case 6:
          com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
          // The volatile field is copied into a local, and the re-check under the EventBatch class
          // lock means only the first racing thread creates and publishes a parser.
          if (parser2 == null) {
            synchronized (EventBatch.class) {
              parser2 = parser;
              if (parser2 == null) {
                parser2 = new DefaultInstanceBasedParser<>(
                    defaultInstance);
                parser = parser2;
              }
            }
          }
          return parser2;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /** A single event of a batch. */
    public static final class BatchEvent
        extends GeneratedMessageLite<TelemetryEvents.EventBatch.BatchEvent, TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder>
        implements MessageLiteOrBuilder {
      private BatchEvent() {}

      // Generated-message operations, selected by index.
      @Override
      protected final Object a(int i, Object obj) {
        switch (i - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            // The EventType verifier in the third slot accepts exactly the nine numbers from 0 to
            // 8.
            Object[] objArr = {"", "", TelemetryEvents.EventBatch.BatchEvent.EventType.getVerifier(), "", ""};
            return newMessageInfo(defaultInstance, "", objArr);
          case 3:
            return new TelemetryEvents.EventBatch.BatchEvent();
          case 4:
            return new BatchEventBuilder();
          case 5:
            return defaultInstance;
          case 6:
            com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
            // Locks on BatchEvent.class, so each message type creates its parser independently of
            // the others.
            if (parser2 == null) {
              synchronized (BatchEvent.class) {
                parser2 = parser;
                if (parser2 == null) {
                  parser2 = new DefaultInstanceBasedParser<>(
                      defaultInstance);
                  parser = parser2;
                }
              }
            }
            return parser2;
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * Declaration order differs from numbering: NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN is
       * declared fifth, so its ordinal() is 4 while getNumber() is 8, and values()[4] is that
       * constant while forNumber(4) is BASE_MAP_CREATE_DYNAMIC. Conversions must use value and
       * forNumber, never ordinal or values() indexing.
       */
      public enum EventType implements EnumLite {
      UNKNOWN_EVENT_TYPE(0),
      MAP_CREATE(1),
      NAVIGATION_INIT(2),
      NAVIGATION_SET_WAYPOINTS(3),
      NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN(8),
      BASE_MAP_CREATE_DYNAMIC(4),
      BASE_MAP_CREATE_STATIC(5),
      STREETVIEW_CREATE_DYNAMIC(6),
      PREMIUM_MAP_LOAD(7);

      public final int value;
      EventType(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        return this.value;
      }

      @Override
      public final String toString() {
          // Prints the class name, the identity hash in hex, the number and the name, for example
          // number=8 name=NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN.
          return "<" + com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.EventType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + '>';
      }

      public static EventType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_EVENT_TYPE;
          case 1: return MAP_CREATE;
          case 2: return NAVIGATION_INIT;
          case 3: return NAVIGATION_SET_WAYPOINTS;
          case 4: return BASE_MAP_CREATE_DYNAMIC;
          case 5: return BASE_MAP_CREATE_STATIC;
          case 6: return STREETVIEW_CREATE_DYNAMIC;
          case 7: return PREMIUM_MAP_LOAD;
          case 8: return NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN;
          // Numbers above 8 or below 0 yield null; case 8 comes last here even though its constant
          // is declared fifth.
          default: return null;
        }
      }

      public static EnumVerifier getVerifier() {
        return EventTypeVerifier.INSTANCE;
      }

      /** Checks whether a number maps to an {@link EventType}. */
      private static final class EventTypeVerifier implements EnumVerifier {
        /**
         * getVerifier hands out this INSTANCE, the only EventTypeVerifier created here.
         */
        public static final EnumVerifier INSTANCE = new EventTypeVerifier();

        @Override
        public final boolean isInRange(int number) {
          return EventType.forNumber(number) != null;
        }
      }
    }

      /** A builder for overlay messages. */
      public static final class BatchEventBuilder
          extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<BatchEvent, TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder>
          implements MessageLiteOrBuilder {

        BatchEventBuilder() {
          super(defaultInstance);
        }
      }

      private static volatile com.google.android.libraries.navigation.internal.style.Parser<BatchEvent>
          parser;
      public static final BatchEvent defaultInstance;
      /**
       * Defaults to 1, which forNumber maps to MAP_CREATE rather than UNKNOWN_EVENT_TYPE (0), so a
       * BatchEvent whose type is never set reads as MAP_CREATE.
       */
      public int eventType = 1;
      public String label = "";
      public int sequence;
      public int durationMillis;

      static {
        BatchEvent batchEvent = new BatchEvent();
        defaultInstance = batchEvent;
        // Registration happens after defaultInstance is assigned, so the field and the registered
        // instance are the same object.
        registerDefaultInstance(BatchEvent.class, batchEvent);
      }
    }

    /** A builder for overlay messages. */
    public static final class EventBatchBuilder
        extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<EventBatch, EventBatchBuilder>
        implements MessageLiteOrBuilder {
      EventBatchBuilder() {
        super(defaultInstance);
      }

      public final EventBatchBuilder addEvents(
          TelemetryEvents.EventBatch.BatchEvent batchEvent) {
        // Calls o() whenever b.y() is false, before the batch held in b is cast and modified.
        if (!b.y()) {
          o();
        }
        EventBatch eventBatch =
            (EventBatch) b;
        // getClass() throws NullPointerException for a null event before ensureEventsIsMutable
        // runs, so the list is left unchanged.
        batchEvent.getClass();
        eventBatch.ensureEventsIsMutable();
        // Events keep insertion order, and nothing here checks for duplicates.
        eventBatch.events.add(batchEvent);
        return this;
      }

      public final EventBatchBuilder addEvents(
          TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder batchEventBuilder) {
        if (!b.y()) {
          o();
        }
        EventBatch eventBatch =
            (EventBatch) b;
        // The batch stores the object returned by the builder's m(), not the builder itself.
        BatchEvent batchEvent =
            (BatchEvent) (GeneratedMessageLite)
                batchEventBuilder.m();
        // Throws NullPointerException if m() returned null, before ensureEventsIsMutable runs.
        batchEvent.getClass();
        eventBatch.ensureEventsIsMutable();
        eventBatch.events.add(batchEvent);
        return this;
      }
    }

    final void ensureEventsIsMutable() {
      ProtobufList<TelemetryEvents.EventBatch.BatchEvent> list = events;
      // Replaces the list with mutableCopy only when it reports itself unmodifiable, so the shared
      // starting list is not written here and later adds reuse the copy.
      if (!list.isModifiable()) {
        events =
            mutableCopy(
                list);
      }
    }

    private static volatile com.google.android.libraries.navigation.internal.style.Parser<EventBatch>
        parser;
    public static final EventBatch defaultInstance;
    /**
     * Every new EventBatch starts with the static ProtobufArrayList.a, cast through the raw type
     * to the element type, so adds must go through ensureEventsIsMutable.
     */
    public ProtobufList<
            TelemetryEvents.EventBatch.BatchEvent>
        events =
            (ProtobufList<TelemetryEvents.EventBatch.BatchEvent>) (ProtobufList) ProtobufArrayList.a;
    public String source = "";
    public int batchId;

    static {
      EventBatch eventBatch = new EventBatch();
      defaultInstance = eventBatch;
      registerDefaultInstance(EventBatch.class, eventBatch);
    }
  }

  /** Response for a batch of events. */
  public static final class EventResponse
      extends GeneratedMessageLite<TelemetryEvents.EventResponse, TelemetryEvents.EventResponse.EventResponseBuilder>
      implements MessageLiteOrBuilder {
    private EventResponse() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The ResponseCode verifier in the third slot accepts only 0, 1 and 2.
          Object[] objArr = {"", "", TelemetryEvents.EventResponse.ResponseCode.getVerifier(), "", ""};
          return newMessageInfo(defaultInstance, "", objArr);
        case 3:
          return new TelemetryEvents.EventResponse();
        case 4:
          return new EventResponseBuilder();
        case 5:
          return defaultInstance;
        case 6:
          com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
          // Uses the same double-checked lazy creation as the other messages, locked on
          // EventResponse.class.
          if (parser2 == null) {
            synchronized (EventResponse.class) {
              parser2 = parser;
              if (parser2 == null) {
                parser2 = new DefaultInstanceBasedParser<>(
                    defaultInstance);
                parser = parser2;
              }
            }
          }
          return parser2;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Numbers match declaration order, so forNumber(1) is BLOCKED, and numbers outside 0 to 2 give
     * null.
     */
    public enum ResponseCode implements EnumLite {
    OK(0),
    BLOCKED(1),
    QUOTA_EXCEEDED(2);

    public final int value;
    ResponseCode(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    @Override
    public final String toString() {
        return "<" + com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventResponse.ResponseCode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + '>';
    }

    public static ResponseCode forNumber(int value) {
      switch (value) {
        case 0: return OK;
        case 1: return BLOCKED;
        case 2: return QUOTA_EXCEEDED;
        default: return null;
      }
    }

    public static EnumVerifier getVerifier() {
      return com.google.android.libraries.navigation.internal.overlay.ResponseCodeVerifier.INSTANCE;
    }
  }

      /** A builder for overlay messages. */
      public static final class EventResponseBuilder
          extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<EventResponse, EventResponseBuilder>
          implements MessageLiteOrBuilder {
        EventResponseBuilder() {
          super(defaultInstance);
        }
      }

      private static volatile com.google.android.libraries.navigation.internal.style.Parser<EventResponse>
          parser;
      public static final EventResponse defaultInstance;
      /**
       * status and code are both plain ints, separate from the ResponseCode enum, and nothing in
       * this class converts either of them to a ResponseCode.
       */
      public int status;
      public String message = "";
      public int code;
      public String detail = "";

      static {
        EventResponse eventResponse = new EventResponse();
        defaultInstance = eventResponse;
        registerDefaultInstance(EventResponse.class, eventResponse);
      }
  }
}
