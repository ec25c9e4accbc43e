/*
 * Defines a lite message with two int fields, backendId and version, whose behaviour lives in the
 * request dispatcher the lite runtime calls. The static block builds and registers
 * DEFAULT_INSTANCE first; the Builder and the message-info request both depend on it. The message
 * info links a field to OfflineBackend's verifier, and the parser is created on first request and
 * then shared.
 */
package com.google.android.libraries.navigation.internal.offlinebackend;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class OfflineOuter extends GeneratedMessageLite<OfflineOuter, OfflineOuter.Builder> implements MessageLiteOrBuilder {
    public static final OfflineOuter DEFAULT_INSTANCE;
    private static volatile Parser<OfflineOuter> parser;

    public int backendId;

    public int version;

    private OfflineOuter() {
    }

    // Serves the runtime's requests; the number selects the operation.
    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one maps the selector onto cases 0 to 6; any other value, such as 0 or 8,
        // falls through to the exception.
        switch (method - 1) {
            case 0:
                // Reports 1 as the memoized initialization state without tracking it, which is why
                // case 1 stores nothing.
                return (byte) 1;

            case 1:
                return null;

            case 2: {
                // The third entry is OfflineBackendChecker, which accepts only the numbers 0 to 4.
                Object[] objects = new Object[]{
                        "",
                        "",
                        OfflineBackend.internalValueMap(),
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case 3:
                return new OfflineOuter();

            case 4:
                return new Builder();

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                Parser<OfflineOuter> p = parser;
                // The volatile read skips the lock once the parser exists; the recheck under the
                // lock makes concurrent first callers share one parser.
                if (p == null) {
                    synchronized (OfflineOuter.class) {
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
        final OfflineOuter defaultInstance = new OfflineOuter();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before registration, so Builder() and the message-info case
        // never see it null.
        registerDefaultInstance(OfflineOuter.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OfflineOuter, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
