/*
 * Defines a message with flags, level and mode ints, whose schema info brings in enum verifiers
 * from LabelStyle.Alignment and Annotation2.Justification. Dispatch handles the framework's
 * numbered requests, and the static block registers the default instance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Label extends ProtoMessage<Label, Label.Builder> implements MessageLiteOrBuilder {
    public static final Label defaultInstance = new Label();
    private static volatile Parser2<Label> parser;
    public int flags;
    /**
     * Non-zero defaults: level starts at 2 and mode at 9.
     */
    public int level = 2;
    public int mode = 9;

    public static final class Builder extends GeneratedBuilder<Label, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Label.defaultInstance);
        }
    }

    private Label() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No initialization state is stored, so this always reports 1.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passing the two verifiers lets parsing reject enum numbers those types do not
                // define, such as 4 for Justification.
                Object[] objArr = {"", "", LabelStyle.Alignment.internalGetVerifier(), "", Annotation2.Justification.getValueVerifier()};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new Label();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created once, lazily, under a lock on Label.class.
                Parser2<Label> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Label.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<Label>(defaultInstance);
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
        ProtoMessage.registerDefaultInstance(Label.class, defaultInstance);
    }
}
