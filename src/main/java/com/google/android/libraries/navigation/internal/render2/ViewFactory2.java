package com.google.android.libraries.navigation.internal.render2;

/**
 * Creates the line style for a Drawable.
 */
public interface ViewFactory2 {

    /**
     * Creates the line style for the given {@code drawable}.
     */
    Styles.LineStyle createView(Drawable2 drawable);

}
