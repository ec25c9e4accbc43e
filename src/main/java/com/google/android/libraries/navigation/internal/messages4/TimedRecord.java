/*
 * Defines a message with three long fields (duration, startTime, endTime), an int kind and a
 * nested RouteSegment2 location. It is run by ProtoMessage through the integer codes of
 * dynamicMethod. The static initializer assigns and registers DEFAULT_INSTANCE, which each Builder
 * and the lazily created parser start from.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TimedRecord extends ProtoMessage<TimedRecord, TimedRecord.Builder> implements MessageLiteOrBuilder {
    public static final TimedRecord DEFAULT_INSTANCE;
    private static volatile Parser2<TimedRecord> PARSER;
    public long duration;
    public long endTime;
    public int kind;
    /**
     * Has no initializer, so location is null until set, including on DEFAULT_INSTANCE.
     */
    public RouteSegment2 location;
    public long startTime;

    private TimedRecord() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Codes 1 to 7 map to cases 0 to 6 after the subtraction. Any other code throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TimedRecord();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created on first request only. A null result from the unlocked
                // read is checked again under the class lock before a parser built from
                // DEFAULT_INSTANCE is published.
                Parser2<TimedRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (TimedRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
        TimedRecord timedRecord = new TimedRecord();
        DEFAULT_INSTANCE = timedRecord;
        ProtoMessage.registerDefaultInstance(TimedRecord.class, timedRecord);
    }

    public static final class Builder extends GeneratedBuilder<TimedRecord, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TimedRecord.DEFAULT_INSTANCE);
        }
    }
}
