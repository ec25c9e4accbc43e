package com.didiglobal.driver.filter;

/**
 * Resource item IDs.
 */
public final class R$id {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$id() {
        // Private constructor to prevent instantiation
    }
}
