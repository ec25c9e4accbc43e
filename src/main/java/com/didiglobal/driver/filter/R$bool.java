package com.didiglobal.driver.filter;

/**
 * Boolean value definitions.
 */
public final class R$bool {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$bool() {
        // Private constructor to prevent instantiation
    }
}
