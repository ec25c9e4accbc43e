package com.didiglobal.driver.driver_uni_business;

/**
 * Layout definitions.
 */
public final class R$layout {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$layout() {
        // Private constructor to prevent instantiation
    }
}
