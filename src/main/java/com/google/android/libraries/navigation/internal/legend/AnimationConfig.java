/*
 * Defines a protobuf-lite message holding a list of AnimationKeyframe entries plus two int fields,
 * mode_ and easing_. Instances come from DEFAULT_INSTANCE, from its Builder, or from the parser
 * that dynamicMethod hands out. The base class calls dynamicMethod with an operation code to get
 * schema info, new instances, builders and that shared parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class AnimationConfig extends GeneratedMessageLite<AnimationConfig, AnimationConfig.Builder> implements MessageLiteOrBuilder {
    public ProtobufList<AnimationKeyframe> keyframes_;
    public int mode_;
    /**
     * Starts at 1 rather than 0, so a fresh instance and DEFAULT_INSTANCE both hold easing 1 until
     * it is set.
     */
    public int easing_ = 1;
    private static volatile Parser<AnimationConfig> PARSER;
    public static final AnimationConfig DEFAULT_INSTANCE = new AnimationConfig();

    private AnimationConfig() {
        // Begins as the shared, unmodifiable empty list, so keyframes cannot be added to it
        // directly; a mutable copy has to be swapped in first.
        this.keyframes_ = (ProtobufList<AnimationKeyframe>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationConfig, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationConfig.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationConfig> parser;
        // The code is shifted down by one, so case 0 answers operation 1. Case 0 returns byte 1
        // for the is-initialized query, and case 1 returns null for its setter.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Easing.internalGetVerifier() lets the schema check incoming easing numbers
                // against Easing. AnimationKeyframe.class names the element type of the keyframe
                // list.
                Object[] objArr = {"", "", AnimationKeyframe.class, "", Easing.internalGetVerifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local. Only when it is null does the code
                // lock and re-check, so concurrent callers end up with a single parser and later
                // calls skip the lock.
                Parser<AnimationConfig> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationConfig.class) {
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
        // Registers the default instance so the base class can look it up by class.
        // DEFAULT_INSTANCE is already set here because its initializer appears earlier in the
        // class.
        registerDefaultInstance(AnimationConfig.class, DEFAULT_INSTANCE);
    }
}
