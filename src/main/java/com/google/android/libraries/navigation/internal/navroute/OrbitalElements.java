/*
 * Holds nine doubles (coordinate pairs, scale factors and a rotation) and an int id in public
 * fields, and handles lifecycle requests by operation number in the overridden a. NavigationState
 * holds one of these as its bounds. The static initializer creates DEFAULT_INSTANCE, whose fields
 * are all zero, and passes it, with the class, to the static a. Builders and the parser derive
 * from it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class OrbitalElements extends
        ap_2<OrbitalElements, OrbitalElements.OrbitalElementsBuilder> implements
        cl_2 {
    private OrbitalElements() {
    }

    public double endX;
    public double endY;
    public int id;
    public double originX;
    public double originY;
    public double rotation;
    public double scaleX;
    public double scaleY;
    public double startX;
    public double startY;

    @Override
    protected final Object a(int operation, Object arg) {
        // Operation 4 becomes case 3 and yields a new instance; operation 5 becomes case 4 and
        // yields a new builder.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new OrbitalElements();
            }
            case 4: { // new builder
                return new OrbitalElements.OrbitalElementsBuilder();
            }
            case 2: { // build message info
                // Ten entries, the count of instance fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "",
                        "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<OrbitalElements> parser = PARSER;
                if (parser == null) {
                    synchronized (OrbitalElements.class) {
                        // Re-read under the lock because another thread may have set PARSER after
                        // the first check.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<OrbitalElements>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                return null;
            }
        }
        // Unknown operations fail with an exception instead of returning null.
        throw new UnsupportedOperationException();
    }

    public static final OrbitalElements DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OrbitalElements();
        a(OrbitalElements.class, DEFAULT_INSTANCE);
    }

    public static final class OrbitalElementsBuilder
            extends
            ap_2.b_2<OrbitalElements, OrbitalElements.OrbitalElementsBuilder>
            implements
            cl_2 {
        OrbitalElementsBuilder() {
            super(OrbitalElements.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<OrbitalElements> PARSER;
}
