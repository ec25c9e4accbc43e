/*
 * Holds a numeric label id and its text as a message type whose operations all go through the
 * selector-driven method a. Each new instance, and therefore DEFAULT_INSTANCE, starts with labelId
 * 0 and labelText set to an empty string rather than null. The builder is seeded from that
 * default, and the parser is made from it the first time it is requested.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class LabelMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<LabelMessage, LabelMessage.LabelMessageBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<LabelMessage> PARSER;
    public static final LabelMessage DEFAULT_INSTANCE;
    public int labelId;
    public String labelText;

    private LabelMessage() {
        this.labelText = "";
    }

    @Override
    protected final Object a(final int method, final Object newVal) {

        switch (method - 1) {
            case 0: {
                // Selector 1 always yields byte 1, and selector 2 does nothing and returns null;
                // neither reads or writes any per-instance state.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Two entries, the same count as the instance fields labelId and labelText.
                final Object[] objects2 = { "", "" };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(LabelMessage.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                // Selector 4 returns a new instance on every call, built by the constructor rather
                // than copied from DEFAULT_INSTANCE.
                return new LabelMessage();
            }
            case 4: {
                return new LabelMessageBuilder();
            }
            case 5: {
                return LabelMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<LabelMessage> parser;
                if ((parser = LabelMessage.PARSER) == null) {
                    synchronized (LabelMessage.class) {
                        parser = LabelMessage.PARSER;
                        if (parser == null) {
                            parser = (LabelMessage.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(LabelMessage.DEFAULT_INSTANCE));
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
        com.google.android.libraries.navigation.internal.agt.ap_2.a(LabelMessage.class, DEFAULT_INSTANCE = new LabelMessage());
    }

    public static final class LabelMessageBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<LabelMessage, LabelMessageBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        LabelMessageBuilder() {
            super(LabelMessage.DEFAULT_INSTANCE);
        }
    }
}
