/*
 * Defines a keyframe message with three int fields for delay, duration and repeat count.
 * AnimationConfig and AnimationSequence.Group both use it as the element type of their lists. As
 * with the other messages here, dynamicMethod is the single entry through which the base class
 * obtains schema info, instances, builders and the shared parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class AnimationKeyframe extends GeneratedMessageLite<AnimationKeyframe, AnimationKeyframe.Builder> implements MessageLiteOrBuilder {
    /**
     * All three fields are 0 on every new instance, including DEFAULT_INSTANCE, until they are
     * set.
     */
    public int delayMs_;
    public int durationMs_;
    public int repeatCount_;
    public static final AnimationKeyframe DEFAULT_INSTANCE = new AnimationKeyframe();
    private static volatile Parser<AnimationKeyframe> PARSER;

    private AnimationKeyframe() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationKeyframe, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationKeyframe.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationKeyframe> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The schema array has three entries, one for each int field. Unlike the
                // list-holding messages, it includes no class object.
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationKeyframe();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: the lock is entered only while PARSER is
                // null, and PARSER is re-read inside the lock.
                Parser<AnimationKeyframe> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationKeyframe.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE, which has already been initialised above, under
        // AnimationKeyframe.class.
        registerDefaultInstance(AnimationKeyframe.class, DEFAULT_INSTANCE);
    }
}
