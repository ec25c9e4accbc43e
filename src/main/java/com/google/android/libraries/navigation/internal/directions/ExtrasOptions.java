/*
 * Protobuf-lite message holding one map, extras, from string keys to enum numbers of
 * TripResultDisplayStyle. dynamicMethod serves the runtime its default instance, new instances,
 * builders of the ExtrasEntry type and a lazily built parser. The message info it builds carries
 * the map's default entry and the TripResultDisplayStyle verifier, so the map values are described
 * to the runtime as enums rather than plain ints.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MapEntryLite;
import com.google.android.libraries.navigation.internal.protobuf.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ExtrasOptions extends GeneratedMessageLite<ExtrasOptions, ExtrasOptions.ExtrasEntry> implements MessageLiteOrBuilder {
    private static volatile Parser<ExtrasOptions> PARSER;
    public static final ExtrasOptions defaultInstance = new ExtrasOptions();
    /**
     * Every new instance starts out pointing at the same shared empty map object; values are
     * stored as boxed enum numbers, not as enum constants.
     */
    public MapFieldLite<String, Integer> extras = (MapFieldLite<String, Integer>) MapFieldLite.EMPTY_MAP_FIELD;

    /**
     * Holder class, so the default entry is built only when the holder is first touched, which
     * happens only in case 2 of dynamicMethod.
     */
    private static final class ExtrasDefaultEntryHolder {
        /**
         * String key and ENUM value, with the value defaulting to the number of
         * TRIP_RESULT_DISPLAY_STYLE_UNSPECIFIED.
         */
        public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.ENUM, Integer.valueOf(TripResultDisplayStyle.TRIP_RESULT_DISPLAY_STYLE_UNSPECIFIED.value));
    }

    private ExtrasOptions() {
    }

    /**
     * Serves as the builder type of ExtrasOptions, as the second type argument of the class shows,
     * and starts from defaultInstance.
     */
    public static final class ExtrasEntry extends GeneratedMessageLite.Builder<ExtrasOptions, ExtrasEntry> implements MessageLiteOrBuilder {
        ExtrasEntry() {
            super(ExtrasOptions.defaultInstance);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", ExtrasDefaultEntryHolder.defaultEntry, TripResultDisplayStyle.internalGetVerifier()});
            case 3:
                return new ExtrasOptions();
            case 4:
                return new ExtrasEntry();
            case 5:
                return defaultInstance;
            case 6:
                Parser<ExtrasOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtrasOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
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
        GeneratedMessageLite.registerDefaultInstance(ExtrasOptions.class, defaultInstance);
    }
}
