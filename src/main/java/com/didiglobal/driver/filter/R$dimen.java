package com.didiglobal.driver.filter;

/**
 * Dimension value definitions.
 */
public final class R$dimen {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$dimen() {
        // Private constructor to prevent instantiation
    }
}
