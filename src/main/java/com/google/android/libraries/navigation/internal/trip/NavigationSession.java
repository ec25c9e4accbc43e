/*
 * Holds one navigation session as a lite protobuf message: a list of metrics segments, a list of
 * SessionEvent messages, a completed flag and an event count. Each SessionEvent keeps a single
 * payload in the Object field event, with its kind in the int eventCase, which EventCase.forNumber
 * turns back into a constant. Both messages register their default instances statically and answer
 * the a method the same way, building message info, instances, builders and a lazily made parser.
 * In every instance, both lists begin as the same shared empty list.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

/** Navigation Session */
public final class NavigationSession
        extends GeneratedMessageLite<NavigationSession, NavigationSession.Builder>
        implements MessageLiteOrBuilder {
    /** Navigation Session */
    public static final NavigationSession DEFAULT_INSTANCE = new NavigationSession();

    // fields
    public ProtobufList<NavigationMetrics.MetricsSegment> segments;
    /**
     * Element type SessionEvent, matching the class literal in the info entries below.
     */
    public ProtobufList<NavigationSession.SessionEvent> events;
    public boolean completed;
    /**
     * A separate int, not derived from events; the two can differ unless the writer keeps them in
     * step.
     */
    public int eventCount;

    // internal
    private static volatile Parser<NavigationSession> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(NavigationSession.class, DEFAULT_INSTANCE);
    }

    { // field init: both lists start as the shared empty list
        // The double cast through the raw type lets one shared list object be assigned here
        // whatever its declared element type. Every instance, DEFAULT_INSTANCE included, then
        // points at that same list, so adding to it in place would change all of them.
        events = (ProtobufList<SessionEvent>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        segments = (ProtobufList<NavigationMetrics.MetricsSegment>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    // Generated-message operations, chosen by index.
	@Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Case 2 builds the info and case 3 a new session whose lists are again the shared empty
        // list; argument values outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Six entries; the two class literals give the element types of events and
                    // segments, each following a pair of strings.
                    Object[] objects = { "", "", SessionEvent.class, "", "", NavigationMetrics.MetricsSegment.class, };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new NavigationSession();
            case 4:
                return new NavigationSession.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // The class lock plus the re-read ensure one parser for NavigationSession,
                    // kept separate from SessionEvent's own parser.
                    synchronized (NavigationSession.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private NavigationSession() {}

    // types

	/** Session event */
	public static final class SessionEvent
			extends GeneratedMessageLite<SessionEvent, SessionEvent.Builder>
			implements MessageLiteOrBuilder {
		/** Session event */
		public static final SessionEvent DEFAULT_INSTANCE = new SessionEvent();

		// fields
		public Object event;
		/**
		 * 0 means no payload, since forNumber(0) is EVENT_NOT_SET; event stays null on a new
		 * instance.
		 */
		public int eventCase = 0;

		// internal
		private static volatile Parser<SessionEvent> PARSER;

		static {
			// Runs after DEFAULT_INSTANCE is assigned; this nested class initializes separately
			// from NavigationSession, on its own first use.
			GeneratedMessageLite.registerDefaultInstance(SessionEvent.class, DEFAULT_INSTANCE);
		}

		// private constructor
		private SessionEvent() {}

		// Generated-message operations, chosen by index.
		@Override
		protected final Object a(int methodToInvoke, Object arg) {
            // Argument 4 returns a fresh event with eventCase 0 and a null payload; 1 returns a
            // constant byte and 2 returns null.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Four entries, two of them class literals for RouteSummary and
                        // NavigationEvent, the only message classes this event's info names.
                        Object[] objects = { "", "", RouteSummary.class, NavigationEvent.class, };
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new SessionEvent();
                case 4:
                    return new SessionEvent.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }
                        // The second read under the SessionEvent class lock keeps this nested type
                        // to one parser.
                        synchronized (SessionEvent.class) {
                            // sanity: ensure we dont have 2 parsers
                            parser2 = PARSER;
                            if (parser2 != null) {
                                return parser2;
                            }

                            // create our parser impl.
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                            PARSER = parser2;
                            return parser2;
                        }
                    }
                default:
                    throw new UnsupportedOperationException();
            }
		}

		// enums

		public enum EventCase
        {
			/** GUIDANCE_EVENT = 1; */
			GUIDANCE_EVENT(1),
			/** APPROACHING_GUIDANCE_EVENT = 2; */
			APPROACHING_GUIDANCE_EVENT(2),
			/** REROUTE_REQUESTED_EVENT = 3; */
			REROUTE_REQUESTED_EVENT(3),
			/** ROUTE_CHANGED_EVENT = 4; */
			ROUTE_CHANGED_EVENT(4),
			/** PROGRESS_NAVIGATION_EVENT = 5; */
			PROGRESS_NAVIGATION_EVENT(5),
			/** STEP_CHANGED_EVENT = 6; */
			STEP_CHANGED_EVENT(6),
			/** ROUTE_COMPLETED_SUCCESSFULLY_EVENT = 7; */
			ROUTE_COMPLETED_SUCCESSFULLY_EVENT(7),

			/** Protobuf oneof NOT_SET case (0). */
			EVENT_NOT_SET(0);

			/**
			 * The only mapping from number to constant: the constructor drops its argument, and
			 * EVENT_NOT_SET is declared last, so ordinal() disagrees with these numbers
			 * (GUIDANCE_EVENT has ordinal 0 but number 1). Values below 0 or above 7 give null.
			 */
			public static EventCase forNumber(int value) {
				switch (value) {
					case 0: return EVENT_NOT_SET;
					case 1: return GUIDANCE_EVENT;
					case 2: return APPROACHING_GUIDANCE_EVENT;
					case 3: return REROUTE_REQUESTED_EVENT;
					case 4: return ROUTE_CHANGED_EVENT;
					case 5: return PROGRESS_NAVIGATION_EVENT;
					case 6: return STEP_CHANGED_EVENT;
					case 7: return ROUTE_COMPLETED_SUCCESSFULLY_EVENT;
					default: return null;
				}
			}

			/**
			 * The argument is ignored, so a constant holds no number; a new constant needs its own
			 * case in forNumber as well.
			 */
			private EventCase(int value) {}
		}

		// builder

		/** Session event */
		public static final class Builder
				extends GeneratedMessageLite.Builder<SessionEvent, Builder>
				implements MessageLiteOrBuilder {
            /**
             * Starts from SessionEvent's own default, not the session's.
             */
            Builder() {
                super(SessionEvent.DEFAULT_INSTANCE);
            }
		}

	}

    // builder

    /** Navigation Session */
    public static final class Builder
        extends GeneratedMessageLite.Builder<NavigationSession, Builder>
        implements MessageLiteOrBuilder {

        /**
         * Starts from the default session, whose two lists are the shared empty list.
         */
        Builder() {
            super(NavigationSession.DEFAULT_INSTANCE);
        }

    }

}
