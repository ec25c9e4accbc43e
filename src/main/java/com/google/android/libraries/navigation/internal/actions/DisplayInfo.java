/*
 * Message type with four int fields, one of them initialised to 1 rather than 0, whose case 2
 * entries include the Orientation verifier. The index-switched method a returns a constant 1 for
 * case 0, does nothing for case 1, builds instances and builders, returns the default and creates
 * the parser at most once.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.display.Orientation;

public final class DisplayInfo extends com.google.android.libraries.navigation.internal.agt.ap_2<DisplayInfo, DisplayInfo.Builder> implements cl_2
{
    public static final DisplayInfo defaultInstance;
    public int density;
    public int height;
    private static volatile ct_2<DisplayInfo> parser;
    public int width;
    /**
     * The field initialiser runs in every constructor call, including the one that builds
     * defaultInstance, so orientation starts at 1 while density, height and width start at 0.
     */
    public int orientation = 1;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(DisplayInfo.class, defaultInstance = new DisplayInfo());
    }
    
    private DisplayInfo() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Orientation's verifier is the fifth and last entry.
                final Object[] objects = { "", "", "", "", Orientation.getVerifier() };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(DisplayInfo.defaultInstance, "", objects);
            }
            case 3: {
                return new DisplayInfo();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DisplayInfo.defaultInstance;
            }
            case 6: {
                // The first caller to find the volatile field null builds the parser under the
                // class lock; later callers skip the lock.
                ct_2 localParser = DisplayInfo.parser;
                if (localParser == null) {
                    synchronized (DisplayInfo.class) {
                        localParser = DisplayInfo.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DisplayInfo.defaultInstance);
                            DisplayInfo.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<DisplayInfo, Builder> implements cl_2
    {
        Builder() {
            // Seeded from defaultInstance, so a new builder begins with orientation 1.
            super(DisplayInfo.defaultInstance);
        }
    }
}
