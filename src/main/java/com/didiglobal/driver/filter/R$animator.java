package com.didiglobal.driver.filter;

/**
 * Animator definitions.
 */
public final class R$animator {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$animator() {
        // Private constructor to prevent instantiation
    }
}
