package com.didiglobal.driver.filter;

/**
 * Interpolator definitions.
 */
public final class R$interpolator {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$interpolator() {
        // Private constructor to prevent instantiation
    }
}
