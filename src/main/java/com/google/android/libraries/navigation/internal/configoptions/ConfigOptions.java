/*
 * Protobuf-lite message with no declared fields, served to the runtime through dynamicMethod,
 * which returns the shared default instance, new instances, new builders, a constant
 * initialization flag or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.configoptions;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ConfigOptions extends GeneratedMessageLite<ConfigOptions, ConfigOptions.Builder> implements MessageLiteOrBuilder {
    /**
     * Volatile so a parser built under the class lock is seen complete by threads that read it
     * without the lock.
     */
    private static volatile Parser<ConfigOptions> PARSER;
    public static final ConfigOptions DEFAULT_INSTANCE = new ConfigOptions();

    private ConfigOptions() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Keyed on the selector minus one: selectors 1 to 7 map to cases 0 to 6, and anything else
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the re-read inside the lock stops two racing threads
                // from each installing a parser.
                Parser<ConfigOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigOptions.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ConfigOptions.DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order.
        GeneratedMessageLite.registerDefaultInstance(ConfigOptions.class, DEFAULT_INSTANCE);
    }
}
