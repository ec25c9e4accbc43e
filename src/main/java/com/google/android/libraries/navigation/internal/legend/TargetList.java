/*
 * Defines a message holding a list of JsonUtils messages, a target count and a match mode. The
 * match mode is stored as a raw int and checked against TargetMatchMode through that enum's
 * verifier in the message info. The default instance is registered at class load. dynamicMethod
 * serves the base class's numbered requests, creating the parser once under a class lock. Neither
 * the message nor its Builder offers methods to change the fields here.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.MessageList;
import com.google.android.libraries.navigation.internal.style.MessageArrayList;

public final class TargetList extends ProtoMessage<TargetList, TargetList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final TargetList DEFAULT_INSTANCE = new TargetList();
    /**
     * Defaults to 2, which TargetMatchMode.forNumber maps to TARGET_MATCHES_ALL, not to the
     * zero-valued TARGET_MATCHES_UNDEFINED.
     */
    public int matchMode = 2;
    public int targetCount = 0;
    /**
     * Shared empty list until a parsed or built value replaces it.
     */
    public MessageList<JsonUtils> targets = MessageArrayList.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(TargetList.class, DEFAULT_INSTANCE);
    }

    private TargetList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // JsonUtils.class gives the element type of targets, and the TargetMatchMode
                // verifier checks the match mode number.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", JsonUtils.class, "", TargetMatchMode.internalGetVerifier()});
            case 3:
                return new TargetList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field, then re-checks under the lock, so concurrent first
                // calls still share one parser.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (TargetList.class) {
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

    public static final class Builder extends ProtoMessage.GeneratedBuilder<TargetList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TargetList.DEFAULT_INSTANCE);
        }
    }
}
