/*
 * Defines TimedPointList, a message whose only field is a list of TimedPoint messages. The
 * constructor starts every instance on the shared EmptyList.EMPTY. dynamicMethod answers numbered
 * requests with a constant initialized flag, a message info naming TimedPoint, new instances and
 * builders, the shared default instance, or a parser created once. The default instance is
 * registered when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TimedPointList extends ProtoMessage<TimedPointList, TimedPointList.Builder> implements MessageLiteOrBuilder{
    public ProtobufList<TimedPoint> points;

    /**
     * Every new instance, the default one included, points at the same EmptyList.EMPTY object.
     * Code that fills a list must therefore not treat this initial list as its own. The cast
     * through the raw ProtobufList type is what lets the shared list take the TimedPoint element
     * type.
     */
    private TimedPointList() {this.points = (ProtobufList<TimedPoint>) (ProtobufList) EmptyList.EMPTY;}

    public static final class Builder extends ProtoMessage.GeneratedBuilder<TimedPointList, TimedPointList.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 1: return null;
            case 2: {
                // TimedPoint.class is the only entry that is not a string, and TimedPoint is the
                // element type of points.
                Object[] os = { "", TimedPoint.class };
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
            }
            case 3: return new TimedPointList();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            // This is a constant 1, so the list contents are not inspected when this request is
            // answered.
            case 0: return (byte) 1;
            case 6: {
                Parser2<TimedPointList> parser = PARSER;
                // Double-checked creation under the class lock keeps a single parser. Its volatile
                // field lets threads that skip the lock see it fully built.
                if (parser == null) {
                    synchronized (TimedPointList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile Parser2<TimedPointList> PARSER;

    public static final TimedPointList DEFAULT_INSTANCE = new TimedPointList();
    static {ProtoMessage.registerDefaultInstance(TimedPointList.class, DEFAULT_INSTANCE);}

}
