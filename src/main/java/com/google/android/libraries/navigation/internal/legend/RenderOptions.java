/*
 * Defines an extendable message describing render settings: size, offsets, depth, flags, a
 * timestamp, a source, and nested RouteSummary and SimpleResponse values. Its default instance is
 * registered with ProtoMessage at class load. dynamicMethod serves the base class's numbered
 * requests, including a memoized initialization byte that case 2 sets and case 1 returns. The
 * parser is created once on first request.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RenderOptions extends ProtoMessage.ExtendableMessage<RenderOptions, RenderOptions.Builder> {
    private static volatile Parser2 PARSER;
    public static final RenderOptions DEFAULT_INSTANCE = new RenderOptions();
    public RouteSummary bounds;
    public int depth;
    public boolean enabled;
    public int height;
    public int offsetX;
    public int offsetY;
    public int source;
    public SimpleResponse style;
    /**
     * Starts at 2, which the setter in case 1 never writes, so it marks that no result has been
     * stored; after that call it holds 0 for a null argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Starts at -1, unlike the other numeric fields, which keep Java's zero default; zIndex below
     * does the same.
     */
    public long timestamp = -1;
    public boolean visible;
    public int width;
    public int zIndex = -1;

    static {
        ProtoMessage.registerDefaultInstance(RenderOptions.class, DEFAULT_INSTANCE);
    }

    private RenderOptions() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The field entries include LineJoin's verifier rather than a StyleOptions one, so
                // the enum check tied to that entry follows LineJoin's numbers.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", LineJoin.internalGetVerifier(), ""});
            case 3:
                return new RenderOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field ensures a single parser is
                // published and reused by every later call.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (RenderOptions.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.ExtendableBuilder<RenderOptions, Builder> {
        Builder() {
            super(RenderOptions.DEFAULT_INSTANCE);
        }
    }
}
