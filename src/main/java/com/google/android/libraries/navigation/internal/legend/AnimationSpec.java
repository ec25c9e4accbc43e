/*
 * Defines an animation spec message with eleven scalar fields: a duration, start and end delays,
 * start and end scale and alpha, iteration and repeat counts, an easing type number and a reversed
 * flag. The default instance is held in defaultInstance rather than DEFAULT_INSTANCE as in the
 * sibling messages. The Builder, the schema call and the parser all use it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class AnimationSpec extends GeneratedMessageLite<AnimationSpec, AnimationSpec.Builder> implements MessageLiteOrBuilder {
    public int durationMs_;
    public int startDelayMs_;
    public int endDelayMs_;
    /**
     * On a fresh instance every field is zero or false, so scale and alpha start at 0.0f, not
     * 1.0f.
     */
    public float startScale_;
    public float endScale_;
    public float startAlpha_;
    public float endAlpha_;
    public int iterations_;
    public int repeatCount_;
    /**
     * A plain int: unlike AnimationConfig's easing_, no verifier is passed for it in the schema
     * array.
     */
    public int easingType_;
    public boolean reversed_;
    public static final AnimationSpec defaultInstance = new AnimationSpec();
    private static volatile Parser<AnimationSpec> PARSER;

    private AnimationSpec() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationSpec, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationSpec.defaultInstance);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationSpec> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Eleven entries, one for each declared field.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new AnimationSpec();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily builds the shared parser from defaultInstance, locking only while PARSER
                // is still null.
                Parser<AnimationSpec> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationSpec.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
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
        // Registers defaultInstance, which the static initializer above has already set.
        registerDefaultInstance(AnimationSpec.class, defaultInstance);
    }
}
