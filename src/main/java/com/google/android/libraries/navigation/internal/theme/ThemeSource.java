/*
 * Exposes the current style set through getStyleSet, on top of the dk.c_2 contract.
 */
package com.google.android.libraries.navigation.internal.theme;

public interface ThemeSource extends com.google.android.libraries.navigation.internal.dk.c_2 {

    /**
     * Provide the current style set.
     */
    com.google.android.libraries.navigation.internal.vp.a_2 getStyleSet();
}
