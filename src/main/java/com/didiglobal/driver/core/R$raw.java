package com.didiglobal.driver.core;

/**
 * 
 * raw wrapper
 * 
 */
public final class R$raw {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$raw() {
        // prevent instantiation
    }
}
