package com.didiglobal.driver.filter;

/**
 * Integer definitions.
 */
public final class R$integer {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$integer() {
        // Private constructor to prevent instantiation
    }
}
