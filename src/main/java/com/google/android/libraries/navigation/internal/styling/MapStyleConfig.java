/*
 * Holds one map style configuration as public fields: a style id, a StyleTableRef, a list of
 * RenderProto options, a name and a min and max zoom. A single DEFAULT_INSTANCE is built and
 * registered in the static block. It seeds every Builder and is returned for operation code 6,
 * while code 7 lazily creates one shared parser from it. The nested MultizoomStyleType enum turns
 * the numbers 0 to 2 into its constants, and its value map goes, together with RenderProto.class,
 * into the array built for code 3.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class MapStyleConfig extends
        ap_2<MapStyleConfig, MapStyleConfig.Builder> implements
        cl_2 {
    /**
     * options_ starts as cx_2.a, cast through the raw bk_2 type (an unchecked conversion) to fit
     * the bk_2<RenderProto> field. tableRef_ stays null and the int fields stay 0 until set.
     */
    private MapStyleConfig() {
        options_ = (bk_2<RenderProto>) (bk_2) cx_2.a;
        name_ = "";
    }

    public enum MultizoomStyleType
            implements aw_2 {
        MULTIZOOM_STYLE_TABLE(0),
        COMPACT_MULTIZOOM_STYLE_TABLE(1),
        /**
         * Still returned by forNumber(2), so the number 2 keeps resolving to a constant.
         */
        @Deprecated
        COMPACT_MULTIZOOM_STYLE_TABLE_WITH_INLINING(2);
        public final int number;

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            String s = MultizoomStyleType.class.getName();
            int i = this.number;
            String name = name();
            // The capacity is the class name plus name() plus 66 spare chars. The fixed text "<",
            // "@", " number=", " name=" and ">" takes 17, the hex hash at most 8 and an int at
            // most 11, so at most 36 are needed and the builder does not grow.
            StringBuilder sb = new StringBuilder(
                    s.length() + 66 + name.length());
            sb.append("<");
            sb.append(s);
            sb.append("@");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name);
            sb.append(">");
            return sb.toString();
        }

        MultizoomStyleType(int i) {
            this.number = i;
        }

        /**
         * Maps 0, 1 and 2 to the three constants and any other int, such as 3 or -1, to null, so a
         * caller must check the result before using it.
         */
        public static MultizoomStyleType forNumber(int i) {
            if (i == 0) {
                return MULTIZOOM_STYLE_TABLE;
            }
            if (i == 1) {
                return COMPACT_MULTIZOOM_STYLE_TABLE;
            }
            if (i != 2) {
                return null;
            }
            return COMPACT_MULTIZOOM_STYLE_TABLE_WITH_INLINING;
        }

        public static ay_2 getInternalValueMap() {
            return TileModeVerifier.instance;
        }
    }

    public static final class Builder extends ap_2.b_2<MapStyleConfig, Builder> implements
                                                                               cl_2 {
        Builder() {
            super(MapStyleConfig.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
            int method,
            Object obj) {
        // Codes start at 1: method 1 lands in case 0 and method 7 in case 6, and any code outside
        // 1 to 7 reaches the exception.
        switch (method - 1) {
        case 0:
            return ((byte) 1);
        case 1:
            return null;
        case 2:
            Object[] objArr = {"", "", "",
                    RenderProto.class, "", MultizoomStyleType
                    .getInternalValueMap(), "", "",};
            return a(
                    DEFAULT_INSTANCE, "", objArr);
        case 3:
            return (new MapStyleConfig());
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            // PARSER is read once into a local and checked again under the class lock, so
            // concurrent first calls create a single parser; the volatile field makes the stored
            // parser visible to other threads.
            ct_2 parser = PARSER;
            if (parser == null) {
                synchronized (MapStyleConfig.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new a_2<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final MapStyleConfig DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE must be set here before any Builder is made, since the Builder
        // constructor hands it to its superclass; it is also passed with the class to ap_2.a.
        MapStyleConfig instance = new MapStyleConfig();
        DEFAULT_INSTANCE = instance;
        ap_2.a(MapStyleConfig.class, instance);
    }

    private static volatile ct_2<MapStyleConfig> PARSER;
    public int styleId_;
    public StyleTableRef tableRef_;
    public bk_2<RenderProto> options_;
    public String name_;
    public int minZoom_;
    public int maxZoom_;
}
