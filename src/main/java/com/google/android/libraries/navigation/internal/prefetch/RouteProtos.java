/*
 * Defines nested timing data. Timing stores a count plus start and end times. Batch groups a bk_2
 * of Timing values with an id, a priority and an untyped payload, and BatchList groups a bk_2 of
 * Batch values with a timestamp, a q_2 token and a version. Every type registers a static default
 * at class load and serves new objects, builders, the default or a lazily built parser by index.
 * The builder write paths run o() when b.y() is false, then have the message swap its list via
 * ap_2.a when c() is false, and then write to it.
 */
package com.google.android.libraries.navigation.internal.prefetch;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class RouteProtos {

    public static final class Timing extends ap_2<Timing, Timing.Builder> implements cl_2 {
        public static final Timing DEFAULT_INSTANCE;
        private static volatile ct_2<Timing> PARSER;

        public int count;
        public long endTimeMillis;
        public long startTimeMillis;

        static {
            Timing instance = new Timing();
            DEFAULT_INSTANCE = instance;
            ap_2.a(Timing.class, DEFAULT_INSTANCE);
        }

        // Dispatches the generated message operations by index.
        @Override
        protected final Object a(int i, Object o) {
            // Timing keeps no marker, so a(1, x) always returns Byte 1, a(2, x) returns null, and
            // a(3, x) builds the three-entry info descriptor.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    Object[] info = new Object[] {
                        "",
                        "",
                        ""
                    };
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new Timing();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Timing> p = PARSER;
                    if (p == null) {
                        synchronized (Timing.class) {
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

        private Timing() {}

        public static final class Builder extends ap_2.b_2<Timing, Builder> implements cl_2 {
            Builder() {
                super(Timing.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Batch extends ap_2<Batch, Batch.Builder> implements cl_2 {
        public static final Batch DEFAULT_INSTANCE;
        private static volatile ct_2<Batch> PARSER;

        public bk_2<Timing> items;
        public int id;
        public int priority;
        /**
         * payload is typed Object and starts null, and no code in Batch assigns it.
         */
        public Object payload;

        static {
            Batch instance = new Batch();
            DEFAULT_INSTANCE = instance;
            ap_2.a(Batch.class, DEFAULT_INSTANCE);
        }

        private Batch() {
            // Every new Batch starts with items referencing the single static cx_2.a object, and
            // addAllItems calls ensureItemsMutable before touching it.
            this.items = (bk_2<Timing>) (bk_2) cx_2.a;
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
                    // Timing.class, the element type of items, is the only non-string entry among
                    // the five.
                    Object[] info = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        Timing.class
                    };
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new Batch();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Batch> p = PARSER;
                    if (p == null) {
                        synchronized (Batch.class) {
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

        public static final class Builder extends ap_2.b_2<Batch, Builder> implements cl_2 {
            Builder() {
                super(Batch.DEFAULT_INSTANCE);
            }

            /**
             * Passes values and the message's items list to agt.a_2.a, then returns this builder
             * so calls can chain.
             */
            public final Builder addAllItems(Iterable<? extends Timing> values) {
                // When b.y() is false, o() runs before b is cast, so the code below works on
                // whatever b holds afterwards.
                if (!this.b.y()) {
                    this.o();
                }
                Batch message = (Batch) this.b;
                // This runs before message.items is read, so a_2.a receives the list the message
                // holds after any swap.
                message.ensureItemsMutable();
                com.google.android.libraries.navigation.internal.agt.a_2.a(values, message.items);
                return this;
            }
        }

        /**
         * Leaves items in place when c() returns true. Otherwise it stores ap_2.a(list) in the
         * field, so later writes target the replacement rather than the earlier object.
         */
        final void ensureItemsMutable() {
            bk_2<Timing> list = this.items;
            if (!list.c()) {
                this.items = ap_2.a(list);
            }
        }
    }

    public static final class BatchList extends ap_2<BatchList, BatchList.Builder> implements cl_2 {
        public static final BatchList DEFAULT_INSTANCE;
        private static volatile ct_2<BatchList> PARSER;

        public bk_2<Batch> batches;
        public long timestampMillis;
        public q_2 token;
        public int version;

        static {
            BatchList instance = new BatchList();
            DEFAULT_INSTANCE = instance;
            ap_2.a(BatchList.class, DEFAULT_INSTANCE);
        }

        private BatchList() {
            this.batches = (bk_2<Batch>) (bk_2) cx_2.a;
            // Like Batch, a new BatchList shares static objects: cx_2.a for batches and q_2.a for
            // token.
            this.token = q_2.a;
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
                    // Batch.class sits fourth among five entries, and the type declares four
                    // fields.
                    Object[] info = new Object[] {
                        "",
                        "",
                        "",
                        Batch.class,
                        ""
                    };
                    return ap_2.a(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new BatchList();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<BatchList> p = PARSER;
                    if (p == null) {
                        // Each type locks on its own class object, so first parser requests for
                        // Batch and BatchList do not block each other.
                        synchronized (BatchList.class) {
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

        public static final class Builder extends ap_2.b_2<BatchList, Builder> implements cl_2 {
            Builder() {
                super(BatchList.DEFAULT_INSTANCE);
            }

            public final Builder addBatch(Batch value) {
                if (!this.b.y()) {
                    this.o();
                }
                BatchList message = (BatchList) this.b;
                // A null value throws NullPointerException here, before ensureBatchesMutable or
                // add run, so batches stays unchanged.
                value.getClass();
                message.ensureBatchesMutable();
                // The add targets the list held after ensureBatchesMutable, not any list
                // referenced before the swap.
                message.batches.add(value);
                return this;
            }
        }

        /**
         * Follows the same rule as Batch.ensureItemsMutable: keep the list when c() is true,
         * otherwise store ap_2.a(list) in batches.
         */
        final void ensureBatchesMutable() {
            bk_2<Batch> list = this.batches;
            if (!list.c()) {
                this.batches = ap_2.a(list);
            }
        }
    }
}
