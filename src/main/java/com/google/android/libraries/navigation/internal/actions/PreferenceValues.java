/*
 * Holds a boolean, two ints and a long timestamp in a GeneratedMessageLite message. The runtime
 * asks dynamicMethod by index for a fixed initialized flag, schema info, new instances, builders,
 * the default instance or a lazily created parser. The static block registers the default instance
 * at class load, and PreferenceValuesBuilder starts from it.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class PreferenceValues extends GeneratedMessageLite<PreferenceValues, PreferenceValues.PreferenceValuesBuilder> implements MessageLiteOrBuilder {
    public static final PreferenceValues DEFAULT_INSTANCE;
    private static volatile Parser<PreferenceValues> PARSER;

    public boolean active;

    public int enabledFlags;

    public int level;

    public long timestampMs;

    public static final class PreferenceValuesBuilder extends GeneratedMessageLite.Builder<PreferenceValues, PreferenceValuesBuilder> implements MessageLiteOrBuilder {
        PreferenceValuesBuilder() {
            super(PreferenceValues.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation index 1 becomes case 0; indexes outside 1..7 throw
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Always reports initialized; this message keeps no cached initialization state.
                return (byte) 1;
            case 1:
                // The request to store initialization state is ignored because nothing is cached.
                return null;
            case 2:
                // Four schema entries, one for each of the message's four fields.
                Object[] objects = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PreferenceValues();
            case 4:
                return new PreferenceValuesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily builds the single parser with double-checked locking; the volatile PARSER
                // makes the parser built under the lock visible to threads that skip the lock.
                Parser<PreferenceValues> parser = PARSER;
                if (parser == null) {
                    synchronized (PreferenceValues.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Must run before any builder is created, since PreferenceValuesBuilder reads
        // DEFAULT_INSTANCE in its constructor.
        PreferenceValues preferenceValues = new PreferenceValues();
        DEFAULT_INSTANCE = preferenceValues;
        GeneratedMessageLite.registerDefaultInstance(PreferenceValues.class, preferenceValues);
    }

    private PreferenceValues() {
    }
}
