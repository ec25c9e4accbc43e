package com.didiglobal.driver.filter;

/**
 * Resource array definitions.
 */
public final class R$array {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$array() {
        // Private constructor to prevent instantiation
    }
}
