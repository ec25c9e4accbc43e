/*
 * Defines routing message types that all follow one pattern. Each class keeps a static default
 * instance made in its static block and a parser created on first request. Each also has a
 * dispatch method a(int, Object) whose switch on method - 1 does one of these: returns a marker
 * byte, stores an initialization flag, builds a field table, makes a new instance or builder,
 * returns the default instance, or returns the parser. RouteRequest is the widest type and nests
 * the others: its Routes value lists RouteRequest entries, its Batch items carry payloads that
 * each hold a RouteRequest, and it also holds Segment, Label, EmptyMessage and Stop values.
 * Builders start from a default instance, and the RouteRequest builder writes to list fields only
 * after an ensure method has checked them.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.annotationparts.Annotations;
import com.google.android.libraries.navigation.internal.clientparts.ClientSession;
import com.google.android.libraries.navigation.internal.clientparts.ClientState;
import com.google.android.libraries.navigation.internal.detailparts.SessionDetails;
import com.google.android.libraries.navigation.internal.deviceparts.DeviceGroup;
import com.google.android.libraries.navigation.internal.eventparts.SegmentEvent;
import com.google.android.libraries.navigation.internal.agf.RouteLegMap;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;
import com.google.android.libraries.navigation.internal.messages4.DeprecatedPair;
import com.google.android.libraries.navigation.internal.legend.LayerConfig;
import com.google.android.libraries.navigation.internal.messages4.Suggestion;
import com.google.android.libraries.navigation.internal.matchparts.MapMatchInfo;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.optionparts.TimingInfo;
import com.google.android.libraries.navigation.internal.configoptions.ConfigOptions;
import com.google.android.libraries.navigation.internal.routeparts.ConnectivityInfo;
import com.google.android.libraries.navigation.internal.routeparts.ElevationInfo;
import com.google.android.libraries.navigation.internal.routeparts.LaneInfo;
import com.google.android.libraries.navigation.internal.messages4.Marker;
import com.google.android.libraries.navigation.internal.messages4.ParkingSpotResult;
import com.google.android.libraries.navigation.internal.messages4.Placement;
import com.google.android.libraries.navigation.internal.session2.ReportOptions;
import com.google.android.libraries.navigation.internal.routeparts.TransitInfo;
import com.google.android.libraries.navigation.internal.ping.Ping;
import com.google.android.libraries.navigation.internal.session2.SessionLabel;
import com.google.android.libraries.navigation.internal.shapes.Shape;
import com.google.android.libraries.navigation.internal.vehicleparts.VehicleSpec;
import com.google.android.libraries.navigation.internal.vehicleparts.VehicleType;

/**
 * Holder only: it has no fields or methods of its own, just the nested message types.
 */
public final class RoutingMessages {

