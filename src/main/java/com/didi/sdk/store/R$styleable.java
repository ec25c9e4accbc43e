/*
 * Non-instantiable holder of two static int arrays, FontFamily and FontFamilyFont, whose values
 * match the arrays of the same names in the utilslib package.
 */
package com.didi.sdk.store;

public final class R$styleable {

    private R$styleable() {
    }

    public static final int[] FontFamily = {
            2130969309, 2130969310,
            2130969311, 2130969312,
            2130969313, 2130969314,
            2130969315};

    public static final int[] FontFamilyFont = {
            16844082, 16844083,
            16844095, 16844143,
            16844144, 2130969307,
            2130969316, 2130969318,
            2130969319, 2130970594};
}
