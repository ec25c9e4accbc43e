/*
 * Message carrying an int version and a Coordinates bounds value, with no verifier in its field
 * info. dynamicMethod serves per-type requests by int code: the field info, new instances and
 * builders, the shared default instance registered in the static block, and a parser created once
 * on first request.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.coordinates.Coordinates;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CameraUpdate extends ProtoMessage<CameraUpdate, CameraUpdate.CameraUpdateBuilder> implements MessageLiteOrBuilder
{

    private static volatile Parser2<CameraUpdate> parser;
    public static final CameraUpdate DEFAULT_INSTANCE;
    public int version;
    /**
     * The constructor does not set this field, so a fresh instance holds null here until it is
     * assigned.
     */
    public Coordinates bounds;

    private CameraUpdate()
    {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // Codes are offset by one: i = 7 lands on case 6 and returns the parser, i = 6 returns
        // DEFAULT_INSTANCE, and any i outside 1 to 7 throws UnsupportedOperationException.
        switch(i - 1) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
            return null;

        case 2:
            Object obj1[] = {
                "", ""
            };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);

        case 3:
            return new CameraUpdate();

        case 4:
            return new CameraUpdateBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(CameraUpdate.class)
                {
                    // Re-reading the volatile field under the class lock stops two racing threads
                    // from each storing their own parser.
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
        ProtoMessage.registerDefaultInstance(CameraUpdate.class, DEFAULT_INSTANCE = new CameraUpdate());
    }

    public static final class CameraUpdateBuilder extends ProtoMessage.GeneratedBuilder<CameraUpdate, CameraUpdateBuilder>
        implements MessageLiteOrBuilder
    {

        CameraUpdateBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }

}
