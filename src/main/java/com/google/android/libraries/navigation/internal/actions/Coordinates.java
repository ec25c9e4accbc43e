/*
 * Defines a message type with two int and two float fields, whose behaviour comes from
 * GeneratedMessageLite: a static block registers one shared default instance, and the base class
 * asks dynamicMethod for that default, new instances, builders, message info and a parser, which
 * is created lazily once and then reused.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Coordinates extends GeneratedMessageLite<Coordinates, Coordinates.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Coordinates> parser;
    /**
     * Must stay above the static block: static initializers run in textual order, so registration
     * would otherwise receive null.
     */
    public static final Coordinates defaultInstance = new Coordinates();
    public int xCoord;
    public float xScale;
    public int yCoord;
    public float yScale;

    static {
        GeneratedMessageLite.registerDefaultInstance(Coordinates.class, defaultInstance);
    }

    private Coordinates() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The selector is shifted down by one, so selector 1 lands on case 0; selectors outside 1
        // to 7 reach the default branch and throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new Coordinates();
            case 4:
                return new Coordinates.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<Coordinates> result = parser;
                if (result != null) {
                    return result;
                }
                synchronized (Coordinates.class) {
                    result = parser;
                    if (result == null) {
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        parser = result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Coordinates, Coordinates.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }
}
