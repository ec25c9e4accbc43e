/*
 * Keeps a fill style set built from defaults and returns it through a(). applyConfig rebuilds from
 * defaults each time, so a field left null in this config goes back to DEFAULT_FILL rather than
 * keeping an earlier value. config.e sets fill A and config.f sets fill B.
 */
package com.google.android.libraries.navigation.internal.themestyle;

/**
 * Holds the current fill style and rebuilds it from a display configuration.
 */
public class FillStyleProvider implements com.google.android.libraries.navigation.internal.ajg.a_2 {

    private com.google.android.libraries.navigation.internal.vp.a_2.a_3 styleSet =
            new FillStyleBuilder().useDefaults().build();

    @Override
    public final Object a() {
        return styleSet;
    }

    public final void applyConfig(com.google.android.libraries.navigation.internal.wh.a_2 config) {
        FillStyleBuilder builder = new FillStyleBuilder().useDefaults();
        Integer resId;

        resId = config.e;
        if (resId != null) {
            builder.setFillA(resId);
        }

        resId = config.f;
        if (resId != null) {
            builder.setFillB(resId);
        }

        styleSet = builder.build();
    }
}
