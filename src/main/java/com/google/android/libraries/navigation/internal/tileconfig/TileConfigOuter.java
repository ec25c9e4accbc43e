/*
 * Holds TileConfig, a lite message with no fields, and its nested TileConstant enum of named
 * integers 15, 32768, 9 and 11. The message answers the runtime through a single dispatcher that
 * reports a fixed initialization state, builds empty message info, and hands out new instances, a
 * builder, the shared default and a lazily built parser. TileConstant has no forNumber or
 * verifier, so mapping a number back to a constant means scanning values().
 */
package com.google.android.libraries.navigation.internal.tileconfig;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TileConfigOuter {

    public static final class TileConfig extends GeneratedMessageLite<TileConfig, TileConfig.Builder> implements MessageLiteOrBuilder {
        public static final TileConfig DEFAULT_INSTANCE;
        private static volatile Parser<TileConfig> parser;

        private TileConfig() {
        }

        // Serves the runtime's requests; the number selects the operation.
        @Override
        protected final Object a(int method, Object arg) {
            // Subtracting one maps the selector onto cases 0 to 6; other values reach the
            // exception.
            switch (method - 1) {
                case 0:
                    // Reports 1 as the initialization state, which suits a message with no fields;
                    // case 1 stores nothing.
                    return (byte) 1;

                case 1:
                    return null;

                case 2: {
                    // Empty because TileConfig declares no fields.
                    Object[] objects = new Object[]{
                    };
                    String info =
                            "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case 3:
                    return new TileConfig();

                case 4:
                    return new TileConfig.Builder();

                case 5:
                    return DEFAULT_INSTANCE;

                case 6: {
                    Parser<TileConfig> p = parser;
                    // The volatile read skips the lock once the parser exists; the recheck under
                    // the lock leaves one shared parser.
                    if (p == null) {
                        synchronized (TileConfig.class) {
                            p = parser;
                            if (p == null) {
                                p = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = p;
                            }
                        }
                    }
                    return p;
                }

            }
            throw new UnsupportedOperationException();
        }

        static {
            // Assigned before registration so Builder() and the message-info case see a non-null
            // default.
            final TileConfig defaultInstance = new TileConfig();
            DEFAULT_INSTANCE = defaultInstance;
            registerDefaultInstance(TileConfig.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TileConfig, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Unlike OfflineBackend, this enum offers no reverse lookup, so nothing here rejects an
         * unknown number or catches two constants sharing a value.
         */
        public enum TileConstant implements EnumLite {
            MAX_ZOOM_LEVEL(15),

            MAX_NUM_TILE_COORDS(32768),

            FILE_ZOOM_LEVEL(9),

            CURRENT_FORMAT_VERSION(11),
            ;

            public final int value;

            private TileConstant(final int value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                // For MAX_ZOOM_LEVEL this yields the nested class name joined with $ signs, then @
                // and the hex identity hash, then number=15 name=MAX_ZOOM_LEVEL, so the text is
                // not stable between runs.
                return "<" + TileConstant.class.getName() + "@" + Integer.toHexString(System
                        .identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
            }

            @Override
            public final int getNumber() {
                // Returns the number given in the constant's declaration, for example 32768 for
                // MAX_NUM_TILE_COORDS.
                return this.value;
            }

        }
    }
}
