/*
 * Protobuf-lite message holding a map, routeEntries, from string keys to nested RouteEntry
 * messages, which have no fields of their own. Both types answer the runtime through their own
 * dynamicMethod with a default instance, new instances, builders and a lazily created parser, and
 * each registers its default instance in its own static block. The outer message info carries the
 * map's default entry, whose value default is RouteEntry.DEFAULT_INSTANCE, so building that info
 * also initializes RouteEntry.
 */
package com.google.android.libraries.navigation.internal.directionsoptions;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MapEntryLite;
import com.google.android.libraries.navigation.internal.protobuf.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class DirectionsOptions extends GeneratedMessageLite<DirectionsOptions, DirectionsOptions.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DirectionsOptions> PARSER;
    public static final DirectionsOptions DEFAULT_INSTANCE = new DirectionsOptions();
    public int bitField0;
    /**
     * Each new DirectionsOptions starts out referring to the one shared empty map; its entries
     * hold RouteEntry messages, not raw ints.
     */
    public MapFieldLite<String, RouteEntry> routeEntries = (MapFieldLite<String, RouteEntry>) MapFieldLite.EMPTY_MAP_FIELD;

    /**
     * Holder idiom: defaultEntry, and with it RouteEntry class initialization, is deferred until
     * case 2 first touches this class.
     */
    private static final class RouteEntriesDefaultEntryHolder {
        public static final MapEntryLite<String, RouteEntry> defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, RouteEntry.DEFAULT_INSTANCE);
    }

    private DirectionsOptions() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DirectionsOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DirectionsOptions.DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested message with its own PARSER, default instance and registration, independent of the
     * outer class; its static block runs when RouteEntry is first used, not when DirectionsOptions
     * loads.
     */
    public static final class RouteEntry extends GeneratedMessageLite<RouteEntry, RouteEntry.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<RouteEntry> PARSER;
        public static final RouteEntry DEFAULT_INSTANCE = new RouteEntry();

        private RouteEntry() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RouteEntry, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RouteEntry.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Same selector scheme as the outer dynamicMethod: cases 0 to 6 for selectors 1 to 7,
            // and any other selector throws.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new RouteEntry();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Locks on RouteEntry.class, not the outer class, so the two parsers are built
                    // under separate locks.
                    Parser<RouteEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(RouteEntry.class, DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases 0 and 1 return the constant flag byte and null; case 2 is the only one that
        // differs in substance from RouteEntry, adding the map's default entry.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteEntriesDefaultEntryHolder.defaultEntry});
            case 3:
                return new DirectionsOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as in RouteEntry, guarded here by
                // DirectionsOptions.class.
                Parser<DirectionsOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (DirectionsOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DirectionsOptions.class, DEFAULT_INSTANCE);
    }
}
