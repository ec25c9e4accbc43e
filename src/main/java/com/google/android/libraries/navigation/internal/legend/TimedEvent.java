/*
 * Defines a message type whose one declared value is a reference to a nested Timestamp2 message,
 * which itself carries a long seconds field. Each class has its own default instance, parser slot
 * and builder, and both use the same index-dispatch scheme. Timestamp2's static initializer runs
 * on its own first use, separately from TimedEvent's, because it is a nested class. Neither
 * builder adds methods of its own.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TimedEvent extends ap_2<TimedEvent, TimedEvent.TimedEventBuilder> implements cl_2 {
    public static final TimedEvent DEFAULT_INSTANCE;
    private static volatile ct_2<TimedEvent> PARSER;
    public int bitField0;
    /**
     * Has no initializer and no constructor sets it, so this stays null until something assigns
     * it, including on the default instance.
     */
    public Timestamp2 timestamp;

    public static final class Timestamp2 extends ap_2<Timestamp2, Timestamp2.TimestampBuilder> implements cl_2 {
        public static final Timestamp2 DEFAULT_INSTANCE;
        private static volatile ct_2<Timestamp2> PARSER;
        public int bitField0;
        /**
         * Holds the Java default of 0 until assigned; the constructor leaves it untouched.
         */
        public long seconds;

        public static final class TimestampBuilder extends ap_2.b_2<Timestamp2, TimestampBuilder> implements cl_2 {
            TimestampBuilder() {
                super(Timestamp2.DEFAULT_INSTANCE);
            }
        }

        static {
            // The field is assigned before a(...) runs, so the instance registered for Timestamp2
            // and the one in DEFAULT_INSTANCE are the same object.
            Timestamp2 timestamp2 = new Timestamp2();
            DEFAULT_INSTANCE = timestamp2;
            a(Timestamp2.class, timestamp2);
        }

        private Timestamp2() {
        }

        // Dispatches the message runtime's operations by index.
        @Override
        protected final Object a(int i, Object obj) {
            int methodIndex = i - 1;
            switch (methodIndex) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Two entries, the same length as the array TimedEvent passes for its own
                    // fields.
                    Object[] objects = {"", ""};
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Timestamp2();
                case 4:
                    return new TimestampBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation locks on Timestamp2.class, a different lock from
                    // TimedEvent's, so the two parsers are created independently.
                    ct_2<Timestamp2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Timestamp2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class TimedEventBuilder extends ap_2.b_2<TimedEvent, TimedEventBuilder> implements cl_2 {
        TimedEventBuilder() {
            super(TimedEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs once when the class is initialized; DEFAULT_INSTANCE is set first, and the builder
        // constructor reads that final field, so every TimedEventBuilder starts from this object.
        TimedEvent timedEvent = new TimedEvent();
        DEFAULT_INSTANCE = timedEvent;
        a(TimedEvent.class, timedEvent);
    }

    private TimedEvent() {
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int i, Object obj) {
        int methodIndex = i - 1;
        switch (methodIndex) {
            // Neither class here keeps a stored flag, so case 0 returns 1 and case 1 returns null
            // whatever obj is.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimedEvent();
            case 4:
                return new TimedEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while PARSER is still null; once it is set, callers
                // return the cached parser directly.
                ct_2<TimedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (TimedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
