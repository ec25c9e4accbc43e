package com.didiglobal.driver.filter;

/**
 * Drawable resource definitions.
 */
public final class R$drawable {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$drawable() {
        // Private constructor to prevent instantiation
    }
}
