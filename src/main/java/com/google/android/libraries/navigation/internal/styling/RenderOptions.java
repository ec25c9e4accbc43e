/*
 * Holds two integer settings, level and mode, in a message class reached through the numbered
 * dispatch method a. Callers pick an action by number and get back the shared default instance, a
 * fresh instance or builder, or a parser that is built on first request. The default instance is
 * made once in the static block, and every Builder is constructed from it.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RenderOptions extends ap_2<RenderOptions, RenderOptions.Builder> implements cl_2 {
    public static final RenderOptions defaultInstance;
    private static volatile ct_2<RenderOptions> parser;
    public int level;
    public int mode;

    static {
        RenderOptions renderOptions = new RenderOptions();
        defaultInstance = renderOptions;
        ap_2.a(RenderOptions.class, renderOptions);
    }

    private RenderOptions() {
    }

    // Message dispatch: initialization state, message info, new instances, default instance and parser.
    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int methodToInvoke, Object arg0) {
        // Action numbers start at 1, so action 1 lands on case 0. Any number outside 1 to 7, such
        // as 0 or 8, reaches default and throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                // This always reports 1, and case 1 stores nothing, since this class has no
                // initialization flag field.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ap_2.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RenderOptions();
            case 4:
                return new RenderOptions.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field once into a local and takes the class lock only while
                // it is still null. The recheck under the lock lets only one parser be stored when
                // threads race.
                ct_2<RenderOptions> parser2 = parser;
                if (parser2 == null) {
                    synchronized (RenderOptions.class) {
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

    public static final class Builder extends ap_2.b_2<RenderOptions, RenderOptions.Builder> implements cl_2 {
        Builder() {
            super(defaultInstance);
        }
    }
}
