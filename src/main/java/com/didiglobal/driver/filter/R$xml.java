package com.didiglobal.driver.filter;

/**
 * XML resource definitions.
 */
public final class R$xml {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$xml() {
        // Private constructor to prevent instantiation
    }
}