  /**
   * Message with no fields: its field table is empty and its dispatch reports a constant marker
   * byte of 1 instead of a tracked flag.
   */
  public static final class EmptyMessage
      extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder>
      implements cl_2 {
    /**
     * Created on first request through dispatch case 6; volatile, so a reference stored by one
     * thread is fully visible to threads that read it without taking the lock.
     */
    private static volatile ct_2<EmptyMessage> PARSER;
    /**
     * Shared template instance, set once in the static block; the builder constructor, the
     * field-table call and dispatch case 5 all use it.
     */
    public static final EmptyMessage defaultInstance;

    static {
      // defaultInstance is assigned before the class and instance are handed to the inherited
      // static a, so the field is already set during that call.
      EmptyMessage instance = new EmptyMessage();
      defaultInstance = instance;
      a(EmptyMessage.class, instance);
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      // The incoming code is shifted down by one, so method values 1 to 7 select cases 0 to 6. For
      // example, method 7 gives case 6 and returns the parser, while 0 or 8 fall to default and
      // throw UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          // There is no tracked state here, so the marker is always 1; classes with an initialized
          // field return that field instead.
          return Byte.valueOf((byte) 1);
        case 1:
          // With no flag to store, the argument is ignored.
          return null;
        case 2:
          {
          // The table is empty, matching the absence of fields; it goes with defaultInstance to
          // the inherited a, and that call's result is returned.
          Object[] fields = new Object[0];
          return a(defaultInstance, "", fields);
        }
        case 3:
          // A fresh object on every call, unlike case 5, which hands back the same template each
          // time.
          return new EmptyMessage();
        case 4:
          return new EmptyMessageBuilder();
        case 5:
          return defaultInstance;
        case 6:
          // Double-checked creation: the volatile field is read once into a local, and the class
          // lock is taken only if that read gives null.
          ct_2<EmptyMessage> parser = PARSER;
          if (parser == null) {
            // The second read inside the lock keeps two racing threads from each building a
            // parser; the first one in stores it and the other reuses it.
            synchronized (EmptyMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<EmptyMessage>(defaultInstance);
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
     * Private, so the static block and dispatch case 3 are the only places that create instances.
     */
    private EmptyMessage() {}

    /**
     * Seeded with defaultInstance through the superclass constructor; that constructor is
     * package-private, so code outside this package cannot call it directly, and dispatch case 4
     * creates one.
     */
    public static final class EmptyMessageBuilder
        extends ap_2.b_2<EmptyMessage, EmptyMessageBuilder>
        implements cl_2 {
      EmptyMessageBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Message with two int fields and two strings; its marker byte is fixed at 1 like
   * EmptyMessage's.
   */
  public static final class ClientInfo
      extends ap_2<ClientInfo, ClientInfo.ClientInfoBuilder>
      implements cl_2 {
    private static volatile ct_2<ClientInfo> PARSER;
    public static final ClientInfo defaultInstance;
    public int versionCode;
    public int flags;
    public String name;
    public String token;

    static {
      ClientInfo instance = new ClientInfo();
      defaultInstance = instance;
      a(ClientInfo.class, instance);
    }

    /**
     * Both strings start empty rather than null, so a fresh instance holds no null text.
     */
    private ClientInfo() {
      name = "";
      token = "";
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          {
          // Five entries, one of them the result of IconType.b(), which is evaluated again each
          // time this case runs because the array is rebuilt on every call.
          Object[] fields = new Object[]{"", "", "", IconType.b(), ""};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new ClientInfo();
        case 4:
          return new ClientInfoBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<ClientInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ClientInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<ClientInfo>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class ClientInfoBuilder
        extends ap_2.b_2<ClientInfo, ClientInfoBuilder>
        implements cl_2 {
      ClientInfoBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Same shape as ClientInfo, with one int and two strings set to empty strings in the
   * constructor; its marker byte is fixed at 1.
   */
  public static final class Label
      extends ap_2<Label, Label.LabelBuilder>
      implements cl_2 {
    private static volatile ct_2<Label> PARSER;
    public static final Label defaultInstance;
    public int level;
    public String text;
    public String hint;

    static {
      Label instance = new Label();
      defaultInstance = instance;
      a(Label.class, instance);
    }

    private Label() {
      text = "";
      hint = "";
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          {
          // A three-entry table, built fresh on each call and passed with defaultInstance to the
          // inherited a.
          Object[] fields = new Object[]{"", "", ""};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new Label();
        case 4:
          return new LabelBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Label> parser = PARSER;
          if (parser == null) {
            synchronized (Label.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<Label>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class LabelBuilder
        extends ap_2.b_2<Label, LabelBuilder>
        implements cl_2 {
      LabelBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Unlike the other messages here, it extends ap_2.c_2, its builder extends ap_2.d_2, and it does
   * not list cl_2. It also tracks an initialized byte and holds a list of SegmentEvent values.
   */
  public static final class Segment
      extends ap_2.c_2<Segment, Segment.SegmentBuilder> {
    private static volatile ct_2<Segment> PARSER;
    public static final Segment defaultInstance;
    public int index;
    public ReportOptions bounds;
    public boolean primary;
    public Ping status;
    public DeprecatedPair location;
    /**
     * Set to 2 in the constructor and changed only by dispatch case 1, which writes 0 or 1; case 0
     * reports the current value.
     */
    private byte initialized;
    public bk_2<SegmentEvent> events;

    static {
      Segment instance = new Segment();
      defaultInstance = instance;
      a(Segment.class, instance);
    }

    private Segment() {
      initialized = 2;
      // The double cast through the raw bk_2 lets the single object cx_2.a be stored in a field
      // typed for SegmentEvent; Routes, Batch and BatchItem do the same for their lists.
      events = (bk_2<SegmentEvent>) (bk_2) cx_2.a;
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      switch (method - 1) {
        case 0:
          // Until case 1 has run this returns 2; after that it returns 0 if the last argument was
          // null and 1 otherwise.
          return Byte.valueOf(initialized);
        case 1:
          // Worked case: a null argument stores 0, and any non-null object stores 1, whatever its
          // type or value.
          initialized = (byte) (value0 == null ? 0 : 1);
          return null;
        case 2:
          {
          // Seven entries; SegmentEvent.class is the only Class entry and matches the element type
          // of events.
          Object[] fields = new Object[]{"", "", "", "", "", SegmentEvent.class, ""};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new Segment();
        case 4:
          return new SegmentBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Segment> parser = PARSER;
          if (parser == null) {
            synchronized (Segment.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<Segment>(defaultInstance);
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
     * Extends ap_2.d_2 rather than ap_2.b_2 like the other builders here, but is still seeded from
     * defaultInstance.
     */
    public static final class SegmentBuilder
        extends ap_2.d_2<Segment, SegmentBuilder> {
      SegmentBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Holds an int count and a list of RouteRequest, so a RouteRequest can reach other RouteRequest
   * values through its routeList field.
   */
  public static final class Routes
      extends ap_2<Routes, Routes.RoutesBuilder>
      implements cl_2 {
    private static volatile ct_2<Routes> PARSER;
    public static final Routes defaultInstance;
    public int count;
    private byte initialized;
    public bk_2<RouteRequest> routes;

    static {
      Routes instance = new Routes();
      defaultInstance = instance;
      a(Routes.class, instance);
    }

    private Routes() {
      initialized = 2;
      routes = (bk_2<RouteRequest>) (bk_2) cx_2.a;
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      switch (method - 1) {
        case 0:
          // Same flag handling as Segment: it reads 2 until case 1 has run.
          return Byte.valueOf(initialized);
        case 1:
          initialized = (byte) (value0 == null ? 0 : 1);
          return null;
        case 2:
          {
          // RouteRequest.class is the Class entry matching the element type of the routes list.
          Object[] fields = new Object[]{"", "", RouteRequest.class};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new Routes();
        case 4:
          return new RoutesBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Routes> parser = PARSER;
          if (parser == null) {
            synchronized (Routes.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<Routes>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class RoutesBuilder
        extends ap_2.b_2<Routes, RoutesBuilder>
        implements cl_2 {
      RoutesBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Outer level of a three-level nesting: Batch lists BatchItem, each BatchItem lists
   * BatchItemPayload, and each payload holds one RouteRequest, which may itself hold a Batch.
   */
  public static final class Batch
      extends ap_2<Batch, Batch.BatchBuilder>
      implements cl_2 {
    private static volatile ct_2<Batch> PARSER;
    public static final Batch defaultInstance;
    private byte initialized;
    public bk_2<BatchItem> items;

    static {
      Batch instance = new Batch();
      defaultInstance = instance;
      a(Batch.class, instance);
    }

    private Batch() {
      initialized = 2;
      items = (bk_2<BatchItem>) (bk_2) cx_2.a;
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      switch (method - 1) {
        case 0:
          return Byte.valueOf(initialized);
        case 1:
          initialized = (byte) (value0 == null ? 0 : 1);
          return null;
        case 2:
          {
          // Two entries, with BatchItem.class naming the list's element type.
          Object[] fields = new Object[]{"", BatchItem.class};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new Batch();
        case 4:
          return new BatchBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Batch> parser = PARSER;
          if (parser == null) {
            synchronized (Batch.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<Batch>(defaultInstance);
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
     * Nested in Batch; holds an int index and a list of payloads. Its PARSER and defaultInstance
     * are its own static fields, separate from Batch's fields of the same names, which they hide
     * inside this class.
     */
    public static final class BatchItem
        extends ap_2<BatchItem, BatchItem.BatchItemBuilder>
        implements cl_2 {
      private static volatile ct_2<BatchItem> PARSER;
      public static final BatchItem defaultInstance;
      public int index;
      private byte initialized;
      public bk_2<BatchItemPayload> payloads;

      static {
        BatchItem instance = new BatchItem();
        defaultInstance = instance;
        a(BatchItem.class, instance);
      }

      /**
       * Same starting state as Batch: flag 2 and the shared cx_2.a object as the list.
       */
      private BatchItem() {
        initialized = 2;
        payloads = (bk_2<BatchItemPayload>) (bk_2) cx_2.a;
      }

      // Dispatch used by the message runtime; the code picks the operation.
      @Override
      protected final Object a(int method, Object value0) {
        switch (method - 1) {
          case 0:
            return Byte.valueOf(initialized);
          case 1:
            initialized = (byte) (value0 == null ? 0 : 1);
            return null;
          case 2:
            {
            // Three entries; BatchItemPayload.class names the element type of payloads.
            Object[] fields = new Object[]{"", "", BatchItemPayload.class};
            return a(defaultInstance, "", fields);
          }
          case 3:
            return new BatchItem();
          case 4:
            return new BatchItemBuilder();
          case 5:
            return defaultInstance;
          case 6:
            ct_2<BatchItem> parser = PARSER;
            if (parser == null) {
              synchronized (BatchItem.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<BatchItem>(defaultInstance);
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
       * Innermost Batch level: an int count and one RouteRequest, which starts null because the
       * constructor sets only the flag.
       */
      public static final class BatchItemPayload
          extends ap_2<BatchItemPayload, BatchItemPayload.BatchItemPayloadBuilder>
          implements cl_2 {
        private static volatile ct_2<BatchItemPayload> PARSER;
        public static final BatchItemPayload defaultInstance;
        public int count;
        public RouteRequest route;
        private byte initialized;

        static {
          BatchItemPayload instance = new BatchItemPayload();
          defaultInstance = instance;
          a(BatchItemPayload.class, instance);
        }

        private BatchItemPayload() {
          initialized = 2;
        }

        // Dispatch used by the message runtime; the code picks the operation.
        @Override
        protected final Object a(int method, Object value0) {
          switch (method - 1) {
            case 0:
              return Byte.valueOf(initialized);
            case 1:
              initialized = (byte) (value0 == null ? 0 : 1);
              return null;
            case 2:
              {
              // Two entries and no Class entry; the only message-typed field here is a single
              // RouteRequest, not a list.
              Object[] fields = new Object[]{"", ""};
              return a(defaultInstance, "", fields);
            }
            case 3:
              return new BatchItemPayload();
            case 4:
              return new BatchItemPayloadBuilder();
            case 5:
              return defaultInstance;
            case 6:
              ct_2<BatchItemPayload> parser = PARSER;
              if (parser == null) {
                synchronized (BatchItemPayload.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new ap_2.a_2<BatchItemPayload>(defaultInstance);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            default:
              throw new UnsupportedOperationException();
          }
        }

        public static final class BatchItemPayloadBuilder
            extends ap_2.b_2<BatchItemPayload, BatchItemPayloadBuilder>
            implements cl_2 {
          /**
           * Here defaultInstance resolves to BatchItemPayload's own field, the nearest enclosing
           * declaration, not to BatchItem's or Batch's.
           */
          BatchItemPayloadBuilder() {
            super(defaultInstance);
          }
        }
      }

      /**
       * Declared after BatchItemPayload but nested directly in BatchItem, so its super call
       * receives BatchItem.defaultInstance.
       */
      public static final class BatchItemBuilder
          extends ap_2.b_2<BatchItem, BatchItemBuilder>
          implements cl_2 {
        BatchItemBuilder() {
          super(defaultInstance);
        }
      }
    }

    /**
     * Receives Batch.defaultInstance; the same-named fields of the nested classes are not in scope
     * here.
     */
    public static final class BatchBuilder
        extends ap_2.b_2<Batch, BatchBuilder>
        implements cl_2 {
      BatchBuilder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Widest message here, mixing many single message fields with ints, booleans, five strings and
   * four lists. It is the only class with ensure methods and the only one whose builder has add
   * methods.
   */
  public static final class RouteRequest
      extends ap_2<RouteRequest, RouteRequest.RouteRequestBuilder>
      implements cl_2 {
    private static volatile ct_2<RouteRequest> PARSER;
    public static final RouteRequest defaultInstance;
    public Placement trafficInfo;
    public ParkingSpotResult weatherInfo;
    public TransitInfo transitInfo;
    public ElevationInfo elevationInfo;
    public LaneInfo lanes;
    public PageWindow locale;
    public Routes routeList;
    public Shape tripStats;
    public Marker vehicleProfile;
    public SessionLabel mapRegion;
    public int retryCount;
    public DeviceGroup deviceContext;
    public Batch batch;
    public boolean avoidHighways;
    public EmptyMessage routingOptions;
    public ReportOptions reportOptions;
    public SessionDetails session;
    public ConfigOptions sourceAddress;
    public Suggestion departure;
    public ConnectivityInfo preferences;
    public LayerConfig waypointInfo;
    public StrokeAnchor strokeAnchor;
    public RouteLegMap routeLegMap;
    public RouteOptions routeOptions;
    public int bitField0_;
    public int travelMode;
    public int timeoutMs;
    public int maxResults;
    public int pageSize;
    public VehicleSpec vehicleSpec;
    public TimingInfo timingInfo;
    public ClientSession clientSession;
    public ClientState clientState;
    public Segment segment;
    public int depth;
    public MarkerMessages.MarkerMessage extras;
    public boolean preferred;
    public boolean exhaustive;
    public VehicleType vehicleType;
    public Label label;
    public MapMatchInfo mapMatch;
    /**
     * Same flag rule as the other tracked messages: 2 at construction, then 0 or 1 after dispatch
     * case 1.
     */
    private byte initialized;
    public String startPlace;
    public String endPlace;
    public String language;
    public String region;
    public bk_2<String> tags;
    public bk_2<Stop> stops;
    public bk_2<MarkerMessages.MarkerMessage> costs;
    public bk_2<Annotations.AnnotationData> hints;
    public String note;

    static {
      RouteRequest instance = new RouteRequest();
      defaultInstance = instance;
      a(RouteRequest.class, instance);
    }

    private RouteRequest() {
      initialized = 2;
      startPlace = "";
      endPlace = "";
      language = "";
      region = "";
      // One local holds cx_2.a and is assigned to all four lists, so tags, stops, costs and hints
      // begin as one shared object that the default instance also holds. The builder's add methods
      // call the matching ensure method before writing, and it replaces any list whose c() reports
      // false.
      cx_2 emptyList = cx_2.a;
      tags = emptyList;
      stops = emptyList;
      costs = emptyList;
      hints = emptyList;
      note = "";
    }

    // Dispatch used by the message runtime; the code picks the operation.
    @Override
    protected final Object a(int method, Object value0) {
      // The flag cases behave as in Segment; this dispatch differs only in the size of its case 2
      // table.
      switch (method - 1) {
        case 0:
          return Byte.valueOf(initialized);
        case 1:
          initialized = (byte) (value0 == null ? 0 : 1);
          return null;
        case 2:
          {
          // Built anew on each call. The three Class entries name AnnotationData, MarkerMessage
          // and Stop, the element types of hints, costs and stops; tags, a String list, has no
          // Class entry.
          Object[] fields = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "",
              Annotations.AnnotationData.class, "", "",
              MarkerMessages.MarkerMessage.class, "", "", "", "", "", "", "", "", "", "", Stop.class, "",
              "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
              "", "", "", "", "", "", "", ""};
          return a(defaultInstance, "", fields);
        }
        case 3:
          return new RouteRequest();
        case 4:
          return new RouteRequestBuilder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<RouteRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RouteRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<RouteRequest>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    // Each ensure method swaps the list for a mutable copy unless it already is one.
    final void ensureTagsMutable() {
      // Read into a local so the check and the replacement act on the same list object.
      bk_2<String> list = tags;
      // When c() returns true the field is left as is, so two calls in a row replace the list at
      // most once, provided the replacement reports true.
      if (!list.c()) {
        tags = ap_2.a(list);
      }
    }

    /**
     * Called by addHint just before add; a null value has already failed in addHint, so no
     * replacement happens for it.
     */
    final void ensureHintsMutable() {
      bk_2<Annotations.AnnotationData> list = hints;
      if (!list.c()) {
        hints = ap_2.a(list);
      }
    }

    /**
     * Called by addAllCosts before the list is handed on.
     */
    final void ensureCostsMutable() {
      bk_2<MarkerMessages.MarkerMessage> list = costs;
      if (!list.c()) {
        costs = ap_2.a(list);
      }
    }

    /**
     * Called by addAllStops; the same check-then-replace step, applied to stops.
     */
    final void ensureStopsMutable() {
      bk_2<Stop> list = stops;
      if (!list.c()) {
        stops = ap_2.a(list);
      }
    }

    /**
     * Nested in RouteRequest and, like EmptyMessage, has no fields: an empty table and a constant
     * marker of 1. Its class object appears in RouteRequest's field table.
     */
    public static final class Stop
        extends ap_2<Stop, Stop.StopBuilder>
        implements cl_2 {
      private static volatile ct_2<Stop> PARSER;
      public static final Stop defaultInstance;

      static {
        Stop instance = new Stop();
        defaultInstance = instance;
        a(Stop.class, instance);
      }

      // Dispatch used by the message runtime; the code picks the operation.
      @Override
      protected final Object a(int method, Object value0) {
        switch (method - 1) {
          case 0:
            // Constant because there is no initialized field to report.
            return Byte.valueOf((byte) 1);
          case 1:
            return null;
          case 2:
            {
            Object[] fields = new Object[0];
            return a(defaultInstance, "", fields);
          }
          case 3:
            return new Stop();
          case 4:
            return new StopBuilder();
          case 5:
            return defaultInstance;
          case 6:
            ct_2<Stop> parser = PARSER;
            if (parser == null) {
              synchronized (Stop.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<Stop>(defaultInstance);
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
       * Private; only the static block and dispatch case 3 create instances.
       */
      private Stop() {}

      public static final class StopBuilder
          extends ap_2.b_2<Stop, StopBuilder>
          implements cl_2 {
        StopBuilder() {
          super(defaultInstance);
        }
      }
    }

    /**
     * Each add method checks b.y(), calls o() when that is false, then casts b to RouteRequest and
     * works on one of its lists, returning this so calls chain.
     */
    public static final class RouteRequestBuilder
        extends ap_2.b_2<RouteRequest, RouteRequestBuilder>
        implements cl_2 {
      RouteRequestBuilder() {
        super(defaultInstance);
      }

      public final RouteRequestBuilder addAllStops(Iterable<? extends Stop> values) {
        // o() runs only when b.y() returns false, and before b is read and cast, so the cast and
        // the list write act on b as it stands after o().
        if (!b.y()) {
          o();
        }
        RouteRequest instance = (RouteRequest) b;
        // Runs before the hand-off, so agt.a_2.a receives stops after the check-and-replace step.
        instance.ensureStopsMutable();
        // values and the checked list go to agt.a_2.a; returning this afterwards allows chains
        // such as addAllStops(a).addAllTags(b).
        com.google.android.libraries.navigation.internal.agt.a_2.a(values, instance.stops);
        return this;
      }

      /**
       * Same steps as addAllStops, applied to the String list tags; unlike addHint it makes no
       * null check of its own before the hand-off.
       */
      public final RouteRequestBuilder addAllTags(Iterable<String> values) {
        if (!b.y()) {
          o();
        }
        RouteRequest instance = (RouteRequest) b;
        instance.ensureTagsMutable();
        com.google.android.libraries.navigation.internal.agt.a_2.a(values, instance.tags);
        return this;
      }

      /**
       * Same steps applied to costs, accepting any Iterable of MarkerMessage or a subtype.
       */
      public final RouteRequestBuilder addAllCosts(Iterable<? extends MarkerMessages.MarkerMessage> values) {
        if (!b.y()) {
          o();
        }
        RouteRequest instance = (RouteRequest) b;
        instance.ensureCostsMutable();
        com.google.android.libraries.navigation.internal.agt.a_2.a(values, instance.costs);
        return this;
      }

      /**
       * Appends one element directly with add instead of going through agt.a_2.a.
       */
      public final RouteRequestBuilder addHint(Annotations.AnnotationData value) {
        if (!b.y()) {
          o();
        }
        RouteRequest instance = (RouteRequest) b;
        // Calling getClass on a null value throws NullPointerException here, after the b.y() check
        // but before ensureHintsMutable, so a null argument leaves hints unreplaced and unchanged;
        // the returned class is discarded.
        value.getClass();
        instance.ensureHintsMutable();
        // Writes only after the ensure step, so the list written is the one that passed the c()
        // check.
        instance.hints.add(value);
        return this;
      }
    }
  }
}
