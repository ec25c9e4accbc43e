package com.didiglobal.driver.filter;

/**
 * Attribute definitions.
 */
public final class R$attr {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$attr() {
        // Private constructor to prevent instantiation
    }
}
