package com.didiglobal.driver.filter;

/**
 * Raw resource definitions.
 */
public final class R$raw {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$raw() {
        // Private constructor to prevent instantiation
    }
}
