/*
 * Defines two nested protobuf-lite style messages. RouteSection holds a single RouteSectionDetail,
 * and RouteSectionDetail holds an ItemRef sectionStart and a DeprecatedMarker sectionEnd. Each
 * class has its own dynamicMethod, default instance, registration and lazily built parser, so the
 * two share no static state and lock on different class objects. ProtoMessage calls dynamicMethod
 * with one-based indexes. Builders of both types start from their own class's default instance.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.messages4.DeprecatedMarker;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteSection extends ProtoMessage<RouteSection, RouteSection.RouteSectionBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * A reference field, so it is null on defaultInstance and on new instances until it is
     * assigned.
     */
    public RouteSectionDetail section;

    /**
     * The initial 2 is outside the 0 or 1 that case 1 stores, so it means no result has been
     * recorded.
     */
    private byte memoizedIsInitialized = 2;

    public static final RouteSection defaultInstance = new RouteSection();
    private static volatile Parser2<RouteSection> PARSER;

    static {
        // Follows the defaultInstance initializer in source order, so the instance is built before
        // it is registered.
        ProtoMessage.registerDefaultInstance(RouteSection.class, defaultInstance);
    }

    private RouteSection() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Index 1 maps to case 0 and index 7 maps to case 6. Any other index throws.
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    ""
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new RouteSection();
            case 4: return new RouteSectionBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteSection> defaultParser = PARSER;
                if (defaultParser == null) {
                    // Rechecking after the lock is taken keeps parser creation to a single
                    // instance under concurrent first calls.
                    synchronized (RouteSection.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested message pairing an ItemRef start with a DeprecatedMarker end. Its dispatch is the
     * same seven-way switch, but it keeps a separate PARSER and registers its own default
     * instance.
     */
    public static final class RouteSectionDetail
            extends ProtoMessage<RouteSectionDetail, RouteSectionDetail.RouteSectionDetailBuilder>
            implements MessageLiteOrBuilder {

        public int bitField0_;

        public ItemRef sectionStart;

        /**
         * Like sectionStart, this is null until set, including on defaultInstance.
         */
        public DeprecatedMarker sectionEnd;

        private byte memoizedIsInitialized = 2;

        public static final RouteSectionDetail defaultInstance = new RouteSectionDetail();
        private static volatile Parser2<RouteSectionDetail> PARSER;

        static {
            ProtoMessage.registerDefaultInstance(RouteSectionDetail.class, defaultInstance);
        }

        private RouteSectionDetail() {
        }

        // Generated-message operations selected by index.
        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object arg) {
            switch (methodToInvoke - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2: {
                    // Three strings and no Class entries. Neither field in this message is a
                    // repeated list.
                    Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                    };
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteSectionDetail();
                case 4: return new RouteSectionDetailBuilder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<RouteSectionDetail> defaultParser = PARSER;
                    if (defaultParser == null) {
                        // Locks RouteSectionDetail.class, which is independent of the
                        // RouteSection.class lock used by the outer parser.
                        synchronized (RouteSectionDetail.class) {
                            defaultParser = PARSER;
                            if (defaultParser == null) {
                                defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                PARSER = defaultParser;
                            }
                        }
                    }
                    return defaultParser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class RouteSectionDetailBuilder
                extends ProtoMessage.GeneratedBuilder<
                        RouteSectionDetail, RouteSectionDetail.RouteSectionDetailBuilder>
                implements MessageLiteOrBuilder {
            RouteSectionDetailBuilder() {
                // Unqualified, defaultInstance resolves to RouteSectionDetail's field, the nearest
                // enclosing declaration, not to the outer RouteSection default.
                super(defaultInstance);
            }
        }
    }

    public static final class RouteSectionBuilder
            extends ProtoMessage.GeneratedBuilder<RouteSection, RouteSectionBuilder>
            implements MessageLiteOrBuilder {
        RouteSectionBuilder() {
            // Here the name resolves to RouteSection's own default instance, because the nested
            // class's field is not in scope.
            super(defaultInstance);
        }
    }
}
