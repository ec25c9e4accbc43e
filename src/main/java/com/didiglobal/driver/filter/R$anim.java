package com.didiglobal.driver.filter;

/**
 * Animation resource definitions.
 */
public final class R$anim {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$anim() {
        // Private constructor to prevent instantiation
    }
}
