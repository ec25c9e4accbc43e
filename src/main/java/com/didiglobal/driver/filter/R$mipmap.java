package com.didiglobal.driver.filter;

/**
 * Mipmap resource definitions.
 */
public final class R$mipmap {

    /**
     * No instances are made; the class is only a namespace for generated resource constants.
     */
    private R$mipmap() {
        // Private constructor to prevent instantiation
    }
}
