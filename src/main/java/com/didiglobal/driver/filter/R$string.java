package com.didiglobal.driver.filter;

/**
 * String definitions.
 */
public final class R$string {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$string() {
        // Private constructor to prevent instantiation
    }
}
