/*
 * A protobuf-lite message holding a report count and a closed flag. The runtime drives it through
 * the dispatch method, which supplies instances, builders, a message-info table built against the
 * default instance, and a lazily created shared parser. The static initializer assigns and
 * registers the default instance, and both the builders and the parser start from it.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ReportOptions extends GeneratedMessageLite<ReportOptions, ReportOptions.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Public and mutable; it starts at 0 on every new instance, the default instance included.
     */
    public int reportCount;

    /**
     * Starts as false on every new instance.
     */
    public boolean closed;

    public static final ReportOptions DEFAULT_INSTANCE;
    private static volatile Parser<ReportOptions> PARSER;

    private ReportOptions() {
    }

    /**
     * The switch uses op - 1 as the case index, so only codes 1 to 7 are handled and any other
     * code throws UnsupportedOperationException.
     */
    @Override
    protected final Object a(int op, Object arg) {
        // Operation codes start at 1.
        switch (op - 1) {
            case 0:
                // Byte 1 reports the message as already initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Built anew on each call; the runtime reads these entries together with the info
                // string passed beside them.
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ReportOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile field ensures that at most one parser is
                // ever stored and that readers see it fully built.
                Parser<ReportOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportOptions.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReportOptions, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ReportOptions defaultInstance = new ReportOptions();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered only after DEFAULT_INSTANCE is set, so class-based lookups and the field
        // refer to the same object.
        GeneratedMessageLite.registerDefaultInstance(ReportOptions.class, defaultInstance);
    }
}
