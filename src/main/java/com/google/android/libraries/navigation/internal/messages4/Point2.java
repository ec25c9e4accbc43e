/*
 * Defines a message holding a repeated list of Coordinate2 records. Because it stores an
 * initialization result, memoizedIsInitialized is written by code 1 of dynamicMethod and read back
 * by code 0. The static initializer builds and registers DEFAULT_INSTANCE, and every Builder and
 * the lazily created parser start from it.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Point2 extends ProtoMessage<Point2, Point2.Builder> implements MessageLiteOrBuilder {
    public static final Point2 DEFAULT_INSTANCE;
    private static volatile Parser2<Point2> PARSER;
    /**
     * The initial 2 is never produced by case 1, so it marks that no result has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Begins as the shared EmptyList.INSTANCE, cast through the raw type so it fits ProtoList of
     * Coordinate2.
     */
    public ProtoList<Coordinate2> records = (ProtoList<Coordinate2>) (ProtoList) EmptyList.INSTANCE;

    private Point2() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Writes 1 for a non-null argument and 0 for null, the same mapping Coordinate2
                // uses with the condition reversed. For example, a null arg0 leaves 0 here.
                this.memoizedIsInitialized = arg0 != null ? (byte) 1 : 0;
                return null;
            case 2:
                // Coordinate2.class follows the entry so the schema knows what type the records
                // list holds.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Coordinate2.class});
            case 3:
                return new Point2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds the parser only once: an unlocked check, then a check under the class
                // lock, before assigning the volatile field.
                Parser2<Point2> parser = PARSER;
                if (parser == null) {
                    synchronized (Point2.class) {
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
        Point2 point2 = new Point2();
        DEFAULT_INSTANCE = point2;
        ProtoMessage.registerDefaultInstance(Point2.class, point2);
    }

    public static final class Builder extends GeneratedBuilder<Point2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Point2.DEFAULT_INSTANCE);
        }
    }
}
