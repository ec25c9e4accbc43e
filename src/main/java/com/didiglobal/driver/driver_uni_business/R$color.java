package com.didiglobal.driver.driver_uni_business;

/**
 * Color definitions.
 */
public final class R$color {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$color() {
        // Private constructor to prevent instantiation
    }
}
