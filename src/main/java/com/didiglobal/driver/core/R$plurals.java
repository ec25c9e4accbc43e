package com.didiglobal.driver.core;

/**
 * 
 * plurals wrapper
 * 
 */
public final class R$plurals {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$plurals() {
        // prevent instantiation
    }
}
