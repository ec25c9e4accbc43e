/*
 * Defines prefetch configuration messages. ConnectionPolicy has no instance fields and nests
 * NetworkPolicy, an enum of five numbered constants. PrefetchSettings holds a flag, a threshold,
 * intervals, two q_2 values and a nested PolicyProtos.Policy. Each type builds and registers one
 * default instance statically and answers its dispatch method with new objects, builders, that
 * default or a lazily built parser. PrefetchSettings alone caches a three-valued marker that its
 * dispatch method reads and writes.
 */
package com.google.android.libraries.navigation.internal.prefetch;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class PrefetchProtos {

    public static final class ConnectionPolicy extends ap_2<ConnectionPolicy, ConnectionPolicy.Builder> implements cl_2 {
        public static final ConnectionPolicy DEFAULT_INSTANCE;
        private static volatile ct_2<ConnectionPolicy> PARSER;

        static {
            ConnectionPolicy instance = new ConnectionPolicy();
            DEFAULT_INSTANCE = instance;
            ap_2.a(ConnectionPolicy.class, DEFAULT_INSTANCE);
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
                    // The empty info array matches ConnectionPolicy declaring no instance fields.
                    Object[] info = new Object[] {};
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new ConnectionPolicy();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<ConnectionPolicy> p = PARSER;
                    if (p == null) {
                        synchronized (ConnectionPolicy.class) {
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

        private ConnectionPolicy() {}

        public static final class Builder extends ap_2.b_2<ConnectionPolicy, Builder> implements cl_2 {
            Builder() {
                super(ConnectionPolicy.DEFAULT_INSTANCE);
            }
        }

        /**
         * The numbers run 0 to 4 in declaration order with no gaps, so ordinal() equals number for
         * every constant.
         */
        public enum NetworkPolicy implements aw_2 {
            DEFAULT(0),
            UNMETERED_ONLY(1),
            UNMETERED_OR_DAILY(2),
            FAST_IF_RADIO_AWAKE(3),
            NEVER(4);

            public final int number;

            NetworkPolicy(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Combines the class name, the identity hash in hex, the number and the constant
                // name. For example, UNMETERED_ONLY yields a string ending in "number=1
                // name=UNMETERED_ONLY>".
                return "<" + NetworkPolicy.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + ((Enum<?>) this).name() + '>';
            }
        }
    }

    /**
     * Extends ap_2.c_2 instead of ap_2 and does not implement cl_2, and its builder extends
     * ap_2.d_2; this differs from every other message type in these files.
     */
    public static final class PrefetchSettings extends ap_2.c_2<PrefetchSettings, PrefetchSettings.Builder> {
        public static final PrefetchSettings DEFAULT_INSTANCE;
        private static volatile ct_2<PrefetchSettings> PARSER;

        public int bitField0_;
        public boolean enabled;
        public double distanceThreshold;
        public long minIntervalMillis;
        public int mode;
        /**
         * Holds 2 until dispatch case 1 stores 0 or 1; dispatch case 0 returns whatever value is
         * current.
         */
        private byte memoizedIsInitialized = 2;
        public long maxIntervalMillis;
        public q_2 initialBackoff;
        public long maxBackoffMillis;
        public q_2 backoffPolicy;
        public PolicyProtos.Policy connectionPolicy;

        static {
            PrefetchSettings instance = new PrefetchSettings();
            DEFAULT_INSTANCE = instance;
            ap_2.a(PrefetchSettings.class, DEFAULT_INSTANCE);
        }

        private PrefetchSettings() {
            // After construction, initialBackoff and backoffPolicy both reference the same static
            // q_2.a object.
            q_2 emptyBytes = q_2.a;
            this.initialBackoff = emptyBytes;
            // This is the only non-zero numeric default. The other numeric and boolean fields keep
            // Java's zero or false, and connectionPolicy stays null.
            this.maxBackoffMillis = 180000L;
            this.backoffPolicy = emptyBytes;
        }

        // Dispatches the generated message operations by index.
        @Override
        protected final Object a(int i, Object o) {
            switch (i - 1) {
                case 0:
                    // Other types return a constant 1 here, but this returns the cached marker, so
                    // a fresh instance reports 2.
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null argument stores 0 and any non-null argument stores 1. For example,
                    // a(2, null) followed by a(1, x) yields 0, while a(2, new Object()) followed
                    // by a(1, x) yields 1.
                    byte tmp = (o == null) ? (byte) 0 : (byte) 1;
                    this.memoizedIsInitialized = tmp;
                    return null;
                case 2:
                    // The array has ten entries, equal in number to the ten fields other than the
                    // marker.
                    Object[] info = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    };
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new PrefetchSettings();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<PrefetchSettings> p = PARSER;
                    if (p == null) {
                        // PARSER is read again under the class lock so that two first callers
                        // cannot each publish a different parser.
                        synchronized (PrefetchSettings.class) {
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

        public static final class Builder extends ap_2.d_2<PrefetchSettings, Builder> {
            Builder() {
                super(PrefetchSettings.DEFAULT_INSTANCE);
            }
        }
    }
}
