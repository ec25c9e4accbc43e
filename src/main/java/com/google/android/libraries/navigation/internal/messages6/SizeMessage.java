/*
 * Defines a message type with three int fields, width, height and depth. The constructor leaves
 * all of them at 0, so DEFAULT_INSTANCE reports 0 for each. Requests reach it as selectors to
 * method a. The first two selectors keep no state, the third passes a three-entry array to ap_2.a,
 * and the others return a new instance or builder, the default, or the one lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class SizeMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<SizeMessage, SizeMessage.SizeMessageBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<SizeMessage> PARSER;
    public static final SizeMessage DEFAULT_INSTANCE;
    public int width;
    public int height;
    public int depth;

    private SizeMessage() {
    }

    @Override
    protected final Object a(final int method, final Object newVal) {

        // Selector 1 gives case 0 and returns byte 1, and selector 2 gives case 1 and changes
        // nothing. Any selector outside 1 to 7 throws UnsupportedOperationException.
        switch (method - 1) {

            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Three entries, the same count as the instance fields width, height and depth.
                final Object[] objects2 = { "", "", "" };
                return a(SizeMessage.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                return new SizeMessage();
            }
            case 4: {
                return new SizeMessageBuilder();
            }
            case 5: {
                return SizeMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<SizeMessage> parser;
                // The volatile read lets every caller after the first skip the class lock
                // entirely.
                if ((parser = SizeMessage.PARSER) == null) {
                    synchronized (SizeMessage.class) {
                        parser = SizeMessage.PARSER;
                        if (parser == null) {
                            parser = (SizeMessage.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(SizeMessage.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(SizeMessage.class, DEFAULT_INSTANCE = new SizeMessage());
    }

    public static final class SizeMessageBuilder extends b_2<SizeMessage, SizeMessageBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        SizeMessageBuilder() {
            super(SizeMessage.DEFAULT_INSTANCE);
        }
    }
}
