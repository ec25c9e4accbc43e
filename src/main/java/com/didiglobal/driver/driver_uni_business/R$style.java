package com.didiglobal.driver.driver_uni_business;

/**
 * Style definitions.
 */
public final class R$style {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$style() {
        // Private constructor to prevent instantiation
    }
}
