/*
 * Groups timed event records into a list message: EventList holds a bk_2 of Event2 entries, and
 * each Event2 carries two int codes, a duration, a name and a start time. Both types follow the
 * same lifecycle. A static block builds and registers one default instance, and the dispatch
 * method returns new objects, builders, that default or a lazily built parser by index. Each
 * builder starts from its type's default, and callers reach the public fields directly.
 */
package com.google.android.libraries.navigation.internal.prefetch;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Serves only as an enclosing namespace and has no fields or methods of its own.
 */
public final class Events {

    public static final class EventList extends ap_2<EventList, EventList.Builder> implements cl_2 {
        public static final EventList DEFAULT_INSTANCE;
        private static volatile ct_2<EventList> PARSER;

        /**
         * Every new EventList starts with this field pointing at the single static cx_2.a object,
         * so fresh instances share that reference until it is replaced.
         */
        public bk_2<Event2> events;

        static {
            EventList instance = new EventList();
            DEFAULT_INSTANCE = instance;
            ap_2.a(EventList.class, DEFAULT_INSTANCE);
        }

        private EventList() {
            this.events = (bk_2<Event2>) (bk_2) cx_2.a;
        }

        // Dispatches the generated message operations by index.
        @Override
        protected final Object a(int i, Object o) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    // One string entry is paired with Event2.class, the element type that events
                    // holds.
                    Object[] info = new Object[] {
                        "",
                        Event2.class
                    };
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new EventList();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<EventList> p = PARSER;
                    if (p == null) {
                        synchronized (EventList.class) {
                            p = PARSER;
                            if (p == null) {
                                // The parser is built from DEFAULT_INSTANCE, the same object every
                                // EventList builder starts from.
                                p = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Event2 extends ap_2<Event2, Event2.Builder> implements cl_2 {
            public static final Event2 DEFAULT_INSTANCE;
            private static volatile ct_2<Event2> PARSER;

            public int kind;
            public int status;
            public long durationMillis;
            public String name;
            public long startTimeMillis;

            static {
                Event2 instance = new Event2();
                DEFAULT_INSTANCE = instance;
                ap_2.a(Event2.class, DEFAULT_INSTANCE);
            }

            private Event2() {
                // name is the only Event2 field set here, so it starts as a non-null String while
                // the int and long fields start at zero.
                this.name = "";
            }

            // Dispatches the generated message operations by index.
            @Override
            protected final Object a(int i, Object o) {
                // As in EventList, index i selects case i minus 1, and any index below 1 or above
                // 7 throws UnsupportedOperationException.
                switch (i - 1) {
                    case 0:
                        return Byte.valueOf((byte) 1);
                    case 1:
                        return null;
                    case 2:
                        // The array has five entries, matching the five instance fields in number.
                        Object[] info = new Object[] {
                            "",
                            "",
                            "",
                            "",
                            ""
                        };
                        return ap_2.a(DEFAULT_INSTANCE, "", info);
                    case 3:
                        return new Event2();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        ct_2<Event2> p = PARSER;
                        if (p == null) {
                            // Locking on Event2.class keeps this lazy parser setup independent of
                            // the one guarded by EventList.class.
                            synchronized (Event2.class) {
                                p = PARSER;
                                if (p == null) {
                                    p = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = p;
                                }
                            }
                        }
                        return p;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends ap_2.b_2<Event2, Builder> implements cl_2 {
                Builder() {
                    super(Event2.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class Builder extends ap_2.b_2<EventList, Builder> implements cl_2 {
            Builder() {
                super(EventList.DEFAULT_INSTANCE);
            }
        }
    }
}
