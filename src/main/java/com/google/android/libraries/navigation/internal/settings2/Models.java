/*
 * Groups four message types for the ProtoMessage runtime. Metrics holds a Bounds (bounds_), a
 * Dimensions (origin_) and a Timing (timing_) next to its scalar values, and the other three types
 * are those nested value types. Each type follows the same pattern: a default instance built and
 * registered during class initialization, a Builder seeded from that default, and a dispatch
 * method. Dispatch maps an operation code to a new instance, a builder, the default, a lazily
 * built parser, or message info. In all four, dispatch answers the initialization query with 1 and
 * ignores the request to set it.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

/**
 * Serves only as an enclosing namespace, with no fields or methods of its own.
 */
public final class Models {
    public static final class Metrics extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Metrics, Metrics.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Metrics> PARSER;
        public static final Metrics DEFAULT_INSTANCE = new Metrics();
        public int bitField0_;
        /**
         * Null on a new instance, DEFAULT_INSTANCE included. Like origin_ and timing_, the
         * sub-message is not allocated up front.
         */
        public Bounds bounds_;
        public Dimensions origin_;
        public float ratio_;
        public float scale_;
        public Timing timing_;
        public long timestamp_;
        /**
         * Defaults to 100 rather than 0, so a new Metrics and DEFAULT_INSTANCE both report 100
         * until the field is changed.
         */
        public int opacity_ = 100;
        public int context_;
        public int object_;

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in text
            // order. Placing the field after this block would register null.
            ProtoMessage.registerDefaultInstance(Metrics.class, DEFAULT_INSTANCE);
        }

        private Metrics() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dispatch(int i, Object obj) {
            // The code is lowered by one before matching; for example i = 4 lands on case 3 and
            // builds a fresh Metrics. Codes outside 1 to 7 throw.
            switch (i - 1) {
                case 3:
                    return new Metrics();
                case 4:
                    return new Builder();
                case 5:
                    // Returns the shared registered instance, the same object every
                    // Metrics.Builder starts from.
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reads the volatile field once into a local. Only when it is null does the
                    // code take the class lock and re-check. Concurrent first callers therefore
                    // build one parser, and later calls skip the lock.
                    Parser2<Metrics> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Metrics.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case 0:
                    // Always answers 1 without stored state; case 1 below accordingly discards its
                    // argument.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Unlike the sibling types, this twelve-entry array places verifier objects
                    // from DefaultValues.verifier() and DefaultStrings.verifier() at indexes 2 and
                    // 4 among the strings.
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultValues.verifier(), "", DefaultStrings.verifier(), "", "", "", "", "", "", ""});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The constructor is package-private and seeds the builder with Metrics.DEFAULT_INSTANCE.
         * Only code in this package can call it directly.
         */
        public static final class Builder extends GeneratedBuilder<Metrics, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Metrics.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds three int fields, each 0 on a new instance, and uses the same dispatch pattern as
     * Metrics.
     */
    public static final class Bounds extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Bounds, Bounds.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Bounds> PARSER;
        public static final Bounds DEFAULT_INSTANCE = new Bounds();
        public int first_;
        public int second_;
        public int third_;

        static {
            ProtoMessage.registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE);
        }

        private Bounds() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 3:
                    return new Bounds();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Bounds> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Bounds.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedBuilder<Bounds, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Bounds.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds two long fields and one int field, all 0 on a new instance. The class itself enforces
     * no relation between startNanos_ and endNanos_.
     */
    public static final class Timing extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Timing, Timing.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Timing> PARSER;
        public static final Timing DEFAULT_INSTANCE = new Timing();
        public long endNanos_;
        public int kind_;
        public long startNanos_;

        static {
            ProtoMessage.registerDefaultInstance(Timing.class, DEFAULT_INSTANCE);
        }

        private Timing() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 3:
                    return new Timing();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Timing> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Timing.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedBuilder<Timing, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Timing.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds three int fields starting at 0. Metrics refers to an instance of this type through its
     * origin_ field.
     */
    public static final class Dimensions extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Dimensions, Dimensions.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Dimensions> PARSER;
        public static final Dimensions DEFAULT_INSTANCE = new Dimensions();
        public int depth_;
        public int height_;
        public int width_;

        static {
            ProtoMessage.registerDefaultInstance(Dimensions.class, DEFAULT_INSTANCE);
        }

        private Dimensions() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 3:
                    return new Dimensions();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Dimensions> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Dimensions.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedBuilder<Dimensions, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Dimensions.DEFAULT_INSTANCE);
            }
        }
    }
}
