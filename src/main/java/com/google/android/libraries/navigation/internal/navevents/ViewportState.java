/*
 * Defines a lite message that wraps one CameraState in its camera field. The default instance is
 * built and registered when the class loads, and builders and the parser start from it.
 * dynamicMethod answers the base class's one-based op codes. The message info has no enum
 * verifiers, because its only data field holds a message, not an enum number.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class ViewportState extends GeneratedMessageLite<ViewportState, ViewportState.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared default instance, returned by op 6 and used to build each Builder and the parser.
     */
    public static final ViewportState DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * Holds a CameraState message; none of the code here assigns it, so the field starts out null.
     */
    public CameraState camera;

    static {
        // Runs during class initialization, so DEFAULT_INSTANCE is set before any op or Builder
        // reads it.
        ViewportState defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new ViewportState();
        GeneratedMessageLite.registerDefaultInstance(ViewportState.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        // op - 1 picks the case, so op 1 returns the constant byte 1 and op 7 the parser; arg is
        // ignored.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Two entries and no verifier objects.
                Object[] objects = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ViewportState();
            case 4:
                return new ViewportState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser lazily; the check repeated under the class lock stops two
                // racing threads from storing two different parsers.
                Parser<ViewportState> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewportState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any op outside 1 to 7, such as 0 or 8.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so the first unlocked read sees a fully built parser when one is already stored.
     */
    private static volatile Parser<ViewportState> PARSER;

    /**
     * Package-private constructor; callers outside the package get a Builder through op 5, and it
     * starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ViewportState, ViewportState.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ViewportState.DEFAULT_INSTANCE);
        }
    }


    private ViewportState() {
    }
}
