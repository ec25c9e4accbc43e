/*
 * A protobuf-lite message with two int counters, a byte-string field and an enabled flag. Its
 * dispatch method supplies the runtime with instances, builders, message info and a shared parser.
 * The message-info table includes the TemperaturePreferenceKind enum verifier, so the runtime can
 * check an enum-coded value against the numbers that verifier accepts. The static initializer
 * builds and registers the default instance, which builders start from.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TemperaturePreferences extends GeneratedMessageLite<TemperaturePreferences, TemperaturePreferences.Builder>
        implements MessageLiteOrBuilder {
    public int updateCount;

    public int maxCount;

    /**
     * Never null on a newly constructed instance, because the constructor sets it to
     * ByteString.EMPTY.
     */
    public ByteString temperatureScale;

    public boolean enabled;

    public static final TemperaturePreferences DEFAULT_INSTANCE;
    private static volatile Parser<TemperaturePreferences> PARSER;

    private TemperaturePreferences() {
        // Set here because the reference would otherwise start as null, unlike the int and boolean
        // fields, which default to 0 and false.
        temperatureScale = ByteString.EMPTY;
    }

    /**
     * Case index is op - 1: op 3 builds message info, ops 4 and 5 create a message and a builder,
     * op 6 returns the default instance and op 7 returns the parser.
     */
    @Override
    protected final Object a(int op, Object arg) {
        // Operation codes start at 1.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        TemperaturePreferenceKind.verifier(),
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TemperaturePreferences();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Reads the volatile field once without locking; the locked re-read below stops
                // two threads from both creating and storing a parser.
                Parser<TemperaturePreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (TemperaturePreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TemperaturePreferences, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        TemperaturePreferences defaultInstance = new TemperaturePreferences();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration follows the assignment, so lookups by class return the same instance that
        // builders use.
        GeneratedMessageLite.registerDefaultInstance(TemperaturePreferences.class, defaultInstance);
    }
}
