/*
 * Message with a float zoom and tilt and an int mode, none of them paired with a verifier in the
 * field info that dynamicMethod builds. The same int-coded dynamicMethod hands out new instances,
 * builders, the default instance registered at class initialization, and a lazily created shared
 * parser.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CameraZoom extends ProtoMessage<CameraZoom, CameraZoom.CameraZoomBuilder> implements MessageLiteOrBuilder
{

    private static volatile Parser2<CameraZoom> parser;
    public static final CameraZoom DEFAULT_INSTANCE;
    public float zoom;
    public float tilt;
    /**
     * A plain int with no validator in the field info, so any number can be stored here.
     */
    public int mode;

    private CameraZoom()
    {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // i = 1 returns the byte 1 and i = 2 returns null; codes 3 to 7 give the field info, a new
        // instance, a builder, the default and the parser, in that order.
        switch(i - 1) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
            return null;

        case 2:
            Object obj1[] = {
                "", "", ""
            };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);

        case 3:
            return new CameraZoom();

        case 4:
            return new CameraZoomBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(CameraZoom.class)
                {
                    parser1 = parser;
                    if(parser1 == null)
                    {
                        parser1 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                        parser = parser1;
                    }
                }
            // Once the parser has been stored, every later call returns that same parser without
            // taking the lock.
            return parser1;
        }
        throw new UnsupportedOperationException();
    }

    static 
    {
        ProtoMessage.registerDefaultInstance(CameraZoom.class, DEFAULT_INSTANCE = new CameraZoom());
    }

    public static final class CameraZoomBuilder extends ProtoMessage.GeneratedBuilder<CameraZoom, CameraZoomBuilder>
        implements MessageLiteOrBuilder
    {

        CameraZoomBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }

}
