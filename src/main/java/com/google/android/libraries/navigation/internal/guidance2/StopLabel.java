/*
 * Defines a message with a presence bit field and two string fields, name and address. The
 * constructor sets both strings to the empty string, so neither is null on a fresh or default
 * instance. The static block registers the default instance, Builders start from it, and
 * dynamicMethod creates the parser lazily under the class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StopLabel extends ProtoMessage<StopLabel, StopLabel.Builder> implements MessageLiteOrBuilder {
    public static final StopLabel defaultInstance;
    private static volatile Parser2<StopLabel> parser;
    public int bitField0;
    public String name;
    public String address;

    public static final class Builder extends ProtoMessage.GeneratedBuilder<StopLabel, StopLabel.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StopLabel.defaultInstance);
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                // Boxes the byte explicitly; it is the same constant 1 the other messages here
                // return for this case, and no per-instance value is kept as in WaypointPlan.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StopLabel();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Copies the volatile field into a local so the common path after creation costs
                // one read and takes no lock.
                Parser2<StopLabel> parser2 = parser;
                if (parser2 == null) {
                    synchronized (StopLabel.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StopLabel stopLabel = new StopLabel();
        defaultInstance = stopLabel;
        ProtoMessage.registerDefaultInstance(StopLabel.class, stopLabel);
    }

    /**
     * Initializes both strings to empty, which is what code reading name or address on the default
     * instance gets back.
     */
    private StopLabel() {
        this.name = "";
        this.address = "";
    }
}
