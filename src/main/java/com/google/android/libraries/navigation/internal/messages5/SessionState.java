/*
 * SessionState is an extendable protocol-buffer lite message holding eight single message fields,
 * a bitField, and two repeated lists of RouteSegments and Stop. Its constructor points both lists
 * at the shared empty list. Its dispatch method serves the runtime's flag, field-table, instance,
 * builder, default and parser requests from the static DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.flag.FlagMessage;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class SessionState extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<SessionState, SessionState.SessionStateBuilder> {
   public int bitField;
   public static final SessionState DEFAULT_INSTANCE;
   private static volatile Parser<SessionState> PARSER;
   private byte memoizedIsInitialized = 2;
   public Endpoints options;
   public TripInfo settings;
   public RouteLegsResponse status;
   public Waypoint2 waypoint;
   public Route route;
   public StepGroupList metadata;
   public FlagMessage timing;
   public RouteMessage location;
   public ProtobufList<RouteSegments> entries;
   public ProtobufList<Stop> entriesView;

   private SessionState() {
      // Both lists start as the one shared EMPTY_LIST, so a new message has no entries without
      // allocating a list. The raw casts let that list, first typed for RouteSegments, also be
      // stored in the field typed for Stop.
      this.entriesView = (ProtobufList) (entries = (ProtobufList<RouteSegments>)(ProtobufList) ProtobufArrayList.EMPTY_LIST);
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Thirteen entries: the eleven instance fields plus RouteSegments.class and Stop.class,
         // the element types of the two repeated lists, so keep both classes in step if those
         // lists change.
         Object[] objects = new Object[]{"", "", RouteSegments.class, "", "", "", "", "", "", Stop.class, "", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SessionState();
      case 4:
         return new SessionState.SessionStateBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            // The second check inside the lock keeps two threads that both read null from each
            // building a parser.
            synchronized(SessionState.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // Runs the constructor above, so the default instance also starts with both lists empty.
      SessionState instance = new SessionState();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(SessionState.class, instance);
   }

   public static final class SessionStateBuilder extends ExtendableBuilder<SessionState, SessionState.SessionStateBuilder> {
      SessionStateBuilder() {
         super(SessionState.DEFAULT_INSTANCE);
      }
   }
}
