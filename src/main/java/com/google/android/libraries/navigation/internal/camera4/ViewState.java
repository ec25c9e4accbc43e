/*
 * Message with a String label and int kind, index and count. The constructor sets the label to an
 * empty string while the ints start at 0, and the static block registers one such instance as the
 * default. dynamicMethod returns, by int code, field info with four entries and no verifier, new
 * instances and builders, that default and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ViewState extends ProtoMessage<ViewState, ViewState.ViewStateBuilder> implements MessageLiteOrBuilder
{

    private static volatile Parser2<ViewState> parser;
    public static final ViewState DEFAULT_INSTANCE;
    public String label;
    public int kind;
    public int index;
    public int count;

    private ViewState()
    {
        label = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // Code 3 reaches case 2 and builds the field info; code 6 returns the shared
        // DEFAULT_INSTANCE rather than a new object.
        switch(i - 1) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
            return null;

        case 2:
            Object obj1[] = {
                "", "", "", ""
            };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);

        case 3:
            return new ViewState();

        case 4:
            return new ViewStateBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(ViewState.class)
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
        // The assignment happens inside the call's argument, so DEFAULT_INSTANCE is set before
        // registration receives it and before any builder can pass it to its superclass.
        ProtoMessage.registerDefaultInstance(ViewState.class, DEFAULT_INSTANCE = new ViewState());
    }

    public static final class ViewStateBuilder extends ProtoMessage.GeneratedBuilder<ViewState, ViewStateBuilder>
        implements MessageLiteOrBuilder
    {

        ViewStateBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }

}
