/*
 * Message holding an int kind, a String label and a long timestamp. Its constructor sets the label
 * to an empty string, so every instance, including DEFAULT_INSTANCE, starts with a non-null label.
 * dynamicMethod works like the other messages here, returning by int code the field info, new
 * instances, builders, the registered default instance and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EventRecord extends ProtoMessage<EventRecord, EventRecord.EventRecordBuilder> implements MessageLiteOrBuilder
{

    private static volatile Parser2<EventRecord> parser;
    public static final EventRecord DEFAULT_INSTANCE;
    public int kind;
    public String label;
    public long timestamp;

    private EventRecord()
    {
        label = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // Case k answers code k + 1; for example, code 4 builds a new EventRecord through the
        // private constructor, with its label already empty.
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
            return new EventRecord();

        case 4:
            return new EventRecordBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(EventRecord.class)
                {
                    parser1 = parser;
                    if(parser1 == null)
                    {
                        // Only the first thread to find the field null under the lock creates the
                        // parser; later threads reuse it.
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
        ProtoMessage.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE = new EventRecord());
    }

    public static final class EventRecordBuilder extends ProtoMessage.GeneratedBuilder<EventRecord, EventRecordBuilder>
        implements MessageLiteOrBuilder
    {

        EventRecordBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }

}
