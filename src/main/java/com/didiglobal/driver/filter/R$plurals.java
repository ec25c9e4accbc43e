package com.didiglobal.driver.filter;

/**
 * Quantity string definitions.
 */
public final class R$plurals {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$plurals() {
        // Private constructor to prevent instantiation
    }
}
