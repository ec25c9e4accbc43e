/*
 * Defines a message with an int count and a String text that starts empty, driven by ProtoMessage
 * through the integer codes of dynamicMethod. The static initializer creates and registers
 * DEFAULT_INSTANCE. The Builder and the lazily created parser both start from that instance.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class AttributionText extends ProtoMessage<AttributionText, AttributionText.Builder> implements MessageLiteOrBuilder {
    public static final AttributionText DEFAULT_INSTANCE;
    private static volatile Parser2<AttributionText> PARSER;
    public int count;
    /**
     * Starts as an empty string rather than null, so reading text on a fresh or default instance
     * gives a non-null value.
     */
    public String text = "";

    private AttributionText() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Codes are shifted down by one. Codes 1 to 7 select the cases below, and anything else
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AttributionText();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile PARSER is checked without a lock, then
                // checked again inside the synchronized block. The parser is built from
                // DEFAULT_INSTANCE only if both checks find null.
                Parser2<AttributionText> parser = PARSER;
                if (parser == null) {
                    synchronized (AttributionText.class) {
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
        // Registered right after assignment, so a lookup by class finds the same object that case
        // 5 returns.
        AttributionText attributionText = new AttributionText();
        DEFAULT_INSTANCE = attributionText;
        ProtoMessage.registerDefaultInstance(AttributionText.class, attributionText);
    }

    public static final class Builder extends GeneratedBuilder<AttributionText, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AttributionText.DEFAULT_INSTANCE);
        }
    }
}
