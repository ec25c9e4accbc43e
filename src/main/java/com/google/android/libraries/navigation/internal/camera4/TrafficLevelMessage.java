/*
 * Message with an int width and height whose field info, built in dynamicMethod, includes the
 * TrafficLevel verifier as its third entry. The other request codes return new instances, builders
 * of type CameraConfigBuilder, the default instance registered at class initialization, and a
 * parser created on first request and then shared.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TrafficLevelMessage extends ProtoMessage<TrafficLevelMessage, TrafficLevelMessage.CameraConfigBuilder> implements MessageLiteOrBuilder
{

    private static volatile Parser2<TrafficLevelMessage> parser;
    public static final TrafficLevelMessage DEFAULT_INSTANCE;
    /**
     * Both fields are plain ints that start at 0 because the constructor sets nothing.
     */
    public int width;
    public int height;

    private TrafficLevelMessage()
    {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // Code 5 reaches case 4 and returns a fresh CameraConfigBuilder built from
        // DEFAULT_INSTANCE; codes that match no case throw UnsupportedOperationException.
        switch(i - 1) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
            return null;

        case 2:
            Object obj1[] = {
                "", "", com.google.android.libraries.navigation.internal.camera4.TrafficLevel.validator()
            };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);

        case 3:
            return new TrafficLevelMessage();

        case 4:
            return new CameraConfigBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            // Reads the volatile field once up front, so after a parser exists the common path
            // skips the lock.
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(TrafficLevelMessage.class)
                {
                    parser1 = parser;
                    if(parser1 == null)
                    {
                        parser1 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                        parser = parser1;
                    }
                }
            return parser1;
        }
        throw new UnsupportedOperationException();
    }

    static 
    {
        ProtoMessage.registerDefaultInstance(TrafficLevelMessage.class, DEFAULT_INSTANCE = new TrafficLevelMessage());
    }

    public static final class CameraConfigBuilder extends ProtoMessage.GeneratedBuilder<TrafficLevelMessage, CameraConfigBuilder>
        implements MessageLiteOrBuilder
    {

        CameraConfigBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }

}
