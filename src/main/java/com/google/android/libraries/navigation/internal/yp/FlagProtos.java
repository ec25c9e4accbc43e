/*
 * Groups three message classes built on ap_2. Experiment and ExperimentGroup share most of their
 * fields, and each keeps a converter from Integer codes to Status; ExperimentConfig holds one of
 * each. Every class creates and registers its default instance through ap_2.a when it loads,
 * answers numbered requests in a(int, Object), creates its parser once on first request, and has a
 * Builder seeded from the default instance.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.abp.Status;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bc_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class FlagProtos {

    public static final class Experiment extends ap_2<Experiment, Experiment.Builder> implements cl_2 {
        public static final Experiment DEFAULT_INSTANCE;
        /**
         * A StatusEnumMapper, so codes that Status.a cannot map come back as Status.UNKNOWN
         * instead of null.
         */
        public static final bc_2<Integer, Status> statusConverter;
        /**
         * Declared volatile so that a parser published by one thread is seen fully built by
         * threads that skip the lock.
         */
        private static volatile ct_2<Experiment> parser;
        public bk_2<String> values;
        public bk_2<String> immutableValues;
        public int bitField;
        public boolean enabled;
        public ba_2 ids;
        public String name;
        public q_2 payload;
        public long timestamp;

        static {
            statusConverter = new StatusEnumMapper();
            Experiment defaultInstance = new Experiment();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(Experiment.class, defaultInstance);
        }

        private Experiment() {
            // The raw cast reuses the single cx_2.a object as a list of strings, so values and
            // immutableValues both start out as that same object.
            bk_2<String> emptyProtobufList = (bk_2<String>) (bk_2) cx_2.a;
            // Each reference field gets a starting object here, so none of them starts null.
            this.payload = q_2.a;
            this.name = "";
            this.values = emptyProtobufList;
            this.immutableValues = emptyProtobufList;
            this.ids = as_2.a;
        }

        @Override
        protected final Object a(int method, Object arg1) {
            ct_2<Experiment> created;
            // Requests are numbered from 1: method 4 creates an Experiment, 5 a Builder, 6 returns
            // DEFAULT_INSTANCE and 7 the parser; numbers outside 1 to 7 throw
            // UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"", "", "", "", "", "", "", "", Status.b()};
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Experiment();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The field is read once into a local; the recheck under the class lock means
                    // concurrent first callers all get the one parser that was stored first.
                    ct_2<Experiment> current = parser;
                    if (current == null) {
                        synchronized (Experiment.class) {
                            created = parser;
                            if (created == null) {
                                created = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                parser = created;
                            }
                        }
                        return created;
                    }
                    return current;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends ap_2.b_2<Experiment, Builder> implements cl_2 {
            /**
             * Builders start from DEFAULT_INSTANCE, so the static block must assign it before any
             * Builder is made.
             */
            Builder() {
                super(Experiment.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Has the same layout as Experiment without the timestamp field, and its converter is an
     * AltStatusEnumMapper, which maps unknown codes the same way.
     */
    public static final class ExperimentGroup extends ap_2<ExperimentGroup, ExperimentGroup.Builder> implements cl_2 {
        public static final ExperimentGroup DEFAULT_INSTANCE;
        public static final bc_2<Integer, Status> statusConverter;
        private static volatile ct_2<ExperimentGroup> parser;
        public bk_2<String> values;
        public bk_2<String> immutableValues;
        public int bitField;
        public boolean enabled;
        public ba_2 ids;
        public String name;
        public q_2 payload;

        static {
            statusConverter = new AltStatusEnumMapper();
            ExperimentGroup defaultInstance = new ExperimentGroup();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(ExperimentGroup.class, defaultInstance);
        }

        private ExperimentGroup() {
            // As in Experiment, values and immutableValues both start out as the one shared cx_2.a
            // object.
            bk_2<String> emptyProtobufList = (bk_2<String>) (bk_2) cx_2.a;
            this.payload = q_2.a;
            this.name = "";
            this.values = emptyProtobufList;
            this.immutableValues = emptyProtobufList;
            this.ids = as_2.a;
        }

        @Override
        protected final Object a(int method, Object arg1) {
            ct_2<ExperimentGroup> created;
            // Uses the same numbering as Experiment: method 4 yields a new ExperimentGroup and 7
            // the parser that is created once.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"", "", "", "", "", "", "", Status.b()};
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new ExperimentGroup();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Uses the same double-checked creation as Experiment, but locks on
                    // ExperimentGroup.class instead.
                    ct_2<ExperimentGroup> current = parser;
                    if (current == null) {
                        synchronized (ExperimentGroup.class) {
                            created = parser;
                            if (created == null) {
                                created = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                parser = created;
                            }
                        }
                        return created;
                    }
                    return current;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Seeded from ExperimentGroup.DEFAULT_INSTANCE.
         */
        public static final class Builder extends ap_2.b_2<ExperimentGroup, Builder> implements cl_2 {
            Builder() {
                super(ExperimentGroup.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Pairs one Experiment with one ExperimentGroup and has no status converter.
     */
    public static final class ExperimentConfig extends ap_2<ExperimentConfig, ExperimentConfig.Builder> implements cl_2 {
        public static final ExperimentConfig DEFAULT_INSTANCE;
        private static volatile ct_2<ExperimentConfig> parser;
        /**
         * experiment and group have no initializer, so they start null until they are set.
         */
        public Experiment experiment;
        public ExperimentGroup group;
        public int bitField;

        static {
            ExperimentConfig defaultInstance = new ExperimentConfig();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(ExperimentConfig.class, defaultInstance);
        }

        private ExperimentConfig() {
        }

        @Override
        protected final Object a(int method, Object arg1) {
            ct_2<ExperimentConfig> created;
            // Method 4 yields a new ExperimentConfig, 6 the default instance and 7 the parser,
            // which is created once under the ExperimentConfig.class lock.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"", "", ""};
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new ExperimentConfig();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<ExperimentConfig> current = parser;
                    if (current == null) {
                        synchronized (ExperimentConfig.class) {
                            created = parser;
                            if (created == null) {
                                created = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                parser = created;
                            }
                        }
                        return created;
                    }
                    return current;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builders start from ExperimentConfig.DEFAULT_INSTANCE.
         */
        public static final class Builder extends ap_2.b_2<ExperimentConfig, Builder> implements cl_2 {
            Builder() {
                super(ExperimentConfig.DEFAULT_INSTANCE);
            }
        }
    }
}
