/*
 * Defines a message type with an int flags field and two float factors for zoom and tilt, all
 * handled through the selector method a. The constructor sets zoomFactor to 1.5f. As a result,
 * DEFAULT_INSTANCE, every new instance from selector 4, and the object that seeds each builder
 * start at zoom 1.5, tilt 0.0 and flags 0.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class ZoomSettingsMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<ZoomSettingsMessage, ZoomSettingsMessage.ZoomSettingsBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ZoomSettingsMessage> PARSER;
    public static final ZoomSettingsMessage DEFAULT_INSTANCE;
    public int flags;
    public float zoomFactor;
    public float tiltFactor;

    static {
        // PARSER and DEFAULT_INSTANCE are declared above, so this block may assign
        // DEFAULT_INSTANCE. Its position before the constructor has no effect, because the
        // constructor sets only an instance field.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ZoomSettingsMessage.class, DEFAULT_INSTANCE = new ZoomSettingsMessage());
    }
    
    private ZoomSettingsMessage() {
        // This is the only non-zero default: tiltFactor stays 0.0f and flags stays 0.
        this.zoomFactor = 1.5f;
    }
    
    @Override
    protected final Object a(final int method, final Object newVal) {

        switch (method - 1) {
            
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects2 = { "", "", "" };
                // Three entries, the same count as the instance fields flags, zoomFactor and
                // tiltFactor.
                return a(ZoomSettingsMessage.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                return new ZoomSettingsMessage();
            }
            case 4: {
                return new ZoomSettingsBuilder();
            }
            case 5: {
                return ZoomSettingsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<ZoomSettingsMessage> parser;
                if ((parser = ZoomSettingsMessage.PARSER) == null) {
                    synchronized (ZoomSettingsMessage.class) {
                        parser = ZoomSettingsMessage.PARSER;
                        if (parser == null) {
                            parser = (ZoomSettingsMessage.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(ZoomSettingsMessage.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ZoomSettingsBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ZoomSettingsMessage, ZoomSettingsBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        ZoomSettingsBuilder() {
            super(ZoomSettingsMessage.DEFAULT_INSTANCE);
        }
    }
}
