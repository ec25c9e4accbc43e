/*
 * Holds tile settings in a message class driven through the numbered dispatch method a: an enabled
 * switch, min and max zoom, a mode and a tile size. The dispatch method returns new instances,
 * builders, the shared default instance, or a parser built on first request. LabelRasterMode lists
 * the label raster mode numbers, with forNumber to decode them and a verifier that the message
 * info passes on. The fields are public and set directly. This class checks no ranges and no order
 * between minZoom and maxZoom.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TileOptions extends ap_2<TileOptions, TileOptions.Builder> implements cl_2 {
    public static final TileOptions defaultInstance;
    private static volatile ct_2<TileOptions> parser;
    public boolean enabled;
    public int maxZoom;
    public int minZoom;
    public int mode;
    public int tileSize;

    /**
     * ONLY_VECTOR(6) is declared before VECTOR_POLYLINES(5), so ordinal and number differ for
     * those two: VECTOR_POLYLINES has ordinal 6 but number 5. Use a() or value, not ordinal(), to
     * get the number.
     */
    public enum LabelRasterMode implements aw_2 {
        ZOOM_LEVEL_BASED(0),
        IMPORTANCE_BASED(1),
        RASTERIZE_NON_LABEL(2),
        RASTERIZE_NON_INTERACTIVE(3),
        ALL_VECTOR(4),
        ONLY_VECTOR(6),
        VECTOR_POLYLINES(5);
        
        public final int value;

        private LabelRasterMode(int i) {
            this.value = i;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.value;
        }

        /**
         * Yields text shaped like "<class name@hex hash number=4 name=ALL_VECTOR>". The hash part
         * varies between runs, so the string should not be stored or compared.
         */
        @Override // java.lang.Object
        public final String toString() {
            String name = LabelRasterMode.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.value;
            String name2 = name();
            // The sum of 77 and the two name lengths is only an initial capacity; the
            // StringBuilder grows past it if needed.
            StringBuilder sb = new StringBuilder(name.length() + 77 + name2.length());
            sb.append('<');
            sb.append(name);
            sb.append('@');
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append('>');
            return sb.toString();
        }

        /**
         * Maps 0 through 6 to their constants and returns null for anything else, for example 7 or
         * -1. The number 5 is tested last and reaches VECTOR_POLYLINES only after the six other
         * checks fail.
         */
        public static LabelRasterMode forNumber(int i) {
            if (i == 0) {
                return ZOOM_LEVEL_BASED;
            }
            if (i == 1) {
                return IMPORTANCE_BASED;
            }
            if (i == 2) {
                return RASTERIZE_NON_LABEL;
            }
            if (i == 3) {
                return RASTERIZE_NON_INTERACTIVE;
            }
            if (i == 4) {
                return ALL_VECTOR;
            }
            if (i == 6) {
                return ONLY_VECTOR;
            }
            if (i != 5) {
                return null;
            }
            return VECTOR_POLYLINES;
        }

        /**
         * The message info below uses this verifier, so its a(i) accepts exactly the numbers
         * forNumber decodes.
         */
        public static ay_2 getVerifier() {
            return LabelRasterModeVerifier.instance;
        }
    }

    static {
        TileOptions tileOptions = new TileOptions();
        defaultInstance = tileOptions;
        ap_2.a(TileOptions.class, tileOptions);
    }

    private TileOptions() {
    }

    // Message dispatch: initialization state, message info, new instances, default instance and parser.
    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int methodToInvoke, Object arg0) {
        // Action numbers are offset by one, and any number outside 1 to 7 throws. Actions 1 and 2
        // keep no state here: 1 always reports 1, and 2 returns null without storing anything.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // LabelRasterMode's verifier is the last element of this array, following the five
                // field entries.
                return ap_2.a(defaultInstance, "", new Object[]{"", "", "", "", "", LabelRasterMode.getVerifier()});
            case 3:
                return new TileOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field once and locks on the class only while it is null. The
                // recheck under the lock stores one parser even if threads race.
                ct_2<TileOptions> parser2 = parser;
                if (parser2 == null) {
                    synchronized (TileOptions.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<TileOptions, TileOptions.Builder> implements cl_2 {
        Builder() {
            super(defaultInstance);
        }
    }
}
