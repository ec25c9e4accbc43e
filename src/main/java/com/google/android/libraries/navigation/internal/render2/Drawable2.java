package com.google.android.libraries.navigation.internal.render2;

/**
 * A map overlay drawn with a line style.
 */
public interface Drawable2 extends MapOverlay {

    void setLineStyle(Styles.LineStyle lineStyle);

    /**
     * ViewFactory2.createView builds a LineStyle from a Drawable2.
     */
    void setFactory(ViewFactory2 factory);

    void invalidate();
}
