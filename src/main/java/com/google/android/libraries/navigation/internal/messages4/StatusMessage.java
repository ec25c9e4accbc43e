/*
 * Defines a status message with an int code, an int level and a String message, driven by
 * ProtoMessage through the integer codes of dynamicMethod. The schema info includes StatusLevel's
 * verifier, so level values are checked against that enum. DEFAULT_INSTANCE is created and
 * registered in the static initializer, and the Builder and the lazily built parser share it.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.status.StatusLevel;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StatusMessage extends ProtoMessage<StatusMessage, StatusMessage.Builder> implements MessageLiteOrBuilder {
    public static final StatusMessage DEFAULT_INSTANCE;
    private static volatile Parser2<StatusMessage> PARSER;
    public int code;
    /**
     * Unlike the other int fields here, starts at -1 rather than Java's default of 0.
     */
    public int level = -1;
    /**
     * Empty rather than null on a new or default instance.
     */
    public String message = "";

    private StatusMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // StatusLevel's verifier is placed after the entries for the enum-valued field, so
                // level can be checked against StatusLevel.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusLevel.getVerifier(), ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation keeps a single parser per class. The local avoids
                // repeated volatile reads, and the re-check under the lock stops a second parser
                // from being created in a race.
                Parser2<StatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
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
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        ProtoMessage.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    public static final class Builder extends GeneratedBuilder<StatusMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StatusMessage.DEFAULT_INSTANCE);
        }
    }
}
